/*
 * A bare ConstraintLayout subclass with no members or behavior beyond its three constructors.
 */
package com.norretra.next.presentation.chat.recyclermodels

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class Empty @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,defStyle: Int = 0) : ConstraintLayout(context,attrs,defStyle)
