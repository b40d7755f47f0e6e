/*
 * A notification list row built on ConstraintLayout whose setters look up their child view by id
 * on every call and write text, color, visibility or a click listener into it. Two setters share a
 * removal state: tapping the remove button hides it and shows a progress bar, and only setDate
 * puts the button back and hides the progress again. A reused row therefore leaves its removing
 * state only when setDate is called during binding.
 */
package com.norretra.next.presentation.notifications.recycler

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norretra.next.R
import com.norretra.next.data.notifications.NotificationType
import com.norretra.next.framework.color
import com.norretra.next.framework.visible
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NotificationsItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    fun setTitle(text: CharSequence) {
        findViewById<TextView>(R.id.titleTv).text = text
    }

    fun setIsRead(isRead: Boolean) {
        findViewById<ImageView>(R.id.isReadIv).visible(!isRead)
    }

    fun setNotificationType(notificationType: NotificationType) {
        // BLOCKED_NUMBER and OTHER titles use the accent color, and every other type uses the
        // primary color.
        findViewById<TextView>(R.id.titleTv).setTextColor(color(context, when (notificationType) {
            NotificationType.BLOCKED_NUMBER, NotificationType.OTHER -> R.color.colorAccent
            else -> R.color.colorPrimary
        }))
    }

    fun setDate(date: Date) {
        findViewById<ImageView>(R.id.removeNotificationBtn).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.removingStatusProgress).visibility = View.INVISIBLE
        // The month name comes from the device locale, so in an English locale a date shows as "5
        // March, 14:07".
        val format = SimpleDateFormat("d MMMM, HH:mm", Locale.getDefault())
        findViewById<TextView>(R.id.dateTv).text = format.format(date.time)
    }

    fun setDescription(text: CharSequence) {
        findViewById<TextView>(R.id.descTv).text = text
        // An empty description hides the field, so no blank line is left in the row.
        findViewById<TextView>(R.id.descTv).visible(text.isNotEmpty())
    }

    fun setOnClick(onClick: (() -> Unit)?) {
        findViewById<ImageView>(R.id.removeNotificationBtn).setOnClickListener {
            // The button is hidden before the callback runs, so the progress bar stays in place
            // until setDate rebinds the row. This happens even when onClick is null.
            findViewById<ImageView>(R.id.removeNotificationBtn).visibility = View.INVISIBLE
            findViewById<ProgressBar>(R.id.removingStatusProgress).visible(true)
            onClick?.invoke()
        }
    }

    fun setOnBtnClick(onClick: (() -> Unit)?) {
        // The action button is shown only when a callback is given.
        findViewById<TextView>(R.id.btnAction).visible(onClick != null)
        findViewById<TextView>(R.id.btnAction).setOnClickListener { onClick?.invoke() }
    }
}
