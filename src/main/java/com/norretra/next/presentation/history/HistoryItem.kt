/*
 * Renders one balance row with a title, a second text line and a progress bar. Epoxy fills it
 * through the annotated setters, and once all props are set, setup picks the bar's drawable from
 * the stored progressFor value.
 */
package com.norretra.next.presentation.history

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norretra.next.R
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.TextProp

class HistoryItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    private var _progress = 0
    /**
     * Read only in setup; any value other than fee or other_services, this default included, maps
     * to the roaming drawable.
     */
    private var _progressFor = "roaming"

    @ModelProp
    fun setProgress(prog: ProgressData) {
        findViewById<ProgressBar>(R.id.progressBar).progress = prog.progress
        _progress = prog.progress
        _progressFor = prog.progressFor
    }

    @TextProp
    fun setLeft(text: CharSequence) {
        findViewById<TextView>(R.id.balanceTariff).text = text
    }

    @TextProp
    fun setTitle(text: CharSequence) {
        findViewById<TextView>(R.id.title).text = text
    }

    @AfterPropsSet
    fun setup() {
        findViewById<ProgressBar>(R.id.progressBar).apply {
            progressDrawable = when(_progressFor) {
                "fee" -> context.getDrawable(R.drawable.history_progress_fee)
                "other_services" -> context.getDrawable(R.drawable.history_progress_other_services)
                else -> context.getDrawable(R.drawable.history_progress_roaming)
            }
        }
    }
}
