/*
 * Opens the shared result screens through activity.navigator, as the view models do, and checks
 * what they show and where their buttons lead. SuccessErrorScreen takes a status, a title, a
 * description and an ActionBtn list, each button going BACK or FORWARD to a given screen.
 * UndefinedErrorScreen wraps the screen its retry button opens; in the LOGOUT state it also ends
 * the session at the server and in Prefs.
 */
package com.norretra.next.auth

import android.view.ViewGroup
import android.view.View
import android.widget.TextView
import com.norretra.next.R
import com.norretra.next.environment.Prefs
import com.norretra.next.presentation.AuthScreen
import com.norretra.next.presentation.InviteInputScreen
import com.norretra.next.presentation.SuccessErrorScreen
import com.norretra.next.presentation.UndefinedErrorScreen
import com.norretra.next.presentation.auth.AuthFragment
import com.norretra.next.presentation.common.errorscreen.ErrorState
import com.norretra.next.presentation.common.errorscreen.UndefinedErrorFragment
import com.norretra.next.presentation.common.successerror.ActionBtn
import com.norretra.next.presentation.common.successerror.Direction
import com.norretra.next.presentation.common.successerror.ScreenStatus
import com.norretra.next.presentation.common.successerror.SuccessErrorFragment
import com.norretra.next.presentation.invites.inputInvite.InviteInputFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The shared result screens, opened through the app's navigator as its view models open them. */
class ResultScreensTest : AuthFlowTest() {

    /**
     * Pushes the screen, then waits past waitForScreen until the title is filled, so callers never
     * read views whose texts are still empty.
     */
    private fun open(screen: SuccessErrorScreen): SuccessErrorFragment {
        activity.navigator.goForward(screen)
        val result = waitForScreen<SuccessErrorFragment>()
        waitUntil("the result's texts") { result.find<TextView>(R.id.titleTv).text.isNotEmpty() }
        return result
    }

    @Test
    fun theResultScreenShowsItsTextsAndItsButtonsLeadOn() {
        start()
        // Kept so the BACK button can be checked to return to this same fragment instance, not a
        // new one.
        val landing = waitForScreen<InviteInputFragment>()
        val screen = SuccessErrorScreen(
            ScreenStatus.ERROR, "Не получилось", "Попробуйте ещё раз",
            listOf(ActionBtn("Назад", Direction.BACK), ActionBtn("Войти", Direction.FORWARD, AuthScreen()))
        )
        var result = open(screen)
        assertEquals("Не получилось", result.find<TextView>(R.id.titleTv).text.toString())
        assertEquals("Попробуйте ещё раз", result.find<TextView>(R.id.description).text.toString())
        // Pins the container's child count at 5; the FORWARD button is read below as the child at
        // index 4.
        assertEquals(5, result.find<ViewGroup>(R.id.container).childCount)
        // The first ActionBtn, here the BACK one, is read from the view with id add rather than
        // from inside the container.
        val primary = result.find<TextView>(R.id.add)
        assertEquals("Назад", primary.text.toString())
        tap(primary)
        waitUntil("back on the landing") { screen() === landing }

        // The BACK tap closed the result screen, so it is opened again to test the second button.
        result = open(screen)
        val second = result.find<ViewGroup>(R.id.container).getChildAt(4)
        assertEquals("Войти", second.findViewById<TextView>(R.id.actionBtn).text.toString())
        tap(second)
        waitForScreen<AuthFragment>()
    }

    @Test
    fun theNetworkErrorScreenRetriesTheScreenItWraps() {
        start()
        waitForScreen<InviteInputFragment>()
        activity.navigator.goForward(UndefinedErrorScreen(AuthScreen()))
        val error = waitForScreen<UndefinedErrorFragment>()
        assertEquals(activity.getString(R.string.error_network), error.find<TextView>(R.id.titleTv).text.toString())
        // With no ErrorState given, the chat button stays hidden.
        assertFalse(error.find<View>(R.id.openChatBtn).isShown)
        tap(error.find(R.id.retryAgainBtn))
        waitForScreen<AuthFragment>()
    }

    @Test
    fun theLogoutErrorScreenEndsTheSessionAndOffersToChangeTheUser() {
        val token = signIn()
        start()
        waitForMainHost()
        // Unlike the other tests, a signed-in session is running here, so the LOGOUT state has a
        // token to end.
        activity.navigator.reset(UndefinedErrorScreen(InviteInputScreen(), ErrorState.LOGOUT, "Сессия завершена"))
        val error = waitForScreen<UndefinedErrorFragment>()
        waitUntil("the message") { error.find<TextView>(R.id.description).text.toString() == "Сессия завершена" }
        assertEquals(activity.getString(R.string.change_user), error.find<TextView>(R.id.retryAgainBtn).text.toString())
        // Both effects come after the screen is shown, so they are polled rather than asserted at
        // once.
        waitUntil("the session ended at the server") { !server.state().isValidToken(token) }
        waitUntil("the token forgotten") { Prefs.User.token.isEmpty() }
        assertFalse(Prefs.UserEntry.enterAuthEnabled)
        tap(error.find(R.id.retryAgainBtn))
        waitForScreen<AuthFragment>()
    }
}
