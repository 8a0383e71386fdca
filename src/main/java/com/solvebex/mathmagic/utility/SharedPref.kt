/*
 * Keeps game settings and progress in Android SharedPreferences through static helpers on a
 * companion object, so callers pass a Context and one of the key strings declared here. Three
 * preference files are used: the one named by educationGame for general String and Int values, one
 * named "language" for the language code, and one named MATH_MAGIC plus "_2" for the NotClear
 * pair. The general and NotClear accessors load a handle into the shared sharedPreferences field,
 * do one read or one apply-based write, and then set that field back to null. The field therefore
 * holds a handle only during a call, and no call depends on a handle left by an earlier one.
 */
package com.solvebex.mathmagic.utility

import android.content.Context
import android.content.SharedPreferences

class SharedPref {
    companion object {
        /**
         * These two are Boolean values held only in memory, not preference key strings. They start
         * as true on every process start, and no method in this class reads or writes them.
         */
        var KEY_PREF_DAILY_NOTIFICATION: Boolean = true
        var KEY_PREF_WEEKLY_NOTIFICATION: Boolean = true
        /**
         * This is the file name of the general store used by openPref, getValue, setValue,
         * getIntValue and setIntValue. Changing it points those methods at a new, empty file, so
         * every earlier saved value would read back as the caller's default.
         */
        val educationGame = "EducationGame"
        /**
         * This is only a base name and is never opened as is. The NotClear methods append "_2" to
         * it, so the file they use is distinct from the educationGame file and the "language"
         * file.
         */
        val MATH_MAGIC = "math_magic"
        /**
         * openPref and the NotClear methods assign this field, and each general or NotClear call
         * nulls it again on its normal path. Any code that reads it outside those calls should
         * expect null.
         */
        var sharedPreferences: SharedPreferences? = null
         /**
          * This is the key inside the "language" file, and its text happens to equal that file's
          * name. Because it is a var, reassigning it changes the key that getValueLang and
          * setValueLang use, but not the file they open.
          */
         var language = "language"
        /**
         * These keys are passed by callers to the general accessors. Reads of a key that was never
         * written return the default the caller supplies.
         */
        var TOTAL_PLAY_COUNT: String = "total_play_count"
        var TOTAL_RIGHT: String = "TOTAL_RIGHT"

        /**
         * These are per-game key strings. They are declared as var, so assigning a new string to
         * one makes later reads and writes address a different stored entry, and the old value
         * stays in the file under the previous key.
         */
        var GAME9_FIRST: String = "game9_first"
        var GAME7_FIRST: String = "game7_first"
        var GAME6_FIRST: String = "game6_first"
        var GAME41_FIRST: String = "game41_first"
        var GAME42_FIRST: String = "game42_first"
        var GAME43_FIRST: String = "game43_first"
        var GAME44_FIRST: String = "game44_first"
        var GAME45_FIRST: String = "game45_first"
        var GAME46_FIRST: String = "game46_first"
        var GAME31_FIRST: String = "game31_first"
        var GAME32_FIRST: String = "game32_first"
        var GAME33_FIRST: String = "game33_first"
        var GAME34_FIRST: String = "game34_first"
        var GAME35_FIRST: String = "game35_first"
        var GAME36_FIRST: String = "game36_first"
        var GAME21_FIRST: String = "game21_first"
        var GAME22_FIRST: String = "game22_first"
        var GAME23_FIRST: String = "game23_first"
        var GAME24_FIRST: String = "game24_first"
        var GAME25_FIRST: String = "game25_first"
        var GAME26_FIRST: String = "game26_first"
        var GAME11_FIRST: String = "game11_first"
        var GAME12_FIRST: String = "game12_first"
        var GAME13_FIRST: String = "game13_first"
        var GAME14_FIRST: String = "game14_first"
        var GAME15_FIRST: String = "game15_first"
        var GAME16_FIRST: String = "game16_first"


        /**
         * Each game number gets six keys: three lowercase COUNT keys and three uppercase COMPLETE
         * keys. SharedPreferences keys are case-sensitive, so the COUNT and COMPLETE entries never
         * collide even when they share a number. For example, "total_game91_count" and
         * "TOTAL_GAME91_COMPLETE" are two separate entries.
         */
        var TOTAL_GAME91_COUNT: String = "total_game91_count"
        var TOTAL_GAME92_COUNT: String = "total_game92_count"
        var TOTAL_GAME93_COUNT: String = "total_game93_count"
        var TOTAL_GAME91_COMPLETE: String = "TOTAL_GAME91_COMPLETE"
        var TOTAL_GAME92_COMPLETE: String = "TOTAL_GAME92_COMPLETE"
        var TOTAL_GAME93_COMPLETE: String = "TOTAL_GAME93_COMPLETE"

        var TOTAL_GAME71_COUNT: String = "total_game71_count"
        var TOTAL_GAME72_COUNT: String = "total_game72_count"
        var TOTAL_GAME73_COUNT: String = "total_game73_count"
        var TOTAL_GAME71_COMPLETE: String = "TOTAL_GAME71_COMPLETE"
        var TOTAL_GAME72_COMPLETE: String = "TOTAL_GAME72_COMPLETE"
        var TOTAL_GAME73_COMPLETE: String = "TOTAL_GAME73_COMPLETE"

        var TOTAL_GAME61_COUNT: String = "total_game61_count"
        var TOTAL_GAME62_COUNT: String = "total_game62_count"
        var TOTAL_GAME63_COUNT: String = "total_game63_count"
        var TOTAL_GAME61_COMPLETE: String = "TOTAL_GAME61_COMPLETE"
        var TOTAL_GAME62_COMPLETE: String = "TOTAL_GAME62_COMPLETE"
        var TOTAL_GAME63_COMPLETE: String = "TOTAL_GAME63_COMPLETE"

        /**
         * The three-digit groups follow the same six-key layout as the two-digit groups above. The
         * first two digits match one of the GAMEnn_FIRST keys, and the last digit runs from 1 to
         * 3.
         */
        var TOTAL_GAME411_COUNT: String = "total_game411_count"
        var TOTAL_GAME412_COUNT: String = "total_game412_count"
        var TOTAL_GAME413_COUNT: String = "total_game413_count"
        var TOTAL_GAME411_COMPLETE: String = "TOTAL_GAME411_COMPLETE"
        var TOTAL_GAME412_COMPLETE: String = "TOTAL_GAME412_COMPLETE"
        var TOTAL_GAME413_COMPLETE: String = "TOTAL_GAME413_COMPLETE"

        var TOTAL_GAME421_COUNT: String = "total_game421_count"
        var TOTAL_GAME422_COUNT: String = "total_game422_count"
        var TOTAL_GAME423_COUNT: String = "total_game423_count"
        var TOTAL_GAME421_COMPLETE: String = "TOTAL_GAME421_COMPLETE"
        var TOTAL_GAME422_COMPLETE: String = "TOTAL_GAME422_COMPLETE"
        var TOTAL_GAME423_COMPLETE: String = "TOTAL_GAME423_COMPLETE"

        var TOTAL_GAME431_COUNT: String = "total_game431_count"
        var TOTAL_GAME432_COUNT: String = "total_game432_count"
        var TOTAL_GAME433_COUNT: String = "total_game433_count"
        var TOTAL_GAME431_COMPLETE: String = "TOTAL_GAME431_COMPLETE"
        var TOTAL_GAME432_COMPLETE: String = "TOTAL_GAME432_COMPLETE"
        var TOTAL_GAME433_COMPLETE: String = "TOTAL_GAME433_COMPLETE"

        var TOTAL_GAME441_COUNT: String = "total_game441_count"
        var TOTAL_GAME442_COUNT: String = "total_game442_count"
        var TOTAL_GAME443_COUNT: String = "total_game443_count"
        var TOTAL_GAME441_COMPLETE: String = "TOTAL_GAME441_COMPLETE"
        var TOTAL_GAME442_COMPLETE: String = "TOTAL_GAME442_COMPLETE"
        var TOTAL_GAME443_COMPLETE: String = "TOTAL_GAME443_COMPLETE"

        var TOTAL_GAME451_COUNT: String = "total_game451_count"
        var TOTAL_GAME452_COUNT: String = "total_game452_count"
        var TOTAL_GAME453_COUNT: String = "total_game453_count"
        var TOTAL_GAME451_COMPLETE: String = "TOTAL_GAME451_COMPLETE"
        var TOTAL_GAME452_COMPLETE: String = "TOTAL_GAME452_COMPLETE"
        var TOTAL_GAME453_COMPLETE: String = "TOTAL_GAME453_COMPLETE"

        var TOTAL_GAME461_COUNT: String = "total_game461_count"
        var TOTAL_GAME462_COUNT: String = "total_game462_count"
        var TOTAL_GAME463_COUNT: String = "total_game463_count"
        var TOTAL_GAME461_COMPLETE: String = "TOTAL_GAME461_COMPLETE"
        var TOTAL_GAME462_COMPLETE: String = "TOTAL_GAME462_COMPLETE"
        var TOTAL_GAME463_COMPLETE: String = "TOTAL_GAME463_COMPLETE"


        var TOTAL_GAME311_COUNT: String = "total_game311_count"
        var TOTAL_GAME312_COUNT: String = "total_game312_count"
        var TOTAL_GAME313_COUNT: String = "total_game313_count"
        var TOTAL_GAME311_COMPLETE: String = "TOTAL_GAME311_COMPLETE"
        var TOTAL_GAME312_COMPLETE: String = "TOTAL_GAME312_COMPLETE"
        var TOTAL_GAME313_COMPLETE: String = "TOTAL_GAME313_COMPLETE"

        var TOTAL_GAME321_COUNT: String = "total_game321_count"
        var TOTAL_GAME322_COUNT: String = "total_game322_count"
        var TOTAL_GAME323_COUNT: String = "total_game323_count"
        var TOTAL_GAME321_COMPLETE: String = "TOTAL_GAME321_COMPLETE"
        var TOTAL_GAME322_COMPLETE: String = "TOTAL_GAME322_COMPLETE"
        var TOTAL_GAME323_COMPLETE: String = "TOTAL_GAME323_COMPLETE"

        var TOTAL_GAME331_COUNT: String = "total_game331_count"
        var TOTAL_GAME332_COUNT: String = "total_game332_count"
        var TOTAL_GAME333_COUNT: String = "total_game333_count"
        var TOTAL_GAME331_COMPLETE: String = "TOTAL_GAME331_COMPLETE"
        var TOTAL_GAME332_COMPLETE: String = "TOTAL_GAME332_COMPLETE"
        var TOTAL_GAME333_COMPLETE: String = "TOTAL_GAME333_COMPLETE"

        var TOTAL_GAME341_COUNT: String = "total_game341_count"
        var TOTAL_GAME342_COUNT: String = "total_game342_count"
        var TOTAL_GAME343_COUNT: String = "total_game343_count"
        var TOTAL_GAME341_COMPLETE: String = "TOTAL_GAME341_COMPLETE"
        var TOTAL_GAME342_COMPLETE: String = "TOTAL_GAME342_COMPLETE"
        var TOTAL_GAME343_COMPLETE: String = "TOTAL_GAME343_COMPLETE"

        var TOTAL_GAME351_COUNT: String = "total_game351_count"
        var TOTAL_GAME352_COUNT: String = "total_game352_count"
        var TOTAL_GAME353_COUNT: String = "total_game353_count"
        var TOTAL_GAME351_COMPLETE: String = "TOTAL_GAME351_COMPLETE"
        var TOTAL_GAME352_COMPLETE: String = "TOTAL_GAME352_COMPLETE"
        var TOTAL_GAME353_COMPLETE: String = "TOTAL_GAME353_COMPLETE"

        var TOTAL_GAME361_COUNT: String = "total_game361_count"
        var TOTAL_GAME362_COUNT: String = "total_game362_count"
        var TOTAL_GAME363_COUNT: String = "total_game363_count"
        var TOTAL_GAME361_COMPLETE: String = "TOTAL_GAME361_COMPLETE"
        var TOTAL_GAME362_COMPLETE: String = "TOTAL_GAME362_COMPLETE"
        var TOTAL_GAME363_COMPLETE: String = "TOTAL_GAME363_COMPLETE"


        /**
         * The keys stay unique across all groups because the full number is embedded in every key
         * string. Adding a group means declaring six new strings with a fresh number so no
         * existing entry is overwritten.
         */
        var TOTAL_GAME211_COUNT: String = "total_game211_count"
        var TOTAL_GAME212_COUNT: String = "total_game212_count"
        var TOTAL_GAME213_COUNT: String = "total_game213_count"
        var TOTAL_GAME211_COMPLETE: String = "TOTAL_GAME211_COMPLETE"
        var TOTAL_GAME212_COMPLETE: String = "TOTAL_GAME212_COMPLETE"
        var TOTAL_GAME213_COMPLETE: String = "TOTAL_GAME213_COMPLETE"

        var TOTAL_GAME221_COUNT: String = "total_game221_count"
        var TOTAL_GAME222_COUNT: String = "total_game222_count"
        var TOTAL_GAME223_COUNT: String = "total_game223_count"
        var TOTAL_GAME221_COMPLETE: String = "TOTAL_GAME221_COMPLETE"
        var TOTAL_GAME222_COMPLETE: String = "TOTAL_GAME222_COMPLETE"
        var TOTAL_GAME223_COMPLETE: String = "TOTAL_GAME223_COMPLETE"

        var TOTAL_GAME231_COUNT: String = "total_game231_count"
        var TOTAL_GAME232_COUNT: String = "total_game232_count"
        var TOTAL_GAME233_COUNT: String = "total_game233_count"
        var TOTAL_GAME231_COMPLETE: String = "TOTAL_GAME231_COMPLETE"
        var TOTAL_GAME232_COMPLETE: String = "TOTAL_GAME232_COMPLETE"
        var TOTAL_GAME233_COMPLETE: String = "TOTAL_GAME233_COMPLETE"

        var TOTAL_GAME241_COUNT: String = "total_game241_count"
        var TOTAL_GAME242_COUNT: String = "total_game242_count"
        var TOTAL_GAME243_COUNT: String = "total_game243_count"
        var TOTAL_GAME241_COMPLETE: String = "TOTAL_GAME241_COMPLETE"
        var TOTAL_GAME242_COMPLETE: String = "TOTAL_GAME242_COMPLETE"
        var TOTAL_GAME243_COMPLETE: String = "TOTAL_GAME243_COMPLETE"

        var TOTAL_GAME251_COUNT: String = "total_game251_count"
        var TOTAL_GAME252_COUNT: String = "total_game252_count"
        var TOTAL_GAME253_COUNT: String = "total_game253_count"
        var TOTAL_GAME251_COMPLETE: String = "TOTAL_GAME251_COMPLETE"
        var TOTAL_GAME252_COMPLETE: String = "TOTAL_GAME252_COMPLETE"
        var TOTAL_GAME253_COMPLETE: String = "TOTAL_GAME253_COMPLETE"

        var TOTAL_GAME261_COUNT: String = "total_game261_count"
        var TOTAL_GAME262_COUNT: String = "total_game262_count"
        var TOTAL_GAME263_COUNT: String = "total_game263_count"
        var TOTAL_GAME261_COMPLETE: String = "TOTAL_GAME261_COMPLETE"
        var TOTAL_GAME262_COMPLETE: String = "TOTAL_GAME262_COMPLETE"
        var TOTAL_GAME263_COMPLETE: String = "TOTAL_GAME263_COMPLETE"

        var TOTAL_GAME111_COUNT: String = "total_game111_count"
        var TOTAL_GAME112_COUNT: String = "total_game112_count"
        var TOTAL_GAME113_COUNT: String = "total_game113_count"
        var TOTAL_GAME111_COMPLETE: String = "TOTAL_GAME111_COMPLETE"
        var TOTAL_GAME112_COMPLETE: String = "TOTAL_GAME112_COMPLETE"
        var TOTAL_GAME113_COMPLETE: String = "TOTAL_GAME113_COMPLETE"

        var TOTAL_GAME121_COUNT: String = "total_game121_count"
        var TOTAL_GAME122_COUNT: String = "total_game122_count"
        var TOTAL_GAME123_COUNT: String = "total_game123_count"
        var TOTAL_GAME121_COMPLETE: String = "TOTAL_GAME121_COMPLETE"
        var TOTAL_GAME122_COMPLETE: String = "TOTAL_GAME122_COMPLETE"
        var TOTAL_GAME123_COMPLETE: String = "TOTAL_GAME123_COMPLETE"

        var TOTAL_GAME131_COUNT: String = "total_game131_count"
        var TOTAL_GAME132_COUNT: String = "total_game132_count"
        var TOTAL_GAME133_COUNT: String = "total_game133_count"
        var TOTAL_GAME131_COMPLETE: String = "TOTAL_GAME131_COMPLETE"
        var TOTAL_GAME132_COMPLETE: String = "TOTAL_GAME132_COMPLETE"
        var TOTAL_GAME133_COMPLETE: String = "TOTAL_GAME133_COMPLETE"

        var TOTAL_GAME141_COUNT: String = "total_game141_count"
        var TOTAL_GAME142_COUNT: String = "total_game142_count"
        var TOTAL_GAME143_COUNT: String = "total_game143_count"
        var TOTAL_GAME141_COMPLETE: String = "TOTAL_GAME141_COMPLETE"
        var TOTAL_GAME142_COMPLETE: String = "TOTAL_GAME142_COMPLETE"
        var TOTAL_GAME143_COMPLETE: String = "TOTAL_GAME143_COMPLETE"

        var TOTAL_GAME151_COUNT: String = "total_game151_count"
        var TOTAL_GAME152_COUNT: String = "total_game152_count"
        var TOTAL_GAME153_COUNT: String = "total_game153_count"
        var TOTAL_GAME151_COMPLETE: String = "TOTAL_GAME151_COMPLETE"
        var TOTAL_GAME152_COMPLETE: String = "TOTAL_GAME152_COMPLETE"
        var TOTAL_GAME153_COMPLETE: String = "TOTAL_GAME153_COMPLETE"


        var TOTAL_GAME161_COUNT: String = "total_game161_count"
        var TOTAL_GAME162_COUNT: String = "total_game162_count"
        var TOTAL_GAME163_COUNT: String = "total_game163_count"
        var TOTAL_GAME161_COMPLETE: String = "TOTAL_GAME161_COMPLETE"
        var TOTAL_GAME162_COMPLETE: String = "TOTAL_GAME162_COMPLETE"
        var TOTAL_GAME163_COMPLETE: String = "TOTAL_GAME163_COMPLETE"

        /**
         * These four are val and cannot be reassigned, unlike the var keys above. Code that needs
         * them as constants can rely on them not changing at run time.
         */
        val MANAGE_VOLUME: String = "manage_volume"
        val KEY_TIMER: String = "key_timer"
        val MAIN_GAME: String = "main_game"
        val SUB_GAME: String = "sub_game"
        /**
         * This key is not the one getValueLang and setValueLang use, since they use `language`.
         * Whatever it stores lives wherever a caller passes it, for example the general file
         * through getValue or setValue.
         */
        var LANG_SELECTION: String = "LANG_SELECTION"

        /**
         * This loads the general file into the shared field in private mode. If
         * getSharedPreferences throws, the stack trace is printed and the field keeps its previous
         * value, which is normally null after any completed accessor.
         */
        fun openPref(context: Context) {
            try {
                sharedPreferences = context.getSharedPreferences(educationGame, Context.MODE_PRIVATE)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * This returns the stored String, or defaultValue when the key is absent. If the read
         * throws, the exception is swallowed and the method returns "" rather than the default.
         * For example, an Int stored under the key makes getString throw ClassCastException, so
         * the result is "".
         */
        fun getValue(context: Context, key: String?, defaultValue: String?): String? {
            openPref(context)
            // This "" is the fallback when the read throws, including when the field is still null
            // because openPref failed and the !! throws.
            var data: String? = ""
            try {
                data = sharedPreferences!!.getString(key, defaultValue)
            } catch (ignored: Exception) {
            }
            // The field is cleared on every path here, because this line sits outside the try.
            sharedPreferences = null
            return data
        }

        /**
         * openPref already loads the same file, and the try loads it again, so the field is set
         * twice with the same file each call. apply updates the in-memory map at once and writes
         * to disk in the background, so a getValue right after this call already sees the new
         * value.
         */
        fun setValue(context: Context, key: String?, value: String?) {
            openPref(context)
            try {
                sharedPreferences = context.getSharedPreferences(educationGame, Context.MODE_PRIVATE)
                val editor = sharedPreferences!!.edit()
                editor.putString(key, value)
                editor.apply()
                // This reset runs only if the put and apply succeed. If anything earlier in the
                // try throws, the field keeps the handle until the next call replaces or clears
                // it.
                sharedPreferences = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * defaultValue!! is evaluated before getInt runs. So a null default throws
         * NullPointerException, which is caught, and the result is 0 even when a value is stored.
         * For example, stored 5 with default null gives 0, and stored 5 with default 1 gives 5. A
         * String stored under the key also makes getInt throw, which gives 0.
         */
        fun getIntValue(context: Context, key: String?, defaultValue: Int?): Int? {
            openPref(context)
            var data: Int? = 0
            try {
                data = sharedPreferences!!.getInt(key, defaultValue!!)
            } catch (ignored: Exception) {
            }
            // As in getValue, the field is cleared whether or not the read succeeded.
            sharedPreferences = null
            return data
        }

        /**
         * A null value makes value!! throw inside the try, so nothing is written, the stack trace
         * is printed, and the reset of the field below is skipped.
         */
        fun setIntValue(context: Context, key: String?, value: Int?) {
            openPref(context)
            try {
                sharedPreferences = context.getSharedPreferences(educationGame, Context.MODE_PRIVATE)
                val editor = sharedPreferences!!.edit()
                editor.putInt(key, value!!)
                editor.apply()
                sharedPreferences = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * This opens its own file through a local handle, not through the shared field. It returns
         * "en" when no language code has been saved yet.
         */
        fun getValueLang(context: Context): String? {
            val preferences = context.getSharedPreferences("language", Context.MODE_PRIVATE)
            return preferences.getString(language, "en")
        }

        /**
         * This writes to the same "language" file and key that getValueLang reads. apply makes the
         * new code visible to the next getValueLang call at once.
         */
        fun setValueLang(context: Context, value: String?) {
            val editor = context.getSharedPreferences("language", Context.MODE_PRIVATE).edit()
            editor.putString(language, value)
            editor.apply()
        }


        /**
         * This skips openPref and opens the MATH_MAGIC "_2" file directly. Values here are kept
         * apart from the general file, so the same key string can hold different values in the two
         * files. On a failed read the stack trace is printed and "" is returned.
         */
        fun getValueNotClear(context: Context, key: String?, defaultValue: String?): String? {
            var data: String? = ""
            sharedPreferences = context.getSharedPreferences(MATH_MAGIC + "_2", Context.MODE_PRIVATE)
            try {
                data = sharedPreferences!!.getString(key, defaultValue)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            sharedPreferences = null
            return data
        }

        /**
         * This is the write counterpart of getValueNotClear and targets the same "_2" file. If the
         * put or apply throws, the stack trace is printed and the field is left holding the
         * handle, because the reset line is inside the try.
         */
        fun setValueNotClear(context: Context, key: String?, value: String?) {
            try {
                sharedPreferences = context.getSharedPreferences(MATH_MAGIC + "_2", Context.MODE_PRIVATE)
                val editor = sharedPreferences!!.edit()
                editor.putString(key, value)
                editor.apply()
                sharedPreferences = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }
}
