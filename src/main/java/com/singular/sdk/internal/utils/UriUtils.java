/*
 * Converts org.json trees into plain Java collections. toMap and toList call each other, replacing
 * every nested JSONObject with a HashMap and every nested JSONArray with an ArrayList, while other
 * values are kept as get returns them. Errors are logged at debug level and never thrown, so a
 * caller may receive a partly filled map or list.
 */
package com.singular.sdk.internal.utils;

import com.singular.sdk.internal.SingularLog;
import com.singular.sdk.internal.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class UriUtils {
    public static final SingularLog logger = new SingularLog("SLJsonUtils");


    // Recursively converts a JSONObject into a HashMap
    public static HashMap<String, Object> toMap(JSONObject object) {
        HashMap<String, Object> map = new HashMap<>();

        // If iteration fails partway, the keys already converted stay in the returned map.
        try {
            Iterator<String> keysItr = object.keys();
            while (keysItr.hasNext()) {
                String key = keysItr.next();
                Object value = object.get(key);

                if (value instanceof JSONArray) {
                    value = toList((JSONArray) value);
                } else if (value instanceof JSONObject) {
                    value = toMap((JSONObject) value);
                }
                map.put(key, value);
            }
        } catch (Throwable t) {
            logger.debug(Utils.formatException(t));
        }

        return map;
    }

    // Recursively converts a JSONArray into an ArrayList
    public static ArrayList toList(JSONArray array) {
        ArrayList<Object> list = new ArrayList<>();
        try {
            // For example, [1, {"a": [2]}] becomes [1, {a=[2]}]: the object goes through toMap,
            // whose inner array goes back through toList.
            for (int i = 0; i < array.length(); i++) {
                Object value = array.get(i);
                if (value instanceof JSONArray) {
                    value = toList((JSONArray) value);
                } else if (value instanceof JSONObject) {
                    value = toMap((JSONObject) value);
                }
                list.add(value);
            }
        } catch (Throwable t) {
            logger.debug(Utils.formatException(t));
        }

        return list;
    }

}
