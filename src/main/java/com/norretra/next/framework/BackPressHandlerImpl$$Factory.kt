/*
 * Builds BackPressHandlerImpl objects for Toothpick. createInstance calls the no-argument
 * constructor, then passes the object and the target scope to the member injector, which fills its
 * @Inject fields. No scope or singleton annotation is reported, so the factory ties the handler to
 * no particular scope.
 */
package com.norretra.next.framework

import toothpick.Factory
import toothpick.MemberInjector
import toothpick.Scope

// Toothpick resolves this class by its "$$Factory" name.
class `BackPressHandlerImpl$$Factory` : Factory<BackPressHandlerImpl> {



    private var memberInjector: MemberInjector<BackPressHandlerImpl> = `BackPressHandlerImpl$$MemberInjector`()


    override fun createInstance(scope: Scope): BackPressHandlerImpl {
        val targetScope = getTargetScope(scope)

        val backPressHandlerImpl = BackPressHandlerImpl()
        // Injection has to follow construction because navigator is lateinit, so onBackPressed
        // would throw if it were not yet set.
        memberInjector.inject(backPressHandlerImpl, targetScope)


        return backPressHandlerImpl

    }

    /**
     * Returning the given scope unchanged means dependencies come from whichever scope asked for
     * the handler.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope

    }

    override fun hasScopeAnnotation(): Boolean {
        return false

    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false

    }
}
