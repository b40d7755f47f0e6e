/*
 * Shows the services list in a tab that has no toolbar. Pull-to-refresh asks the view model to
 * reload. Each state emission rebuilds the recycler's models from a successful service list, with
 * one row per service keyed by its id. A row's toggle sends that service and the new on/off value
 * to the view model.
 */
package com.norretra.next.presentation.tariffs.servicestab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norretra.next.R
import com.norretra.next.data.ServiceEntity
import com.norretra.next.framework.data.onSuccess
import com.norretra.next.presentation.base.BaseFragment
import com.norretra.next.presentation.customViews.NextEpoxyRecycler
import com.norretra.next.presentation.customViews.withModels
import com.norretra.next.presentation.tariffs.servicestab.recyclermodels.ServiceItemModel_

class ServicesTabFragment : BaseFragment<ServicesTabViewState, ServicesTabViewModel>(ServicesTabViewModel::class.java) {

    init {
        toolbarEnabled = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.tariff_tab_services, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe call skips the listener when the inflated layout has no view with this id.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.setOnRefreshListener {
            viewModel.refresh()
        }

        observe {
            // Models are added only inside onSuccess, so only a successful list produces rows.
            requireView().findViewById<NextEpoxyRecycler>(R.id.recycler).withModels {
                data.onSuccess {
                    it.forEach { serviceEntity: ServiceEntity ->
                        ServiceItemModel_()
                                .id(serviceEntity.id)
                                .title(serviceEntity.name)
                                .description(serviceEntity.description)
                                .serviceEnabled(serviceEntity)
                                .clickListener { serviceEnabled ->
                                    viewModel.enableOrDisableService(serviceEntity, serviceEnabled) }
                                .addTo(this)
                    }
                    // The refresh spinner is cleared only here, after a successful list has been
                    // built, and only if it is still showing.
                    if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing == true) {
                        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)?.isRefreshing = false
                    }
                }
            }
        }
    }

}
