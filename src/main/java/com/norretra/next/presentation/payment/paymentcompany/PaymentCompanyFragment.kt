/*
 * Shows the fixed payment-company screen: it turns the toolbar off, inflates its layout, and fills
 * in the amount field and the shortfall message once the view model's state is observed.
 */
package com.norretra.next.presentation.payment.paymentcompany

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norretra.next.R
import com.norretra.next.presentation.base.BaseFragment
import kotlinx.android.synthetic.main.payment_company_fragment.*
import com.norretra.next.framework.delegates.fragment.setToolbarEnabled

class PaymentCompanyFragment : BaseFragment<PaymentCompanyViewState, PaymentCompanyViewModel>(PaymentCompanyViewModel::class.java) {

    init {
        // Called from the initializer, so the toolbar setting is in place before the view is
        // created.
        setToolbarEnabled(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.payment_company_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The block uses only fixed values, so each time it runs it writes the same prefix, amount
        // and message.
        observe(this) {
            paymentPrice.changePrefix("$")
            paymentPrice.setText("2000")

            paymentMessage.text =
                "Для оплаты по тарифу Лайт на счету\u2028" + "не\u00A0хватает 2 000 ₽"
        }
    }
}
