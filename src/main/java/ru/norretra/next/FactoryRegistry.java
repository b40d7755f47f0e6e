/*
 * Serves Toothpick Factory objects for a fixed set of fully qualified class names, and falls back
 * to the inherited child-registry search for any other name. The constructor fills a name-to-index
 * table once. getFactory looks up the requested class's name and picks a group by dividing the
 * index by 200. A switch for that group then creates a new factory object for that index. The
 * table and the switch cases must agree number for number, because the index is the only link
 * between a name and the factory that gets built.
 */
package ru.norretra.next;

import java.util.HashMap;
import java.util.Map;

import toothpick.Factory;
import toothpick.registries.factory.AbstractFactoryRegistry;

/**
 * Registry to hold factories of classes in classes located in [com.norretra.next]
 */
@SuppressWarnings("CyclomaticComplexity")
public final class FactoryRegistry extends AbstractFactoryRegistry {

  /**
   * Keyed by Class.getName() strings and valued with the case numbers used in getFromGroup0. It is
   * filled only by registerGroup0 during construction and only read afterwards in the shown code.
   * Being a final field, the contents set in the constructor are visible to threads that receive
   * the registry after construction, under the Java memory model's final-field rule. A name put
   * twice would keep only its last index, since HashMap.put replaces the old value.
   */
  private final Map<String, Integer> classNameToIndex = new HashMap<>();

  /**
   * Once this returns, all 93 names, indices 0 through 92, are resolvable, so no lookup depends on
   * a later setup call.
   */
  public FactoryRegistry() {
    // Only group 0 is filled. A second group of names here would also need its own case in the
    // switch of getFromThisRegistry, or those names would resolve to null.
    registerGroup0();
  }

