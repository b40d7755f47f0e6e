/*
 * Drives the add-package screen. The screen argument fills the view state, and a dashboard
 * subscription keeps currentBalance up to date. When a product is picked, openPaymentCardScreen
 * compares its value with that balance. It then either sends the user to card payment or asks for
 * confirmation in a dialog. A confirmed purchase calls addPackage, and on success it reloads the
 * repository and opens the success screen.
 */
package com.norretra.next.presentation.dashboard.addpackage

import android.app.AlertDialog
import android.widget.Toast
import com.norretra.next.R
import com.norretra.next.data.dashboard.DashboardRepo
import com.norretra.next.data.roaming.RoamAddPackageRepo
import com.norretra.next.framework.data.Resource
import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.framework.needToPay
import com.norretra.next.framework.subBy
import com.norretra.next.framework.toPrice
import com.norretra.next.presentation.AdditionalPackageScreen
import com.norretra.next.presentation.DashboardScreen
import com.norretra.next.presentation.PaymentCardScreen
import com.norretra.next.presentation.SuccessErrorScreen
import com.norretra.next.presentation.common.getStringApp
import com.norretra.next.presentation.common.successerror.ActionBtn
import com.norretra.next.presentation.common.successerror.Direction
import com.norretra.next.presentation.common.successerror.ScreenStatus
import com.norretra.next.presentation.dashboard.ProductData
import me.aartikov.alligator.AndroidNavigator
import unnamed.log
import javax.inject.Inject

class AdditionalPackageViewModel @Inject constructor(
    override val uiActions: UiActionsLive,
    override val navigator: AndroidNavigator,
    dashRepo: DashboardRepo,
    val roamingPackageRepo: RoamAddPackageRepo
) : BaseViewModel<AdditionalPackageViewState>(AdditionalPackageViewState()) {

    /**
     * Starts at zero and changes only through the dashboard subscription, so before the first
     * emission any product with a positive value takes the top-up path.
     */
    var currentBalance = 0f

    init {
        getArg<AdditionalPackageScreen> {
            // The argument's title, products and current list are stored together as one Success
            // triple, the shape productsRes expects.
            updateState { state.copy(productsRes = Resource.Success(Triple(title, products, current))) }
        }

        dashRepo.sub({

            // A null from toPrice falls back to zero; the empty error callback keeps the last
            // known balance.
            currentBalance = it.dashboard.balance.toPrice() ?: 0f

        }, {})
    }

    fun openPaymentCardScreen(product: ProductData) {

        // Unit label appended to the product name in the payment description; calls formats
        // product.unit into its string, and an unknown type leaves just the name and a trailing
        // space.
        val unit = when (product.type) {
            "sms" -> getStringApp(R.string.sms).toLowerCase()
            "internet" -> getStringApp(R.string.of_internet)
            "calls" -> getStringApp(R.string.of_calls, product.unit)
            else -> ""
        }
        val balanceRequired = currentBalance.needToPay(product.value)
        log("additionalPackageFragment ${balanceRequired}, and ${product.value.toFloat()}")
        // Not enough money on the balance: top up by card first
        if (product.value > currentBalance) {
            uiActions.execute {
                Toast.makeText(it.requireActivity(), R.string.lacks_amount, Toast.LENGTH_SHORT).show()
                navigate {
                    // The amount passed is whatever needToPay returned for this balance and
                    // product value.
                    goForward(PaymentCardScreen(true, balanceRequired, "${product.name} $unit"))
                }
            }

        } else {
            // Reached when the value is at most the balance, e.g. 50 against 50; the dialog is not
            // cancelable, so only its buttons close it.
            uiActions.execute {
                AlertDialog.Builder(it.context)
                    .setTitle(it.context?.getString(R.string.title_add_package, product.name))
                    .setMessage(
                        it.context
                            ?.getString(R.string.message_add_package, product.value.toString())
                    )
                    .setCancelable(false)
                    .setNegativeButton(R.string.btn_cancel) { dialog, id ->
                        dialog.cancel()
                    }
                    .setPositiveButton(R.string.pay_button) { dialog, id ->
                        roamingPackageRepo
                            .addPackage(product.code)
                            .subBy({ handleError(it) }
                                , {
                                    // The reload is started without waiting for it, and navigation
                                    // follows at once.
                                    roamingPackageRepo.reload().subBy()
                                    onPackageAdded(product)
                                })
                        // Closes the dialog right after the request is subscribed; failures go to
                        // handleError.
                        dialog.cancel()
                    }
                    .create()
                    .show()
            }
        }
    }

    private fun onPackageAdded(product: ProductData) {
        // The success screen's single button carries Direction.RESET with a DashboardScreen
        // target.
        navigate {
            goForward(
                SuccessErrorScreen(
                    ScreenStatus.SUCCESS,
                    getStringApp(R.string.package_added),
                    getStringApp(R.string.package_added_desc, product.name),
                    listOf(
                        ActionBtn(
                            getStringApp(R.string.continue_work),
                            Direction.RESET,
                            DashboardScreen()
                        )
                    )
                )
            )
        }
    }
}
