/*
 * Shows the invite input screen and, once its view exists, turns taps on three text views into
 * screen changes made through the view model's navigate block, then sets the title text. The view
 * model class passed to the base class is the one whose navigate call these listeners use.
 */
package com.norretra.next.presentation.invites.inputInvite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norretra.next.R
import com.norretra.next.presentation.AuthScreen
import com.norretra.next.presentation.RequestInviteScreen
import com.norretra.next.presentation.common.topmenuscreens.BaseTopMenuFragment

class InviteInputFragment: BaseTopMenuFragment<InviteInputViewState, InviteInputViewModel>(InviteInputViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.promo_input_fragment, container, false)
    }

    /**
     * Listeners are attached here and not in onCreateView, because requireView only returns a view
     * after onCreateView has returned it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(this) {

        }
        // The "already" text view opens the invite request screen with its flag set to true, while
        // the button below opens it with the default argument.
        requireView().findViewById<TextView>(R.id.already).setOnClickListener { viewModel.navigate { viewModel.navigate { goForward(RequestInviteScreen(true)) } }  }
        requireView().findViewById<TextView>(R.id.doNotHavePromocodeBtn).setOnClickListener { viewModel.navigate { goForward(RequestInviteScreen()) } }
        requireView().findViewById<TextView>(R.id.haveSimCard).setOnClickListener { viewModel.navigate { goForward(AuthScreen()) } }

        requireView().findViewById<TextView>(R.id.phoneTv).setText(R.string.invite_title)
    }
}
