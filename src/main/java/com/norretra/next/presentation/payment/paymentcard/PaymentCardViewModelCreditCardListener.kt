package com.norretra.next.presentation.payment.paymentcard

import com.norretra.next.data.CardAutoEntity

/**
 * Each cards-and-auto-payments value from the repo replaces the state through map().
 */
internal fun PaymentCardViewModel.creditCardListener(): (CardAutoEntity) -> Unit =
  CardAutoHandler(CardInitHandler(this))
