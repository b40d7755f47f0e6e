/*
 * Builds MailViewModel for Toothpick by fetching its four dependencies from the resolved scope and
 * passing them to the constructor in declaration order.
 */
package com.norretra.next.presentation.settings.mail

import com.norretra.next.data.settings.SettingsRepo
import com.norretra.next.environment.EmailValidator
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import me.aartikov.alligator.AndroidNavigator
import toothpick.Factory
import toothpick.Scope

class `MailViewModel$$Factory` : Factory<MailViewModel> {
    override fun createInstance(scope: Scope): MailViewModel {
        val targetScope = getTargetScope(scope)

        val uiActions = targetScope.getInstance(UiActionsLive::class.java)
        val navigator = targetScope.getInstance(AndroidNavigator::class.java)
        val settingsRepo = targetScope.getInstance(SettingsRepo::class.java)
        val emailValidator = targetScope.getInstance(EmailValidator::class.java)

        return MailViewModel(uiActions, navigator, settingsRepo, emailValidator)
    }

    /**
     * Both annotation flags are false, so Toothpick treats this factory as unscoped and does not
     * keep the instance as a scope singleton.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    /**
     * Returns the given scope unchanged, so dependencies resolve from the injecting scope itself.
     */
    override fun getTargetScope(scope: Scope): Scope = scope
}
