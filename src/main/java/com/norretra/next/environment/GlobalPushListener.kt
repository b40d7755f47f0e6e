package com.norretra.next.environment

import io.reactivex.subjects.PublishSubject

import javax.inject.Singleton

@Singleton
class GlobalPushListener {
    /**
     * Subscribers only see pushes sent after they subscribe; earlier messages are not replayed.
     */
    val pushChannel = PublishSubject.create<String>()

    fun sendPushMessage(newPush: String) {
        pushChannel.onNext(newPush)
    }
}
