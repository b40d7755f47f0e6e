/*
 * Adds the given quad image tile layer to the given map controller with a single static call.
 */
package com.norretra.next.presentation.roaming.map;

import com.mousebird.maply.MapController;
import com.mousebird.maply.QuadImageTileLayer;

public class MapCont {
    static void addLayer(MapController globe, QuadImageTileLayer quadImageLayer){
        globe.addLayer(quadImageLayer);
    }
}
