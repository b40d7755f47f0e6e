// Stand-in for the WhirlyGlobe-Maply globe (com.mousebird.maply; plain stand-in, no map is drawn): a handle on objects added to the controller.
package com.mousebird.maply;

import java.util.ArrayList;
import java.util.List;

public class ComponentObject {
    private final List<Object> items;

    ComponentObject(List<?> items) { this.items = new ArrayList<>(items); }

    public List<Object> getItems() { return new ArrayList<>(items); }
}
