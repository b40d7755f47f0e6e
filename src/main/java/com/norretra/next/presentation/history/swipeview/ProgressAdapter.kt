package com.norretra.next.presentation.history.swipeview

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.norretra.next.R
import com.norretra.next.framework.dpToPx
import com.norretra.next.presentation.customViews.HistoryProgressBar
import com.norretra.next.presentation.customViews.ProgressItem
import com.norretra.next.presentation.history.HistoryDataEpoxyItem

/**
 * Width of one month column, shared with ProgressMonthAdapter so the short month names line up
 * under the bars.
 */
const val PROGRESS_ITEM_WIDTH_DP = 64

/**
 * One vertical bar per month: its height is the month's share of the largest month, split into
 * fee, other services and roaming segments. Months other than the selected one are faded.
 */
class ProgressAdapter(private val items: List<HistoryDataEpoxyItem>,
                      val itemClick : ((clickedItem : HistoryDataEpoxyItem) -> Unit)?)
    : RecyclerView.Adapter<ProgressAdapter.ViewHolder>() {

    /**
     * Holds the bar, so binding doesn't have to search the container for it.
     */
    class ViewHolder(itemView: View, val progressBar: HistoryProgressBar) : RecyclerView.ViewHolder(itemView)

    /**
     * Every column is a fixed-width container with a 16 dp bar centred in it. The fixed width
     * keeps the bars in line with the month names.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): ViewHolder {
        val context = parent.context
        val progressBar = HistoryProgressBar(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                dpToPx(context, 16),
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER_HORIZONTAL
            )
        }
        val container = FrameLayout(context).apply {
            layoutParams = RecyclerView.LayoutParams(
                dpToPx(context, PROGRESS_ITEM_WIDTH_DP),
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            addView(progressBar)
        }
        return ViewHolder(container, progressBar)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        items[position].run {
            val historyData = this.historyData
            holder.progressBar.progress = historyData.progress
            // Segments follow the balance order; the colours match the history item drawables.
            holder.progressBar.initData(ArrayList(historyData.balances.map {
                ProgressItem(
                    when (it.name) {
                        "fee" -> R.color.colorPrimary
                        "other_services" -> R.color.orange
                        else -> R.color.tariff_gradient_blue
                    },
                    it.progress
                )
            }))
            // Alpha is set on every bind, so a recycled column never keeps the fade from an
            // earlier selection.
            holder.itemView.alpha = if (this.isSelected) 1f else 0.4f
            // itemClick is fixed for the adapter, so either every column gets a listener or none
            // does. Each listener captures the item being bound, so a rebind replaces it.
            itemClick?.let { click ->
                holder.itemView.setOnClickListener { click(this@run) }
            }
        }
    }

}
