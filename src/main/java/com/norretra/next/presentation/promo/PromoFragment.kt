/*
 * Shows the user's promo codes in a model-based recycler list and lets them share a code through
 * the system chooser. When the view is created, the fragment subscribes to the view model: the
 * tariff result fills a header description, and the code list goes to mapCodes. mapCodes counts
 * the free codes for the bottom-navigation badge, sorts the codes and builds the header and row
 * models. Sharing stores the code and view model in the companion, so the static sendCodeToServer
 * can report the code when the chooser's broadcast fires.
 */
package com.norretra.next.presentation.promo

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION_CODES.LOLLIPOP_MR1
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norretra.next.R
import com.norretra.next.framework.BackPressHandler
import com.norretra.next.framework.BackPressHandlerImpl
import com.norretra.next.framework.data.onEmpty
import com.norretra.next.framework.data.onSuccess
import com.norretra.next.framework.delegates.fragment.getScopeTag
import com.norretra.next.framework.delegates.fragment.setElevation
import com.norretra.next.framework.delegates.fragment.setIcon
import com.norretra.next.framework.delegates.fragment.setOnNavigationClick
import com.norretra.next.framework.delegates.fragment.setTitle
import com.norretra.next.framework.dpToPx
import com.norretra.next.presentation.DashboardScreen
import com.norretra.next.presentation.base.BaseFragment
import com.norretra.next.presentation.customViews.withModels
import com.norretra.next.presentation.mainscreen.BottomNavigationHostViewModel
import com.norretra.next.presentation.promo.reyclerModels.CodeItemActivatedModel_
import com.norretra.next.presentation.promo.reyclerModels.CodeItemModel_
import com.norretra.next.presentation.promo.reyclerModels.PromoItemDecoration
import com.norretra.next.presentation.promo.reyclerModels.PromoMessageItemModel_
import kotlinx.android.synthetic.main.promo_fragment.view.*
import toothpick.Toothpick

/**
 * Back-press handling is delegated to a BackPressHandlerImpl instance.
 */
class PromoFragment :  BaseFragment<PromoViewState, PromoViewModel>(PromoViewModel::class.java), BackPressHandler by BackPressHandlerImpl() {

    /**
     * Resolved on first use from the Toothpick scope of the parent fragment, so it must run while
     * a parent fragment is attached. Otherwise the !! throws. The lazy is not synchronized.
     */
    private val bottomNavigationHostViewModel by lazy(LazyThreadSafetyMode.NONE) {
        Toothpick.openScope(getScopeTag(parentFragment!!)).getInstance(BottomNavigationHostViewModel::class.java)
    }

