// Stand-in for the WhirlyGlobe-Maply globe (com.mousebird.maply; plain stand-in, no map is drawn): a vector feature read from GeoJSON (attributes and centroid only).
package com.mousebird.maply;

import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VectorObject {
    private final AttrDictionary attributes = new AttrDictionary();
    private boolean selectable;
    private double sumX, sumY;
    private int points;

    public boolean getSelectable() { return selectable; }

    public void setSelectable(boolean selectable) { this.selectable = selectable; }

    public AttrDictionary getAttributes() { return attributes; }

    /**
     * Reads a GeoJSON Feature (or the first of a FeatureCollection): its "id" and "properties" become the
     * attributes, its coordinates give the centroid. False when the text isn't such GeoJSON.
     */
    public boolean fromGeoJSON(String json) {
        try {
            JSONObject o = new JSONObject(json);
            if ("FeatureCollection".equals(o.optString("type"))) {
                JSONArray features = o.optJSONArray("features");
                if (features == null || features.length() == 0) return false;
                // Only the first feature is read here; WhirlyGlobe-Maply's fromGeoJSON reads every
                // feature of a collection.
                o = features.getJSONObject(0);
            }
            JSONObject geometry = o.optJSONObject("geometry");
            if (geometry == null) return false;
            JSONObject properties = o.optJSONObject("properties");
            if (properties != null) {
                for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
                    String k = keys.next();
                    attributes.put(k, properties.opt(k));
                }
            }
            if (o.has("id")) attributes.put("id", o.get("id"));
            addPoints(geometry.opt("coordinates"));
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    private void addPoints(Object coordinates) throws JSONException {
        if (!(coordinates instanceof JSONArray)) return;
        JSONArray a = (JSONArray) coordinates;
        if (a.length() >= 2 && a.opt(0) instanceof Number && a.opt(1) instanceof Number) {
            sumX += a.getDouble(0);
            sumY += a.getDouble(1);
            points++;
            return;
        }
        for (int i = 0; i < a.length(); i++) addPoints(a.opt(i));
    }

    /** The mean of the feature's points, in its GeoJSON units (degrees). */
    public Point2d centroid() {
        return points == 0 ? new Point2d(0, 0) : new Point2d(sumX / points, sumY / points);
    }
}
