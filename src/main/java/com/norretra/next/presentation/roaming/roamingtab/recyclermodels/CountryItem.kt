/*
 * Epoxy row that shows a country name and a flag image read from the app's assets, and sends
 * clicks on the whole row to an optional callback.
 */
package com.norretra.next.presentation.roaming.roamingtab.recyclermodels

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.norretra.next.R
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import kotlinx.android.synthetic.main.country_item.view.*
import java.io.IOException
import java.util.Locale

@ModelView(defaultLayout = R.layout.country_item)
class CountryItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    @TextProp
    fun setCountryName(text: CharSequence) {
        countryName.text = text
    }

    // Loads the flag image from assets/flags/<code>.png
    @ModelProp
    fun setImage(code: String?) {
        code?.let {
            try {
                // Lowercasing with Locale.ROOT keeps the path the same whatever the device
                // language, so "DE" always opens flags/de.png.
                val d = Drawable.createFromStream(this@CountryItem.context.assets.open("flags/${code.toLowerCase(Locale.ROOT)}.png"), null)
                flagIv.setImageDrawable(d)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    @CallbackProp
    fun clickListener(onClickListener: (() -> Unit)?) {
        onClickListener?.let {
            setOnClickListener { onClickListener() }
        }
    }

}