    /**
     * Header text built from the tariff result. It is lateinit, so mapCodes reading it before the
     * tariff observer assigns it would throw.
     */
    lateinit var description : String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.promo_fragment, container, false)
    }


    init {
        setIcon(R.drawable.black_back)
        setTitle(R.string.promo_title)
        setElevation(0f)
        // The navigation icon resets navigation to the dashboard screen instead of stepping back.
        setOnNavigationClick { viewModel.navigate { reset(DashboardScreen()) } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kept in the companion so that sendCodeToServer, which has no fragment instance, can
        // reach the view model.
        Vm = viewModel
        observe {
            onSuccess(tariff) {
                description = String.format(resources.getString(R.string.promo_description), it)
            }
            onSuccess(data, this@PromoFragment::mapCodes).onEmpty {
                println()
            }
        }
    }

    fun mapCodes(codes : List<PromoCode>) {
        // The number of FREE codes, for example 3 free and 2 activated gives 3. It feeds both the
        // badge and the header message.
        val left = codes.filter { it.status == PromoType.FREE }.size
        bottomNavigationHostViewModel.setLeftPromosMenuCounter(left)
        observe {
            onSuccess(permissionGranted) {
                // The loop changes the PromoCode objects themselves. sortedBy below returns a new
                // list that holds the same objects, so those objects see the contact names.
                for (i in codes) {
                    i.phone = i.phone?.let { getContactName(it) }
                }
            }
        }
        val sorted = codes.sortedBy { it.status }

        // Clears old decorations so that repeated calls do not stack offsets.
        while (requireView().recyclerCodes.itemDecorationCount > 0) {
            requireView().recyclerCodes.removeItemDecorationAt(0)
        }
        // The header sits at adapter position 0, so the first non-free code's index is shifted by
        // one. For example, [FREE, FREE, ACTIVATED] gives 2 + 1 = 3. If every code is FREE,
        // indexOfFirst returns -1 and the index becomes 0.
        requireView().recyclerCodes.addItemDecoration(PromoItemDecoration(index = sorted.indexOfFirst { it.status != PromoType.FREE } + 1, topOffset = dpToPx(context!!, 12)))

        requireView().recyclerCodes.withModels {
            PromoMessageItemModel_()
                    .id(1001)
                    .message(left)
                    .description(description)
                    .addTo(this)
            // Rows use their sorted index as the model id.
            sorted.forEachIndexed { i, code ->
                if (code.status ==  PromoType.FREE) {
                    CodeItemModel_()
                            .id(i)
                            .code(code.code)
                            .clickListener { sharePromo(code) }
                            .addTo(this)
                } else {
                    CodeItemActivatedModel_()
                            .id(i)
                            .code(code.code)
                            .let {
                                // Only activated codes show the phone, and only not-activated
                                // codes keep a share click. Other statuses get neither.
                                if (code.status == PromoType.ACTIVATED)
                                    it.phone(code.phone)
                                it
                            }
                            .type(code.status)
                            .let {
                                if (code.status == PromoType.NOT_ACTIVATED)
                                    it.clickListener { sharePromo(code) }
                                it
                            }
                            .addTo(this)
                }
            }
        }
    }

    /**
     * Looks the number up through PhoneLookup and takes the display name of the first row. It
     * returns the number unchanged when there is no context, the cursor is null or no row matches.
     */
    fun getContactName(phoneNumber: String): String {
        val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(phoneNumber))
        val projection = arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME)

        var contactName = phoneNumber
        val cursor = this.context?.contentResolver?.query(uri, projection, null, null, null)

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                contactName = cursor.getString(0)
            }
            cursor.close()
        }

        return contactName
    }

    fun sharePromo(promoCode: PromoCode) {
        // Remembered so that sendCodeToServer knows which code was shared.
        currentCode = promoCode
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"
        val text = String.format(resources.getString(R.string.share_message_template), promoCode.code)
        sendIntent.putExtra(Intent.EXTRA_TEXT, text)


        // The chooser reports the chosen target through this broadcast PendingIntent. Request code
        // 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every share.
        val receiver = Intent(context, BroadcastApp::class.java)

        val pendingIntent = PendingIntent.getBroadcast(
                context, 0, receiver, PendingIntent.FLAG_UPDATE_CURRENT)

        // The createChooser overload that takes an IntentSender exists only from API 22.
        val chooserIntent = if (Build.VERSION.SDK_INT >= LOLLIPOP_MR1) {
            Intent.createChooser(sendIntent, getString(R.string.share_title),
                    pendingIntent.intentSender)
        } else {
            TODO("VERSION.SDK_INT < LOLLIPOP_MR1")
        }

        // The chooser starts only if some activity can handle the plain-text send intent.
        if (sendIntent.resolveActivity(activity?.packageManager) != null) {
            startActivity(chooserIntent)
        }
    }

    companion object {
        private lateinit var Vm : PromoViewModel

        private var currentCode : PromoCode? = null

        fun sendCodeToServer() {
            // Reports the code only if it is still FREE. Vm must already have been set by
            // onViewCreated.
            if (currentCode != null && currentCode!!.status == PromoType.FREE) {
                Vm.shareCode(currentCode!!.code)
            }
        }
    }

}
