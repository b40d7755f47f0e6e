/*
 * Shows the main dashboard: it puts a shared counter strip (number picker, title and message and
 * notification bubbles) into the toolbar, observes the view model's state and rebuilds the card
 * list from each successful dashboard result. Each state emission goes through the observer in
 * onViewCreated, and dashboard data is handed to mapDashboard. mapDashboard lays out the cards in
 * a fixed order and builds either a roaming block or a home-packages block. Taps on cards go back
 * out through viewModel.navigate or other view model calls. The counter view outlives individual
 * views, so it is detached on view destruction and again before it is added to a new toolbar.
 */
package com.norretra.next.presentation.dashboard

import android.animation.LayoutTransition
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import android.widget.Toast
import android.widget.Toolbar
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import com.norretra.next.R
import com.norretra.next.data.PaymentNotificationType
import com.norretra.next.environment.Prefs
import com.norretra.next.framework.rotate
import com.norretra.next.framework.data.onError
import com.norretra.next.framework.data.onLoading
import com.norretra.next.framework.data.onSuccess
import com.norretra.next.framework.delegates.fragment.getScopeTag
import com.norretra.next.framework.formatDecimal
import com.norretra.next.framework.toPhone
import com.norretra.next.framework.visible
import com.norretra.next.presentation.AdditionalPackageScreen
import com.norretra.next.presentation.ChatScreen
import com.norretra.next.presentation.NotificationsScreen
import com.norretra.next.presentation.PackagesInRussiaScreen
import com.norretra.next.presentation.PaymentCardScreen
import com.norretra.next.presentation.TariffCallTermsScreen
import com.norretra.next.presentation.base.BaseFragment
import com.norretra.next.presentation.common.simplerecyclermodels.SimpleTextMModel_
import com.norretra.next.presentation.customViews.withModels
import com.norretra.next.presentation.dashboard.numberpicker.AdditionalNumbers
import com.norretra.next.presentation.dashboard.numberpicker.NumberOptionsAdapter
import com.norretra.next.presentation.dashboard.packagesrussia.PackagesInRussiaViewState
import com.norretra.next.presentation.dashboard.packagesrussia.TariffData
import com.norretra.next.presentation.dashboard.recyclermodels.BalanceItemModel_
import com.norretra.next.presentation.dashboard.recyclermodels.DashboardItemMeasureModel_
import com.norretra.next.presentation.dashboard.recyclermodels.DashboardItemUnlimitedModel_
import com.norretra.next.presentation.dashboard.recyclermodels.DashboardItemZeroModel_
import com.norretra.next.presentation.dashboard.recyclermodels.DashboardPayAsYouGoModel_
import com.norretra.next.presentation.dashboard.recyclermodels.DashboardRoamingCountryModel_
import com.norretra.next.presentation.dashboard.recyclermodels.InvitesButtonItemModel_
import com.norretra.next.presentation.dashboard.recyclermodels.MessageItemModel_
import com.norretra.next.presentation.dashboard.recyclermodels.MiniDashItemModel_
import com.norretra.next.presentation.dashboard.recyclermodels.TripleDashItemModel_
import com.norretra.next.presentation.mainscreen.BottomNavigationHostViewModel
import com.norretra.next.presentation.roaming.roamingtab.recyclermodels.BlueButtonItemModel_
import com.norretra.next.presentation.roaming.roamingtab.recyclermodels.ButtonItemModel_
import com.norretra.next.presentation.settings.apninstructions.dialog.InstructionsDialogFragment
import com.norretra.next.presentation.settings.attachednumbers.recycler.toFormattedPhone
import kotlinx.android.synthetic.main.counter_messages.view.*
import kotlinx.android.synthetic.main.dashboard_fragment.*
import toothpick.Toothpick

/**
 * Bound to DashboardViewState and DashboardViewModel through BaseFragment, which supplies
 * viewModel and observe used below.
 */
class DashboardFragment : BaseFragment<DashboardViewState, DashboardViewModel>(DashboardViewModel::class.java) {

