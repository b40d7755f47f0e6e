/*
 * Holds the phone sign-in screen state: remaining attempts, the entered number, which inputs and
 * countdown are visible, the error text, and the flag that triggers opening the dashboard.
 */
package com.norretra.next.presentation.auth

import com.norretra.next.framework.data.Resource
import io.reactivex.Observable

/**
 * All fields but passCode are var and can be mutated in place; passCode changes only through
 * copy(). Defaults start with three attempts and only the phone and send-code views shown.
 */
data class AuthViewState(
    var leftAttempts: Int = 3,
    var phoneUser: String = "",
    var sendCodeText: String = "",
    var hintText: String = "",
    var phoneTvText: String = "",
    var phoneEtVisible: Boolean = true,
    var sendCodeVisible: Boolean = true,
    var passCodeVisible: Boolean = false,
    var countDownTextVisible: Boolean = false,
    var countDown: Resource<Observable<Long>> = Resource.Empty,
    val passCode: Resource<String> = Resource.Empty,
    var errorMsg: String = "",
    var shouldStartDashboard: Boolean = false,
    var suggestedNumber: String = "",
    var isAdditionalNumber: Boolean = false
)
