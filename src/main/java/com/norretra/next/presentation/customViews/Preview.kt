package com.norretra.next.presentation.customViews

/**
 * The camera preview of the card scanner: card.io's own, which CardIOFragment uses too.
 */
typealias Preview = io.card.payment.Preview
