// Stand-in for Toothpick 1.x's registry base class, absent from the served toothpick 1.1.3 jars: the app's generated
// ru.norretra.next.MemberInjectorRegistry extends it and falls back to its children registries.
package toothpick.registries.memberinjector;

import java.util.ArrayList;
import java.util.List;
import toothpick.MemberInjector;
import toothpick.registries.MemberInjectorRegistry;

public abstract class AbstractMemberInjectorRegistry implements MemberInjectorRegistry {
  private final List<MemberInjectorRegistry> childrenRegistries = new ArrayList<>();

  public void addChildRegistry(MemberInjectorRegistry childRegistry) {
    childrenRegistries.add(childRegistry);
  }

  protected <T> MemberInjector<T> getMemberInjectorInChildrenRegistries(Class<T> clazz) {
    for (MemberInjectorRegistry registry : childrenRegistries) {
      MemberInjector<T> memberInjector = registry.getMemberInjector(clazz);
      if (memberInjector != null) {
        return memberInjector;
      }
    }
    return null;
  }
}