  /**
   * Indices run 0 through 92 with no gaps. Each must equal the case in getFromGroup0 that builds
   * the same class's factory, and all stay below 200 so they fall in group 0.
   */
  private void registerGroup0() {
    // Worked example: a request for the class named here yields index 0, and 0 / 200 is 0. So
    // getFromGroup0(0) builds an AdditionalNumbersRepo$$Factory.
    classNameToIndex.put("com.norretra.next.data.additionalnumbers.AdditionalNumbersRepo", 0);
    classNameToIndex.put("com.norretra.next.data.auth.AuthRepo", 1);
    classNameToIndex.put("com.norretra.next.data.chat.MessagesPagedRepo", 2);
    classNameToIndex.put("com.norretra.next.data.creditcard.CreditCardRepo", 3);
    classNameToIndex.put("com.norretra.next.data.dashboard.DashboardRepo", 4);
    classNameToIndex.put("com.norretra.next.data.flowpromo.FlowPromoRepo", 5);
    classNameToIndex.put("com.norretra.next.data.history.DetailInformationRepo", 6);
    classNameToIndex.put("com.norretra.next.data.history.HistoryDetailRepo", 7);
    classNameToIndex.put("com.norretra.next.data.history.HistoryRepo", 8);
    classNameToIndex.put("com.norretra.next.data.instructions.InstructionsRepo", 9);
    classNameToIndex.put("com.norretra.next.data.notificationofcosts.NotificationOfCostsRepo", 10);
    classNameToIndex.put("com.norretra.next.data.notifications.NotificationsRepo", 11);
    classNameToIndex.put("com.norretra.next.data.promo.PromoRepo", 12);
    classNameToIndex.put("com.norretra.next.data.roaming.FileRepo", 13);
    classNameToIndex.put("com.norretra.next.data.roaming.RoamAddPackageRepo", 14);
    classNameToIndex.put("com.norretra.next.data.roaming.RoamingRepo", 15);
    classNameToIndex.put("com.norretra.next.data.settings.SettingsRepo", 16);
    classNameToIndex.put("com.norretra.next.data.tariff.TariffServiceRepo", 17);
    classNameToIndex.put("com.norretra.next.domain.CheckNextSimInteractor", 18);
    classNameToIndex.put("com.norretra.next.environment.EmailValidator", 19);
    classNameToIndex.put("com.norretra.next.environment.GlobalPushListener", 20);
    classNameToIndex.put("com.norretra.next.environment.ImageLoaderProvider", 21);
    classNameToIndex.put("com.norretra.next.environment.ImsiManager", 22);
    classNameToIndex.put("com.norretra.next.environment.ResourcesManagerProvider", 23);
    classNameToIndex.put("com.norretra.next.environment.RetrofitProvider", 24);
    classNameToIndex.put("com.norretra.next.environment.RxLocationProvider", 25);
    classNameToIndex.put("com.norretra.next.environment.datasources.DataBaseProvider", 26);
    // Service, activity and fragment classes are listed the same way as view models; only the name
    // string decides the match, not the kind of class.
    classNameToIndex.put("com.norretra.next.environment.firebase.NextFirebaseMessagingService", 27);
    classNameToIndex.put("com.norretra.next.environment.firebase.TokenRefresher", 28);
    classNameToIndex.put("com.norretra.next.framework.BackPressHandlerImpl", 29);
    classNameToIndex.put("com.norretra.next.framework.arch.livedatawrappers.UiActionsLive", 30);
    classNameToIndex.put("com.norretra.next.presentation.MainActivity", 31);
    classNameToIndex.put("com.norretra.next.presentation.MainViewModel", 32);
    classNameToIndex.put("com.norretra.next.presentation.auth.AuthViewModel", 33);
    classNameToIndex.put("com.norretra.next.presentation.auth.code.CreateEntryPasswordViewModel", 34);
    classNameToIndex.put("com.norretra.next.presentation.auth.touch.TouchIdViewModel", 35);
    classNameToIndex.put("com.norretra.next.presentation.chat.ChatViewModel", 36);
    classNameToIndex.put("com.norretra.next.presentation.common.ResourcesManager", 37);
    classNameToIndex.put("com.norretra.next.presentation.common.attemptserror.AttemptsErrorViewModel", 38);
    classNameToIndex.put("com.norretra.next.presentation.common.errorscreen.UndefinedErrorViewModel", 39);
    classNameToIndex.put("com.norretra.next.presentation.common.successerror.SuccessErrorViewModel", 40);
    classNameToIndex.put("com.norretra.next.presentation.contacts.ContactsViewModel", 41);
    classNameToIndex.put("com.norretra.next.presentation.dashboard.DashboardViewModel", 42);
    classNameToIndex.put("com.norretra.next.presentation.dashboard.addpackage.AdditionalPackageViewModel", 43);
    classNameToIndex.put("com.norretra.next.presentation.dashboard.packagesrussia.PackagesInRussiaViewModel", 44);
    classNameToIndex.put("com.norretra.next.presentation.dashboard.tariffcalls.TariffCallTermsViewModel", 45);
    classNameToIndex.put("com.norretra.next.presentation.entry.CodeEntryViewModel", 46);
    classNameToIndex.put("com.norretra.next.presentation.faq.FaqViewModel", 47);
    // Package segments keep their mixed case, as in flowAfterPromo. Map lookup compares the
    // strings exactly, so a key must match the class's getName() character for character or the
    // class goes unmatched here.
    classNameToIndex.put("com.norretra.next.presentation.flowAfterPromo.AnimationController", 48);
    classNameToIndex.put("com.norretra.next.presentation.flowAfterPromo.abouttariff.AboutTariffPromoViewModel", 49);
    classNameToIndex.put("com.norretra.next.presentation.flowAfterPromo.delivery.DeliveryInfoViewModel", 50);
    classNameToIndex.put("com.norretra.next.presentation.flowAfterPromo.resultstatus.FlowResultStatusViewModel", 51);
    classNameToIndex.put("com.norretra.next.presentation.flowAfterPromo.sendapplication.SendApplicationViewModel", 52);
    classNameToIndex.put("com.norretra.next.presentation.flowAfterPromo.termsofuse.TermsOfUseViewModel", 53);
    classNameToIndex.put("com.norretra.next.presentation.history.HistoryViewModel", 54);
    classNameToIndex.put("com.norretra.next.presentation.history.detailHistory.HistoryDetailViewModel", 55);
    classNameToIndex.put("com.norretra.next.presentation.history.detailInformation.DetailInformationFragment", 56);
    classNameToIndex.put("com.norretra.next.presentation.history.detailInformation.DetailInformationViewModel", 57);
    classNameToIndex.put("com.norretra.next.presentation.invites.inputInvite.InviteInputViewModel", 58);
    classNameToIndex.put("com.norretra.next.presentation.invites.requestinvite.RequestInviteViewModel", 59);
    classNameToIndex.put("com.norretra.next.presentation.location.LocationReceiverImpl", 60);
    classNameToIndex.put("com.norretra.next.presentation.mainscreen.BottomNavigationHostViewModel", 61);
    classNameToIndex.put("com.norretra.next.presentation.notifications.NotificationsViewModel", 62);
    classNameToIndex.put("com.norretra.next.presentation.payment.addcard.AddCardViewModel", 63);
    classNameToIndex.put("com.norretra.next.presentation.payment.addcardweb.AddCardWebViewModel", 64);
    classNameToIndex.put("com.norretra.next.presentation.payment.autopayment.AutoPaymentViewModel", 65);
    classNameToIndex.put("com.norretra.next.presentation.payment.paymentcard.PaymentCardViewModel", 66);
    classNameToIndex.put("com.norretra.next.presentation.payment.paymentcompany.PaymentCompanyViewModel", 67);
    classNameToIndex.put("com.norretra.next.presentation.payment.scancard.ScanCardViewModel", 68);
    classNameToIndex.put("com.norretra.next.presentation.permissions.PermissionImpl", 69);
    classNameToIndex.put("com.norretra.next.presentation.promo.PromoViewModel", 70);
    classNameToIndex.put("com.norretra.next.presentation.roaming.RoamingSharedViewModel", 71);
    classNameToIndex.put("com.norretra.next.presentation.roaming.RoamingViewModel", 72);
    classNameToIndex.put("com.norretra.next.presentation.roaming.addroamingpackage.AddRoamingPackageViewModel", 73);
    classNameToIndex.put("com.norretra.next.presentation.roaming.domestictariff.TariffCountryViewModel", 74);
    classNameToIndex.put("com.norretra.next.presentation.roaming.roamingtab.RoamingTabViewModel", 75);
    classNameToIndex.put("com.norretra.next.presentation.roaming.searchcountry.SearchCountryViewModel", 76);
    classNameToIndex.put("com.norretra.next.presentation.roaming.selectedzone.SelectedZoneViewModel", 77);
    classNameToIndex.put("com.norretra.next.presentation.settings.aboutapp.AboutAppViewModel", 78);
    classNameToIndex.put("com.norretra.next.presentation.settings.aboutapp.offer.OfferViewModel", 79);
    classNameToIndex.put("com.norretra.next.presentation.settings.apninstructions.InstructionsViewModel", 80);
    classNameToIndex.put("com.norretra.next.presentation.settings.apninstructions.dialog.InstructionsDialogFragment", 81);
    classNameToIndex.put("com.norretra.next.presentation.settings.attachednumbers.AdditionalNumbersViewModel", 82);
    classNameToIndex.put("com.norretra.next.presentation.settings.attachednumbersdetails.AdditionalDetailsNumbersViewModel", 83);
    classNameToIndex.put("com.norretra.next.presentation.settings.changelanguage.ChangeLanguageViewModel", 84);
    classNameToIndex.put("com.norretra.next.presentation.settings.changepassword.ChangePasswordViewModel", 85);
    classNameToIndex.put("com.norretra.next.presentation.settings.mail.MailViewModel", 86);
    classNameToIndex.put("com.norretra.next.presentation.settings.main.SettingsViewModel", 87);
    classNameToIndex.put("com.norretra.next.presentation.settings.notificationofcosts.NotificationOfCostsViewModel", 88);
    classNameToIndex.put("com.norretra.next.presentation.settings.receiptpayment.ReceiptPaymentViewModel", 89);
    classNameToIndex.put("com.norretra.next.presentation.tariffs.TariffViewModel", 90);
    classNameToIndex.put("com.norretra.next.presentation.tariffs.servicestab.ServicesTabViewModel", 91);
    // Index 92 is the highest, so a newly added class would take 93. Values of 200 and up would
    // need a new group, because getFromThisRegistry sends a quotient of 1 or more to its default
    // and returns null.
    classNameToIndex.put("com.norretra.next.presentation.tariffs.tarifftab.TariffTabViewModel", 92);
  }

