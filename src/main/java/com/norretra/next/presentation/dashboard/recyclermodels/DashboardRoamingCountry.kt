/*
 * Dashboard row showing a roaming country's name and a flag image loaded from the app's assets.
 * The flag file is named by the lowercased prop value, so "DE" opens flags/de.png.
 */
package com.norretra.next.presentation.dashboard.recyclermodels

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norretra.next.R
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import java.io.IOException
import java.util.Locale

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class DashboardRoamingCountry @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @TextProp
    fun setCountryName(text: CharSequence){
        findViewById<TextView>(R.id.countryName).text = text
    }

    @ModelProp
    fun loadImage(text: String?){
        // A null value sets nothing, leaving whatever drawable the ImageView already holds.
        if (text != null) {
            try {
                // Locale.ROOT keeps the lowercasing the same on every device locale, so a file
                // name never depends on locale-specific rules such as Turkish dotted i.
                findViewById<ImageView>(R.id.flagIv).setImageDrawable(Drawable.createFromStream(context.assets.open("flags/${text.toLowerCase(Locale.ROOT)}.png") , null))
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
        }
    }

}
