// Stand-in for the WhirlyGlobe-Maply globe (com.mousebird.maply; plain stand-in, no map is drawn): a vector's attributes.
package com.mousebird.maply;

import java.util.HashMap;
import java.util.Map;

public class AttrDictionary {
    private final Map<String, Object> values = new HashMap<>();

    void put(String key, Object value) { values.put(key, value); }

    /** The attribute as text, or null when absent. */
    public String getString(String key) {
        Object v = values.get(key);
        return v == null || v == org.json.JSONObject.NULL ? null : v.toString();
    }
}
