// Stand-in for org.jetbrains.anko (anko-commons / anko-sdk25, not served): the view and context property helpers the app uses.
package org.jetbrains.anko

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DimenRes

/**
 * Kotlin extensions over views and Context; backgroundResource and imageResource are write-only,
 * since reading either is a compile error.
 */
private const val NO_GETTER = "Property does not have a getter"

var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)

var TextView.hintTextColor: Int
    get() = currentHintTextColor
    set(value) = setHintTextColor(value)

var View.backgroundResource: Int
    @Deprecated(NO_GETTER, level = DeprecationLevel.ERROR) get() = throw UnsupportedOperationException(NO_GETTER)
    set(value) = setBackgroundResource(value)

var ImageView.imageResource: Int
    @Deprecated(NO_GETTER, level = DeprecationLevel.ERROR) get() = throw UnsupportedOperationException(NO_GETTER)
    set(value) = setImageResource(value)

/** The dimension in whole pixels. */
fun Context.dimen(@DimenRes resource: Int): Int = resources.getDimensionPixelSize(resource)

val Context.windowManager: WindowManager
    get() = getSystemService(Context.WINDOW_SERVICE) as WindowManager
