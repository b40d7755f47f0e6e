/*
 * Spinner adapter for choosing among attached phone numbers. By default, the caller's list is
 * copied into the adapter's own backing list with an empty entry appended, and updateItems
 * rebuilds that list the same way. The closed spinner gets a bare layout. Each dropdown row is
 * inflated fresh and shows either the formatted phone with its name, or, for an entry with no
 * phone, an add or remove label chosen from the saved addition token.
 */
package com.norretra.next.presentation.dashboard.numberpicker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.norretra.next.R
import com.norretra.next.environment.Prefs
import com.norretra.next.framework.visible
import com.norretra.next.presentation.settings.attachednumbers.recycler.toFormattedPhone
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.slots.Slot

class NumberOptionsAdapter(
    context: Context?, resourceId: Int,
    options: List<AdditionalNumbers>,
    // trailing empty entry serves as the add / remove number option
    private val items: MutableList<AdditionalNumbers> = mutableListOf<AdditionalNumbers>().apply {
        addAll(options)
        add(emptyAdditionalNumber)
    }
) : ArrayAdapter<AdditionalNumbers>(context, resourceId, items) {
    companion object{
        /**
         * Input mask with a fixed "+", a "7" and separators around ten digit slots, so the digits
         * 1234567890 render as "+ 7 123 456-78-90".
         */
        val PHONE_NUMBER_FORMAT: Array<Slot> = arrayOf(
            PredefinedSlots.hardcodedSlot('+'),
            PredefinedSlots.hardcodedSlot(' ').withTags(14779),
            PredefinedSlots.hardcodedSlot('7'),
            PredefinedSlots.hardcodedSlot(' ').withTags(14779),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.hardcodedSlot(' ').withTags(14779),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.hardcodedSlot('-').withTags(14779),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.hardcodedSlot('-').withTags(14779),
            PredefinedSlots.digit(),
            PredefinedSlots.digit()
        )

    }
    // Refills the shared list in place instead of replacing it, since the superclass holds the
    // same reference. An empty newItems leaves only the trailing entry.
    fun updateItems(newItems: List<AdditionalNumbers>) {
        this.items.clear()
        this.items.addAll(newItems)
        this.items.add(emptyAdditionalNumber)
        // Tells the spinner to rebind its rows from the refilled list.
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Closed-spinner view: uses the non-dropdown branch, so no data is bound to it.
        return getCustomView(position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        return getCustomView(position, convertView, parent,true )
    }

    // Ignores convertView, so every call inflates a new view. A null parent throws at the !!
    // below.
    private fun getCustomView(position: Int, convertView: View?, parent: ViewGroup?,
                              isDrop: Boolean = false): View {
        val numbers = items[position]
        val inflater = parent!!.context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(if(isDrop)R.layout.item_phone_picker_dash
            else R.layout.empty_layout, parent, false)
        if(isDrop){
            val titleTv: TextView = view.findViewById<View>(androidx.media.R.id.title) as TextView
            val subtitleTv: TextView = view.findViewById<View>(R.id.subtitleTv) as TextView
            subtitleTv.visible(numbers.phone.isNotEmpty())
            // An empty phone marks the option entry. Any item with an empty phone, not only the
            // appended one, takes this branch.
            if(numbers.phone.isEmpty()){
                // With no saved addition token the row offers adding a number. Otherwise it offers
                // removing one.
                if (Prefs.User.additionToken.isEmpty())titleTv.setText(R.string.add_number)
                else titleTv.setText(R.string.removeNumberBtn)
            }else{
                subtitleTv.text = numbers.additionalName
                titleTv.text = numbers.phone.toFormattedPhone()
            }
            // Only dropdown rows get this background. The closed view keeps whatever empty_layout
            // defines.
            view.background = context.resources.getDrawable(R.drawable.spinner_dropdown_additional_number)
        }
        return view
    }
}