  /**
   * The lookup checks this registry's own table first and calls the inherited child-registry
   * search only when that gives null. A class resolved here is therefore not passed to the
   * children, even if a child also has a factory for it. When neither has one, the null from the
   * children is returned as is.
   */
  @Override
  public <T> Factory<T> getFactory(Class<T> clazz) {
    Factory<T> factory = getFromThisRegistry(clazz);
    if (factory == null) {
      // Reached both for names absent from classNameToIndex and for a mapped index that has no
      // matching case, since both make getFromThisRegistry return null.
      factory = getFactoryInChildrenRegistries(clazz);
    }
    return factory;
  }

  /**
   * Returns null for an unregistered name or for an index outside any handled group. Otherwise it
   * returns the result of that group's switch, which can itself be null.
   */
  private <T> Factory<T> getFromThisRegistry(Class<T> clazz) {
    // Matching uses Class.getName(), the binary name, which must equal a key exactly; a nested
    // class would carry a '$' in its name. A null clazz throws NullPointerException here, before
    // any fallback to children.
    Integer index = classNameToIndex.get(clazz.getName());
    // Unregistered names end here with null, which getFactory takes as the signal to search the
    // child registries.
    if(index == null) {
      return null;
    }
    // indices are split into groups of 200; only group 0 exists
    switch(index / 200) {
      // Worked number: index 92 gives 92 / 200 == 0 by integer division, so it lands here, as does
      // every index currently in the table.
      case 0:
        return getFromGroup0(index);
      // An index of 200 or more, for example 250 / 200 == 1, would reach this default and return
      // null. The registered name would then be unresolvable by this registry itself.
      default:
        return null;
    }
  }

