/*
 * Backs the receipt payment screen. On creation it subscribes to the settings repository and maps
 * each SettingEntity into a Success state. updateSettings and goBack pass the fragment's save and
 * close requests straight to the repository and navigator.
 */
package com.norretra.next.presentation.settings.receiptpayment

import com.norretra.next.data.SettingEntity
import com.norretra.next.data.SettingRest
import com.norretra.next.data.settings.SettingsRepo
import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.framework.data.Resource
import com.norretra.next.presentation.ReceiptPaymentScreen
import io.reactivex.Completable
import javax.inject.Inject
import kotlinx.coroutines.launch
import me.aartikov.alligator.AndroidNavigator

class ReceiptPaymentViewModel @Inject constructor(
  override val uiActions: UiActionsLive,
  override val navigator: AndroidNavigator,
  val settingsRepo: SettingsRepo
) : BaseViewModel<ReceiptPaymentViewState>(ReceiptPaymentViewState()) {
  init {
    getArg<ReceiptPaymentScreen> { }
    init()
  }

  private fun init() = launch {
    sub(settingsRepo, {
      // Each emission replaces the data field, so after the first value the state never returns to
      // Loading.
      updateState { map(it) }
    })

  }

  /**
   * send_paychecks feeds the switch and email_for_detalization the mail field.
   */
  private fun map(settingEntity: SettingEntity): ReceiptPaymentViewState {
    return state.copy(
      data = Resource.Success(
        ReceiptPaymentData(
          settingEntity.send_paychecks,
          settingEntity.email_for_detalization
        )
      )
    )
  }

  /**
   * No subscription happens here; the fragment subscribes to the returned Completable.
   */
  fun updateSettings(settingRest: SettingRest): Completable =
    settingsRepo.updateSettings(settingRest)

  fun goBack() {
    navigate { this.goBack() }
  }
}
