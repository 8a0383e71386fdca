/*
 * Shared string constants: a preferences file name, preference keys, and the dd-MM-yyyy date
 * pattern.
 */
package com.solvebex.mathmagic.utility

class Fields {
    companion object {
        val PREF_NAME = "SpellingTest"
        val COUNTRY_CODE = "country_code"
        val KEY_PRESS = "key_press"
        val TEXT_TO_SPEECH = "text_to_speech"
        val DATE_FORMAT = "dd-MM-yyyy"
    }
}
