/*
 * A RecyclerView adapter that labels each row with its item's date as a short month. When a
 * callback is given, tapping a row reports the item that was bound to it.
 */
package com.norretra.next.presentation.history.swipeview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norretra.next.R
import com.norretra.next.framework.shortMonth
import com.norretra.next.presentation.history.HistoryDataEpoxyItem

/**
 * The list is read by position each time, so its size and order must match what the adapter was
 * last told.
 */
class MonthAdapter(private val items: List<HistoryDataEpoxyItem>,
val onClickListener : ((clickedItem : HistoryDataEpoxyItem) -> Unit)?)
: RecyclerView.Adapter<MonthAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val month = itemView.findViewById<TextView>(R.id.month)
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.history_month_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        items[position].run {
            val historyData = this.historyData
            holder.month.text = historyData.date.shortMonth()
            onClickListener?.let {
                // The closure captures the item bound here, so a tap reports that item and not the
                // position.
                holder.itemView.setOnClickListener { onClickListener?.invoke(this@run) }
            }
        }
    }

}
