/*
 * Shows the promo tariff screen: the description comes from view-model state and the two buttons
 * navigate onward. onCreateView inflates the layout, then onViewCreated subscribes to state and
 * wires the views, so both steps use view!! and need the inflated view to exist. The summary
 * reaches the description through onSuccess on tariffSummary. Terms opens the terms-of-use screen
 * and next opens the application-sending screen, both through viewModel.navigate.
 */
package com.norretra.next.presentation.flowAfterPromo.abouttariff

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.norretra.next.R
import com.norretra.next.framework.data.onSuccess
import com.norretra.next.framework.delegates.fragment.setToolbarEnabled
import com.norretra.next.presentation.SendApplicationScreen
import com.norretra.next.presentation.TermsOfUseScreen
import com.norretra.next.presentation.common.topmenuscreens.BaseTopMenuFragment

class AboutTariffPromoFragment : BaseTopMenuFragment<AboutTariffPromoViewState, AboutTariffPromoViewModel>(
    AboutTariffPromoViewModel::class.java
) {
    init {
        // The toolbar is turned off at construction, before any view exists.
        setToolbarEnabled(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.about_tariff_promo_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe {
            onSuccess(tariffSummary) { tariffSummary ->
                this@AboutTariffPromoFragment.view!!.findViewById<TextView>(R.id.tariffDescription).text = tariffSummary
            }
        }
        initUI()
    }

    private fun initUI() {
        // The title is a fixed string resource rather than a value taken from state.
        view!!.findViewById<TextView>(R.id.phoneTv).setText(R.string.application_title)
        view!!.findViewById<TextView>(R.id.termsOfUse).setOnClickListener {
            viewModel.navigate { goForward(TermsOfUseScreen()) }
        }
        view!!.findViewById<TextView>(R.id.goToNext).setOnClickListener {
            viewModel.navigate { goForward(SendApplicationScreen(true)) }
        }
    }
}
