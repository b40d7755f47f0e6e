/*
 * Shared Kotlin extensions for the Android app, covering Rx threading, view visibility, image
 * loading, input masks, dp conversion, price, phone and date formatting, notifications,
 * connectivity checks and the media-store image query. The functions keep no state between calls.
 * The only file-level value is PROJECTION, which getCursor reads. Each image loader builds a
 * request on the shared ImageLoader.loader. The date helpers feed one another: humanDate falls
 * back to formatWithDay.
 */
package com.norretra.next.framework

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Point
import android.graphics.drawable.RotateDrawable
import android.net.ConnectivityManager
import android.provider.MediaStore
import android.text.InputFilter
import android.text.format.DateUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.norretra.next.R
import com.norretra.next.environment.ImageLoader
import com.norretra.next.presentation.MainActivity
import com.norretra.next.presentation.common.getStringApp
import com.norretra.next.presentation.customViews.CircularTransformation
import com.norretra.next.presentation.customViews.RoundedCornersTransformation
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.ThreadLocalRandom

import kotlin.math.floor
import kotlin.math.roundToInt

import org.aviran.cookiebar2.CookieBar
import org.jetbrains.anko.windowManager

import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

/**
 * The media-store columns that getCursor asks for, in this order; because this is a var,
 * reassigning it changes what every later getCursor call returns.
 */
var PROJECTION = arrayOf(
    MediaStore.Images.Media.DATA,
    MediaStore.Images.Media._ID,
    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
    MediaStore.Images.Media.BUCKET_ID,
    MediaStore.Images.Media.DATE_TAKEN,
    MediaStore.Images.Media.DATE_ADDED,
    MediaStore.Images.Media.DATE_MODIFIED
)

