// Stand-in for the WhirlyGlobe-Maply globe (com.mousebird.maply; plain stand-in, no map is drawn): the map fragment, showing a plain background view.
package com.mousebird.maply;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * onCreateView makes the settings, calls preControlCreated, builds the controller (whose content view is a
 * plain view in the settings' clear colour) and, once that view is attached, calls controlHasStarted.
 */
public class GlobeMapFragment extends Fragment implements MapController.GestureDelegate {
    public enum MapDisplayType { Globe, Map }

    protected MaplyBaseController baseControl;
    protected MapController mapControl;
    protected MapController.Settings mapSettings;

    protected MapDisplayType chooseDisplayType() { return MapDisplayType.Map; }

    protected void preControlCreated() {}

    protected void controlHasStarted() {}

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mapSettings = new MapController.Settings();
        // The result is ignored: this stub always builds a MapController, while
        // WhirlyGlobe-Maply's fragment builds a globe controller for Globe.
        chooseDisplayType();
        preControlCreated();
        mapControl = new MapController(requireContext(), mapSettings);
        baseControl = mapControl;
        View content = baseControl.getContentView();
        content.post(this::controlHasStarted);
        return content;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (baseControl != null) baseControl.shutdown();
    }

    @Override
    public void userDidSelect(MapController mapControl, SelectedObject[] selObjs, Point2d loc, Point2d screenLoc) {}
}
