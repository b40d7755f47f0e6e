/*
 * Three display states; PromoViewModel maps numeric server statuses into them.
 */
package com.norretra.next.presentation.promo

enum class PromoType {
    FREE, NOT_ACTIVATED, ACTIVATED
}
