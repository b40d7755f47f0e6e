/*
 * A horizontal history selector where four RecyclerViews show the same list of
 * HistoryDataEpoxyItem entries. mapHistory builds the items, attaches adapters and layout
 * managers, sets the view height from the item count and reports the first entry's balances. Taps
 * in the progress, month or price lists, and snaps of the price list, go through updateSnapItems.
 * It moves the selected flag to one item, refreshes adapters and scrolls the lists to that index.
 * The callback fires only when the chosen HistoryData changes, so setCallback must precede
 * mapHistory for the first report to arrive.
 */
package com.norretra.next.presentation.history.swipeview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norretra.next.R
import com.norretra.next.framework.dpToPx
import com.norretra.next.framework.displaySize
import com.norretra.next.framework.visible
import com.norretra.next.presentation.dashboard.Balance
import com.norretra.next.presentation.history.HistoryData
import com.norretra.next.presentation.history.HistoryDataEpoxyItem
import com.nshmura.snappysmoothscroller.LinearLayoutScrollVectorDetector
import com.nshmura.snappysmoothscroller.SnapType
import com.nshmura.snappysmoothscroller.SnappySmoothScroller
import com.takusemba.multisnaprecyclerview.MultiSnapRecyclerView
import com.takusemba.multisnaprecyclerview.OnSnapListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SwipeView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * Last HistoryData sent to the callback, compared by equality in invokeBalances to drop repeat
   * notifications.
   */
  private var currentHistoryData: HistoryData? = null

  /**
   * Assigned in mapHistory before any listener that reads it is attached.
   */
  private lateinit var historyItems: List<HistoryDataEpoxyItem>
  private var onClickListener: ((balances: List<Balance>) -> Unit)? = null

  var isExpanded: Boolean = false
  var isDisabled: Boolean = false

  fun setCallback(onClickListener: (balances: List<Balance>) -> Unit) {
    this.onClickListener = onClickListener
  }

  /**
   * The list must be non-empty, since historyItems.first() throws otherwise. layoutParams must
   * already exist, so the view needs a parent.
   */
  fun mapHistory(historyData: List<HistoryData>) {
    // map and set progress history recycler
    historyItems = historyData.mapIndexed { i, it ->
      HistoryDataEpoxyItem(it, i == 0)
    }

    // The guard stops repeated calls from stacking decorations. The decoration from the first
    // call, with that call's item count and a third of the screen width, stays afterward.
    if (findViewById<MultiSnapRecyclerView>(R.id.recyclerPrice).itemDecorationCount == 0) {
      findViewById<MultiSnapRecyclerView>(R.id.recyclerPrice).addItemDecoration(
        PaddingItemDecoration(
          historyData.size,
          context!!.displaySize().x / 3
        ),
        0
      )
    }

    findViewById<RecyclerView>(R.id.recyclerProgress).apply {
      layoutManager = LinearLayoutManager(this@SwipeView.context, RecyclerView.HORIZONTAL, false)
      progressAdapter =
        ProgressAdapter(historyItems, itemClick = this@SwipeView::updateSnapItems)
      adapter = progressAdapter
      isNestedScrollingEnabled = false
    }

    findViewById<RecyclerView>(R.id.recyclerMonthShort).apply {
      layoutManager = LinearLayoutManager(this@SwipeView.context, RecyclerView.HORIZONTAL, false)
      progressAdapterMonth = ProgressMonthAdapter(historyItems)
      adapter = progressAdapterMonth
      isNestedScrollingEnabled = false
      setHasFixedSize(true)
    }

    findViewById<RecyclerView>(R.id.recyclerMonth).apply {
      layoutManager = LinearLayoutManager(this@SwipeView.context, RecyclerView.HORIZONTAL, false)
      monthAdapter = MonthAdapter(historyItems, onClickListener = this@SwipeView::updateSnapItems)
      adapter = monthAdapter
      isNestedScrollingEnabled = false
      setHasFixedSize(true)
    }

    // set price recycler, snapping selects the item
    findViewById<MultiSnapRecyclerView>(R.id.recyclerPrice).apply {
      // Uses this view's own layout manager, so smooth scrolls on the price list snap the target
      // to the centre.
      layoutManager = this@SwipeView.layoutManager
      priceAdapter = PriceAdapter(historyItems, onClickListener = this@SwipeView::updateSnapItems)
      adapter = priceAdapter
      isNestedScrollingEnabled = false
      setHasFixedSize(true)
      setOnSnapListener(object : OnSnapListener {
        // The snapped position indexes historyItems directly.
        override fun snapped(index: Int) {
          updateSnapItems(historyItems[index])
        }
      })
    }

    // adjust and init height and expanding
    if (historyItems.size < 3) {
      // With fewer than three items, the progress row is hidden, the height wraps content, and
      // expand and collapse return early.
      isDisabled = true
      findViewById<RecyclerView>(R.id.recyclerProgress).visibility = View.GONE
      layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    } else {
      isDisabled = false
      findViewById<RecyclerView>(R.id.recyclerProgress).visibility = View.VISIBLE
      // 191dp matches the collapsed height used by collapse().
      layoutParams.height = dpToPx(context, 191)
    }

    // Because invokeBalances de-duplicates, remapping with an equal first entry sends no callback.
    invokeBalances(historyItems.first().historyData)
  }

  private fun invokeBalances(historyData: HistoryData) {
    if (currentHistoryData != historyData) {
      currentHistoryData = historyData
      onClickListener?.invoke(historyData.balances)
    }
  }

  private fun updateSnapItems(historyItem: HistoryDataEpoxyItem) {
    // Runs on the main dispatcher, after the current touch or snap event returns, so adapter and
    // scroll calls happen on the UI thread.
    GlobalScope.launch(Dispatchers.Main) {
      invokeBalances(historyItem.historyData)
      // clear currently selected item
      historyItems.filter { it.isSelected }.forEach { it.isSelected = false }
      // update clicked item to be selected
      historyItem.isSelected = true
      // update all adapters with the item state, and scroll their items
      val index = historyItems.indexOf(historyItem)
      // Example: selecting the fourth item gives index 3, and each list scrolls to position 3.
      updateAndScrollRecyclersToItem(index)
    }
  }

  private fun updateAndScrollRecyclersToItem(index: Int) {
    // Notifying redraws items with the new selected flags before scrolling.
    progressAdapter.notifyDataSetChanged()
    priceAdapter.notifyDataSetChanged()
    progressAdapterMonth.notifyDataSetChanged()
    findViewById<RecyclerView>(R.id.recyclerProgress).smoothScrollToPosition(index)
    findViewById<RecyclerView>(R.id.recyclerMonthShort).smoothScrollToPosition(index)
    findViewById<MultiSnapRecyclerView>(R.id.recyclerPrice).smoothScrollToPosition(index)
  }

  fun expand() {
    if (isDisabled) return
    if (isExpanded) return
    // Changing layoutParams alone does not re-measure, so requestLayout is needed for the 309dp
    // height to take effect.
    layoutParams.height = dpToPx(context, 309)
    requestLayout()
    isExpanded = true
    findViewById<RecyclerView>(R.id.recyclerMonthShort).visible(true)
  }

  fun collapse() {
    if (isDisabled) return
    if (isExpanded.not()) return
    // Returns to the 191dp height set by mapHistory for three or more items.
    layoutParams.height = dpToPx(context, 191)
    requestLayout()
    isExpanded = false
    findViewById<RecyclerView>(R.id.recyclerMonthShort).visible(false)
  }

  private val layoutManager =
    object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
      override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
      ) {
        // SnappySmoothScroller with SnapType.CENTER replaces the default scroller, so the target
        // item ends centred rather than at an edge.
        val smoothScroller = SnappySmoothScroller.Builder()
          .setPosition(position)
          .setSeekDuration(1000)
          .setSnapType(SnapType.CENTER)
          .setScrollVectorDetector(LinearLayoutScrollVectorDetector(this))
          .build(recyclerView.context)
        startSmoothScroll(smoothScroller)
      }
    }

  /**
   * Empty placeholders keep these fields non-null until mapHistory replaces them.
   */
  private var priceAdapter: PriceAdapter = PriceAdapter(emptyList(), null)
  private var progressAdapter: ProgressAdapter = ProgressAdapter(emptyList(), null)
  private var progressAdapterMonth: ProgressMonthAdapter = ProgressMonthAdapter(emptyList())
  private var monthAdapter: MonthAdapter = MonthAdapter(emptyList(), null)
}
