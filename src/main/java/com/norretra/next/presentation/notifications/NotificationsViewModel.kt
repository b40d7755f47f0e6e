/*
 * Holds the notifications screen state: it loads the list from the repo when created and again
 * after each deletion, and sends read marks for items the user has scrolled to. Visible unread
 * items are queued in notificationMarkedForRead, and when no request is running the shown items
 * are flagged read locally and the whole queue is sent as one merged request. A non-null
 * notificationDisposable means such a request is in flight. Items queued meanwhile wait until a
 * later visibility call after it ends.
 */
package com.norretra.next.presentation.notifications

import com.norretra.next.data.notifications.NotificationRes
import com.norretra.next.data.notifications.NotificationsEntity
import com.norretra.next.data.notifications.NotificationsRepo
import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.framework.data.Resource
import com.norretra.next.framework.data.onSuccess
import com.norretra.next.framework.ioToMain
import com.norretra.next.presentation.MailScreen
import com.norretra.next.presentation.NotificationsScreen
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import me.aartikov.alligator.AndroidNavigator
import unnamed.ERROR
import unnamed.Mark
import unnamed.log

class NotificationsViewModel @Inject constructor(
  override val uiActions: UiActionsLive,
  override val navigator: AndroidNavigator,
  private val repo: NotificationsRepo
) : BaseViewModel<NotificationsViewState>(NotificationsViewState()) {

  private var notificationDisposable: Disposable? = null
  /**
   * Unread items waiting to be sent. onNewRangeItemBecomeVisible fills it and markForRead drains
   * it.
   */
  private val notificationMarkedForRead = mutableListOf<NotificationRes>()

  init {
    getArg<NotificationsScreen> {}
    refresh()
  }

  private fun map(notificationEntity: NotificationsEntity) =
    state.copy(notifications = Resource.Success(notificationEntity.notifications))

  fun removeNotification(notification: NotificationRes) {
    // After removal completes, the list is reloaded from the repo rather than edited locally.
    repo.removeNotification(notification).ioToMain().subscribe({
      refresh()
    }, this::handleError).addTo(disposable)
  }

  fun refresh() {
    sub(repo, { updateState { map(it) } }, { handleError(it) })
  }

  fun openEmailScreen() { navigate { goForward(MailScreen()) } }

  private fun markForRead() {
    val completables = notificationMarkedForRead.map { repo.markNotificationAsRead(it) }
    // The copy is taken before clearing so a failed request can queue exactly these items again.
    val pending = notificationMarkedForRead.toList()
    notificationMarkedForRead.clear()
    val completable = Completable.merge(completables)
    // A non-null disposable marks a request in flight; it is reset when the request ends, and after
    // an error the drained items are queued again for the next send.
    notificationDisposable = completable.ioToMain().subscribeBy(onError = {
        log(this, it, ERROR, Mark.SRVB)
        notificationMarkedForRead.addAll(pending)
        notificationDisposable = null
      },
      onComplete = {
        notificationDisposable?.dispose()
        notificationDisposable = null
      })
  }

  fun onNewRangeItemBecomeVisible(lastPosition: Int) {
    // Runs only when the state holds Success. For example, lastPosition 2 takes the first three
    // items and queues those still unread.
    onSuccess(state.notifications) { notifications ->
      notifications.take(lastPosition + 1)
        .filter { !it.isRead }
        .also { notificationMarkedForRead.addAll(it) }

      // While a previous request is running, items only wait in the queue
      if (notificationDisposable == null) {
        // Flags are set on the list's own objects, so later calls filter these items out.
        notifications.forEachIndexed { index, notificationRes ->
          if (index <= lastPosition) {
            notificationRes.isRead = true
          }
        }
        updateState { state.copy(notifications = Resource.Success(notifications)) }
        markForRead()
      }
    }
  }

  override fun onCleared() {
    super.onCleared()
    // The mark request is not added to the shared disposable container, so it is disposed here
    // separately.
    notificationDisposable?.dispose()
  }
}
