package com.norretra.next.presentation.history.swipeview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norretra.next.R
import com.norretra.next.framework.dpToPx
import com.norretra.next.framework.shortMonth
import com.norretra.next.presentation.history.HistoryDataEpoxyItem

/**
 * Short month names under the progress bars, one column per month; the selected month is drawn
 * darker. It has no click handling of its own.
 */
class ProgressMonthAdapter(private val items: List<HistoryDataEpoxyItem>)
    : RecyclerView.Adapter<ProgressMonthAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder, so the month layout must contain a TextView with id month.
         */
        val month = itemView.findViewById<TextView>(R.id.month)
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): ViewHolder {
        // Inflating against the parent gives the root RecyclerView layout params, whose width is
        // set next. Passing false leaves the adding to the RecyclerView.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.history_month_item, parent, false)
        // Same column width as the bars in ProgressAdapter
        view.layoutParams.width = dpToPx(parent.context, PROGRESS_ITEM_WIDTH_DP)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        items[position].run {
            holder.month.text = historyData.date.shortMonth()
            // The colour is set on every bind, so a recycled column loses the previous selection's
            // colour.
            holder.month.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    if (isSelected) R.color.black else R.color.black_50
                )
            )
        }
    }

}
