/*
 * Shows a chosen number's times table. onCreate applies the language and layout, then clickEvents
 * routes taps on the back arrow and ten choice texts to onClick. onClick plays the button sound,
 * maps each choice id to a number from 1 to 10 and passes it to showTable. showTable overwrites
 * both answer texts on every tap, so only the latest choice stays on screen.
 */
package com.solvebex.mathmagic.activity

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView

import com.solvebex.mathmagic.R
import com.solvebex.mathmagic.utility.RegularTextView
import com.solvebex.mathmagic.utility.Utils

/**
 * Shows the multiplication table of the tapped choice, 1 to 10, split over two columns: times 1
 * to 5 on the left and times 6 to 10 on the right.
 */
class TableGameActivity : AppCompatActivity(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView, so whatever it changes is already in place when the layout
        // is inflated.
        Utils.changeLanguage(this)
        setContentView(R.layout.activity_table_game)
        // Must follow setContentView, because findViewById needs the inflated layout.
        clickEvents()
    }

    private fun clickEvents() {
        // If one lookup fails, the exception is printed and the views listed after it get no
        // listener.
        try {
            findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener(this)
            findViewById<RegularTextView>(R.id.tvChoiceFirstTableGame).setOnClickListener(this)
            findViewById<RegularTextView>(R.id.tvChoiceSecondTableGame).setOnClickListener(this)
            findViewById<RegularTextView>(R.id.tvChoiceThirdTableGame).setOnClickListener(this)
            findViewById<RegularTextView>(R.id.tvChoiceFourthTableGame).setOnClickListener(this)
            findViewById<RegularTextView>(R.id.tvChoiceFifthTableGame).setOnClickListener(this)
            findViewById<RegularTextView>(R.id.tvChoiceSixthTableGame).setOnClickListener(this)
            findViewById<RegularTextView>(R.id.tvChoiceSeventhTableGame).setOnClickListener(this)
            findViewById<RegularTextView>(R.id.tvChoiceEighthTableGame).setOnClickListener(this)
            findViewById<RegularTextView>(R.id.tvChoiceNinthTableGame).setOnClickListener(this)
            findViewById<RegularTextView>(R.id.tvChoiceTenthTableGame).setOnClickListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View?) {
        try {
            // play sound on button click
            Utils.playButtonSound(applicationContext)
            // The sound plays before the id is read. A null view throws here and is caught below,
            // and an id not listed does nothing.
            when (v!!.id) {
                R.id.ivBack -> {
                    // Finishes the screen, as ChooseGameTest checks after tapping the back arrow.
                    onBackPressed()
                }
                R.id.tvChoiceFirstTableGame -> showTable(1)
                R.id.tvChoiceSecondTableGame -> showTable(2)
                R.id.tvChoiceThirdTableGame -> showTable(3)
                R.id.tvChoiceFourthTableGame -> showTable(4)
                R.id.tvChoiceFifthTableGame -> showTable(5)
                R.id.tvChoiceSixthTableGame -> showTable(6)
                R.id.tvChoiceSeventhTableGame -> showTable(7)
                R.id.tvChoiceEighthTableGame -> showTable(8)
                R.id.tvChoiceNinthTableGame -> showTable(9)
                R.id.tvChoiceTenthTableGame -> showTable(10)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Writes "number x 1 = number" to "number x 5 = ..." in the first answer text and the lines
     * for 6 to 10 in the second, one line each.
     */
    private fun showTable(number: Int) {
        // For number 3 this gives "3 x 1 = 3" through "3 x 5 = 15", joined by line breaks with no
        // trailing newline.
        findViewById<RegularTextView>(R.id.tvAnsTableGame).text =
            (1..5).joinToString("\n") { "$number x $it = ${number * it}" }
        // Same pattern for multipliers 6 to 10; for number 3 the last line is "3 x 10 = 30".
        findViewById<RegularTextView>(R.id.tvAnsTable2Game).text =
            (6..10).joinToString("\n") { "$number x $it = ${number * it}" }
    }

}
