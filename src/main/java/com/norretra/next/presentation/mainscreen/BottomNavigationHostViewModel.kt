package com.norretra.next.presentation.mainscreen

import com.norretra.next.R
import com.norretra.next.data.auth.AuthRepo
import com.norretra.next.data.notifications.NotificationsRepo
import com.norretra.next.environment.Prefs
import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.framework.data.Resource
import com.norretra.next.presentation.AuthScreen
import com.norretra.next.presentation.BottomNavigationHostScreen
import com.google.android.material.navigation.NavigationView
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.aartikov.alligator.AndroidNavigator

class BottomNavigationHostViewModel @Inject constructor(
  override val uiActions: UiActionsLive,
  public override val navigator: AndroidNavigator,
  private val authRepo: AuthRepo,
  private val notificationsRepo: NotificationsRepo
) : BaseViewModel<BottomNavigationHostViewState>(BottomNavigationHostViewState()) {

  fun refresh() {
    sub(
      notificationsRepo,
      {
        // Counts only items whose isRead is exactly false; a null isRead is not counted as unread.
        val unreadCount =
          it.notifications.filter { it.isRead == false }.size

        // The count is stored in Prefs before the state update, so both hold the same value.
        Prefs.User.unreadNotificationsCount = unreadCount

        updateState { state.copy(notificationsCount = Resource.Success(unreadCount)) }
      },
      { err ->
        handleError(err)
      }
    )
  }

  init {
    // If a screen argument is present, navigates to it at once, before the first refresh.
    getArg<BottomNavigationHostScreen> {
      if (scr != null) navigate { goForward(scr) }
    }
    refresh()
  }


  fun deselect() = uiActions.execute {
    val navView: NavigationView = it.view!!
      .findViewById(R.id.navView)

    val menu = navView.menu
    for (i in 0 until menu.size())
      menu.getItem(i)
        .isChecked = false
  }

  /**
   * Clears every item first so that at most one stays checked; an index at or past the menu size
   * leaves none checked.
   */
  fun select(index: Int) {
    deselect()
    uiActions.execute {
      val navView: NavigationView = it.view!!
        .findViewById(R.id.navView)
      if (index < navView.menu.size()) {
        val navView: NavigationView = it.view!!
          .findViewById(R.id.navView)
        val navMenu = navView.menu
        val navItem = navMenu.getItem(index)
        navItem.isChecked = true

      }
    }
  }


  fun setLeftPromosMenuCounter(count: Int) {
    updateState { state.copy(counter = Resource.Success(count)) }
  }

  /**
   * Resets auth 30 ms after logout, then replaces the whole back stack with the auth screen.
   */
  fun logout() = launch {
    authRepo.logout()
    delay(30)
    authRepo.resetAuth()

    navigate { reset(AuthScreen()) }
  }
}
