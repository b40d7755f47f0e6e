/*
 * Shows the attempts-error screen with the toolbar turned off. It inflates the layout and watches
 * the view model's state: once the state holds a ready action button, it puts that button's title
 * on the retry button and sets the description text. Taps on retry and on the support link are
 * passed to the view model.
 */
package com.norretra.next.presentation.common.attemptserror

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.norretra.next.R
import com.norretra.next.framework.data.onSuccess
import com.norretra.next.framework.delegates.fragment.setToolbarEnabled
import com.norretra.next.presentation.base.BaseFragment

class AttemptsErrorFragment : BaseFragment<AttemptsErrorViewState, AttemptsErrorViewModel>(AttemptsErrorViewModel::class.java) {

    init {
        setToolbarEnabled(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.error_attempts, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on each state update. Until actionButton is a success, the button and the
        // description keep whatever the layout gives them.
        observe(this) {
            actionButton.onSuccess {
                requireView().findViewById<Button>(R.id.retryAgainBtn).apply {
                    text = it.title
                }
                requireView().findViewById<TextView>(R.id.desc).setText(R.string.attempts_description)
            }
        }

        // The retry listener is set whatever the state is, because the view model decides on each
        // tap whether to go back or to log out.
        requireView().findViewById<Button>(R.id.retryAgainBtn)
            .setOnClickListener { viewModel.onRetryClick() }

        requireView().findViewById<TextView>(R.id.openSupportScreen)
            .setOnClickListener { viewModel.showChatScreen() }
    }
}
