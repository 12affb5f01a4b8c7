/*
 * Parses the SKU-by-GUID reply. BaseResponse handles the body first, and then, on OK status, Gson
 * parses the skus value into SkuRecord objects.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku;

import com.renvivel.common.gson.GsonHelper;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuRecord;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.task.BaseResponse;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONException;

/**
 * Response holding the skus requested by guid.
 */
public class SkusByGuidResponse extends BaseResponse {

    private Collection<SkuRecord> skus = new ArrayList<SkuRecord>();

    public SkusByGuidResponse() {
    }

    public Collection<SkuRecord> getSkus() {
        return skus;
    }

    public SkusByGuidResponse(String body) throws IOException, JSONException {
        super(body);
        // On any non-OK status skus becomes null, so getSkus callers must handle null as well as
        // an empty collection.
        if (status != NetworkManager.ResponseStatus.OK) {
            skus = null;
            return;
        }
        // getString throws JSONException if skus is missing, and its text is then parsed as a
        // List<SkuRecord>.
        String json = this.json.getString("skus");
        Type type = new SkuListTypeToken().getType();
        skus = GsonHelper.gson.fromJson(json, type);
    }
}
