/*
 * Epoxy header row that shows a title in headerTv and a divider. The divider's visibility comes
 * from the setDivider prop, which is passed to the project's visible helper.
 */
package com.norretra.next.presentation.roaming.roamingtab.recyclermodels

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.norretra.next.R
import com.norretra.next.framework.visible
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import kotlinx.android.synthetic.main.country_header_item.view.*

@ModelView(defaultLayout = R.layout.country_header_item)
class CountryHeaderItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    @TextProp
    fun setText(text: CharSequence) {
        headerTv.text = text
    }

    @ModelProp
    fun setDivider(isVisible: Boolean) {
        divider.visible(isVisible)
    }
}
