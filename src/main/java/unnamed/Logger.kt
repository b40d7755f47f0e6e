/*
 * Logs off the calling thread: each call launches a coroutine that writes the text to Crashlytics
 * and, for levels other than DEBUG and VERBOSE, also records a Firebase Analytics event named
 * after the mark. The receiver-first overload converts the message to text and delegates here.
 */
package unnamed

import android.os.Bundle
import com.norretra.next.NextApplication
import com.crashlytics.android.Crashlytics
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The returned Job lets callers wait for or cancel the send.
 */
fun Any.log(lasyMessage: Any, level: LogLevel = DEBUG, mark: Mark =  Mark.UKNW): Job = GlobalScope.launch {
    val message = lasyMessage.toString()

    // DEBUG and VERBOSE skip analytics, and every other level also becomes an event.
    when(level) {
        is DEBUG   -> {}
        is VERBOSE -> {}
        else             -> {
            val bundle = Bundle()
            bundle.putString("event", message)
            bundle.putString("LogLevel", level::class.java.simpleName)
            // The event name is the mark's class simple name, for example "UKNW" for Mark.UKNW.
            FirebaseAnalytics.getInstance(NextApplication.instance).logEvent(mark::class.java.simpleName, bundle)
        }
    }

    // Runs for every level, after any analytics event.
    Crashlytics.log("${mark::class.java.simpleName} $level $message")
}

/**
 * The same log with the receiver passed first.
 */
@JvmName("logOf")
fun log(receiver: Any, message: Any?, logLevel: LogLevel = DEBUG, mark: Mark = Mark.UKNW): Job =
    receiver.log(message.toString(), logLevel, mark)
