package com.norretra.next.dashboard

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.norretra.next.AppTest
import com.norretra.next.R
import com.norretra.next.presentation.dashboard.DashboardFragment
import com.norretra.next.texts
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The shown TextView whose text contains [text]. */
fun View.textView(text: String): TextView? = when (this) {
    is TextView -> takeIf { isShown && this.text.toString().contains(text) }
    is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).textView(text) }.firstOrNull()
    else -> null
}

/** Clicks what the user taps to hit [text]: the text's view or the nearest parent that listens. */
fun View.clickText(text: String) {
    // The failure message lists every shown text to make a wrong label easy to spot.
    var v: View? = textView(text) ?: throw AssertionError("no \"$text\" in ${texts()}")
    // Rows often listen on a container rather than the text itself, so this climbs to the first
    // parent with a listener.
    while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
    (v ?: throw AssertionError("nothing takes a click on \"$text\"")).performClick()
}

/** Signs in, starts the app, answers the phone-state question and closes the APN hint: the dashboard as first seen. */
fun AppTest.openDashboard(): DashboardFragment {
    signIn()
    start()
    waitForScreen<DashboardFragment>()
    answerPhonePermission()
    return dashboardShown()
}

/** The dashboard on top, its APN hint closed, once its list is filled. */
fun AppTest.dashboardShown(): DashboardFragment {
    val dash = waitForScreen<DashboardFragment>()
    closeInstructions(dash)
    waitUntil("the dashboard list") { dash.find<RecyclerView>(R.id.recyclerMessages).let { it.isShown && it.childCount > 0 } }
    return dash
}

/** The user answers the system's READ_PHONE_STATE question (the SIM check asks it), as the system hands the answer back. */
fun AppTest.answerPhonePermission(granted: Boolean = false) {
    var asked: Intent? = null
    waitUntil("the permission question") {
        // Drains every activity started for a result and keeps the last permission request; the
        // drain also leaves no stale entries for the next call.
        asked = generateSequence { shadowOf(activity).nextStartedActivityForResult }.map { it.intent }
            .lastOrNull { it.action == "android.content.pm.action.REQUEST_PERMISSIONS" }
        asked != null
    }
    val names = asked!!.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
    // Hands back the same names with one result each: all denied unless granted is true.
    shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, Intent()
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
            IntArray(names.size) { if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }))
    settle()
}

fun AppTest.closeInstructions(dash: DashboardFragment) {
    (dash.parentFragmentManager.findFragmentByTag("tag") as? DialogFragment)?.dismiss()
    settle(5)
}

/**
 * Fails with a cast error if the dashboard is not on top.
 */
fun AppTest.dashTexts(): List<String> = (screen() as DashboardFragment).find<View>(R.id.recyclerMessages).texts()

/** AppTest for this area, on a screen tall enough for the whole dashboard list. */
@org.robolectric.annotation.Config(qualifiers = "w400dp-h2400dp")
abstract class DashAppTest : AppTest()

class DashboardTest : DashAppTest() {

    @Test
    fun theDashboardShowsTheBalanceAndTheAllowancesTheServerHolds() {
        openDashboard()
        val shown = dashTexts().joinToString(" | ")
        println("DASH $shown")
        // The amounts use a comma as the decimal mark, e.g. "350,00 ₽".
        for (expected in listOf("350,00 ₽", "12,5", "320", "100")) assertTrue("$expected in $shown", shown.contains(expected))
    }
}
