/*
 * Holds one promo code, its status, and a reassignable phone.
 */
package com.norretra.next.presentation.promo

data class PromoCode(
    val code: String,
    val status: PromoType,
    var phone: String?
)
