/*
 * Epoxy row with a title, a cost line and a switch. The switch state is kept in _enabledPackage
 * and applied again once all props are bound, and taps on the switch go to the bound callback.
 */
package com.norretra.next.presentation.roaming.roamingtab.recyclermodels

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.text.parseAsHtml
import com.norretra.next.R
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import kotlinx.android.synthetic.main.country_switchable_item.view.*

@ModelView(defaultLayout = R.layout.country_switchable_item)
class CountryCheckableItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private var _enabledPackage = false

    @TextProp
    fun setTitle(text: CharSequence) {
        headerTv.text = text
    }

    @ModelProp
    fun setEnabledPackage(isEnabled: Boolean) {
        _enabledPackage = isEnabled
        switchService.isChecked = _enabledPackage
    }

    @TextProp
    fun setUsageCost(text: CharSequence) {
        // Exactly one slash splits the text into two format arguments. "120/500" fills
        // R.string.of_s_black_one with "120" and "500" and is rendered as HTML, while "120" or
        // "1/2/3" is shown unchanged.
        if(text.split("/").size == 2) {
            val string = context.getString(R.string.of_s_black_one, text.split("/")[0], text.split("/")[1])
            balanceTariff.text = string.parseAsHtml()
        } else {
            balanceTariff.text = text
        }
    }

    @AfterPropsSet
    fun postBindSetup() {
        switchService.isChecked = _enabledPackage
    }

    @CallbackProp
    fun clickListener(onClickListener: () -> Unit) {
        switchService.setOnClickListener { onClickListener() }
    }
}
