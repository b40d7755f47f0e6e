/*
 * Heading row view whose two Epoxy properties put the package type and description into child
 * TextViews looked up by id on each call.
 */
package com.norretra.next.presentation.roaming.addroamingpackage.recyclermodels

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.norretra.next.R
import com.airbnb.epoxy.ModelProp

class HeadingRoamingAdditionalPackage @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    @ModelProp
    fun setPackageType(text: CharSequence) {
        findViewById<TextView>(R.id.roamingPackageType).text = text
    }

    @ModelProp
    fun setPackageDescription(text: CharSequence) {
        findViewById<TextView>(R.id.roamingPackageDescription).text = text
    }
}
