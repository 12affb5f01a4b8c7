/*
 * Captures SkuSetCatalogResponse as a generic type so the filtered SKU converter knows what Gson
 * should build.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.requests;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response.SkuSetCatalogResponse;
import com.renvivel.thirdparty.com.google.gson.reflect.TypeToken;

final class FilteredSkuType extends TypeToken<SkuSetCatalogResponse> {

}
