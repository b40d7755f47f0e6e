/*
 * A titled entry for one attachment type, shown as a round icon. setIcon with null draws
 * AttachCameraDrawable; with a drawable resource it builds a 54 dp colored circle combined with
 * that icon, the color picked by which attach drawable was given. setOnClick forwards taps to an
 * optional callback.
 */
package com.norretra.next.presentation.chat.recyclermodels

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norretra.next.R
import com.norretra.next.framework.color
import com.norretra.next.framework.dpToPx
import com.norretra.next.presentation.customViews.AttachCameraDrawable
import com.norretra.next.presentation.customViews.CombinedDrawable

class AttachmentItem @JvmOverloads constructor(context: Context,attrs: AttributeSet? = null,defStyle: Int = 0) : ConstraintLayout(context,attrs,defStyle) {

     fun setTitle(text : CharSequence) {
        findViewById<TextView>(R.id.title).text=text
    }

    fun setIcon() {
        setIcon(null)
    }

    fun setIcon(imageRes: Int?){
        if( imageRes != null) {

            // Circle diameter in pixels, converted from 54 dp for the current screen density.
            val attachCameraIcon = dpToPx(context, 54)
            findViewById<ImageView>(R.id.image).setImageDrawable(createCircleDrawableWithIcon(attachCameraIcon, imageRes))

        }else{
            findViewById<ImageView>(R.id.image).setImageDrawable(AttachCameraDrawable())
        }
    }
    fun setOnClick(callback: (() -> Unit)? ) {
        // The listener goes on the view with the attachment id, searched from this view down; a
        // null callback makes taps do nothing.
        findViewById<AttachmentItem>(R.id.attachment).setOnClickListener {
           callback?.invoke()
        }
    }

    private fun createCircleDrawableWithIcon(size: Int, iconRes: Int): CombinedDrawable {
        var iconDrawable: Drawable? = null
        // Resource 0 gives a bare circle with no icon, colored key_chat_attachCameraIcon8.
        if (iconRes != 0) {
            iconDrawable = context.resources.getDrawable(iconRes).mutate()
        }
        val shapeDrawable = ShapeDrawable(OvalShape())
        // For example attach_video gets key_chat_attachCameraIcon2; icons not listed fall back to
        // key_chat_attachCameraIcon8.
        shapeDrawable.paint.color = color(
            context,when (iconRes) {
            R.drawable.attach_gallery -> R.color.key_chat_attachCameraIcon4
            R.drawable.attach_location -> R.color.key_chat_attachCameraIcon5
            R.drawable.attach_video -> R.color.key_chat_attachCameraIcon2
            R.drawable.attach_file -> R.color.key_chat_attachCameraIcon7
            R.drawable.attach_audio -> R.color.key_chat_attachCameraIcon1
            else -> R.color.key_chat_attachCameraIcon8
        })
        shapeDrawable.shape.resize(size.toFloat(), size.toFloat())
        val combinedDrawable =
            CombinedDrawable(shapeDrawable, iconDrawable)
        combinedDrawable.setCustomSize(size, size)
        return combinedDrawable
    }
}
