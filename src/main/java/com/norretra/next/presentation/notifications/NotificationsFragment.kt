/*
 * Shows the user's notifications in a divided list, with the view model supplying the data through
 * observed state. Pull to refresh asks the view model to reload. After a scroll that moves the
 * list comes to rest, or on the first touch, the fragment reports the last fully visible position
 * to the view model. Each successful state rebuilds every row, and each row wires its click and
 * button actions back to the view model.
 */
package com.norretra.next.presentation.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norretra.next.R
import com.norretra.next.data.notifications.NotificationRes
import com.norretra.next.data.notifications.NotificationType
import com.norretra.next.framework.data.onError
import com.norretra.next.framework.data.onLoading
import com.norretra.next.framework.data.onSuccess
import com.norretra.next.framework.delegates.fragment.setTitle
import com.norretra.next.framework.visible
import com.norretra.next.presentation.base.BaseFragment
import com.norretra.next.presentation.customViews.withModels
import com.norretra.next.presentation.notifications.recycler.NotificationsItemModel_
import kotlinx.android.synthetic.main.fragment_notifications.*

class NotificationsFragment : BaseFragment<NotificationsViewState, NotificationsViewModel>(NotificationsViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_notifications, container, false)
    }

    // Runs when the fragment is constructed, so the title is set before any view is created.
    init {
        setTitle(R.string.notifications_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerMessages.run {
            // The `!!` throws if the divider drawable cannot be loaded, so the resource must
            // exist.
            addItemDecoration(DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL).apply {
                setDrawable(
                    ResourcesCompat.getDrawable(resources, R.drawable.divider, null)!!
                )
            })
        }
        swipeLayout.setOnRefreshListener(object: SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                viewModel.refresh()
            }
        })

        // A position is reported only when a scroll that moved the list comes to rest. Any nonzero
        // dx or dy sets the flag, and the idle state clears it and reports. A drag that ends
        // without movement reports nothing.
        recyclerMessages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var mScrolled = false
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dx != 0 || dy != 0) {
                    mScrolled = true
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mScrolled) {
                    mScrolled = false
                    onRecyclerviewScrolled()
                }
            }
        })


        // The first touch reports the visible range once and then removes this listener, so later
        // reports come only from the scroll listener. Returning false leaves the touch to the
        // list's normal handling.
        recyclerMessages.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                onRecyclerviewScrolled()
                recyclerMessages.setOnTouchListener(null)
                return false
            }
        })

        // On success, either the empty text or the list is shown and the progress bar is hidden.
        // On error, the message is shown in a toast. On loading, the progress bar is shown.
        observe {
            notifications.onSuccess { notifications: List<NotificationRes> ->
                noNotificationsTv.visible(notifications.isEmpty())
                notificationsProgress.visible(false)
                recyclerMessages.visible(notifications.isNotEmpty())
                showNotifications(notifications)
            }.onError {
                Toast.makeText(requireActivity(), it, Toast.LENGTH_SHORT).show()
            }.onLoading {
                notificationsProgress.visible(true)
            }
            // Stops the swipe spinner after every state delivered to this block, including a
            // loading one.
            if (swipeLayout.isRefreshing)
                swipeLayout.isRefreshing = false
        }

    }

    private fun onRecyclerviewScrolled() {
        // The cast fails if the list is given a layout manager other than LinearLayoutManager.
        val layoutManager = recyclerMessages.layoutManager as LinearLayoutManager
        // For example, with rows 0 to 7 fully shown and row 8 cut off, this is 7. It is
        // RecyclerView.NO_POSITION (-1) when no row is fully visible.
        val lastCompletelyItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        viewModel.onNewRangeItemBecomeVisible(lastCompletelyItemPosition)
    }

    fun showNotifications(notifications: List<NotificationRes>) {
        // Rebuilds every row from the given list, using each notification's id as its row id.
        recyclerMessages.withModels {
            notifications.forEach { notification ->
                NotificationsItemModel_().apply {
                    id(notification.id)
                    title(notification.title)
                    // A null message is shown as an empty description.
                    description(notification.message.orEmpty())
                    date(notification.createdAt)
                    notificationType(notification.notificationType)
                    isRead(notification.isRead)
                    onClick {
                        viewModel.removeNotification(notification)
                    }

                    // Only EMAIL notifications get a button handler; all other types pass null.
                    onBtnClick(if (notification.notificationType == NotificationType.EMAIL) viewModel::openEmailScreen else null)
                }.addTo(this)
            }
        }
    }
}
