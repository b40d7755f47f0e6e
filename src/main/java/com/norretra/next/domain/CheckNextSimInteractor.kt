/*
 * Answers whether the device holds a Next SIM by passing each call straight to ImsiManager.isNext.
 */
package com.norretra.next.domain

import com.norretra.next.environment.ImsiManager

import javax.inject.Inject

class CheckNextSimInteractor @Inject constructor(private val imsiManager: ImsiManager):
        ICheckNextSimInteractor {
    override suspend fun invoke(): Boolean {
        return imsiManager.isNext()
    }
}
