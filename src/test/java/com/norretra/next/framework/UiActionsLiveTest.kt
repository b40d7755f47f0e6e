package com.norretra.next.framework

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.norretra.next.AppTest
import com.norretra.next.R
import com.norretra.next.presentation.auth.AuthFragment
import com.norretra.next.presentation.invites.inputInvite.InviteInputFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * An action a view model executes through UiActionsLive runs on its fragment once the fragment's
 * view is up: at once while the screen shows, later (and only once) when the view comes back.
 */
class UiActionsLiveTest : AppTest() {

    @Test
    fun anActionRunsOnTheShownScreensFragmentWithItsView() {
        start()
        val invite = waitForScreen<InviteInputFragment>()
        val ran = mutableListOf<Pair<Fragment, View?>>()
        // The action receives the fragment, and its view is read while the action runs.
        invite.viewModel.uiActions.execute { ran += it to it.view }
        waitUntil("the action to run") { ran.isNotEmpty() }
        // Settling after the first run would expose a second run.
        settle(5)
        assertEquals(1, ran.size)
        assertSame(invite, ran[0].first)
        assertSame(invite.view, ran[0].second)
    }

    @Test
    fun anActionExecutedByARunningActionRunsToo() {
        start()
        val actions = waitForScreen<InviteInputFragment>().viewModel.uiActions
        val ran = mutableListOf<String>()
        // The inner action is queued while the outer one runs, and it runs after it.
        actions.execute { ran += "outer"; actions.execute { ran += "inner" } }
        settle()
        assertEquals(listOf("outer", "inner"), ran)
    }

    @Test
    fun anActionExecutedWhileTheViewIsDownRunsOnceTheScreenIsBack() {
        start()
        val invite = waitForScreen<InviteInputFragment>()
        val viewModel = invite.viewModel

        // To the sign-in screen: the invite screen stays in the stack without its view.
        invite.find<TextView>(R.id.haveSimCard).performClick()
        waitForScreen<AuthFragment>()
        // A null view shows the view is down, not merely hidden.
        assertNull(invite.view)

        val ran = mutableListOf<Pair<Fragment, View?>>()
        viewModel.uiActions.execute { ran += it to it.view }
        // Two queued actions: both must run when the view returns.
        viewModel.uiActions.execute { ran += it to it.view }
        settle()
        assertEquals("nothing runs while the view is down", emptyList<Any>(), ran)

        activity.onBackPressed()
        waitUntil("the invite screen with its view") { screen() === invite && invite.view != null }
        waitUntil("the actions to run") { ran.size == 2 }
        for ((fragment, view) in ran) {
            assertSame(invite, fragment)
            assertNotNull(view)
            assertSame(invite.view, view)
        }

        // Away and back again: the actions already run are not repeated on the new view.
        invite.find<TextView>(R.id.haveSimCard).performClick()
        waitForScreen<AuthFragment>()
        activity.onBackPressed()
        waitUntil("the invite screen with its view") { screen() === invite && invite.view != null }
        settle()
        assertEquals(2, ran.size)
    }
}
