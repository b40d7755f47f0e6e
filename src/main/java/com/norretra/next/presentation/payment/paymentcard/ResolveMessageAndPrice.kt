/*
 * Computes the amount, message and button label for the balance top-up prompt and publishes them
 * together as a successful priceRes in the view model state. A message passed in is kept as given,
 * with an empty button label. Otherwise the tariff decides the values.
 */
package com.norretra.next.presentation.payment.paymentcard

import com.norretra.next.R
import com.norretra.next.framework.data.Resource
import kotlin.math.ceil

internal fun PaymentCardViewModel.resolveMessageAndPrice(_price: Int, _message: String?) {
    var price = _price
    var message = _message ?: ""
    var btnText = ""

    // With no tariffEntity, a null message leaves an empty message and label, and the price stays
    // as passed in.
    if (_message == null) tariffEntity?.run {
        // A zero price becomes the type-4 parameter value, or else the type-3 one, minus the
        // balance, rounded up. For example, a value of 250 with a balance of 100 gives 150.
        if (price == 0) price = balance.run {
            val tariffPrice = parameters.find { it.type == 4 }?.value
            val podkl = parameters.find { it.type == 3 }?.value
            if (tariffPrice == null && podkl != null) ceil(podkl.toFloat() - this).toInt()
            else if (tariffPrice != null) ceil(tariffPrice.toFloat() - this).toInt()
            else price
        }

        if (balance < price) message = resourceManager.getStringApp(
            R.string.lacks_amount_error,
            name,
            price.toString()
        )
        else {
            message = resourceManager.getStringApp(R.string.input_sum)
            // When the balance already covers the price, the amount offered is replaced by 100,
            // whatever was computed above.
            price = 100
        }

        btnText = resourceManager.getStringApp(R.string.replenish_balance_btn)
    }


    updateState {
        this@resolveMessageAndPrice.state.copy(priceRes = Resource.Success(Triple(price, message, btnText)))
    }
}
