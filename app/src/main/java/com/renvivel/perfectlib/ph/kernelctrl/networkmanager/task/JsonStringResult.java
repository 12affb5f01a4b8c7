/*
 * Builds a list of MakeupItem objects from a server response. The BaseResponse constructor parses
 * the string and sets status and json. Only when status is OK is each element of the "itemList"
 * array turned into a MakeupItem.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networkmanager.task;

import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupItem;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.task.BaseResponse;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the makeup item list from a response string.
 */
public final class JsonStringResult extends BaseResponse {

    private final List<MakeupItem> items = new ArrayList<>();

    public JsonStringResult(final String response) throws IOException, JSONException {
        super(response);

        // On any non-OK status the constructor returns here, so getItems yields an empty list
        // rather than throwing.
        if (status != NetworkManager.ResponseStatus.OK) {
            return;
        }

        // Items that fail to parse are logged and skipped
        final JSONArray ar = json.getJSONArray("itemList");

        for (int i = 0; i < ar.length(); i++) {
            final JSONObject metadata = (JSONObject) ar.get(i);
            try {
                items.add(new MakeupItem(metadata));
            } catch (ParseException e) {
                Log.error("GetMakeupItemListResponse", "Parse MakeupItemMetadata failed.", e);
            }
        }
    }

    /**
     * Returns the internal list itself, so a caller that changes it changes this response's items.
     */
    public List<MakeupItem> getItems() {
        return items;
    }
}