    /**
     * Inflated once against the toolbar only for layout params (not attached), then reused by
     * onViewCreated, the observer, onResume and onDestroyView. Because it is lazy, the same
     * instance survives view recreation, which is why it must be detached before each addView.
     */
    private val counterView: View by lazy(LazyThreadSafetyMode.NONE) {
        layoutInflater.inflate(
            R.layout.counter_messages,
            toolbar,
            false
        )
    }
    /**
     * Looked up in the Toothpick scope named by the parent fragment's tag, so this fragment must
     * be nested in a parent or the first access throws. It is first touched by a swipe refresh,
     * onResume or mapDashboard.
     */
    private val bottomNavigationHostViewModel: BottomNavigationHostViewModel by lazy(LazyThreadSafetyMode.NONE) {
        Toothpick.openScope(parentFragment!!.getScopeTag()).getInstance(BottomNavigationHostViewModel::class.java)
    }

    /**
     * Replaced on every successful additionalNumbers emission; kept in a field so the selection
     * listener can ask it to redraw.
     */
    var additionalNumbersAdapter: NumberOptionsAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        return inflater.inflate(R.layout.dashboard_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Animates size changes of dash_main's children, such as the swap between the progress
        // indicator and the list.
        dash_main.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        // Full toolbar width with end alignment, so the counter strip fills the toolbar and hugs
        // its end side.
        counterView.layoutParams = Toolbar.LayoutParams(
            Toolbar.LayoutParams.MATCH_PARENT,
            Toolbar.LayoutParams.WRAP_CONTENT,
            Gravity.END
        ).also {
            it.gravity = Gravity.END
        }
        // Adding a view that still has a parent throws IllegalStateException, so any attachment
        // left from an earlier toolbar is cleared first.
        removeCounterView()
        toolbar.addView(counterView)

        // Both bubbles navigate with reset, unlike the dashboard cards below, which use goForward.
        toolbar.bubbleContainer.chatBubble.setOnClickListener {
            viewModel.navigate {
                reset(ChatScreen())
            }
        }
        toolbar.bubbleContainer.notificationsBubble.setOnClickListener {
            viewModel.navigate {
                reset(NotificationsScreen())
            }
        }

        // A pull refreshes this screen's data and the host's data together.
        swipeLayout.setOnRefreshListener {
            viewModel.refresh()
            bottomNavigationHostViewModel.refresh()
        }

        // Runs on every state emission and handles the parts in this order: cache flag, dashboard
        // data, unread count, refresh spinner, numbers.
        observe(this) { r ->
            r.fromCache.onSuccess {
                // Set before dashData is handled in the same pass, so cards built by mapDashboard
                // read the flag from this emission.
                isCache = it
            }
            r.dashData.onSuccess {
                mapDashboard(it)
            }.onError { m ->
                Toast.makeText(requireActivity(), m, Toast.LENGTH_SHORT).show()
            }.onLoading {
                // Loading hides the list behind the progress indicator; mapDashboard reverses this
                // once the cards are built.
                recyclerMessages.visible(false)
                dashProgress.visible(true)
            }

            r.unreadMessageCount.onSuccess {
                // Updates the message bubble from state and then re-reads the notification count
                // from Prefs.
                showBubbleState(it, counterView.countMessages)
                updateNotificationIndicatorState()
            }

            // Any emission stops the pull-to-refresh spinner, whether it carries loading, error or
            // success parts.
            if (swipeLayout.isRefreshing) {
                swipeLayout.isRefreshing = false
            }

            r.additionalNumbers.onSuccess { options ->
                additionalNumbersAdapter = NumberOptionsAdapter(context, R.layout.option_item, options)
                // A new adapter is installed on each emission, which rebinds the spinner to the
                // latest options.
                counterView.spinner.adapter = additionalNumbersAdapter
                r.currentNumber.onSuccess {
                    // indexOf gives -1 when the current number is not among the options; false
                    // means the jump is not animated. The selection is made before the listener
                    // below is assigned.
                    counterView.spinner.setSelection(options.indexOf(it), false)
                }
                // Tints the spinner background white so it stays visible on the toolbar.
                ViewCompat.setBackgroundTintList(counterView.spinner, ColorStateList.valueOf(Color.WHITE))
                counterView.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
                        // options[pos] throws when pos falls outside the list; in that case null
                        // is passed with the same options.
                        try {
                            viewModel.updateCurrentPhone(options[pos], options)
                        } catch (e: Throwable) {
                            viewModel.updateCurrentPhone(null, options)
                        }
                        // Redraws the spinner rows after the current phone changes.
                        additionalNumbersAdapter?.notifyDataSetChanged()
                    }

                    override fun onNothingSelected(arg0: AdapterView<*>) {

                    }
                }
            }

