/*
 * Decides where the invite flow goes next. On creation it reads the screen argument, and when a
 * status check is requested and saved auth-flow prefs show a sent application, it pushes a result
 * status screen. It then tries a login without authorization, and on success picks the next screen
 * by fingerprint support. API errors are joined into the view state's error message. Navigation
 * and state changes go through the base class's navigate and updateState blocks.
 */
package com.norretra.next.presentation.invites.inputInvite

import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import com.norretra.next.NextApplication
import com.norretra.next.R
import com.norretra.next.data.ApiErrors
import com.norretra.next.data.auth.AuthRepo
import com.norretra.next.environment.Prefs
import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.presentation.CreateEntryPasswordScreen
import com.norretra.next.presentation.FlowResultStatusScreen
import com.norretra.next.presentation.InviteInputScreen
import com.norretra.next.presentation.TouchIdScreen
import com.norretra.next.presentation.common.getStringApp
import com.norretra.next.presentation.flowAfterPromo.resultstatus.FlowScreenStatus
import com.norretra.next.presentation.settings.changepassword.ChangePasswordStatus
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import me.aartikov.alligator.AndroidNavigator
import javax.inject.Inject

class InviteInputViewModel @Inject constructor(
    uiActions: UiActionsLive,
    navigator: AndroidNavigator,
    private val repo: AuthRepo
) : BaseViewModel<InviteInputViewState>(InviteInputViewState()) {
    override val uiActions: UiActionsLive = uiActions
    override val navigator: AndroidNavigator = navigator

    init {

        // getArg passes the InviteInputScreen argument to this block, and shouldVerifyStatus is
        // read from that argument.
        getArg<InviteInputScreen> {
            // For example, a saved application id with an empty temp promocode and applicationSent
            // true still passes when shouldVerifyStatus is set, but with applicationSent false
            // nothing is navigated.
            if (shouldVerifyStatus && (Prefs.AuthFlow.tempPromocode.isNotEmpty() || Prefs.AuthFlow.applicationId.isNotEmpty()) && Prefs.AuthFlow.applicationSent) {
                navigate {
                    goForward(
                        FlowResultStatusScreen(
                            FlowScreenStatus.NEW,
                            getStringApp(R.string.sim_sent),
                            getStringApp(R.string.sim_sent_description, Prefs.User.phone),
                            emptyList()
                        )
                    )
                }
            }
        }
        tryLoginWithoutAuth()
    }

    private fun tryLoginWithoutAuth() {
        // Errors are swallowed, so a failed login leaves the user on this screen, and the
        // subscription is added to disposable.
        repo.loginWithoutAuth().subscribeBy(
            onError = {},
            onSuccess = {
                resolveFingerprint()
            }
        ).addTo(disposable)
    }

    override fun showSystemMessage(apiErrors: List<ApiErrors>) {
        // Each error is turned into text with toString and separated by newlines, so two errors
        // give a two-line message and an empty list gives an empty one.
        updateState {
            state.copy(errorMsg = apiErrors.joinToString("\n"))
        }
    }

    private fun resolveFingerprint() {
        val fingerPrintManager = FingerprintManagerCompat.from(NextApplication.instance)
        // The Touch ID screen opens only when the device has a sensor and at least one enrolled
        // fingerprint; otherwise the user creates an entry password.
        if (fingerPrintManager.isHardwareDetected && fingerPrintManager.hasEnrolledFingerprints()) {
            navigate {
                goForward(TouchIdScreen())
            }
        } else {
            navigate {
                goForward(CreateEntryPasswordScreen(ChangePasswordStatus.INPUT_NEW))
            }
        }
    }
}
