/*
 * Builds Google Pay requests for the Wallet API. A caller first creates a PaymentsClient and then
 * uses checkIsReadyGooglePay to learn through a callback whether Google Pay can be offered. To
 * pay, the public createPaymentDataRequest turns a price string into a TransactionInfo.
 * generatePaymentRequest then adds gateway tokenization parameters, and the private overload of
 * createPaymentDataRequest assembles the final PaymentDataRequest. All requests share the same
 * fixed lists of allowed payment methods and card networks.
 */
package com.norretra.next.presentation.payment.paymentcard

import android.content.Context
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.wallet.CardRequirements
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentMethodTokenizationParameters
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.TransactionInfo
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants

/**
 * Вспомогательная логика работы с GooglePay
 */
object GooglePaymentUtils {

    /**
     * Card networks accepted in the payment sheet; this list is used only by the card requirements
     * of the PaymentDataRequest.
     */
    private val SUPPORTED_NETWORKS = arrayListOf(
        WalletConstants.CARD_NETWORK_OTHER,
        WalletConstants.CARD_NETWORK_VISA,
        WalletConstants.CARD_NETWORK_MASTERCARD
    )

    /**
     * Allowed payment methods; the same list is sent both in the readiness check and in the
     * payment request.
     */
    private val SUPPORTED_METHODS = arrayListOf(
        WalletConstants.PAYMENT_METHOD_CARD,
        WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD
    )

    /**
     * Sent as the "gateway" tokenization parameter, so the gateway receives the token Google Pay
     * produces.
     */
    private const val GATEWAY_TOKENIZATION_NAME = "alfabank"

    private const val GATEWAY_MERCHANT_ID = "YOUR_GATEWAY_MERCHANT_ID"

    /**
     * Инициализация клиента
     */
    fun createGoogleApiClientForPay(context: Context): PaymentsClient {
        // The client works against the production environment and shows the sheet in the light
        // theme.
        return Wallet.getPaymentsClient(
            context,
            Wallet.WalletOptions.Builder()
                .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
                .setTheme(WalletConstants.THEME_LIGHT)
                .build()
        )
    }

    /**
     * Проверка доступности клиента
     */
    fun checkIsReadyGooglePay(paymentsClient: PaymentsClient, showingCallback: (Boolean) -> Unit) {
        // The readiness check names only the payment methods; it does not restrict card networks.
        val request = IsReadyToPayRequest.newBuilder().addAllowedPaymentMethods(
            SUPPORTED_METHODS
        ).build()

        val completedTask = paymentsClient.isReadyToPay(request)

        // The callback runs once the task completes. getResult rethrows a task failure as
        // ApiException, and "== true" turns a null result into false.
        completedTask.addOnCompleteListener {
            try {
                showingCallback(
                    completedTask.getResult(
                        ApiException::class.java
                    ) == true
                )
            } catch (exception: ApiException) {
                // Any API failure is reported as "not ready", so callers hide the Google Pay
                // option.
                showingCallback(false)
                exception.printStackTrace()
            }
        }
    }

    /**
     * Создание запроса для платежки
     */
    fun createPaymentDataRequest(price: String): PaymentDataRequest {
        // The price string is passed through unchanged as the total price. For example, "500"
        // becomes a final total of 500 RUB.
        return generatePaymentRequest(
            createTransaction(price)
        )
    }

    /**
     * Создание транзакции
     */
    private fun createTransaction(price: String): TransactionInfo {
        return TransactionInfo.newBuilder()
            .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_FINAL)
            .setTotalPrice(price)
            .setCurrencyCode("RUB")
            .build()
    }

    /**
     * Описание платежки
     */
    private fun generatePaymentRequest(transactionInfo: TransactionInfo): PaymentDataRequest {
        // Payment-gateway tokenization makes Google Pay return a token meant for the named gateway
        // and merchant, not raw card data.
        val params = PaymentMethodTokenizationParameters.newBuilder()
            .setPaymentMethodTokenizationType(WalletConstants.PAYMENT_METHOD_TOKENIZATION_TYPE_PAYMENT_GATEWAY)
            .addParameter("gateway", GATEWAY_TOKENIZATION_NAME)
            .addParameter("gatewayMerchantId", GATEWAY_MERCHANT_ID)
            .build()

        // This call resolves to the two-argument private overload, not to the public single-String
        // function.
        return createPaymentDataRequest(transactionInfo, params)
    }

    /**
     * Финальный шаг создание описания платежки
     */
    private fun createPaymentDataRequest(
        transactionInfo: TransactionInfo,
        params: PaymentMethodTokenizationParameters
    ): PaymentDataRequest {
        // No phone, email or shipping address is collected. A minimal billing address is required,
        // prepaid cards are accepted, and the payment sheet UI is always shown.
        return PaymentDataRequest.newBuilder()
            .setPhoneNumberRequired(false)
            .setEmailRequired(false)
            .setShippingAddressRequired(false)
            .setTransactionInfo(transactionInfo)
            .addAllowedPaymentMethods(SUPPORTED_METHODS)
            .setCardRequirements(
                CardRequirements.newBuilder()
                    .addAllowedCardNetworks(SUPPORTED_NETWORKS)
                    .setAllowPrepaidCards(true)
                    .setBillingAddressRequired(true)
                    .setBillingAddressFormat(WalletConstants.BILLING_ADDRESS_FORMAT_MIN)
                    .build()
            )
            .setPaymentMethodTokenizationParameters(params)
            .setUiRequired(true)
            .build()
    }

}