            // The title updates whenever currentNumber succeeds, even if additionalNumbers did not
            // succeed in this emission.
            r.currentNumber.onSuccess {
                setCurrentOption(it)
            }
        }

        // The dialog is shown on every view creation until the Prefs flag is set; this code does
        // not set the flag.
        if (!Prefs.Instructions.hasAlreadySeenInstructions) {
            InstructionsDialogFragment.newInstance().show(requireFragmentManager(), "tag")
        }

    }

    fun setCurrentOption(additionalNumber: AdditionalNumbers) {
        // The title shows the formatted phone and the subtitle shows the number's additionalName.
        counterView.toolbarTitleDash.text = (additionalNumber.phone).toFormattedPhone()
        counterView.toolbarTitleDash.rotate(180)
        counterView.toolbarSubtitleDash.text = (additionalNumber.additionalName)
    }

    private fun removeCounterView() {
        // Removes the strip from whatever parent holds it; does nothing when it is detached.
        if (counterView.parent != null) (counterView.parent as ViewGroup).removeView(counterView)
    }

    fun showBubbleState(unreadMessageCount: Int, countMessages: TextView) {
        // The badge is hidden for zero or negative counts, but its text is set either way, e.g. 3
        // shows "3".
        countMessages.visible(unreadMessageCount > 0)
        countMessages.text = "$unreadMessageCount"
    }

    /**
     * False until the first fromCache success; read when Measure and Zero cards are built.
     */
    private var isCache: Boolean = false

    //this method linked to DashboardItemUnlimitedModel_,
    // DashboardItemMeasureModel_, DashboardItemZeroModel_ models where "terms.isNotEmpty()" is checked
    private fun onClickTerms(tariffName: String, balance: Balance, code: String): () -> Unit = {
        viewModel.navigate {
            // The returned lambda captures its arguments, so each card opens terms for its own
            // balance with that balance's localized name and terms plus the tariff name and code.
            goForward(
                TariffCallTermsScreen(
                    balance.localizedName,
                    tariffName,
                    balance.terms,
                    code
                )
            )
        }
    }

    /**
     * The pair's first part is the dashboard data and its second part is the message list. Cards
     * are added in order: last-updated text, other messages, balance, replenish button, either the
     * roaming or the home block, then invites.
     */
    private fun mapDashboard(dataMap: Pair<DashboardData, List<Message>>) {
        val messages = dataMap.second
        val data = dataMap.first

        recyclerMessages.withModels {

            // Only the first LastUpdated message is shown, as plain text at the top; the filter
            // below drops every LastUpdated message, so any extra ones are not shown.
            val updated = messages.firstOrNull { it.type == MessageType.LastUpdated }
            if (updated != null) {
                SimpleTextMModel_()
                    .id(65)
                    .text(updated.text)
                    .addTo(this)
            }
            messages.filter { it.type != MessageType.LastUpdated }.forEach {
                // Message ids come from their text, so the same message keeps its identity across
                // rebuilds.
                MessageItemModel_()
                    .id(it.text)
                    .text(it.text)
                    .type(it.type)
                    .addTo(this)
            }

            // Single cards use fixed numeric ids so each keeps a stable identity across rebuilds.
            BalanceItemModel_()
                .id(68)
                .balance("${data.balance} ${data.currency}")
                .apply {
                    val messageCenter = data.messageCenter
                    this.message(messageCenter?.notification ?: "")
                    // Without a message center the card gets an empty message and no gradient;
                    // with one, the gradient shows for any type other than POSITIVE.
                    this.gradient(messageCenter != null && messageCenter.type != PaymentNotificationType.POSITIVE)
                }
                .addTo(this)

            BlueButtonItemModel_()
                .id(69)
                .text(R.string.replenish_balance)
                .clickListener {
                    viewModel.navigate {
                        goForward(PaymentCardScreen(false))
                    }
                }
                .addTo(this)

            // A non-null roaming block switches the whole middle of the list to the roaming
            // layout; otherwise the home packages are listed.
            val roaming = data.roaming
            if (roaming != null) {

                DashboardRoamingCountryModel_()
                    .id(roaming.country.current)
                    .countryName(roaming.country.current)
                    .loadImage(roaming.country.code)
                    .addTo(this)

                // The expensive and not-supported warnings are independent, so both can show, each
                // with its own id.
                if (roaming.country.expensive) {
                    MessageItemModel_()
                        .id(100)
                        .text(R.string.roaming_expensive_message)
                        .type(MessageType.ExpensiveType4)
                        .addTo(this)
                }
                if (roaming.country.withoutRoaming) {
                    MessageItemModel_()
                        .id(103)
                        .text(R.string.roaming_not_supported)
                        .type(MessageType.ExpensiveType4)
                        .addTo(this)
                }

                roaming.internet.internetPackage?.let { roamingPackage ->
                    val roamingType = viewModel.resolveType(roamingPackage.base, roamingPackage.remain)

                    when (roamingType) {
                        Type.Normal -> {
                            val spanned =
                                getString(
                                    R.string.of_black,
                                    formatDecimal(roamingPackage.remain),
                                    formatDecimal(roamingPackage.base),
                                    roamingPackage.unit
                                )

                            // Progress is remain as a percent of base, truncated, e.g. remain 250
                            // of base 1000 gives 25.
                            DashboardItemMeasureModel_()
                                .id(204)
                                .title(R.string.internet_package)
                                .left(HtmlCompat.fromHtml(spanned, HtmlCompat.FROM_HTML_MODE_LEGACY))
                                .timeLeft(roamingPackage.renewalWithin ?: "")
                                .progress((roamingPackage.remain * 100f / roamingPackage.base).toInt())
                                .addTo(this)
                        }
                        Type.Zero -> {
                            val spanned =
                                getString(
                                    R.string.of_black,
                                    formatDecimal(roamingPackage.remain),
                                    formatDecimal(roamingPackage.base),
                                    roamingPackage.unit
                                )

                            // The Normal, Zero and Unlimited cards all use id 204, so only one
                            // internet-package card appears and it keeps one identity when its
                            // type changes.
                            DashboardItemZeroModel_()
                                .id(204)
                                .title(R.string.internet_package)
                                .left(HtmlCompat.fromHtml(spanned, HtmlCompat.FROM_HTML_MODE_LEGACY))
                                .cache(isCache)
                                .addTo(this)
                        }
                        Type.Unlimited -> {
                            DashboardItemUnlimitedModel_()
                                .id(204)
                                .title(R.string.internet_package)
                                .left(R.string.unlimited)
                                .addTo(this)
                        }
                        else -> Unit
                    }

                }

                roaming.internet.perMegabyte?.let { perMegabyte ->
                    if (roaming.country.withoutRoaming) return@let

                    DashboardPayAsYouGoModel_()
                        .id(perMegabyte.code)
                        .usageCost(perMegabyte.price)
                        .title(perMegabyte.display)
                        .fast(roaming.country.expensive)
                        .infoVisible(roaming.internet.internetPackage != null)
                        .enabledPackage(perMegabyte.active)
                        .clickListener { viewModel.enablePerMbInternet(it, roaming.country.zone_id) }
                        .addTo(this)
                }

                ButtonItemModel_()
                    .id(734)
                    .text(R.string.add_roaming_package_dash)
                    .clickListener {
                        viewModel.showAddPackageScreen(roaming)
                    }
                    .addTo(this)

                // The calls/SMS card is hidden only when both texts are null or empty; if either
                // has text, a missing one is shown as "".
                val singlePackageInfoHidden =
                    (roaming.calls == null || roaming.calls.isEmpty()) && (roaming.sms == null || roaming.sms.isEmpty())
                if (!singlePackageInfoHidden) {
                    MiniDashItemModel_()
                        .id(roaming.calls)
                        .left(roaming.calls ?: "")
                        .right(roaming.sms ?: "")
                        .clickListener {
                            viewModel.showTariffsInCountry(roaming)
                        }
                        .addTo(this)
                }

                // While roaming, home packages collapse into one card showing up to three
                // leftRussia values, with "" for missing second and third slots. Tapping it opens
                // the full list together with the roaming products.
                if (data.current.isNotEmpty()) {
                    TripleDashItemModel_()
                        .id(203)
                        .left(data.current[0].leftRussia)
                        .center(data.current.getOrNull(1)?.leftRussia ?: "")
                        .right(data.current.getOrNull(2)?.leftRussia ?: "")
                        .clickListener {
                            viewModel.navigate {
                                goForward(
                                    PackagesInRussiaScreen(
                                        PackagesInRussiaViewState.PackagesInRussia(
                                            TariffData(name = data.tariff.name, code = data.tariff.code),
                                            data.current,
                                            data.packagesUpdate,
                                            roaming.products
                                        )
                                    )
                                )
                            }
                        }
                        .addTo(this)
                }
            } else {

                // At home, each current balance gets a card chosen by its type, with the balance
                // name as its id; other types are skipped.
                data.current.forEach {
                    when (it.type) {
                        Type.Normal -> {
                            DashboardItemMeasureModel_()
                                .id(it.name)
                                .title(it.localizedName)
                                .cache(isCache)
                                .left(HtmlCompat.fromHtml(it.left, HtmlCompat.FROM_HTML_MODE_LEGACY))
                                .progress(it.progress)
                                .apply {
                                    // clickListener(null) clears any listener, so a card whose
                                    // terms are empty is not clickable.
                                    if (it.terms.isNotEmpty()) {
                                        clickListener(onClickTerms(data.tariff.name, it, data.tariff.code))
                                    } else clickListener(null)
                                }
                                .addTo(this)
                        }
                        Type.Zero -> {
                            DashboardItemZeroModel_()
                                .id(it.name)
                                .title(it.localizedName)
                                .left(HtmlCompat.fromHtml(it.left, HtmlCompat.FROM_HTML_MODE_LEGACY))
                                .cache(isCache)
                                .apply {
                                    if (it.terms.isNotEmpty()) {
                                        clickListener(onClickTerms(data.tariff.name, it, data.tariff.code))
                                    } else clickListener(null)
                                }
                                .addTo(this)
                        }
                        Type.Unlimited -> {
                            DashboardItemUnlimitedModel_()
                                .id(it.name)
                                .title(it.localizedName)
                                .left(HtmlCompat.fromHtml(it.left, HtmlCompat.FROM_HTML_MODE_LEGACY))
                                .apply {
                                    if (it.terms.isNotEmpty()) {
                                        clickListener(onClickTerms(data.tariff.name, it, data.tariff.code))
                                    } else clickListener(null)
                                }
                                .addTo(this)
                        }
                        else -> Unit
                    }
                }

                // The add-service button passes the package updates, products and current balances
                // to the next screen.
                ButtonItemModel_()
                    .id(101)
                    .text(R.string.add_dash_service)
                    .clickListener {
                        viewModel.navigate {
                            goForward(AdditionalPackageScreen(data.packagesUpdate, data.products, data.current))
                        }
                    }
                    .addTo(this)
            }

            data.invites?.let { invites ->
                bottomNavigationHostViewModel.setLeftPromosMenuCounter(invites.amount.toPhone().toIntOrNull() ?: 0)

                InvitesButtonItemModel_()
                    .id(102)
                    .buttonText(invites.linkText)
                    .desc(invites.amount)
                    .clickListener {
                        viewModel.showInvitesScreen()
                    }
                    .addTo(this)
            }

        }

        // Reverses the loading state set by the observer.
        dashProgress.visible(false)
        recyclerMessages.visible(true)
    }

    override fun onResume() {
        // Marks the first bottom-navigation tab as selected, and refreshes both bubbles from the
        // counts stored in Prefs on every resume.
        bottomNavigationHostViewModel.select(0)
        Prefs.User.unreadMessageCount.let { showBubbleState(it, counterView.countMessages) }
        updateNotificationIndicatorState()
        super.onResume()
    }

    fun updateNotificationIndicatorState() {
        // The notification count always comes from Prefs, never from the view state.
        showBubbleState(Prefs.User.unreadNotificationsCount, counterView.countNotifications)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the long-lived counter strip from the toolbar that is going away, so the next
        // onViewCreated can add it to the new one.
        removeCounterView()
    }
}
