/*
 * Backs the screen for adding a roaming package. It takes currency, zone and internet state from
 * the screen argument, loads the package catalogue from RoamAddPackageRepo, and splits the chosen
 * zone's products into two lists in the view state. The dashboard balance is cached in
 * currentBalance and checked when a product is picked. A product priced above the balance leads to
 * the payment-card screen with the shortfall. Otherwise a confirm dialog appears, and its positive
 * button adds the package, reloads both roaming repos and opens a success screen.
 */
package com.norretra.next.presentation.roaming.addroamingpackage

import android.app.AlertDialog
import android.widget.Toast

import com.norretra.next.R
import com.norretra.next.data.PackagePeriodType
import com.norretra.next.data.PackagesRoamingEntity
import com.norretra.next.data.Product
import com.norretra.next.data.dashboard.DashboardRepo
import com.norretra.next.data.roaming.RoamAddPackageRepo
import com.norretra.next.data.roaming.RoamingRepo
import com.norretra.next.framework.needToPay
import com.norretra.next.framework.subBy
import com.norretra.next.framework.toPrice
import com.norretra.next.framework.arch.BaseViewModel
import com.norretra.next.framework.arch.livedatawrappers.UiActionsLive
import com.norretra.next.framework.data.Resource
import com.norretra.next.framework.data.onSuccess
import com.norretra.next.presentation.AddRoamingPackageScreen
import com.norretra.next.presentation.DashboardScreen
import com.norretra.next.presentation.PaymentCardScreen
import com.norretra.next.presentation.RoamingScreen
import com.norretra.next.presentation.SuccessErrorScreen
import com.norretra.next.presentation.common.getStringApp
import com.norretra.next.presentation.common.successerror.ActionBtn
import com.norretra.next.presentation.common.successerror.Direction
import com.norretra.next.presentation.common.successerror.ScreenStatus
import com.norretra.next.presentation.roaming.roamingtab.RoamPackageState

import io.reactivex.Completable

import kotlinx.coroutines.launch

import me.aartikov.alligator.AndroidNavigator

import javax.inject.Inject

class AddRoamingPackageViewModel @Inject constructor(
    override val uiActions: UiActionsLive,
    override val navigator: AndroidNavigator,
    private val roamAddPackageRepo: RoamAddPackageRepo,
    private val roamingRepo: RoamingRepo,
    dashRepo: DashboardRepo

) : BaseViewModel<AddRoamingPackageViewState>(AddRoamingPackageViewState()) {

    /**
     * Stays 0 until dashRepo delivers, so every positive price counts as unaffordable until then;
     * a balance that toPrice returns as null also becomes 0.
     */
    var currentBalance: Float = 0f

    init {
        // The error callback is empty, so a failed dashboard load leaves currentBalance at its
        // last value.
        sub(
            dashRepo,
            { dashboardEntity ->
                currentBalance = dashboardEntity.dashboard.balance.toPrice() ?: 0f
            },
            {
            }
        )
        // Hands the screen argument's currency, zone and internet to init, which keeps them for
        // map.
        getArg<AddRoamingPackageScreen> {
            init(currency, zone, internet)
        }
    }

    private fun init(currency: String, zone: String, internet: RoamPackageState?) = launch {
        // A success from roamAddPackageRepo rebuilds the whole state through map, so the reload
        // after a purchase refreshes the lists too.
        sub(roamAddPackageRepo, { packagesRoamingEntity ->
            updateState {
                map(
                    packagesRoamingEntity,
                    currency,
                    zone,
                    internet,
                )
            }
        })
    }

    private fun addPackage(code: String): Completable {
        return roamAddPackageRepo.addPackage(code)
    }

    private fun map(
        packagesRoamingEntity: PackagesRoamingEntity,
        currency: String,
        zone: String,
        internet: RoamPackageState?,
    ): AddRoamingPackageViewState {
        // Only the first zone whose name equals the argument is used; if none matches, data is
        // null and both lists come out empty but still wrapped in Success.
        val data = packagesRoamingEntity.zones.firstOrNull {
            it.name == zone
        }
        val roaming = arrayListOf<Product>()
        val informing = arrayListOf<Product>()
        data?.products?.forEach {
            // For example, a DAILY and a non-DAILY product give one item in roaming and one in
            // informing; every period type other than DAILY lands in informing.
            if (it.periodType == PackagePeriodType.DAILY)
                roaming.add(it)
            else
                informing.add(it)
        }
        // Copying keeps any state field not set here; internetPackage becomes Success even when
        // internet is null, which onPackageAdded depends on.
        return state.copy(
            packages = Resource.Success(Pair(roaming, informing)),
            internetPackage = Resource.Success(internet),
            currency = currency,
            zone = zone,
        )
    }

    fun addRoamingPackage(product: Product) {
        // The value is compared with its fractional part, so a price of 10.9 against a
        // balance of 10.5 counts as unaffordable.
        if (product.value.toFloat() > currentBalance) {
            uiActions.execute {
                val to = Toast.makeText(it.requireActivity(), R.string.lacks_amount, Toast.LENGTH_SHORT)
                to.show()
                // needToPay gets the balance and the price; the description joins the product
                // name, an extra word when speedType is 0, and the zone from state.
                navigate { goForward(PaymentCardScreen(true, currentBalance.needToPay(product.value.toFloat()), "${product.name} ${if (product.speedType == 0) " быстрого " else " "}интернета в ${state.zone}")) }
            }
        } else {
            uiActions.execute {
                val builder: android.app.AlertDialog.Builder = it.let { fragment -> AlertDialog.Builder(fragment.context) }
                builder.setTitle(it.context?.getString(R.string.title_add_package, product.name)).setMessage(it.context?.getString(R.string.message_add_package, product.value))
                    .setCancelable(false)
                    .setNegativeButton(R.string.btn_cancel) { dialogInterface, _ -> dialogInterface.cancel() }
                    .setPositiveButton(R.string.pay_button) { dialogInterface, _ ->
                        addPackage(product.code).subBy({ handleError(it) }, {
                            // After a successful add, both repos reload so the new package shows
                            // here and on the roaming screen; reload failures go to handleError.
                            sub(roamAddPackageRepo.reload(), { handleError(it) })
                            sub(roamingRepo.reload(), { handleError(it) })
                            roamingRepo.reinitSubject()
                            onPackageAdded(product)

                        })
                        // Closing does not depend on the add call's outcome; a failed add is
                        // reported only through handleError.
                        dialogInterface.cancel()
                    }
                builder.create().show()
            }
        }
    }

    private fun onPackageAdded(product: Product) {
        // Navigates only when internetPackage is Success, which map always sets; a null internet
        // sends the continue button to the dashboard, otherwise to the roaming screen, with
        // Direction.RESET passed along.
        state.internetPackage.onSuccess { internet ->
            navigate {
                goForward(
                    SuccessErrorScreen(
                        screenStatus = ScreenStatus.SUCCESS, title = getStringApp(R.string.package_added),
                        description = getStringApp(R.string.package_added_desc, product.name),
                        actionBtn =
                        listOf(ActionBtn(getStringApp(R.string.continue_work), Direction.RESET, if (internet == null) DashboardScreen() else RoamingScreen()))
                    )
                )
            }
        }
    }
}
