/*
 * Screen for one additional number. It inflates fragment_attached_numbers_details, keeps the
 * toolbar and name field in sync with the options state, and forwards edits and button taps to the
 * view model. Name changes flow out through initNameListener, the switch button calls
 * openDashboardWithNumber, and the remove button calls removeNumber.
 */
package com.norretra.next.presentation.settings.attachednumbersdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.norretra.next.R
import com.norretra.next.framework.data.onSuccess
import com.norretra.next.framework.delegates.fragment.setTitle
import com.norretra.next.presentation.base.BaseFragment
import com.norretra.next.presentation.customViews.RxTextInput
import com.norretra.next.presentation.settings.attachednumbers.recycler.toFormattedPhone

class AdditionalDetailsNumbersFragment :
        BaseFragment<AdditionalDetailsNumbersViewState,AdditionalDetailsNumbersViewModel>(AdditionalDetailsNumbersViewModel::class.java) {

    init {
        setTitle(R.string.additional_number_settings_title)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_attached_numbers_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each successful options state puts the formatted phone in the toolbar title and fills
        // the name field with additionalName.
        observe {
            options.onSuccess {
                toolbar.title = it.phone.toFormattedPhone()
                getView()!!.findViewById<RxTextInput>(R.id.messageField).setText(it.additionalName)
            }
        }
        // The name field's change stream is handed over once per view creation, so the view model
        // receives the user's edits.
        viewModel.initNameListener(getView()!!.findViewById<RxTextInput>(R.id.messageField).observeChanges())
        getView()!!.findViewById<Button>(R.id.switchNumberBtn).setOnClickListener {
            viewModel.openDashboardWithNumber()
        }
        getView()!!.findViewById<TextView>(R.id.removeNumberBtn).setOnClickListener {
            viewModel.removeNumber()
        }
    }
}
