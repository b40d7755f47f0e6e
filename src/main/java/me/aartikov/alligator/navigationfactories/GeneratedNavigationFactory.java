/*
 * Fills the navigation registry in the constructor with fifty-two pairs, each tying a screen class
 * in com.norretra.next.presentation to the fragment class under that screen's feature package; no
 * screen class appears twice. Screens are identified by class, as in the PIN test, which hands
 * CodeEntryScreen::class.java to the activity's onScreenResult. The sign-in path the tests drive
 * runs through the invite, auth, touch, PIN-creation, code-entry, host and attempts entries.
 */
package me.aartikov.alligator.navigationfactories;

/**
 * Registers each screen of the app with the fragment that shows it.
 */
public class GeneratedNavigationFactory extends RegistryNavigationFactory {
  /**
   * Every pair is registered before the constructor returns, so a new factory already knows all
   * screens.
   */
  public GeneratedNavigationFactory() {
    // The sign-in screen; the tests reach it from the landing's SIM-card choice, from the attempts
    // screen's button and from the forgotten-PIN link of PIN entry.
    registerFragment(com.norretra.next.presentation.AuthScreen.class, com.norretra.next.presentation.auth.AuthFragment.class);
    // The landing the splash ends on when no token is stored; it keeps its three choices unless
    // the server knows the network's phone, in which case the app signs in by itself and moves on
    // to PIN creation.
    registerFragment(com.norretra.next.presentation.InviteInputScreen.class, com.norretra.next.presentation.invites.inputInvite.InviteInputFragment.class);
    registerFragment(com.norretra.next.presentation.RequestInviteScreen.class, com.norretra.next.presentation.invites.requestinvite.RequestInviteFragment.class);
    registerFragment(com.norretra.next.presentation.FlowResultStatusScreen.class, com.norretra.next.presentation.flowAfterPromo.resultstatus.FlowResultStatusFragment.class);
    registerFragment(com.norretra.next.presentation.SendApplicationScreen.class, com.norretra.next.presentation.flowAfterPromo.sendapplication.SendApplicationFragment.class);
    registerFragment(com.norretra.next.presentation.DeliveryInfoScreen.class, com.norretra.next.presentation.flowAfterPromo.delivery.DeliveryInfoFragment.class);
    registerFragment(com.norretra.next.presentation.TermsOfUseScreen.class, com.norretra.next.presentation.flowAfterPromo.termsofuse.TermsOfUseFragment.class);
    registerFragment(com.norretra.next.presentation.AboutTariffPromoScreen.class, com.norretra.next.presentation.flowAfterPromo.abouttariff.AboutTariffPromoFragment.class);
    // Follows a code sign-in on a device with an enrolled fingerprint; both skipping and enabling
    // lead on to PIN creation.
    registerFragment(com.norretra.next.presentation.TouchIdScreen.class, com.norretra.next.presentation.auth.touch.TouchIdFragment.class);
    // PIN creation; the first and repeat steps are separate instances of this fragment, and a
    // mismatched repeat keeps the repeat step and shows a toast.
    registerFragment(com.norretra.next.presentation.CreateEntryPasswordScreen.class, com.norretra.next.presentation.auth.code.CreateEntryPasswordFragment.class);
    // PIN entry after a restart once a PIN is stored; the right PIN leads to the main host and
    // three wrong ones to the attempts screen.
    registerFragment(com.norretra.next.presentation.CodeEntryScreen.class, com.norretra.next.presentation.entry.CodeEntryFragment.class);
    // The host that fills the activity's fragment container and holds its own tabs; every sign-in
    // path in the tests ends on it.
    registerFragment(com.norretra.next.presentation.BottomNavigationHostScreen.class, com.norretra.next.presentation.mainscreen.BottomNavigationHostFragment.class);
    // From here the fragments of each feature share a package: dashboard first, then tariffs and
    // roaming.
    registerFragment(com.norretra.next.presentation.DashboardScreen.class, com.norretra.next.presentation.dashboard.DashboardFragment.class);
    registerFragment(com.norretra.next.presentation.AdditionalPackageScreen.class, com.norretra.next.presentation.dashboard.addpackage.AdditionalPackageFragment.class);
    registerFragment(com.norretra.next.presentation.PackagesInRussiaScreen.class, com.norretra.next.presentation.dashboard.packagesrussia.PackagesInRussiaFragment.class);
    registerFragment(com.norretra.next.presentation.TariffCallTermsScreen.class, com.norretra.next.presentation.dashboard.tariffcalls.TariffCallTermsFragment.class);
    registerFragment(com.norretra.next.presentation.TariffScreen.class, com.norretra.next.presentation.tariffs.TariffFragment.class);
    registerFragment(com.norretra.next.presentation.RoamingScreen.class, com.norretra.next.presentation.roaming.RoamingFragment.class);
    registerFragment(com.norretra.next.presentation.RoamingTabScreen.class, com.norretra.next.presentation.roaming.roamingtab.RoamingTabFragment.class);
    registerFragment(com.norretra.next.presentation.SearchCountryScreen.class, com.norretra.next.presentation.roaming.searchcountry.SearchCountryFragment.class);
    registerFragment(com.norretra.next.presentation.SelectedZoneScreen.class, com.norretra.next.presentation.roaming.selectedzone.SelectedZoneFragment.class);
    registerFragment(com.norretra.next.presentation.TariffCountryScreen.class, com.norretra.next.presentation.roaming.domestictariff.TariffCountryFragment.class);
    registerFragment(com.norretra.next.presentation.AddRoamingPackageScreen.class, com.norretra.next.presentation.roaming.addroamingpackage.AddRoamingPackageFragment.class);
    // History, its detail and detail information each have their own package under history.
    registerFragment(com.norretra.next.presentation.HistoryScreen.class, com.norretra.next.presentation.history.HistoryFragment.class);
    registerFragment(com.norretra.next.presentation.HistoryDetailScreen.class, com.norretra.next.presentation.history.detailHistory.HistoryDetailFragment.class);
    registerFragment(com.norretra.next.presentation.DetailInformationScreen.class, com.norretra.next.presentation.history.detailInformation.DetailInformationFragment.class);
    // Payment screens; the card change maps to a fragment in the editordialog package under
    // payment card.
    registerFragment(com.norretra.next.presentation.PaymentCardScreen.class, com.norretra.next.presentation.payment.paymentcard.PaymentCardFragment.class);
    registerFragment(com.norretra.next.presentation.AddCardWebScreen.class, com.norretra.next.presentation.payment.addcardweb.AddCardWebFragment.class);
    registerFragment(com.norretra.next.presentation.ScanCardScreen.class, com.norretra.next.presentation.payment.scancard.ScanCardFragment.class);
    registerFragment(com.norretra.next.presentation.AutoPaymentScreen.class, com.norretra.next.presentation.payment.autopayment.AutoPaymentFragment.class);
    registerFragment(com.norretra.next.presentation.AddCardScreen.class, com.norretra.next.presentation.payment.addcard.AddCardFragment.class);
    registerFragment(com.norretra.next.presentation.ChangeCardScreen.class, com.norretra.next.presentation.payment.paymentcard.editordialog.ChangeCardDialogFragment.class);
    registerFragment(com.norretra.next.presentation.PaymentCompanyScreen.class, com.norretra.next.presentation.payment.paymentcompany.PaymentCompanyFragment.class);
    registerFragment(com.norretra.next.presentation.ChatScreen.class, com.norretra.next.presentation.chat.ChatFragment.class);
    registerFragment(com.norretra.next.presentation.NotificationsScreen.class, com.norretra.next.presentation.notifications.NotificationsFragment.class);
    // Settings screens down to the offer sit under the settings package, with the offer nested in
    // about-app.
    registerFragment(com.norretra.next.presentation.SettingsScreen.class, com.norretra.next.presentation.settings.main.SettingsFragment.class);
    registerFragment(com.norretra.next.presentation.ChangeLanguageScreen.class, com.norretra.next.presentation.settings.changelanguage.ChangeLanguageFragment.class);
    registerFragment(com.norretra.next.presentation.ChangePasswordScreen.class, com.norretra.next.presentation.settings.changepassword.ChangePasswordFragment.class);
    registerFragment(com.norretra.next.presentation.MailScreen.class, com.norretra.next.presentation.settings.mail.MailFragment.class);
    registerFragment(com.norretra.next.presentation.ReceiptPaymentScreen.class, com.norretra.next.presentation.settings.receiptpayment.ReceiptPaymentFragment.class);
    // Its fragment shares the package of the NotificationOfCostsViewModel factory above.
    registerFragment(com.norretra.next.presentation.NotificationOfCostsScreen.class, com.norretra.next.presentation.settings.notificationofcosts.NotificationOfCostsFragment.class);
    registerFragment(com.norretra.next.presentation.AdditionalNumbersScreen.class, com.norretra.next.presentation.settings.attachednumbers.AdditionalNumbersFragment.class);
    registerFragment(com.norretra.next.presentation.AdditionalNumbersDetailsScreen.class, com.norretra.next.presentation.settings.attachednumbersdetails.AdditionalDetailsNumbersFragment.class);
    registerFragment(com.norretra.next.presentation.InstructionsScreen.class, com.norretra.next.presentation.settings.apninstructions.InstructionsFragment.class);
    registerFragment(com.norretra.next.presentation.AboutAppScreen.class, com.norretra.next.presentation.settings.aboutapp.AboutAppFragment.class);
    registerFragment(com.norretra.next.presentation.OfferScreen.class, com.norretra.next.presentation.settings.aboutapp.offer.OfferFragment.class);
    // Contacts, FAQ and promo each sit in a package of their own.
    registerFragment(com.norretra.next.presentation.ContactsScreen.class, com.norretra.next.presentation.contacts.ContactsFragment.class);
    registerFragment(com.norretra.next.presentation.FaqScreen.class, com.norretra.next.presentation.faq.FaqFragment.class);
    registerFragment(com.norretra.next.presentation.PromoScreen.class, com.norretra.next.presentation.promo.PromoFragment.class);
    // The shared result and error screens from the common package close the list.
    registerFragment(com.norretra.next.presentation.SuccessErrorScreen.class, com.norretra.next.presentation.common.successerror.SuccessErrorFragment.class);
    registerFragment(com.norretra.next.presentation.UndefinedErrorScreen.class, com.norretra.next.presentation.common.errorscreen.UndefinedErrorFragment.class);
    // Reached after three wrong SMS codes or three wrong PINs and shown again after a restart; its
    // button goes back to sign-in.
    registerFragment(com.norretra.next.presentation.AttempsErrorScreen.class, com.norretra.next.presentation.common.attemptserror.AttemptsErrorFragment.class);
  }
}
