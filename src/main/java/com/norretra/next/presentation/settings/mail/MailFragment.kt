/*
 * Shows an editable mail address under a settings toolbar and fills the field when the view
 * model's data succeeds. Tapping the button sends the typed text back to the view model. A
 * progress layout is shown while the save state is loading, and hidden on success or when the
 * fragment stops.
 */
package com.norretra.next.presentation.settings.mail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.norretra.next.R
import com.norretra.next.framework.data.onLoading
import com.norretra.next.framework.data.onSuccess
import com.norretra.next.framework.visible
import com.norretra.next.framework.delegates.fragment.setOnNavigationClick
import com.norretra.next.presentation.base.BaseFragment
import kotlinx.android.synthetic.main.mail_fragment.view.*

class MailFragment : BaseFragment<MailViewState, MailViewModel>(MailViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.mail_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.title = getString(R.string.settings)
        icon = R.drawable.black_back
        setOnNavigationClick { viewModel.navigate { goBack() } }

        // The fragment's own view is used here, not the onViewCreated parameter
        getView()!!.findViewById<Button>(R.id.outlinedButton).setOnClickListener {
            // The text is read at tap time, so the user's current edits are sent rather than the
            // loaded value.
            viewModel.onDoneClicked(getView()!!.mail.text.toString())
        }

        getView()!!.outlinedButton.setText(R.string.done)

        observe {
            // Each success writes the loaded mail into the field, replacing anything typed there.
            data.onSuccess { data -> getView()!!.mail.setText(data.mail) }

            // Only loading and success change the overlay; any other save state leaves it as it
            // was.
            savingMailState.onLoading { getView()!!.progressLayout.visible(true) }
            savingMailState.onSuccess { getView()!!.progressLayout.visible(false) }
        }
    }

    override fun onStop() {
        super.onStop()
        // Hiding here keeps the overlay from still showing if a save never reported success before
        // the fragment stopped.
        view!!.progressLayout.visible(false)
    }
}
