// Stand-in for the WhirlyGlobe-Maply globe (com.mousebird.maply; plain stand-in, no map is drawn): the controller that takes the map's objects (it keeps them, it draws none).
package com.mousebird.maply;

import android.content.Context;
import android.view.View;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class MaplyBaseController {
    public enum ThreadMode { ThreadCurrent, ThreadAny }

    private final View contentView;
    private final List<ComponentObject> objects = Collections.synchronizedList(new ArrayList<>());

    /**
     * Unlike the library's OpenGL view, this content view only shows the clear colour.
     */
    protected MaplyBaseController(Context context, int clearColor) {
        contentView = new View(context);
        contentView.setBackgroundColor(clearColor);
    }

    public View getContentView() { return contentView; }

    /**
     * Only records the vector, ignoring info and mode; the library renders it.
     */
    public ComponentObject addVector(VectorObject vector, VectorInfo info, ThreadMode mode) {
        return add(Collections.singletonList(vector));
    }

    public ComponentObject addVectors(List<VectorObject> vectors, VectorInfo info, ThreadMode mode) {
        return add(vectors);
    }

    public ComponentObject addScreenMarker(ScreenMarker marker, MarkerInfo info, ThreadMode mode) {
        return add(Collections.singletonList(marker));
    }

    public void removeObjects(List<ComponentObject> components, ThreadMode mode) {
        objects.removeAll(components);
    }

    /** The components added and not yet removed. */
    public List<ComponentObject> getComponentObjects() {
        synchronized (objects) {
            return new ArrayList<>(objects);
        }
    }

    public void shutdown() { objects.clear(); }

    private ComponentObject add(List<?> items) {
        ComponentObject c = new ComponentObject(items);
        objects.add(c);
        return c;
    }
}
