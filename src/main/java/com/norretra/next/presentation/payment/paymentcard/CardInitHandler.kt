package com.norretra.next.presentation.payment.paymentcard

/**
 * Carries the view model to the handlers that initSubscriptions() subscribes.
 */
class CardInitHandler(val viewModel: PaymentCardViewModel)
