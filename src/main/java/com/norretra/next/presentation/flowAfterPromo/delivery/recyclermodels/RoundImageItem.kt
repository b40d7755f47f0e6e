/*
 * A ConstraintLayout that holds one ImageView and loads its picture from a link through
 * loadRoundedImage.
 */
package com.norretra.next.presentation.flowAfterPromo.delivery.recyclermodels

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.norretra.next.R
import com.norretra.next.framework.loadRoundedImage

class RoundImageItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @JvmOverloads
    fun setRoundImage(link: String? = null) {
        findViewById<ImageView>(R.id.imageView).loadRoundedImage(link)
    }
}
