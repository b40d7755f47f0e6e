/*
 * Builds a ChatViewModel for the Toothpick injector by fetching each of its five constructor
 * arguments from the scope it is handed, with no scope change and no caching.
 */
package com.norretra.next.presentation.chat

import com.norretra.next.data.chat.MessagesPagedRepo
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.presentation.location.LocationReceiverImpl
import com.norretra.next.presentation.permissions.PermissionImpl
import me.aartikov.alligator.AndroidNavigator
import toothpick.Factory
import toothpick.Scope

class `ChatViewModel$$Factory` : Factory<ChatViewModel> {

    /**
     * The arguments are passed by position, so their order here must follow ChatViewModel's
     * constructor parameters.
     */
    override fun createInstance(scope: Scope): ChatViewModel {
        val _scope = getTargetScope(scope)
        return ChatViewModel(
            _scope.getInstance(UiActionsLive::class.java),
            _scope.getInstance(AndroidNavigator::class.java),
            _scope.getInstance(MessagesPagedRepo::class.java),
            _scope.getInstance(PermissionImpl::class.java),
            _scope.getInstance(LocationReceiverImpl::class.java)
        )
    }

    /**
     * Returns the caller's scope unchanged, so lookups happen where injection was requested.
     */
    override fun getTargetScope(scope: Scope) = scope

    /**
     * Both flags are false, and createInstance builds a new ChatViewModel on every call instead of
     * sharing one per scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation() =
        false

    override fun hasScopeAnnotation() =
        false

}