inline fun <T> Flowable<T>.ioToMain(): Flowable<T> {
    // The upstream work is subscribed on the IO scheduler, and every emission and terminal event
    // is delivered on the Android main thread.
    return this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

inline fun <T> Single<T>.ioToMain(): Single<T> {
    return this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

inline fun Completable.ioToMain(): Completable {
    return this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

inline operator fun <reified T> Array<T>.plus(elements: Array<T>): Array<T> {
    val thisSize = this.size
    val arraySize = elements.size
    // Example: [1, 2] + [3] first copies [1, 2] into a new array of size 3, then arraycopy writes
    // 3 at index 2, giving [1, 2, 3]; neither input array is changed.
    val result = Arrays.copyOf(this, thisSize + arraySize)
    System.arraycopy(elements, 0, result, thisSize, arraySize)
    return result
}

/**
 * Returns a value from start up to and including endInclusive. For 1..5 it yields 1 to 5. An
 * inverted range makes nextInt throw IllegalArgumentException.
 */
fun ClosedRange<Int>.random() =
    ThreadLocalRandom.current().nextInt(start, endInclusive + 1)

operator fun CompositeDisposable.plusAssign(disposable: List<Disposable>) {
    // Adds the disposables in list order; an empty list adds nothing.
    disposable.forEach { add(it) }
}

fun View.visible(visible: Boolean) {
    // GONE also removes the view from layout, while visibleIn uses INVISIBLE, which keeps the
    // view's space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.visibleIn(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

fun ImageView.loadImage(url: String?) {
    url?.let {
        // The path is appended directly to the fixed image host, so the url must carry its own
        // leading slash; a null url loads nothing.
        ImageLoader.loader
            .load("https://images.example$url")
            .into(this)
    }
}

fun ImageView.loadExternalImage(url: String?) {
    url?.let {
        try {
            // A URL with no "?" makes split[1] in fixUrlForCaching throw; the catch below then
            // shows the no-thumbnail drawable instead.
            val fixedUrl = if (it.isNotBlank()) fixUrlForCaching(it) else ""
            ImageLoader.loader
                .load(fixedUrl)
                .resize(0, context.dpToPx(150))
                .transform(RoundedCornersTransformation(context.dpToPx(10), 0))
                .networkPolicy(NetworkPolicy.OFFLINE)
                .into(this, object : Callback {
                    override fun onSuccess() {
                        //Nothing to handle
                    }

                    override fun onError(e: Exception?) {
                        ImageLoader.loader
                            .load(fixedUrl)
                            .resize(0, context.dpToPx(150))
                            .transform(RoundedCornersTransformation(context.dpToPx(10), 0))
                            .error(R.drawable.ic_chat_no_thumbnail)
                            .into(this@loadExternalImage)
                    }
                })
        } catch (e: Exception) {
            ImageLoader.loader.load(R.drawable.ic_chat_no_thumbnail)
                .into(this)
        }
    } ?: ImageLoader
        .loader.load(url).into(this)
}

fun fixUrlForCaching(originalUrl: String): String {
    // URLs containing the checked substring are returned whole.
    if (originalUrl.contains("yandex")) return originalUrl
    val split = originalUrl.split("\\?".toRegex())
    val newParam = split[1].substringAfterLast("&")
    // Keeps only the last query parameter, for example "host/a?x=1&t=9" becomes "host/a?t=9".
    return "${split[0]}?$newParam"
}

fun ImageView.loadRoundedImage(url: String?) {
    url?.let {
        ImageLoader.loader
            .load(
                when (it.contains("http")) {
                    true -> url
                    false -> "https://images.example$url"
                }
            )
            .transform(CircularTransformation())
            .into(this)
    }
}

inline fun Float.dpToPx(displayMetrics: DisplayMetrics) = (this * displayMetrics.density).roundToInt()

fun Context.dpToPx(value: Int): Int {
    // roundToInt rounds halves up, for example 10 dp at density 2.75 gives 27.5 and then 28 px.
    return (value * resources.displayMetrics.density).roundToInt()
}

fun Activity.hideKeyboard(view: View) {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)

}

fun TextView.disableMask() {
    // Finds the watcher stored by enableMask; if the tag holds no watcher, nothing happens.
    val watcher = getTag(R.id.mask) as? MaskFormatWatcher
    watcher?.removeFromTextView()
}

fun TextView.enableMask(mask: MaskImpl? = null) {
    val watcher = MaskFormatWatcher(
        mask
            ?: MaskImpl.createTerminated(PredefinedSlots.RUS_PHONE_NUMBER)
    )
    // Only the default phone mask, on an empty field, gets the "+7" prefix before the watcher is
    // installed.
    if (text.isEmpty() && mask == null) text = "+7"

    // The watcher is stored under R.id.mask so disableMask can later remove it.
    setTag(R.id.mask, watcher)
    watcher.installOn(this)
}

fun EditText.setMaxLength(maxLength: Int) {
    // Replaces every filter already set on the field rather than adding to them.
    filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
}

fun Context.color(@ColorRes colorRes: Int) =
    ContextCompat.getColor(this, colorRes)

inline fun Context.displaySize(): Point {
    val display = windowManager.defaultDisplay
    val point = Point()
    // If there is no default display, the point stays at (0, 0).
    display?.getSize(point)
    return point
}

fun Number.toPrice(currency: String = "₽"): String {
    // The currency is appended after a space, and grouping uses the default locale's separator,
    // for example 1234567 becomes "1 234 567 ₽" in a locale that groups with spaces.
    val formatter = DecimalFormat("#,### $currency")
    return formatter.format(this)
}

fun Date.format(pattern: String = "d MMMM yyyy"): String {
    val formatter = SimpleDateFormat(pattern, Locale.getDefault())
    return formatter.format(this)
}

fun Date.shortMonth(): String {
    val formatter = SimpleDateFormat("MMM", Locale.getDefault())
    // Dots are stripped from the month abbreviation, then it is cut to at most three characters.
    return formatter.format(this).replace(".", "").take(3)
}

fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager =
        this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Returns false when there is no active network, or when there is one but it is not connected.
    val activeNetworkInfo = connectivityManager.activeNetworkInfo
    return activeNetworkInfo != null && activeNetworkInfo.isConnected
}

fun Context.showNotification(
    title: String,
    description: String? = null,
    screen: String? = null
) {
    val notificationIntent = Intent(this, MainActivity::class.java)
    screen?.let { notificationIntent.putExtra("screen", it) }
    notificationIntent.action = Intent.ACTION_MAIN
    notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER)

    // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so its extras are replaced
    // by the latest "screen" value.
    val intent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)

    val notificationBuilder =
        NotificationCompat.Builder(this, "NEXT_DEFAULT_CHANNEL")
    notificationBuilder.setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)
        .setWhen(System.currentTimeMillis())
        .setSmallIcon(R.drawable.ic_appicon_light)
        .setAutoCancel(true)
        .setContentTitle(title)
        .setContentText(description ?: "")
        .setPriority(5)
        .setContentIntent(intent)

    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // The fixed id 1 means each new notification replaces the one still shown.
    notificationManager.notify(1, notificationBuilder.build())
}

