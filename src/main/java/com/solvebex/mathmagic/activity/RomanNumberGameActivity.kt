/*
 * Converts a typed integer into Roman numeral text with RomanNumber.RomanNumerals and shows it. A
 * text watcher redoes the conversion on every edit, the convert button does it once on demand, and
 * the done button clears the input and the output. numberOp and ansNumber keep the last input and
 * result between these paths. An exception in the click handler is printed and leaves the views as
 * they were.
 */
package com.solvebex.mathmagic.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView

import com.solvebex.mathmagic.R
import com.solvebex.mathmagic.utility.RegularTextView
import com.solvebex.mathmagic.utility.RomanNumber
import com.solvebex.mathmagic.utility.Utils

class RomanNumberGameActivity : AppCompatActivity(), View.OnClickListener {
    var numberOp: String? = null
    var ansNumber: String? = null
    lateinit var alertDialogHelp: AlertDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.changeLanguage(this)
        setContentView(R.layout.activity_roman_number_game)
        clickEvents()
        // textWatcher is a property set up during construction, so it already exists here even
        // though it is declared below. The layout must be inflated first for the lookup to
        // succeed.
        findViewById<AppCompatEditText>(R.id.etEnterNumber).addTextChangedListener(textWatcher)
    }

    private val textWatcher = object: TextWatcher{
        override fun afterTextChanged(s: Editable?) {
            // Empty text is never parsed, and text that is no Int, such as a lone minus sign,
            // leaves the old answer, as the convert button does; the parsed integer goes to
            // RomanNumber.RomanNumerals, whose toString() is shown.
            if(s.toString() != ""){
                numberOp = s.toString()
                ansNumber = RomanNumber.RomanNumerals(numberOp!!.toIntOrNull() ?: return).toString()
                findViewById<RegularTextView>(R.id.tvAnswerRomanNumber).text = ansNumber
            }else{
                findViewById<RegularTextView>(R.id.tvAnswerRomanNumber).text = " "
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }

    private fun clickEvents() {
        try {
            findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener(this)
            findViewById<RegularTextView>(R.id.tvRomanNumber).setOnClickListener(this)
            findViewById<RegularTextView>(R.id.tvDoneRomanNumber).setOnClickListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View?) {
        try {
            when (v!!.id) {
                R.id.ivBack -> {
                    onBackPressed()
                }
                R.id.tvRomanNumber ->{
                    numberOp = findViewById<AppCompatEditText>(R.id.etEnterNumber).text.toString()
                    // parseInt throws on empty or non-integer text, such as "" or "-". The catch
                    // below prints it, so the previous answer stays shown.
                    ansNumber = RomanNumber.RomanNumerals(Integer.parseInt(numberOp!!)).toString()
                    findViewById<RegularTextView>(R.id.tvAnswerRomanNumber).text = ansNumber
                }
                R.id.tvDoneRomanNumber ->{
                    // Clearing the field fires afterTextChanged with empty text, which writes " ".
                    // The next line then overwrites that with "", so the answer ends up empty.
                    findViewById<AppCompatEditText>(R.id.etEnterNumber).setText("")
                    findViewById<RegularTextView>(R.id.tvAnswerRomanNumber).text = ""
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
