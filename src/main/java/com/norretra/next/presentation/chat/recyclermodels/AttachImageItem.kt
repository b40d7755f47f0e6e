/*
 * A selectable image tile for choosing attachments: it loads a 256 by 256 center-cropped picture
 * and mirrors a selection flag into the selectedCb checkbox. setIsSelected stores the flag so
 * postBindSetup can reapply it later.
 */
package com.norretra.next.presentation.chat.recyclermodels

import android.content.Context
import android.util.AttributeSet
import android.widget.CheckBox
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norretra.next.R
import com.norretra.next.environment.ImageLoader
import com.norretra.next.presentation.chat.Img
import org.jetbrains.anko.sdk25.coroutines.onCheckedChange

class AttachImageItem @JvmOverloads constructor(context: Context,attrs: AttributeSet? = null,defStyle: Int = 0) : ConstraintLayout(context,attrs,defStyle) {
    /**
     * Last selection copied from Img.selected; false until setIsSelected runs.
     */
    private  var _enabledPackage : Boolean = false

    fun postBindSetup() {
        findViewById<CheckBox>(R.id.selectedCb).isChecked=_enabledPackage
    }

     fun setIsSelected(img: Img) {
        _enabledPackage=img.selected
        findViewById<CheckBox>(R.id.selectedCb).isChecked=_enabledPackage
    }

    fun setImage(imageRes: String) {
        ImageLoader.loader.load(imageRes)
            .resize(256, 256)
            .centerCrop().into(findViewById<ImageView>(R.id.image))
    }
    fun setOnClick(callback: ((Boolean) -> Unit )? ) {
        findViewById<CheckBox>(R.id.selectedCb).onCheckedChange { _, isChecked ->
            callback?.invoke(isChecked)
        }
        // A tap on the tile only flips the checkbox; the callback then fires from the checkbox
        // listener with the new state.
        setOnClickListener {
            findViewById<CheckBox>(R.id.selectedCb).isChecked=!findViewById<CheckBox>(R.id.selectedCb).isChecked
        }

    }

}
