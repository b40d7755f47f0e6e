/*
 * A RecyclerView adapter with one row per PromoCode in the given list, each row inflated from
 * history_code_item.
 */
package com.norretra.next.presentation.promo.reyclerModels

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norretra.next.R
import com.norretra.next.presentation.promo.PromoCode

class PromoAdapter(private val myDataset: List<PromoCode>) :
    RecyclerView.Adapter<PromoAdapter.ViewHolder>() {

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the returned view itself, and parent
        // is still passed so the layout params come from it.
        val adapterLayout = LayoutInflater.from(parent.context)
            .inflate(R.layout.history_code_item, parent, false)

        return ViewHolder(adapterLayout)

    }

    override fun getItemCount() = myDataset.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    }
}
