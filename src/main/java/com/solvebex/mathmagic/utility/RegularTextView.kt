/*
 * Sets one asset font on every instance: each of the three constructors, whether the view is built
 * in code or from XML, ends in init, which applies it.
 */
package com.solvebex.mathmagic.utility

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view that always draws with the jester.ttf font from assets.
 */
class RegularTextView : AppCompatTextView {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context,attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context,attrs: AttributeSet?, defStyle: Int) : super(context, attrs,defStyle) {
        init()
    }

    private fun init() {
        // Loads the font file from assets anew for each view created.
        val tf = Typeface.createFromAsset(context.assets, "jester.ttf")
        setTypeface(tf)
    }

}
