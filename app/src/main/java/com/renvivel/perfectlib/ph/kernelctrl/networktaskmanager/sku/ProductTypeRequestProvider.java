/*
 * Builds the HTTP request for the sku guids of one product type; create captures the type, and get
 * returns a new request on every call.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku;

import com.renvivel.common.network.HttpRequestProvider;
import com.renvivel.common.utility.HttpRequest;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;
import com.renvivel.perfectlib.ymk.utility.SettingHelper;

final class ProductTypeRequestProvider implements HttpRequestProvider {
    private final String productType;

    private ProductTypeRequestProvider(String productType) {
        this.productType = productType;
    }

    /**
     * The result is typed only as HttpRequestProvider, so callers depend on the interface and
     * never see this class.
     */
    public static HttpRequestProvider create(String productType) {
        return new ProductTypeRequestProvider(productType);
    }

    @Override
    public HttpRequest get() {
        // Common parameters come first, then the country, then the product type.
        final HttpRequest request = new HttpRequest(NetworkManager.Uris.getSkuGuidsByType());
        NetworkManager.addCommonParams(request);
        SettingHelper.putCountryCode(request, "country");
        request.addParam("producttype", productType);
        return request;
    }
}
