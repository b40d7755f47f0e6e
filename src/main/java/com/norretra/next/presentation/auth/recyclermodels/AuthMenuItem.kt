/*
 * A custom menu row for the auth screens: a ConstraintLayout whose setters find its icon and title
 * children by id on every call. The children must already be present before any setter runs, and
 * these setters can be called in any order.
 */
package com.norretra.next.presentation.auth.recyclermodels

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.norretra.next.R
import com.norretra.next.framework.color

class AuthMenuItem @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr){

    fun setIcon(@DrawableRes icon : Int){
        findViewById<ImageView>(R.id.menuIcon).setImageResource(icon)
    }

    fun setIsUiWhite(isUiWhite : Boolean){
        if(isUiWhite){
            findViewById<TextView>(R.id.menuTitle).setTextColor(context.color(R.color.white))
            // The safe calls let a missing icon view or drawable skip the tint. mutate() keeps the
            // colour filter from spreading to other drawables that share the same resource state.
            findViewById<ImageView>(R.id.menuIcon)?.drawable?.mutate()?.setColorFilter(
                    context.color(R.color.white),
                    PorterDuff.Mode.SRC_ATOP
            )
        } else {
            findViewById<TextView>(R.id.menuTitle).setTextColor(context.color(R.color.white))
            findViewById<ImageView>(R.id.menuIcon)?.drawable?.mutate()?.setColorFilter(
                    context.color(R.color.white),
                    PorterDuff.Mode.SRC_ATOP
            )
        }
    }

    fun setTitle(text : CharSequence){
        findViewById<TextView>(R.id.menuTitle).text = text
    }

    /**
     * A null listener leaves any existing click listener in place. The lambda's return value is
     * discarded.
     */
    fun clickListener(onClickListener : (() -> Any)?){
        onClickListener?.let { listener -> setOnClickListener { listener.invoke() } }
    }


}
