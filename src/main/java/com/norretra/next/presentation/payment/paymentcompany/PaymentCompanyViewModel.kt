/*
 * Holds the payment-company screen state, starting from an empty PaymentCompanyViewState; the
 * injected UI actions and navigator fill BaseViewModel's abstract members.
 */
package com.norretra.next.presentation.payment.paymentcompany

import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import javax.inject.Inject
import me.aartikov.alligator.AndroidNavigator

class PaymentCompanyViewModel @Inject constructor(
    override val uiActions: UiActionsLive,
    override val navigator: AndroidNavigator
) : BaseViewModel<PaymentCompanyViewState>(
    viewState = PaymentCompanyViewState()
) {

}
