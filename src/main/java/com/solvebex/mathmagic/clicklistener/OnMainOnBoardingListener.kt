/*
 * Callback pair that an implementer receives for the skip and cancel actions.
 */
package com.solvebex.mathmagic.clicklistener

interface OnMainOnBoardingListener {

    fun onSkipCLick()

    fun onCancelCLick()

}
