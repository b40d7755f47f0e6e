/*
 * Renders the filter options for a widget that has a collapsed view and a dropdown list. Both
 * views share one builder that styles a freshly inflated row by mode. The collapsed row shows
 * white text on a transparent background with the arrow. Dropdown rows are white with grey text,
 * and the selected option is highlighted.
 */
package com.norretra.next.presentation.history.detailHistory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.norretra.next.R

class OptionsAdapter(context: Context, resourceId: Int, val options: List<Option>) : ArrayAdapter<Option>(context, resourceId, options) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        return getCustomView(position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        return getCustomView(position, convertView, parent, true)
    }

    /**
     * Inflates a new row on every call and ignores convertView; parent must not be null because of
     * the !! call. Rows read from options, the same list given to ArrayAdapter.
     */
    private fun getCustomView(position: Int, convertView: View?, parent: ViewGroup?, isDrop: Boolean = false): View {
        val option = options[position]
        val layoutInflater = parent!!.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val row = layoutInflater.inflate(R.layout.option_item, parent, false)

        val titleTxt = row.findViewById<View>(R.id.title) as TextView
        val iconImg = row.findViewById<View>(R.id.icon) as ImageView
        val arrow = row.findViewById<View>(R.id.arrow) as ImageView

        titleTxt.text = option.title
        if (isDrop) {
            row.background = this.context.resources.getDrawable(R.color.white)
            // INVISIBLE keeps the icon's space so unselected titles line up with the selected one.
            iconImg.visibility = View.INVISIBLE
            arrow.visibility = View.GONE
            titleTxt.setTextColor(this.context.resources.getColor(R.color.black_50))

            // Only the selected option gets the primary text colour and a visible icon.
            if (option.selected) {
                titleTxt.setTextColor(this.context.resources.getColor(R.color.colorPrimary))
                iconImg.visibility = View.VISIBLE
            }
        } else {
            row.background = this.context.resources.getDrawable(R.color.transparent)
            titleTxt.setTextColor(this.context.resources.getColor(R.color.white))
            // GONE hides the icon and frees its space in the collapsed view.
            iconImg.visibility = View.GONE
            arrow.visibility = View.VISIBLE
        }

        return row
    }
}
