// Stand-in for the WhirlyGlobe-Maply globe (com.mousebird.maply; plain stand-in, no map is drawn): a marker on the map.
package com.mousebird.maply;

import android.graphics.Bitmap;

public class ScreenMarker {
    public float layoutImportance;
    public Point2d loc;
    public Bitmap image;
    public Point2d size;
}
