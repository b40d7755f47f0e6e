/*
 * Dashboard row for a pay-as-you-go package, with a title, a SwitchCompat for whether the package
 * is enabled, a cost line and an info text. setEnabledPackage stores its value in _enabledPackage,
 * and the AfterPropsSet hook writes it to the switch again once all props are bound, so each bind
 * ends with the switch showing the model's value. Switch taps send the switch's checked state to
 * the callback. The switch's visibility and the info text's visibility come from two separate
 * props.
 */
package com.norretra.next.presentation.dashboard.recyclermodels

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import com.norretra.next.R
import com.norretra.next.framework.visible
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class DashboardPayAsYouGo @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @ModelProp
    fun setFast(isFast: Boolean){
    }

    @TextProp
    fun setTitle(text: CharSequence){
        findViewById<TextView>(R.id.titleButton).text = text
    }

    @ModelProp
    fun setEnabledPackage(isEnabled: Boolean){
        _enabledPackage= isEnabled
        findViewById<SwitchCompat>(R.id.switch1).isChecked= _enabledPackage
    }

    @AfterPropsSet
    fun postBindSetup() {
        findViewById<SwitchCompat>(R.id.switch1).isChecked = _enabledPackage
    }

    /**
     * Holds the last value given to setEnabledPackage so postBindSetup can reapply it. It starts
     * as false.
     */
    private var _enabledPackage = false

    @CallbackProp
    fun clickListener(onClickListener: ((Boolean)-> Unit)?){
        if (onClickListener!= null){
            // CompoundButton toggles itself before calling its click listener, so isChecked read
            // here is the state after the tap.
            findViewById<SwitchCompat>(R.id.switch1).setOnClickListener {
                onClickListener(findViewById<SwitchCompat>(R.id.switch1).isChecked)
            }
        }
        // Visibility follows only whether a callback was given, not the package state.
        findViewById<SwitchCompat>(R.id.switch1).visible(onClickListener != null)
    }

    @TextProp
    fun setUsageCost(text: CharSequence){
        // For example, "5/min" splits into "5" and "min", which fill the two placeholders of
        // of_s_black_one, and the result is parsed as HTML. Text with no slash, or with two or
        // more slashes such as "1/2/3", is shown unchanged.
        val split = text.split("/")
        if(split.size == 2){
            findViewById<TextView>(R.id.costPerUsage).text = HtmlCompat.fromHtml(context.getString(R.string.of_s_black_one, split[0], split[1]), HtmlCompat.FROM_HTML_MODE_LEGACY)

        } else {
            findViewById<TextView>(R.id.costPerUsage).text = text
        }
    }

    @TextProp
    fun setInfoText(text: CharSequence){
        findViewById<TextView>(R.id.info).text = text
    }

    @ModelProp
    fun setInfoVisible(packageEnabled: Boolean){
        // Only the info view's visibility is set here, while its text comes from setInfoText.
        findViewById<TextView>(R.id.info).visible(packageEnabled)
    }


}
