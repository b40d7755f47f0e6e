/*
 * Looks up a member injector for a class by its name, passing any class this registry does not
 * know to its child registries. The constructor fills a name-to-number table once.
 * getMemberInjector checks that table first and turns the number into a new injector instance.
 */
package ru.norretra.next;

import java.util.HashMap;
import java.util.Map;

import toothpick.MemberInjector;
import toothpick.registries.memberinjector.AbstractMemberInjectorRegistry;

/** Registry for {@link MemberInjector}. */
public final class MemberInjectorRegistry extends AbstractMemberInjectorRegistry {

  /**
   * Keys are the exact strings Class.getName returns; each value picks a case in getFromGroup0.
   */
  private final Map<String, Integer> classNameToIndex = new HashMap<>();

  public MemberInjectorRegistry() {
    registerGroup0();
  }

  private void registerGroup0() {
    classNameToIndex.put("com.norretra.next.environment.ImageLoader", 0);
    classNameToIndex.put("com.norretra.next.environment.Prefs", 1);
    classNameToIndex.put("com.norretra.next.environment.firebase.NextFirebaseMessagingService", 2);
    classNameToIndex.put("com.norretra.next.environment.firebase.TokenRefresher", 3);
    classNameToIndex.put("com.norretra.next.framework.BackPressHandlerImpl", 4);
    classNameToIndex.put("com.norretra.next.presentation.MainActivity", 5);
    classNameToIndex.put("com.norretra.next.presentation.history.detailInformation.DetailInformationFragment", 6);
    classNameToIndex.put("com.norretra.next.presentation.settings.apninstructions.dialog.InstructionsDialogFragment", 7);
  }

  @Override public <T> MemberInjector<T> getMemberInjector(Class<T> clazz) {
    MemberInjector memberInjector = getFromThisRegistry(clazz);

    if (memberInjector == null) {
      // Null here means the name is absent or its number is out of range, so the search moves to
      // the child registries.
      return getMemberInjectorInChildrenRegistries(clazz);
    }

    return memberInjector;
  }

  private <T> MemberInjector<T> getFromThisRegistry(Class<T> clazz) {
    Integer index = classNameToIndex.get(clazz.getName());

    if (index == null) {
      return null;
    } else if (index / 200 != 0) {
      // Integer division sends numbers 0 to 199 to group 0, since 7 / 200 is 0, while 200 / 200 is
      // 1 and returns null.
      return null;
    } else {
      return getFromGroup0(index);
    }
  }

  /**
   * Each call builds a new injector, so two lookups of one class never share an instance.
   */
  private <T> MemberInjector<T> getFromGroup0(int index) {
    // The case numbers must match those stored in registerGroup0, because the unchecked cast would
    // hand back another class's injector without error.
    switch (index) {
      case 0:
        return (MemberInjector<T>) new com.norretra.next.environment.ImageLoader$$MemberInjector();
      case 1:
        return (MemberInjector<T>) new com.norretra.next.environment.Prefs$$MemberInjector();
      case 2:
        return (MemberInjector<T>) new com.norretra.next.environment.firebase.NextFirebaseMessagingService$$MemberInjector();
      case 3:
        return (MemberInjector<T>) new com.norretra.next.environment.firebase.TokenRefresher$$MemberInjector();
      case 4:
        return (MemberInjector<T>) new com.norretra.next.framework.BackPressHandlerImpl$$MemberInjector();
      case 5:
        return (MemberInjector<T>) new com.norretra.next.presentation.MainActivity$$MemberInjector();
      case 6:
        return (MemberInjector<T>) new com.norretra.next.presentation.history.detailInformation.DetailInformationFragment$$MemberInjector();
      case 7:
        return (MemberInjector<T>) new com.norretra.next.presentation.settings.apninstructions.dialog.InstructionsDialogFragment$$MemberInjector();
      default:
        // A number with no case gives null, just like an unknown name.
        return null;
    }
  }
}
