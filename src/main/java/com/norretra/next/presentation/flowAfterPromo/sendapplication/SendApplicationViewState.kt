/*
 * Holds the UI state of the application-sending screen, covering code entry, the resend countdown,
 * the range list, the attempt counter and error text. Every field has a default, so an empty
 * constructor gives the starting state.
 */
package com.norretra.next.presentation.flowAfterPromo.sendapplication

import com.norretra.next.data.AppRange
import com.norretra.next.framework.data.Resource

import io.reactivex.Observable

data class SendApplicationViewState(
    val currentScreenState: Resource<ScreenState> = Resource.Empty,
    var passCodeVisible: Boolean = false,
    var sendAgainVisible: Boolean = false,
    var countDownTextVisible: Boolean = false,
    var countDown: Resource<Observable<Long>> = Resource.Empty,
    var hintText: String = "",
    var codeVerified: Boolean = false,
    var ranges:Resource<List<AppRange>> = Resource.Empty,
    var leftAttempts:Int=3,
    var errorMsg:String="",
    var errorSms: Boolean = false,
    var code: String = ""
)
