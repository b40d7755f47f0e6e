/*
 * Screen state for the receipt data, starting as Loading until settings arrive.
 */
package com.norretra.next.presentation.settings.receiptpayment

import com.norretra.next.framework.data.Resource

data class ReceiptPaymentViewState(val data: Resource<ReceiptPaymentData> = Resource.Loading)
