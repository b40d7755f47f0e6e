/*
 * Holds the state of the invite-request screen, covering phone entry, code sending, passcode entry
 * and countdown.
 */
package com.norretra.next.presentation.invites.requestinvite

import com.norretra.next.framework.data.Resource
import io.reactivex.Observable

/**
 * Defaults show the phone input and send button, hide the passcode and countdown, and allow three
 * attempts; every field except passCode can be reassigned.
 */
data class RequestInviteViewState(
    var errorMsg: String = "",
    var leftAttempts: Int = 3,
    var phoneUser: String = "",
    var formattedPhone: String = "",
    var sendCodeText: String = "",
    var hintText: String = "",
    var phoneTvText: String = "",
    var phoneEtVisible: Boolean = true,
    var sendCodeVisible: Boolean = true,
    var passCodeVisible: Boolean = false,
    var countDownTextVisible: Boolean = false,
    var countDown: Resource<Observable<Long>> = Resource.Empty,
    val passCode: Resource<String> = Resource.Empty
)
