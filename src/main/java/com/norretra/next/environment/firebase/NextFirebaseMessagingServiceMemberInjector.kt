/*
 * Sets the service's navigator, chat repository and push listener by asking the given scope for an
 * instance of each class, so all three lateinit fields are set once inject returns.
 */
package com.norretra.next.environment.firebase

import com.norretra.next.data.chat.MessagesPagedRepo
import com.norretra.next.environment.GlobalPushListener
import me.aartikov.alligator.AndroidNavigator
import toothpick.MemberInjector
import toothpick.Scope

class `NextFirebaseMessagingService$$MemberInjector` :
    MemberInjector<NextFirebaseMessagingService> {
    override fun inject(target: NextFirebaseMessagingService, scope: Scope) {
        target.apply {
            navigator = scope.getInstance(AndroidNavigator::class.java)
            messagesPagedRepo = scope.getInstance(MessagesPagedRepo::class.java)
            globalPushListener = scope.getInstance(GlobalPushListener::class.java)
        }
    }
}
