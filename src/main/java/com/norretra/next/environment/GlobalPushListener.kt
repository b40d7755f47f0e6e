package com.norretra.next.environment

import androidx.lifecycle.MutableLiveData
import io.reactivex.subjects.PublishSubject

import javax.inject.Singleton

@Singleton
class GlobalPushListener {
    /**
     * Subscribers only see pushes sent after they subscribe; earlier messages are not replayed.
     */
    val pushChannel = PublishSubject.create<String>()

    /**
     * Whether a payment form opens in the web view rather than ending the payment at once.
     */
    var showOpenWebViewLiveData = false
    val openWebViewLiveData = MutableLiveData<String>()

    fun sendPushMessage(newPush: String) {
        pushChannel.onNext(newPush)
    }
}
