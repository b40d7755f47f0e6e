/*
 * Binds a dashboard measure row: a title, a remainder text, a time-left text and a progress bar
 * whose drawable depends on state. setProgress and setCache store values (setProgress also moves
 * the bar), and setup reads them, so both must be called before setup. Cached data always gets the
 * gray drawable; otherwise the bar turns red or green by the stored progress. clickListener puts
 * an arrow at the title's end and wires taps, or clears both when given null.
 */
package com.norretra.next.presentation.dashboard.recyclermodels

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norretra.next.R
import com.norretra.next.presentation.customViews.WrapHieghtTextView

class DashboardItemMeasure @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Last value passed to setProgress and read by setup; it stays 0 until set, which setup treats
     * as low.
     */
    private var _progress: Int = 0
    private var _fromCache: Boolean = false
    private var listener: (() -> Unit)? = null

    fun clickListener(onClickListener: (() -> Unit)?) {
        if(onClickListener != null) {
            findViewById<TextView>(R.id.title).setOnClickListener { onClickListener() }
            findViewById<TextView>(R.id.title).setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                resources.getDrawable(R.drawable.gray_arrow_right),
                null
            )
        } else {
            // An empty listener replaces the old one, so taps on the title do nothing after this.
            findViewById<TextView>(R.id.title).setOnClickListener { }
            findViewById<TextView>(R.id.title).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    fun setProgress(prog: Int) {
        findViewById<ProgressBar>(R.id.progressBar).progress = prog
        _progress = prog
    }

    fun setLeft(text: CharSequence) {
        val tv = findViewById<TextView>(R.id.balanceTariff)
        tv.text = text
    }

    fun setCache(fromCache: Boolean) {
        _fromCache = fromCache
    }

    fun setTitle(text: CharSequence) {
        val tv = findViewById<TextView>(R.id.title)
        tv.text = text
    }

    fun setTimeLeft(text: CharSequence) {
        val tv = findViewById<WrapHieghtTextView>(R.id.timeLeft)
        tv.text = text
    }

    fun setup() {
        if (_fromCache) {
            findViewById<ProgressBar>(R.id.progressBar).progressDrawable = context.getDrawable(R.drawable.grayprogress)
        } else {
            // A low remainder is shown in red
            if (_progress in 0..25) {
                // For example, 25 picks red and 26 picks green; a negative value also falls to
                // green because the range starts at 0.
                findViewById<ProgressBar>(R.id.progressBar).progressDrawable = context.getDrawable(R.drawable.redgradient)
            } else {
                findViewById<ProgressBar>(R.id.progressBar).progressDrawable = context.getDrawable(R.drawable.greengradient)
            }
        }
        if(listener != null) {
            // Replaces the trailing placeholder character with an arrow image
            val text = findViewById<TextView>(R.id.title).text.toString() + "*"
            val spannedStr = SpannableString(text);
            val imageSpan = ImageSpan(
                context,
                R.drawable.gray_arrow_right
            )
            // The span covers only the appended last character, so the rest of the title text
            // stays plain.
            spannedStr.setSpan(imageSpan, spannedStr.length - 1, spannedStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            findViewById<TextView>(R.id.title).text = spannedStr
        }
    }
}
