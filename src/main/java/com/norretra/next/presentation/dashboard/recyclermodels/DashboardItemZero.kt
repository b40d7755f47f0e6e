/*
 * Dashboard row driven by Epoxy props that fills the zeroTitle and zeroBalanceTariff text views
 * and sets the closeImage icon. The click callback decides whether the title is tappable. Because
 * Epoxy may reuse one view for many rows, each setter writes its target view on every call rather
 * than only changing it once.
 */
package com.norretra.next.presentation.dashboard.recyclermodels

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norretra.next.R
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class DashboardItemZero @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Epoxy passes null here when the row is unbound as well as when no callback was given. The
     * else branch therefore resets the title to a no-op listener with no drawable, so a reused
     * view never keeps an earlier row's handler or arrow.
     */
    @CallbackProp
    fun clickListener(onClickListener: (() -> Unit)?){
        if(onClickListener != null){
            findViewById<TextView>(R.id.zeroTitle).setOnClickListener { onClickListener() }
            // The arrow goes in the right-hand slot of (left, top, right, bottom) and hints that
            // the title can be tapped.
            findViewById<TextView>(R.id.zeroTitle).setCompoundDrawablesWithIntrinsicBounds(null, null, resources.getDrawable(R.drawable.gray_arrow_right), null)
        } else {
            findViewById<TextView>(R.id.zeroTitle).setOnClickListener {   }
            findViewById<TextView>(R.id.zeroTitle).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    @TextProp
    fun setTitle(text: CharSequence){
        findViewById<TextView>(R.id.zeroTitle).text = text
    }

    @ModelProp
    fun setCache(fromCache: Boolean){
        // A false value swaps in the empty drawable instead of hiding the ImageView, so the view's
        // visibility is never changed here.
        findViewById<ImageView>(R.id.closeImage).setImageResource(if(fromCache) R.drawable.clear_button else R.drawable.empty)
    }

    @TextProp
    fun setLeft(text: CharSequence){
        findViewById<TextView>(R.id.zeroBalanceTariff).text = text
    }

}
