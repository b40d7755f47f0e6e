/*
 * Gives the cached cards and auto-payments one repository. The ObservableRepository base receives
 * the card DAO, the card-list call and CardRest.map, which turns a response into the cached
 * CardAutoEntity. Every other method forwards one call to NextApi and returns its result as is,
 * without touching the DAO itself.
 */
package com.norretra.next.data.creditcard

import com.norretra.next.data.AutoPayment
import com.norretra.next.data.CardAutoEntity
import com.norretra.next.data.CardDefault
import com.norretra.next.data.CardRest
import com.norretra.next.data.Payment
import com.norretra.next.data.PaymentDataGoogle
import com.norretra.next.environment.datasources.AppDatabase
import com.norretra.next.environment.datasources.NextApi
import com.norretra.next.framework.arch.ObservableRepository
import com.norretra.next.presentation.payment.paymentcard.CardData

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The saved cards with the auto-payments, and the payments made with them.
 */
@Singleton
class CreditCardRepo @Inject constructor(db: AppDatabase, val restApi: NextApi) : ObservableRepository<CardAutoEntity, CardRest, ICard>(db.cardDao(), restApi::getCards, CardRest::map) {

    /**
     * Only the default flag is sent, with the card picked by its external id.
     */
    fun updateCard(cardData: CardData) = restApi.updateCard(cardData.extId, CardDefault(cardData.default))

    fun removeCard(extId: String) = restApi.deleteCard(extId)

    fun createCard() = restApi.createCard()

    fun createPayment(amount: Int, extId: String?) = restApi.createPayment(Payment(amount, extId))

    fun postGooglePayToken(price: Int, token: String) = restApi.postGooglePayToken(PaymentDataGoogle(price, token))

    fun addAutoPayment(payment: AutoPayment) = restApi.createAutoPayment(payment)

    fun updateAutoPayment(payment: AutoPayment, type: String) = restApi.updateAutoPayment(type, payment)

    fun removeAutoPayment(type: String) = restApi.deleteAutoPayment(type)
}

/**
 * One response becomes one cached entity holding both the cards and the auto-payments.
 */
fun CardRest.map() = CardAutoEntity(cards, autoPayments)
