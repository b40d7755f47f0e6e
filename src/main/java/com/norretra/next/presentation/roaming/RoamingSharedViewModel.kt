/*
 * Shares map expansion, tab selection and country highlights between components resolved from one
 * scope. Forwards country picks to the RoamingViewModel that RoamingFragment assigns.
 */
package com.norretra.next.presentation.roaming

import androidx.lifecycle.MutableLiveData
import com.norretra.next.framework.arch.ConflatedState
import com.norretra.next.framework.arch.VM
import com.norretra.next.presentation.customViews.ExpandableLayout
import javax.inject.Inject

class RoamingSharedViewModel @Inject constructor() : VM {

    val expandableMapStateLiveData = MutableLiveData<ExpandableLayout.State>()
    val tabStateLiveData = MutableLiveData<Int>()
    val highlightCountriesOnMapChannel = ConflatedState<List<String>>()

    /**
     * Writes go through the ConflatedState delegate, so highlightCountries publishes to
     * highlightCountriesOnMapChannel.
     */
    private var highlightCountries: List<String> by highlightCountriesOnMapChannel

    /**
     * Must be set before selectCountry runs, or access throws.
     */
    lateinit var roamingViewModel: RoamingViewModel

    fun changeState(fullScreenEnabled: ExpandableLayout.State) {
        expandableMapStateLiveData.value = fullScreenEnabled
    }

    fun selectCountry(isoCode: String) {
        roamingViewModel.onCountrySelected(isoCode)
    }

    fun highlightCountries(isoCodes: List<String>) {
        highlightCountries = isoCodes
    }
    override fun onCleared() = Unit
}
