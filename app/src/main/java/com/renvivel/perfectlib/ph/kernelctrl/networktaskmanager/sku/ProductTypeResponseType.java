/*
 * Supplies the ProductTypeResponse Type that the Gson converter in
 * ProductRequests.createProductTypeTask parses into.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku;

import com.renvivel.thirdparty.com.google.gson.reflect.TypeToken;

final class ProductTypeResponseType extends TypeToken<ProductTypeResponse> {
}
