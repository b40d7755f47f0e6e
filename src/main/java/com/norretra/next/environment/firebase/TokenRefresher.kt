/*
 * Posts the push token for the signed-in user and records in preferences whether the post got
 * through.
 */
package com.norretra.next.environment.firebase

import com.norretra.next.environment.Prefs
import com.norretra.next.environment.datasources.NextApi
import com.norretra.next.framework.delegates.InjectorDelegateImpl
import com.norretra.next.framework.subBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Sends the push token to the server for the signed-in user, and notes whether it got there.
 */
class TokenRefresher {

    @Inject
    lateinit var restApi: NextApi

    init {
        // Injects itself from the app scope, so restApi is ready as soon as the object exists.
        InjectorDelegateImpl().inject(listOf("APP_SCOPE_TAG"), emptyList(), this)
    }

    fun refresh(token: String = Prefs.User.firebaseToken) {
        if (token.isEmpty() || Prefs.User.token.isEmpty()) return
        // The flag is cleared before sending and set only on success, so a failed or unfinished
        // post leaves it false.
        Prefs.User.firebaseTokenSynced = false
        restApi.postPushToken(PushToken(Prefs.User.userId, token))
            .subscribeOn(Schedulers.io())
            .subBy { Prefs.User.firebaseTokenSynced = true }
    }
}
