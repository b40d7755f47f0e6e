package com.norretra.next.environment.firebase

import com.norretra.next.environment.datasources.NextApi
import toothpick.MemberInjector
import toothpick.Scope

// Toothpick resolves this class by its "$$MemberInjector" name.
class `TokenRefresher$$MemberInjector` : MemberInjector<TokenRefresher> {

    override fun inject(target: TokenRefresher, scope: Scope) {
        // Sets the lateinit restApi that refresh uses.
        target.restApi = scope.getInstance(NextApi::class.java)
    }
}