fun String.toPrice(): Float? {
    // Example: "1 234,50 ₽" becomes "1234,50", then "1234.50", then 1234.5; input such as
    // "1,234.50" turns into "1.234.50", which does not parse, so the result is null.
    return this.replace("[^0-9,.]+".toRegex(), "")
        .replace(",", ".")
        .toFloatOrNull()
}

/**
 * Keeps digits only, for example "+7 (900) 123" becomes "7900123".
 */
fun String.toPhone(): String = this.replace("[^0-9]+".toRegex(), "")

fun Date.humanDate(): String {
    val tmp = this.time
    return when {
        // Checked before "today": subtracting one day from this date lands on today only when the
        // date is tomorrow, so that case is labelled with R.string.tomorrow.
        DateUtils.isToday(tmp - DateUtils.DAY_IN_MILLIS) -> getStringApp(R.string.tomorrow)
        DateUtils.isToday(tmp) -> getStringApp(R.string.today)
        else -> this.formatWithDay()
    }
}

fun Date.formatWithDay(pattern: String = "EEEE dd MMMM"): String {
    val c = Calendar.getInstance()
    c.timeInMillis = time
    // The weekday is read in the default time zone and only chooses the preposition: Tuesday gets
    // the longer form.
    val day = c.get(Calendar.DAY_OF_WEEK)

    val formatter = SimpleDateFormat(pattern, Locale.getDefault())
    val date = formatter.format(this)
    return "${if (day == Calendar.TUESDAY) "во" else "в"} $date"
}

fun Date.formatL(pattern: String = "d MMMM yyyy"): String {
    val formatter = SimpleDateFormat(pattern, Locale.getDefault())
    // Passes the millisecond value rather than the Date, which gives the same text as format.
    return formatter.format(time)
}

fun FragmentActivity.showSystemMessage(error: String) {
    // The message is shown for 4000 ms in the accent colour.
    CookieBar.build(this)
        .setMessage(error)
        .setBackgroundColor(R.color.colorAccent)
        .setMessageColor(R.color.white)
        .setDuration(4000)
        .show()
}

fun Context.getCursor(): Cursor {
    return contentResolver.query(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        PROJECTION,
        null,
        null,
        "${MediaStore.Images.Media.DATE_TAKEN} DESC"
    )!!
}

fun Float?.formatDecimal(): String {
    return when {
        this == null -> "0"
        // Whole values print without a fraction, for example 3.0 gives "3"; any other value prints
        // with a comma, for example 2.5 gives "2,5", and null gives "0".
        this == toLong().toFloat() -> String.format("%d", this.toLong())
        else -> String.format("%s", this).replace(".", ",")
    }

}

fun Float.needToPay(valuePrice: Float) =
    (valuePrice - floor(this.toDouble())).toInt()

fun Fragment.fromDimen(@DimenRes dimenRes: Int) =
    resources.getDimensionPixelSize(dimenRes)

// The same helpers with the receiver passed first, as several callers write them.
@JvmName("dpToPxOf")
fun dpToPx(context: Context, value: Int) = context.dpToPx(value)

@JvmName("colorOf")
fun color(context: Context, @ColorRes colorRes: Int) = context.color(colorRes)

@JvmName("hideKeyboardOf")
fun hideKeyboard(activity: Activity, view: View) = activity.hideKeyboard(view)

@JvmName("formatOf")
fun format(date: Date, pattern: String = "d MMMM yyyy") = date.format(pattern)

@JvmName("formatLOf")
fun formatL(date: Date, pattern: String = "d MMMM yyyy") = date.formatL(pattern)

@JvmName("formatDecimalOf")
fun formatDecimal(value: Float?) = value.formatDecimal()

/**
 * Turns the arrow at the end of the text (its end compound drawable) to the given angle.
 */
fun TextView.rotate(degrees: Int) {
    val drawables = compoundDrawablesRelative
    // An arrow already wrapped by an earlier call is unwrapped first, so repeated calls do not
    // nest RotateDrawables; with no end drawable, nothing changes.
    val arrow = (drawables[2] as? RotateDrawable)?.drawable ?: drawables[2] ?: return
    val turned = RotateDrawable().apply {
        drawable = arrow
        fromDegrees = degrees.toFloat()
        // Equal from and to angles keep the drawable at this angle whatever its level is.
        toDegrees = degrees.toFloat()
    }
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], turned, drawables[3])
}
