/*
 * Shows a settings screen with one switch and one mail field. When the view model's state holds
 * Success data, both controls are filled from it; Loading and other Resource states leave them as
 * they are. The done button reads both controls back into a SettingRest, which is sent through the
 * view model.
 */
package com.norretra.next.presentation.settings.receiptpayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Switch
import com.norretra.next.R
import com.norretra.next.data.SettingRest
import com.norretra.next.framework.data.onSuccess
import com.norretra.next.presentation.base.BaseFragment

class ReceiptPaymentFragment :
  BaseFragment<ReceiptPaymentViewState, ReceiptPaymentViewModel>(ReceiptPaymentViewModel::class.java) {

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {

    // Passing false leaves attaching the view to the container to the fragment framework.
    return inflater.inflate(R.layout.receipt_payment_fragment, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    toolbar.setTitle(getString(R.string.settings))
    // Navigation is requested before the update is sent, and errors from the Completable are
    // ignored, so the screen closes whatever the save result is.
    requireView().findViewById<Button>(R.id.done).setOnClickListener {
      viewModel.goBack()
      // Only the second and third SettingRest arguments take values from the controls; the other
      // four are passed as null.
      viewModel
        .updateSettings(
          SettingRest(
            null,
            requireView().findViewById<Switch>(R.id.switcher).isChecked,
            requireView().findViewById<EditText>(R.id.mail).text.toString(),
            null,
            null,
            null
          )
        )
        .subscribe({}, {})
    }

    observe {
      // Each Success emission overwrites whatever the user has typed or toggled.
      data.onSuccess {
        requireView().findViewById<Switch>(R.id.switcher).isChecked = it.isOn
        // A null mail leaves the field empty, because setText treats null as empty text.
        requireView().findViewById<EditText>(R.id.mail).setText(it.mail)
      }
    }
  }
}
