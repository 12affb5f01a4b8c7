package com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.task;

import org.json.JSONArray;

import java.util.Collection;

/**
 * Formats id lists the way the service takes them in a request parameter: as a JSON array of
 * strings, e.g. ["a","b"].
 */
public final class ArrayStringUtility {

    private ArrayStringUtility() {
    }

    public static String toArrayString(Collection<String> ids) {
        final JSONArray array = new JSONArray();
        for (String id : ids) {
            array.put(id);
        }
        return array.toString();
    }
}
