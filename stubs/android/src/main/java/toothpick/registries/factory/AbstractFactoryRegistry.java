// Stand-in for Toothpick 1.x's registry base class, absent from the served toothpick 1.1.3 jars: the app's generated
// ru.norretra.next.FactoryRegistry extends it and falls back to its children registries.
package toothpick.registries.factory;

import java.util.ArrayList;
import java.util.List;
import toothpick.Factory;
import toothpick.registries.FactoryRegistry;

public abstract class AbstractFactoryRegistry implements FactoryRegistry {
  private final List<FactoryRegistry> childrenRegistries = new ArrayList<>();

  public void addChildRegistry(FactoryRegistry childRegistry) {
    childrenRegistries.add(childRegistry);
  }

  protected <T> Factory<T> getFactoryInChildrenRegistries(Class<T> clazz) {
    for (FactoryRegistry registry : childrenRegistries) {
      Factory<T> factory = registry.getFactory(clazz);
      if (factory != null) {
        return factory;
      }
    }
    return null;
  }
}