  /**
   * The cast is unchecked because T is erased. Correctness rests on the name-to-index table, since
   * only the index, not clazz, picks which factory class is built. If a number were paired with
   * the wrong case, a factory for another class would be returned as Factory<T>. The mismatch
   * could then surface later as a ClassCastException where the created instance is used as T.
   */
  @SuppressWarnings("unchecked")
  private <T> Factory<T> getFromGroup0(int index) {
    // Every call allocates a new $$Factory object and nothing is cached. Two requests for the same
    // class therefore return distinct factory instances.
    switch(index) {
      case 0:
        // Index 0 pairs with the first name put in registerGroup0. Each case below pairs with the
        // put carrying the same number, and that pairing is what ties a class name to its factory.
        return (Factory<T>) new com.norretra.next.data.additionalnumbers.AdditionalNumbersRepo$$Factory();
      case 1:
        return (Factory<T>) new com.norretra.next.data.auth.AuthRepo$$Factory();
      case 2:
        return (Factory<T>) new com.norretra.next.data.chat.MessagesPagedRepo$$Factory();
      case 3:
        return (Factory<T>) new com.norretra.next.data.creditcard.CreditCardRepo$$Factory();
      case 4:
        return (Factory<T>) new com.norretra.next.data.dashboard.DashboardRepo$$Factory();
      case 5:
        return (Factory<T>) new com.norretra.next.data.flowpromo.FlowPromoRepo$$Factory();
      case 6:
        return (Factory<T>) new com.norretra.next.data.history.DetailInformationRepo$$Factory();
      case 7:
        return (Factory<T>) new com.norretra.next.data.history.HistoryDetailRepo$$Factory();
      case 8:
        return (Factory<T>) new com.norretra.next.data.history.HistoryRepo$$Factory();
      case 9:
        return (Factory<T>) new com.norretra.next.data.instructions.InstructionsRepo$$Factory();
      case 10:
        return (Factory<T>) new com.norretra.next.data.notificationofcosts.NotificationOfCostsRepo$$Factory();
      case 11:
        return (Factory<T>) new com.norretra.next.data.notifications.NotificationsRepo$$Factory();
      case 12:
        return (Factory<T>) new com.norretra.next.data.promo.PromoRepo$$Factory();
      case 13:
        return (Factory<T>) new com.norretra.next.data.roaming.FileRepo$$Factory();
      case 14:
        return (Factory<T>) new com.norretra.next.data.roaming.RoamAddPackageRepo$$Factory();
      case 15:
        return (Factory<T>) new com.norretra.next.data.roaming.RoamingRepo$$Factory();
      case 16:
        return (Factory<T>) new com.norretra.next.data.settings.SettingsRepo$$Factory();
      case 17:
        return (Factory<T>) new com.norretra.next.data.tariff.TariffServiceRepo$$Factory();
      case 18:
        return (Factory<T>) new com.norretra.next.domain.CheckNextSimInteractor$$Factory();
      case 19:
        return (Factory<T>) new com.norretra.next.environment.EmailValidator$$Factory();
      case 20:
        return (Factory<T>) new com.norretra.next.environment.GlobalPushListener$$Factory();
      case 21:
        return (Factory<T>) new com.norretra.next.environment.ImageLoaderProvider$$Factory();
      case 22:
        return (Factory<T>) new com.norretra.next.environment.ImsiManager$$Factory();
      case 23:
        return (Factory<T>) new com.norretra.next.environment.ResourcesManagerProvider$$Factory();
      case 24:
        return (Factory<T>) new com.norretra.next.environment.RetrofitProvider$$Factory();
      case 25:
        return (Factory<T>) new com.norretra.next.environment.RxLocationProvider$$Factory();
      case 26:
        return (Factory<T>) new com.norretra.next.environment.datasources.DataBaseProvider$$Factory();
      case 27:
        return (Factory<T>) new com.norretra.next.environment.firebase.NextFirebaseMessagingService$$Factory();
      case 28:
        return (Factory<T>) new com.norretra.next.environment.firebase.TokenRefresher$$Factory();
      case 29:
        return (Factory<T>) new com.norretra.next.framework.BackPressHandlerImpl$$Factory();
      case 30:
        return (Factory<T>) new com.norretra.next.framework.arch.livedatawrappers.UiActionsLive$$Factory();
      case 31:
        // Index 31 shows that activity classes are resolved through this switch exactly like view
        // models; the switch itself has no notion of what kind of class it builds.
        return (Factory<T>) new com.norretra.next.presentation.MainActivity$$Factory();
      case 32:
        return (Factory<T>) new com.norretra.next.presentation.MainViewModel$$Factory();
      case 33:
        return (Factory<T>) new com.norretra.next.presentation.auth.AuthViewModel$$Factory();
      case 34:
        return (Factory<T>) new com.norretra.next.presentation.auth.code.CreateEntryPasswordViewModel$$Factory();
      case 35:
        return (Factory<T>) new com.norretra.next.presentation.auth.touch.TouchIdViewModel$$Factory();
      case 36:
        return (Factory<T>) new com.norretra.next.presentation.chat.ChatViewModel$$Factory();
      case 37:
        return (Factory<T>) new com.norretra.next.presentation.common.ResourcesManager$$Factory();
      case 38:
        return (Factory<T>) new com.norretra.next.presentation.common.attemptserror.AttemptsErrorViewModel$$Factory();
      case 39:
        return (Factory<T>) new com.norretra.next.presentation.common.errorscreen.UndefinedErrorViewModel$$Factory();
      case 40:
        return (Factory<T>) new com.norretra.next.presentation.common.successerror.SuccessErrorViewModel$$Factory();
      case 41:
        return (Factory<T>) new com.norretra.next.presentation.contacts.ContactsViewModel$$Factory();
      case 42:
        return (Factory<T>) new com.norretra.next.presentation.dashboard.DashboardViewModel$$Factory();
      case 43:
        return (Factory<T>) new com.norretra.next.presentation.dashboard.addpackage.AdditionalPackageViewModel$$Factory();
      case 44:
        return (Factory<T>) new com.norretra.next.presentation.dashboard.packagesrussia.PackagesInRussiaViewModel$$Factory();
      case 45:
        return (Factory<T>) new com.norretra.next.presentation.dashboard.tariffcalls.TariffCallTermsViewModel$$Factory();
      case 46:
        return (Factory<T>) new com.norretra.next.presentation.entry.CodeEntryViewModel$$Factory();
      case 47:
        return (Factory<T>) new com.norretra.next.presentation.faq.FaqViewModel$$Factory();
      case 48:
        return (Factory<T>) new com.norretra.next.presentation.flowAfterPromo.AnimationController$$Factory();
      case 49:
        return (Factory<T>) new com.norretra.next.presentation.flowAfterPromo.abouttariff.AboutTariffPromoViewModel$$Factory();
      case 50:
        return (Factory<T>) new com.norretra.next.presentation.flowAfterPromo.delivery.DeliveryInfoViewModel$$Factory();
      case 51:
        return (Factory<T>) new com.norretra.next.presentation.flowAfterPromo.resultstatus.FlowResultStatusViewModel$$Factory();
      case 52:
        return (Factory<T>) new com.norretra.next.presentation.flowAfterPromo.sendapplication.SendApplicationViewModel$$Factory();
      case 53:
        return (Factory<T>) new com.norretra.next.presentation.flowAfterPromo.termsofuse.TermsOfUseViewModel$$Factory();
      case 54:
        return (Factory<T>) new com.norretra.next.presentation.history.HistoryViewModel$$Factory();
      case 55:
        return (Factory<T>) new com.norretra.next.presentation.history.detailHistory.HistoryDetailViewModel$$Factory();
      case 56:
        // Fragment classes are served the same way, here at index 56 and again at 81.
        return (Factory<T>) new com.norretra.next.presentation.history.detailInformation.DetailInformationFragment$$Factory();
      case 57:
        return (Factory<T>) new com.norretra.next.presentation.history.detailInformation.DetailInformationViewModel$$Factory();
      case 58:
        return (Factory<T>) new com.norretra.next.presentation.invites.inputInvite.InviteInputViewModel$$Factory();
      case 59:
        return (Factory<T>) new com.norretra.next.presentation.invites.requestinvite.RequestInviteViewModel$$Factory();
      case 60:
        return (Factory<T>) new com.norretra.next.presentation.location.LocationReceiverImpl$$Factory();
      case 61:
        return (Factory<T>) new com.norretra.next.presentation.mainscreen.BottomNavigationHostViewModel$$Factory();
      case 62:
        return (Factory<T>) new com.norretra.next.presentation.notifications.NotificationsViewModel$$Factory();
      case 63:
        return (Factory<T>) new com.norretra.next.presentation.payment.addcard.AddCardViewModel$$Factory();
      case 64:
        return (Factory<T>) new com.norretra.next.presentation.payment.addcardweb.AddCardWebViewModel$$Factory();
      case 65:
        return (Factory<T>) new com.norretra.next.presentation.payment.autopayment.AutoPaymentViewModel$$Factory();
      case 66:
        return (Factory<T>) new com.norretra.next.presentation.payment.paymentcard.PaymentCardViewModel$$Factory();
      case 67:
        return (Factory<T>) new com.norretra.next.presentation.payment.paymentcompany.PaymentCompanyViewModel$$Factory();
      case 68:
        return (Factory<T>) new com.norretra.next.presentation.payment.scancard.ScanCardViewModel$$Factory();
      case 69:
        return (Factory<T>) new com.norretra.next.presentation.permissions.PermissionImpl$$Factory();
      case 70:
        return (Factory<T>) new com.norretra.next.presentation.promo.PromoViewModel$$Factory();
      case 71:
        return (Factory<T>) new com.norretra.next.presentation.roaming.RoamingSharedViewModel$$Factory();
      case 72:
        return (Factory<T>) new com.norretra.next.presentation.roaming.RoamingViewModel$$Factory();
      case 73:
        return (Factory<T>) new com.norretra.next.presentation.roaming.addroamingpackage.AddRoamingPackageViewModel$$Factory();
      case 74:
        return (Factory<T>) new com.norretra.next.presentation.roaming.domestictariff.TariffCountryViewModel$$Factory();
      case 75:
        return (Factory<T>) new com.norretra.next.presentation.roaming.roamingtab.RoamingTabViewModel$$Factory();
      case 76:
        return (Factory<T>) new com.norretra.next.presentation.roaming.searchcountry.SearchCountryViewModel$$Factory();
      case 77:
        return (Factory<T>) new com.norretra.next.presentation.roaming.selectedzone.SelectedZoneViewModel$$Factory();
      case 78:
        return (Factory<T>) new com.norretra.next.presentation.settings.aboutapp.AboutAppViewModel$$Factory();
      case 79:
        return (Factory<T>) new com.norretra.next.presentation.settings.aboutapp.offer.OfferViewModel$$Factory();
      case 80:
        return (Factory<T>) new com.norretra.next.presentation.settings.apninstructions.InstructionsViewModel$$Factory();
      case 81:
        return (Factory<T>) new com.norretra.next.presentation.settings.apninstructions.dialog.InstructionsDialogFragment$$Factory();
      case 82:
        return (Factory<T>) new com.norretra.next.presentation.settings.attachednumbers.AdditionalNumbersViewModel$$Factory();
      case 83:
        return (Factory<T>) new com.norretra.next.presentation.settings.attachednumbersdetails.AdditionalDetailsNumbersViewModel$$Factory();
      case 84:
        return (Factory<T>) new com.norretra.next.presentation.settings.changelanguage.ChangeLanguageViewModel$$Factory();
      case 85:
        return (Factory<T>) new com.norretra.next.presentation.settings.changepassword.ChangePasswordViewModel$$Factory();
      case 86:
        return (Factory<T>) new com.norretra.next.presentation.settings.mail.MailViewModel$$Factory();
      case 87:
        return (Factory<T>) new com.norretra.next.presentation.settings.main.SettingsViewModel$$Factory();
      case 88:
        return (Factory<T>) new com.norretra.next.presentation.settings.notificationofcosts.NotificationOfCostsViewModel$$Factory();
      case 89:
        return (Factory<T>) new com.norretra.next.presentation.settings.receiptpayment.ReceiptPaymentViewModel$$Factory();
      case 90:
        return (Factory<T>) new com.norretra.next.presentation.tariffs.TariffViewModel$$Factory();
      case 91:
        return (Factory<T>) new com.norretra.next.presentation.tariffs.servicestab.ServicesTabViewModel$$Factory();
      case 92:
        // This is the last case. An entry given index 93 in the table needs a matching case 93
        // here, or its lookup falls through to the default.
        return (Factory<T>) new com.norretra.next.presentation.tariffs.tarifftab.TariffTabViewModel$$Factory();
      default:
        // Reached only for an index from 0 to 199 that has no case, since getFromThisRegistry
        // sends higher groups to its own default. This null travels back through getFactory to the
        // child-registry search.
        return null;
    }
  }
}
