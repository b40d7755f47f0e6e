// Stand-in for the WhirlyGlobe-Maply globe (com.mousebird.maply; plain stand-in, no map is drawn): the flat-map controller.
package com.mousebird.maply;

import android.content.Context;

public class MapController extends MaplyBaseController {
    public static class Settings {
        public int clearColor;
    }

    public interface GestureDelegate {
        void userDidSelect(MapController mapControl, SelectedObject[] selObjs, Point2d loc, Point2d screenLoc);
    }

    private GestureDelegate gestureDelegate;
    private Point2d position = new Point2d(0, 0);
    private double height = 1;

    public MapController(Context context, Settings settings) {
        super(context, settings.clearColor);
    }

    public GestureDelegate getGestureDelegate() { return gestureDelegate; }

    public void setGestureDelegate(GestureDelegate gestureDelegate) { this.gestureDelegate = gestureDelegate; }

    /** Moves there at once (there is nothing to animate). */
    public void animatePositionGeo(double x, double y, double height, double howLong) {
        this.position = new Point2d(x, y);
        this.height = height;
    }

    public Point2d getPosition() { return position; }

    public double getHeight() { return height; }

    /**
     * The layer is dropped here; in WhirlyGlobe-Maply it would be added and its tiles shown.
     */
    public void addLayer(QuadImageTileLayer layer) {}
}
