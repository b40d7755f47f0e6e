/*
 * Contract for the SIM check, called as a suspending function: interactor().
 */
package com.norretra.next.domain

interface ICheckNextSimInteractor {
    suspend operator fun invoke(): Boolean
}
