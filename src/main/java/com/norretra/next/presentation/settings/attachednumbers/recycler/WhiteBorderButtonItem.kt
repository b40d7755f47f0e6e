/*
 * Button row whose label and click action are both applied to the Button with ID add.
 */
package com.norretra.next.presentation.settings.attachednumbers.recycler

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import com.norretra.next.R

class WhiteBorderButtonItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    fun setClickListener(onClickListener: (() -> Unit)?) {
        // A null listener leaves the button's current listener unchanged. A non-null listener is
        // wrapped so that the clicked View is ignored.
        onClickListener?.let { findViewById<Button>(R.id.add).setOnClickListener { _ -> it() } }
    }

    fun setText(text: CharSequence) {
        findViewById<Button>(R.id.add).text = text
    }
}
