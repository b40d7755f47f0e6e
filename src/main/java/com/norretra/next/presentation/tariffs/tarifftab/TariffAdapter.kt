/*
 * Shows a flat list of TariffParameter entries as heading rows and price rows in a RecyclerView.
 * getItemViewType maps each entry to its layout resource id, and onCreateViewHolder inflates the
 * matching holder from that id. onBindViewHolder then casts the entry back to Header or ParamItem
 * to fill the row's single text view.
 */
package com.norretra.next.presentation.tariffs.tarifftab

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.norretra.next.R

class TariffAdapter(val list: List<TariffParameter>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == R.layout.tariff_item_detail) {
            TariffDetailViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.tariff_item_detail, parent, false)
            )
        } else {
            TariffDetailHeaderViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.tariff_item_detail_heading, parent, false)
            )
        }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Headers span every column. The layout-params cast requires a StaggeredGridLayoutManager
        // and throws a ClassCastException under any other layout manager.
        if (holder is TariffDetailHeaderViewHolder) {
            val header = list[position] as Header
            holder.bind(header.name)
            (holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
        } else if (holder is TariffDetailViewHolder) {
            val item = (list[position] as ParamItem).param
            // Formats the text as value, currency, a slash and the unit: for example, 10, USD and
            // MB give "10 USD / MB". An empty value leaves the row blank whatever the unit.
            val s =
                if (item.value.isNotEmpty()) {
                    "${item.value} ${item.currency ?: ""} / ${item.unit}"
                } else ""
            holder.bind(s)
        }
    }

    /**
     * Layout ids double as view type ids, so onCreateViewHolder compares against them directly.
     * Any entry that is not a Header is treated as a ParamItem.
     */
    override fun getItemViewType(position: Int): Int =
        if (list[position] is Header) {
            R.layout.tariff_item_detail_heading
        } else {
            R.layout.tariff_item_detail
        }

    private inner class TariffDetailViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(price: String) {
            itemView.findViewById<TextView>(R.id.detailedPrice).text = price
        }
    }

    private inner class TariffDetailHeaderViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(heading: String) {
            itemView.findViewById<TextView>(R.id.detailedHeading).text = heading
        }
    }
}
