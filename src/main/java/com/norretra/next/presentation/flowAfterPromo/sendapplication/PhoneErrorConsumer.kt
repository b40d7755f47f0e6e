/*
 * On a failed code request, it passes the error to the model and stops any running countdown. It
 * then shows the SMS error with the code field hidden and no countdown.
 */
package com.norretra.next.presentation.flowAfterPromo.sendapplication

import com.norretra.next.framework.data.Resource
import io.reactivex.functions.Consumer

internal class PhoneErrorConsumer(
    private val model: SendApplicationViewModel
) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        model.handleError(e)
        // The safe call skips this when no countdown has been started.
        model.countDownDisposable?.dispose()
        model.updateState {
            model.state.copy(
                passCodeVisible = false,
                errorSms = true,
                countDown = Resource.Empty
            )
        }
    }
}
