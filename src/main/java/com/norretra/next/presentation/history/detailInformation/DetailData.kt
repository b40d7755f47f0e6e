package com.norretra.next.presentation.history.detailInformation

import java.util.Date

/**
 * The earliest date a statement can start from and the e-mail to pre-fill, which may be absent.
 */
data class DetailData(
    val startDate: Date,
    val email: String?
)
