/*
 * A RecyclerView adapter that lists each item's month and year with its price. Selected items get
 * darker text colours. When a callback is given, tapping a row reports the item bound to it.
 */
package com.norretra.next.presentation.history.swipeview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norretra.next.NextApplication
import com.norretra.next.R
import com.norretra.next.framework.format
import com.norretra.next.framework.toPrice
import com.norretra.next.presentation.history.HistoryDataEpoxyItem

class PriceAdapter(private val items: List<HistoryDataEpoxyItem>,
                   val onClickListener : ((clickedItem : HistoryDataEpoxyItem) -> Unit)?)
    : RecyclerView.Adapter<PriceAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val date = itemView.findViewById<TextView>(R.id.date)
        val price = itemView.findViewById<TextView>(R.id.price)
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.history_price_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }



    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        items[position].run {
            val historyData = this.historyData
            // The pattern asks for the standalone month name plus the year. capitalize uppercases
            // only the first character.
            holder.date.text = format(historyData.date, "LLLL yyyy").capitalize()
            // The currency is passed with the amount, so the text follows each item's own
            // currency.
            holder.price.text = historyData.price.toPrice(historyData.currency)

            // Both branches set both colours, so a recycled holder never keeps the previous item's
            // tint. Selected uses black_50 and black; unselected uses the lighter black_15 and
            // black_50.
            if (this.isSelected) {
                holder.date.setTextColor(NextApplication.getInstance().resources.getColor(R.color.black_50))
                holder.price.setTextColor(NextApplication.getInstance().resources.getColor(R.color.black))
            } else {
                holder.date.setTextColor(NextApplication.getInstance().resources.getColor(R.color.black_15))
                holder.price.setTextColor(NextApplication.getInstance().resources.getColor(R.color.black_50))
            }
            // When no callback is given, no listener is set.
            onClickListener?.let {
                holder.itemView.setOnClickListener { onClickListener?.invoke(this@run) }
            }
        }
    }

}
