/*
 * Shows the error screen and keeps it in step with the state from UndefinedErrorViewModel. Each
 * state emission may swap in the blocked or logout layout, and may then set the description text.
 * Button clicks are passed back to the view model, which does the navigation.
 */
package com.norretra.next.presentation.common.errorscreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.norretra.next.R
import com.norretra.next.framework.data.onSuccess
import com.norretra.next.framework.visible
import com.norretra.next.presentation.base.BaseFragment

import kotlinx.android.synthetic.main.error_fragment.*

class UndefinedErrorFragment : BaseFragment<UndefinedErrorViewState, UndefinedErrorViewModel>(UndefinedErrorViewModel::class.java) {


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.error_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe {
            // NETWORK keeps the layout's own title and texts, so only the other two kinds change
            // the layout.
            if (errorState == ErrorState.BLOCKED || errorState == ErrorState.LOGOUT) {
                showBlockedState(errorState)
            }
            // This runs after showBlockedState, so a Success message replaces sim_blocked_desc.
            // The default Loading state leaves the current text as it is.
            onSuccess(errorMessage) { text ->
                description.setText(text)
            }
        }

        retryAgainBtn.setOnClickListener {
            viewModel.onRetryClick()
        }

        openChatBtn.setOnClickListener {
            viewModel.openChat()
        }
    }

    private fun showBlockedState(errorState: ErrorState) {
        retryAgainBtn.setText(R.string.change_user)
        titleTv.setText(if (errorState == ErrorState.BLOCKED) R.string.sim_blocked_title else R.string.error_occurred)
        description.setText(R.string.sim_blocked_desc)
        openChatBtn.visible(true)
        // Overrides the handler from onViewCreated, so this button opens authorisation instead of
        // going back to the previous screen.
        retryAgainBtn.setOnClickListener {
            viewModel.openAuth()
        }
    }
}
