/*
 * Shows a contact screen as a recycler list of three cards (mail, phone, messengers), each with
 * buttons that hand off to another app through an implicit Intent. onViewCreated builds the list,
 * and each button's onClick calls one of the launch helpers below. The Viber and WhatsApp helpers
 * show an alert when no activity can take the Intent; its positive button passes the app's package
 * to onRateClicked. The title is set in init, before any view exists, and back presses are
 * delegated to BackPressHandlerImpl.
 */
package com.norretra.next.presentation.contacts

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norretra.next.R
import com.norretra.next.framework.BackPressHandler
import com.norretra.next.framework.BackPressHandlerImpl
import com.norretra.next.framework.delegates.fragment.setTitle
import com.norretra.next.presentation.base.BaseFragment
import com.norretra.next.presentation.contacts.recyclermodels.ActionBtn
import com.norretra.next.presentation.contacts.recyclermodels.ContactsItemModel_
import com.norretra.next.presentation.customViews.withModels
import com.norretra.next.presentation.settings.aboutapp.onRateClicked
import kotlinx.android.synthetic.main.contacts_fragment.view.recycler
import org.jetbrains.anko.alert

class ContactsFragment : BaseFragment<ContactsViewState, ContactsViewModel>(
    ContactsViewModel::class.java), BackPressHandler by BackPressHandlerImpl() {
    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        return inflater.inflate(R.layout.contacts_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(this) {

        }
        // this.view is the same view passed in, so it is non-null here. The ids 0, 1 and 2 keep
        // the cards apart, so a new card needs an id of its own.
        this.view!!.recycler.withModels {
            ContactsItemModel_()
                .id(0)
                .title(R.string.mail)
                .icon(R.drawable.ic_contacts_mail)
                .actions(
                    listOf(
                        ActionBtn(
                            title = getString(R.string.next_mail),
                            onClick = { sendEmail() }
                        )
                    )
                ).addTo(this)

            // The first two buttons pass two positional strings to ActionBtn and the third passes
            // only a named title. Each button dials the number held in a string resource.
            ContactsItemModel_()
                .id(1)
                .title(R.string.next_phone_title)
                .icon(R.drawable.ic_contacts_phone)
                .actions(
                    listOf(
                        ActionBtn(
                            getString(R.string.next_phone_message),
                            getString(R.string.next_phone),
                            onClick = { openDialer(R.string.next_phone) }
                        ),
                        ActionBtn(
                            getString(R.string.next_phone_message_roaming),
                            getString(R.string.next_phone_roaming),
                            onClick = { openDialer(R.string.next_phone_roaming) }
                        ),
                        ActionBtn(
                            title = getString(R.string.next_phone_short),
                            onClick = { openDialer(R.string.next_phone_short) }
                        )
                    )
                ).addTo(this)

            // Viber goes through the generic openMessanger with viberUri, while WhatsApp uses its
            // own helper, which builds a web link.
            ContactsItemModel_()
                .id(2)
                .title(R.string.next_messengers)
                .icon(R.drawable.ic_contacts_messagers)
                .actions(
                    listOf(
                        ActionBtn(
                            title = getString(R.string.next_viber),
                            leftIcon = R.drawable.ic_viber,
                            onClick = {
                                openMessanger(viberUri, R.string.next_viber, R.string.viber_app_package)
                            }
                        ),
                        ActionBtn(
                            title = getString(R.string.next_whatsapp),
                            leftIcon = R.drawable.ic_whatsapp,
                            onClick = { openWhatsapp() }
                        )
                    )
                ).addTo(this)

        }

    }

    /**
     * errorMessage and appPackage are string resource ids and are resolved only on failure.
     * errorMessage becomes the app name in the alert.
     */
    internal fun openMessanger(uri: String, errorMessage:Int, appPackage:Int) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(uri)
        // A null result means no installed activity handles the URI scheme, so the alert is shown
        // without trying to launch.
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            // startActivity can still throw after a successful resolve, so the same alert is the
            // fallback.
            try {
                startActivity(intent)
            } catch (e: Exception) {
               showAppNotExistError(getString(errorMessage), getString(appPackage))
            }
        } else {
            showAppNotExistError(getString(errorMessage), getString(appPackage))
        }
    }

    /**
     * Formats error_app_not_exist with the app name. "Yes" passes the package to onRateClicked,
     * and "Cancel" only closes the dialog. requireActivity throws if the fragment is detached.
     */
    private fun showAppNotExistError(appName: String, appPackage: String) = requireActivity().alert(
        getString(R.string.error_app_not_exist, appName),
        null
    ) {
        positiveButton(android.R.string.yes)
        { onRateClicked(appPackage) }
        negativeButton(android.R.string.cancel)
        { }
    }.show()

    /**
     * Unlike openMessanger, the package name here is a literal, and the whole body sits inside the
     * try, including the resource lookup.
     */
    internal fun openWhatsapp() {

        try {
            val number = getString(R.string.whatsapp_next_number)

            // The number is put into the query unencoded, so the resource must hold a form the
            // link accepts as is.
            val url = "https://api.whatsapp.com/send?phone=$number"
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            if (i.resolveActivity(requireActivity().packageManager) == null) {
                showAppNotExistError(getString(R.string.next_whatsapp), "com.whatsapp")
            } else {
                startActivity(i)
            }
        } catch (e: Exception) {
            showAppNotExistError(getString(R.string.next_whatsapp), "com.whatsapp")
        }
    }

    /**
     * ACTION_SENDTO with a bare mailto: URI narrows the targets to email apps. The address goes in
     * EXTRA_EMAIL as an array, and the chooser lets the user pick a client.
     */
    @SuppressLint("QueryPermissionsNeeded")
    internal fun sendEmail() {
        Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.next_mail)))
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.send_email))
            startActivity(Intent.createChooser(this, getString(R.string.next_email)))
        }

    }

    /**
     * ACTION_DIAL only pre-fills the dialer and places no call. Uri.fromParts encodes characters
     * such as "#" in the number.
     */
    internal fun openDialer(phone: Int) {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", getString(phone), null)))
    }

    /**
     * Runs at construction, so the title is in place before onCreateView.
     */
    init {
        setTitle(R.string.contact_us)
    }

}
