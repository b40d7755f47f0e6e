package com.norretra.next.environment.datasources.server.interceptor

import com.norretra.next.environment.Prefs
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs each call with the token the app holds: the current additional number's token when one is
 * chosen, else the session's, else the sign-up flow's temporary one. No token, no header.
 */
class AuthHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // List order is precedence, and an empty string counts as no token. header() replaces any
        // Authorization the request already carries.
        val token = listOf(Prefs.User.additionToken, Prefs.User.token, Prefs.AuthFlow.authTempToken)
            .firstOrNull { it.isNotEmpty() }
            ?: return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header("Authorization", "Token $token").build())
    }
}
