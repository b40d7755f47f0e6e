/*
 * A vertical LinearLayoutManager that reports, through a Flowable, scroll distance left unconsumed
 * while the first item is on screen. Subscribe to observeOffset before scrolling, or the offsets
 * are dropped.
 */
package com.norretra.next.presentation.history.swipeview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter

class OverscrollLayoutManager(
    val context: Context,
    orientation: Int = VERTICAL,
    reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {


    /**
     * Only the latest subscriber's emitter is kept; each new subscription replaces it.
     */
    private var mEmitter: FlowableEmitter<Int>? = null


    fun observeOffset(): Flowable<Int> {
        return Flowable.create({ emitter: FlowableEmitter<Int> ->
            mEmitter = emitter
            // Subscribers start from 0, meaning no overscroll.
            emitter.onNext(0)
        }, BackpressureStrategy.LATEST)
    }

    // Emits the scroll distance not consumed while the first item is laid out
    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        // For example, dy -30 at the top with 0 scrolled gives -30.
        val overscroll = dy - scrolled
        findViewByPosition(0)?.run {
            mEmitter?.onNext(overscroll)
        }


        return scrolled

    }
}
