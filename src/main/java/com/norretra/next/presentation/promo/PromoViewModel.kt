/*
 * Loads promo codes and the tariff from PromoRepo into PromoViewState, and fetches them again
 * after a code is shared. Construction starts a coroutine that subscribes to the repository and
 * then records the READ_CONTACTS permission if it is granted. Each repository result goes through
 * map, which copies the current state so that unrelated fields keep their values.
 */
package com.norretra.next.presentation.promo

import com.norretra.next.data.PromoEntity
import com.norretra.next.data.promo.PromoRepo
import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.framework.data.Resource
import com.norretra.next.presentation.PromoScreen
import com.norretra.next.presentation.permissions.PermissionImpl

import kotlinx.coroutines.launch

import me.aartikov.alligator.AndroidNavigator

import javax.inject.Inject

class PromoViewModel @Inject constructor(override val uiActions: UiActionsLive, override val navigator: AndroidNavigator, private val promoRepo: PromoRepo, internal val permissionImpl: PermissionImpl) : BaseViewModel<PromoViewState>(PromoViewState()) {

    init {
        getArg<PromoScreen> { }
        init()
    }

    private fun init() = launch {
        getCodes()

        // Only a granted permission updates state; otherwise permissionGranted stays Loading.
        if (permissionImpl.isPermissionGranted("android.permission.READ_CONTACTS")) {
            updateState { state.copy(permissionGranted = Resource.Success(true)) }
        }
    }

    internal fun getCodes() {
        promoRepo.sub({
            updateState { map(it) }
        })
    }

    fun shareCode(code: String) {
        // Once sharing completes, codes are fetched again so the changed status shows; errors go
        // to handleError.
        promoRepo.shareCode(code).doOnComplete { getCodes() }.subscribe({ }, this::handleError)
    }

    /**
     * Turns each server entry into a PromoCode, e.g. status 2 becomes ACTIVATED while 0 or 3
     * becomes FREE.
     */
    internal fun map(promoEntity: PromoEntity): PromoViewState {
        return state.copy(
            data = Resource.Success(promoEntity.codes.map {
                // Server status: 1 = not activated, 2 = activated, anything else = free
                PromoCode(it.code, when (it.status) {
                    1 -> PromoType.NOT_ACTIVATED
                    2 -> PromoType.ACTIVATED
                    else -> PromoType.FREE
                }, it.phone)
            }),
            tariff = Resource.Success(promoEntity.tariff)
        )
    }
}
