/*
 * Hooks the view model to card updates, push messages, the dashboard balance and the active
 * tariff, and keeps reloading cards; errors go to onError.
 */
package com.norretra.next.presentation.payment.paymentcard

import com.norretra.next.framework.toPrice
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit

internal fun PaymentCardViewModel.initSubscriptions() {
  creditCardRepo.sub(creditCardListener(), ::onError)

  globalPushListener.pushChannel.subscribe { push ->
    push.contains("payment_success")
    refresh()
  }.addTo(disposable)

  creditCardRepo.reload()
      .repeatWhen {
        it.delay(30, TimeUnit.SECONDS)
      }
      .subscribeBy(onError = ::onError)
      .addTo(disposable)

  dashRepo.sub({
    // Falls back to 0 when toPrice yields null.
    balance = it.dashboard.balance.toPrice() ?: 0f
  }, ::onError)


  tariffRepo.tariffSubject
      .subscribeBy(onError = ::onError) { tariffList ->
        tariffEntity = tariffList.firstOrNull { tariff -> tariff.active }
      }
      .addTo(disposable)
}
