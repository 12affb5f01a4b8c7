/*
 * Builds the HTTP request that asks for product masks by product guid. A static factory wraps the
 * guid collection, and each call to get creates a new request holding the common parameters, the
 * country code and the guids.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku;

import com.renvivel.common.network.HttpRequestProvider;
import com.renvivel.common.utility.HttpRequest;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.task.ArrayStringUtility;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;
import com.renvivel.perfectlib.ymk.utility.SettingHelper;

import java.util.Collection;

final class ProductGuidsRequestProvider implements HttpRequestProvider {
    /**
     * Held by reference and not copied, so changes made to the collection before get is called
     * show up in the request.
     */
    private final Collection productGuids;

    private ProductGuidsRequestProvider(Collection productGuids) {
        this.productGuids = productGuids;
    }

    public static HttpRequestProvider create(Collection productGuids) {
        return new ProductGuidsRequestProvider(productGuids);
    }

    @Override
    public HttpRequest get() {
        // All product guids are sent in one "productguids" parameter as a single formatted list.
        final HttpRequest request = new HttpRequest(NetworkManager.Uris.getProductMaskByProductGuids());
        NetworkManager.addCommonParams(request);
        SettingHelper.putCountryCode(request, "country");
        request.addParam("productguids", ArrayStringUtility.toArrayString(productGuids));
        return request;
    }
}
