/*
 * A list row view whose setters either write text straight into child views or only store values
 * for later. update() then applies the stored values, so call the setters first and update() last.
 * A collapsed row hides the detail message and loads icon. An expanded row shows the message and
 * picks its image in this order: a country flag from assets, then detailIcon, then icon.
 */
package com.norretra.next.presentation.history.swipeview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norretra.next.NextApplication
import com.norretra.next.R
import com.norretra.next.framework.dpToPx
import com.norretra.next.framework.loadImage
import java.io.IOException
import java.util.Locale

class HistoryDetailItemMeasure @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    /**
     * lateinit: if setIcon was never called and update() reaches icon, this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var icon: String
    private var detailIcon: String? = null
    private var isExpanded = false
    private var country: String? = null

    fun setPrice(text: CharSequence) {
        findViewById<TextView>(R.id.price).run {
            this.text = text
        }
    }

    fun setInfo(text: CharSequence) {
        findViewById<TextView>(R.id.info).run {
            this.text = text
        }
    }

    fun setDetailInfo(text: CharSequence) {
        findViewById<TextView>(R.id.detail_message).run {
            this.text = text
        }
    }

    fun isSelected(isSelected : Boolean) {
        // This only stores the flag; nothing changes on screen until update() runs.
        isExpanded = isSelected
    }

    fun setIcon(path: CharSequence) {
        icon = path.toString()
    }


    fun setDetailIcon(path: CharSequence?) {
        detailIcon = path?.toString()
    }

    /**
     * A null listener sets nothing, so any listener set earlier stays in place.
     */
    fun clickListener(onClickListener: (() -> Unit)?) {
        onClickListener?.run {
            setOnClickListener { onClickListener() }
        }
    }

    /**
     * Stored only; update() reads it only while the row is expanded.
     */
    fun setCoutry(code : String?){
        country = code
    }

    fun update() {
        // The flag branch adds padding, so it is cleared first. Otherwise a recycled view would
        // keep that padding around the plain icon.
        findViewById<ImageView>(R.id.typeImage).setPadding(0,0,0,0)
        if (isExpanded) {
            findViewById<TextView>(R.id.detail_message).visibility = VISIBLE
            // With a country code, show its flag from assets; fall back to the icon if it is missing
            country?.run {
                try {
                    // For example, code "SE" opens flags/se.png. Locale.ROOT keeps the lowercasing
                    // the same in every device locale.
                    val ims = context.assets.open("flags/${this.toLowerCase(Locale.ROOT)}.png")
                    val d = Drawable.createFromStream(ims, null)
                    findViewById<ImageView>(R.id.typeImage).setImageDrawable(d)
                    findViewById<ImageView>(R.id.typeImage).setPadding(
                        NextApplication.getInstance().dpToPx(16),
                        NextApplication.getInstance().dpToPx(8),
                        NextApplication.getInstance().dpToPx(16),
                        0
                    )
                }
                catch (e: IOException) {
                    e.printStackTrace()
                    // If the flag file cannot be opened, the image falls back to detailIcon, or to
                    // icon when detailIcon is null.
                    findViewById<ImageView>(R.id.typeImage).loadImage(detailIcon ?: icon)
                }
            } ?: findViewById<ImageView>(R.id.typeImage).loadImage(detailIcon ?: icon)

        } else {
            findViewById<TextView>(R.id.detail_message).visibility = GONE
            // A collapsed row always shows icon and ignores detailIcon and country.
            findViewById<ImageView>(R.id.typeImage).loadImage(icon)
        }
    }


}
