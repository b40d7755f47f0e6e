/*
 * Shows the terms-of-use screen: a toolbar whose back icon returns and whose menu opens the chat,
 * a fixed list of three terms rows, and a further button. The button leaves the choice of where to
 * go next to the view model, so the fragment itself keeps no state.
 */
package com.norretra.next.presentation.flowAfterPromo.termsofuse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.norretra.next.R
import com.norretra.next.presentation.ChatScreen
import com.norretra.next.presentation.base.BaseFragment
import com.norretra.next.presentation.customViews.NextEpoxyRecycler
import com.norretra.next.presentation.customViews.withModels
import com.norretra.next.presentation.flowAfterPromo.termsofuse.recyclermodels.TermsItemModel_

class TermsOfUseFragment :
    BaseFragment<TermsOfUseViewState, TermsOfUseViewModel>(TermsOfUseViewModel::class.java) {

    /**
     * The toolbar icon, title, menu and click handlers are set in the constructor, so they are in
     * place before onCreateView runs.
     */
    init {
        icon = R.drawable.black_back
        title = R.string.terms_of_use_title
        menu = R.menu.main_dashboard
        // Returns true as the click result after starting navigation to the chat.
        onMenuClick = {
            viewModel.navigate { goForward(ChatScreen()) }
            true
        }
        onNavigationClick = {
            viewModel.navigate { goBack() }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.terms_of_use_fragment, container, false)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(this) {
        }
        val recycler = requireView().findViewById<NextEpoxyRecycler>(R.id.recyclerTerms)
        recycler.withModels {
            // The fixed ids 12, 13 and 14 differ from each other, as Epoxy needs within one build,
            // and stay the same on every rebuild.
            TermsItemModel_()
                .id(12L)
                .title(R.string.terms_first)
                .addTo(this)
            TermsItemModel_()
                .id(13L)
                .title(R.string.terms_second_no_debt)
                .addTo(this)
            TermsItemModel_()
                .id(14L)
                .title(R.string.terms_third_not_changed_operator)
                .addTo(this)
        }
        requireView().findViewById<TextView>(R.id.furtherBtn).setOnClickListener { viewModel.showApplicationScreen() }
    }
}
