/*
 * Shows the cost notification setting: it inflates its layout, wires the button listeners, and
 * fills the switch and threshold field from the view model's state. The preset and clear buttons
 * only edit the threshold text locally, and the done button hands navigation to the view model.
 * State arrives through observe, and each successful data load overwrites the field, replacing any
 * text typed there.
 */
package com.norretra.next.presentation.settings.notificationofcosts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.Switch
import com.norretra.next.R
import com.norretra.next.environment.Prefs
import com.norretra.next.framework.data.onSuccess
import com.norretra.next.presentation.base.BaseFragment
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class NotificationOfCostsFragment: BaseFragment<NotificationOfCostsViewState, NotificationOfCostsViewModel>(
    NotificationOfCostsViewModel::class.java
) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.notification_of_costs_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setTitle(getString(R.string.settings))

        // Each preset button copies its own label text into the threshold field, so the field
        // takes whatever formatting that label shows.
        requireView().findViewById<Button>(R.id.moneyPattern1).setOnClickListener {
            requireView().findViewById<EditText>(R.id.threshold).setText(requireView().findViewById<Button>(R.id.moneyPattern1).text.toString())
        }
        requireView().findViewById<Button>(R.id.moneyPattern2).setOnClickListener {
            requireView().findViewById<EditText>(R.id.threshold).setText(requireView().findViewById<Button>(R.id.moneyPattern2).text.toString())
        }
        requireView().findViewById<Button>(R.id.moneyPattern3).setOnClickListener {
            requireView().findViewById<EditText>(R.id.threshold).setText(requireView().findViewById<Button>(R.id.moneyPattern3).text.toString())
        }

        requireView().findViewById<ImageButton>(R.id.clear).setOnClickListener {
            requireView().findViewById<EditText>(R.id.threshold).text.clear()
        }

        requireView().findViewById<Button>(R.id.done).setOnClickListener {
            viewModel.goBack()
        }

        observe {
            onSuccess(data) {
                requireView().findViewById<Switch>(R.id.switcher).isChecked = it.isOn
                // Uses the device locale's digit grouping, so a threshold of 1500 under an English
                // US locale shows as "1,500" followed by a space and the currency unit.
                val formatter = NumberFormat.getNumberInstance(Locale.getDefault()) as DecimalFormat
                requireView().findViewById<EditText>(R.id.threshold).setText(formatter.format(it.threshold) + " " + Prefs.Currency.unit)
            }
        }
    }

}
