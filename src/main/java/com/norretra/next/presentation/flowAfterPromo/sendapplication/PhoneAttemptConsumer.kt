/*
 * Handles a successful code request by opening the code entry field and starting a countdown. It
 * also clears the old SMS error and any typed code, and saves the cleaned phone to the user prefs.
 * The response value itself is not read.
 */
package com.norretra.next.presentation.flowAfterPromo.sendapplication

import com.norretra.next.R
import com.norretra.next.data.AttemtsRest
import com.norretra.next.environment.Prefs
import com.norretra.next.framework.data.Resource
import com.norretra.next.presentation.common.getStringApp
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

internal class PhoneAttemptConsumer(
    private val model: SendApplicationViewModel,
    private val phone: String,
    private val cleanedPhone: String
) : Consumer<AttemtsRest> {

    override fun accept(rest: AttemtsRest) {
        model.updateState {
            // intervalRange(1, 30, 0, 1, SECONDS) emits 1 to 30, the first at once and then one a
            // second, on the main thread. It is stored in state unsubscribed, so it starts when a
            // subscriber attaches.
            model.state.copy(
                countDownTextVisible = true,
                errorSms = false,
                passCodeVisible = true,
                // 30-second countdown before the code can be requested again
                countDown = Resource.Success(
                    Observable.intervalRange(
                        1,
                        30,
                        0,
                        1,
                        TimeUnit.SECONDS
                    ).observeOn(
                        AndroidSchedulers.mainThread()
                    )
                ),
                hintText = getStringApp(R.string.enter_code_hint, phone),
                code = ""
            )
        }
        // The hint shows the phone as given, while the prefs keep the cleaned form.
        Prefs.User.phone = cleanedPhone
    }
}
