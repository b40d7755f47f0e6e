/*
 * Shows the user's additional phone numbers as a list with pull-to-refresh and an add button. Each
 * state emission from the view model reaches the observe block. A successful options result hides
 * the progress indicator and rebuilds the list models, a loading result shows the indicator, and
 * an error shows a short toast. Taps on a number or on the add button are passed back to the view
 * model.
 */
package com.norretra.next.presentation.settings.attachednumbers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.norretra.next.R
import com.norretra.next.framework.data.onError
import com.norretra.next.framework.data.onLoading
import com.norretra.next.framework.data.onSuccess
import com.norretra.next.framework.visible
import com.norretra.next.framework.delegates.fragment.setTitle
import com.norretra.next.presentation.base.BaseFragment
import com.norretra.next.presentation.common.simplerecyclermodels.simpleTextM
import com.norretra.next.presentation.customViews.withModels
import com.norretra.next.presentation.dashboard.numberpicker.AdditionalNumbers
import com.norretra.next.presentation.settings.attachednumbers.recycler.additionalNumbersItem
import com.norretra.next.presentation.settings.attachednumbers.recycler.whiteBorderButtonItem
import kotlinx.android.synthetic.main.fragment_additional_numbers.*

class AdditionalNumbersFragment : BaseFragment<AdditionalNumbersViewState,
        AdditionalNumbersViewModel>(AdditionalNumbersViewModel::class.java) {

    init {
        // The title is set in the constructor, before any view exists.
        setTitle(R.string.additional_number_settings_title)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_additional_numbers, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The not-null assertion throws if the divider drawable cannot be loaded.
        recyclerMessages.addItemDecoration(DividerItemDecoration(requireActivity(),
                DividerItemDecoration.VERTICAL)
                .apply { setDrawable(ResourcesCompat.getDrawable(resources, R.drawable.divider, null)!!) })

        // A refresh only asks the view model for new state; the spinner is stopped in the observe
        // block once state arrives.
        swipeLayout.setOnRefreshListener { viewModel.refresh() }

        observe(this) {

            options.onSuccess { additionalNumbersList ->
                numbersProgress.visible(false)
                showAdditionalNumbers(additionalNumbersList)
            }.onError { message ->
                Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).apply { show() }
            }
                    .onLoading {
                        numbersProgress.visible(true)
                    }

            // This runs after every emission, whether success, error or loading, so the
            // pull-to-refresh spinner always stops on the next state.
            if (swipeLayout.isRefreshing)
                swipeLayout.isRefreshing = false
        }
    }

    private fun showAdditionalNumbers(additionalNumbers: List<AdditionalNumbers>) {
        recyclerMessages.withModels {
            additionalNumbers.forEach { number ->
                additionalNumbersItem {
                    // The phone string is used as the model id, so each number in the list is
                    // expected to be distinct.
                    id(number.phone)
                    title(number.phone)
                    description(number.additionalName)
                    onClick {
                        viewModel.openDetailAdditionalNumber(number)
                    }
                }
            }
            // An empty list shows a placeholder text in place of rows.
            if (additionalNumbers.isEmpty()) {
                simpleTextM {
                    id(R.string.empty_additional_numbers)
                    text(R.string.empty_additional_numbers)
                }
            }
            // The add button is appended after the rows or the placeholder, so it is always the
            // last item, even for an empty list.
            whiteBorderButtonItem {
                id(R.string.add_number)
                text(R.string.add_number)
                clickListener {
                    viewModel.openAddNumberScreen()
                }
            }
        }
    }


}
