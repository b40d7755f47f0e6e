/*
 * Supplies a list of Operator entries to an adapter view. Both the selected view and each dropdown
 * row are built by one shared method, which differs only in whether the row image shows.
 */
package com.norretra.next.presentation.flowAfterPromo.resultstatus

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.norretra.next.R

class OperatorAdapter(
    context: Context,
    resourceId: Int,
    val options: List<Operator>
) : ArrayAdapter<Operator>(context, resourceId, options) {


    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        return getCustomView(position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        return getCustomView(position, convertView, parent, true)
    }

    private fun getCustomView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?,
        isDrop: Boolean = false
    ): View {
        val op = options[position]
        // parent must be non-null here, because the !! throws otherwise.
        val layoutInflater =
            parent!!.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // A fresh row is inflated on every call and convertView is never reused.
        val item = layoutInflater.inflate(R.layout.operator_item, parent, false)

        val title = item.findViewById<View>(R.id.title) as TextView
        val icon = item.findViewById<View>(R.id.icon) as ImageView
        val rowIcon = item.findViewById<View>(R.id.row) as ImageView

        title.text = op.title
        // Hidden first, then shown only when the Operator carries a drawable id, so icon = null
        // leaves it GONE.
        icon.visibility = View.GONE
        if (op.icon != null) {
            icon.visibility = View.VISIBLE
            icon.setImageResource(op.icon)
        }
        // Dropdown rows hide the row image, while the selected view shows it.
        if (isDrop) {
            rowIcon.visibility = View.GONE
        } else {
            rowIcon.visibility = View.VISIBLE
        }
        return item
    }
}
