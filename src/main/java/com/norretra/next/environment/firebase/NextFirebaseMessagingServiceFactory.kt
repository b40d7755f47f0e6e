/*
 * Creates NextFirebaseMessagingService instances for Toothpick and fills their @Inject fields at
 * once through the member injector. It uses the caller's scope unchanged, because it declares no
 * scope or singleton annotation.
 */
package com.norretra.next.environment.firebase

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

class `NextFirebaseMessagingService$$Factory` : Factory<NextFirebaseMessagingService> {
    private val memberInjector: MemberInjector<NextFirebaseMessagingService> =
        `NextFirebaseMessagingService$$MemberInjector`()

    override fun getTargetScope(scope: Scope?): Scope? = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun createInstance(scope: Scope?): NextFirebaseMessagingService {
        val targetScope = getTargetScope(scope)
        val service =
            NextFirebaseMessagingService()
        // The fields are set before the instance is returned.
        memberInjector.inject(service, targetScope)
        return service
    }


}
