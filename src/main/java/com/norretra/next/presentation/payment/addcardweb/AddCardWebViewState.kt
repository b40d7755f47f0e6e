/*
 * Screen state. Until arguments arrive, url is Empty, app id is 0 and the new-card flag is false.
 */
package com.norretra.next.presentation.payment.addcardweb

import com.norretra.next.framework.data.Resource

data class AddCardWebViewState(
    val urlRes : Resource<String> = Resource.Empty,
    val applicationId : Int = 0,
    val withNewCard : Boolean = false
)
