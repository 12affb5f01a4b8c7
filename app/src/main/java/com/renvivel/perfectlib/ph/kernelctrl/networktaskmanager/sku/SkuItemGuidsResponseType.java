/*
 * Supplies the GetProductGuidBySkuGuidResponse Type used by the converter in SkuItemGuidsRequests.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku;

import com.renvivel.thirdparty.com.google.gson.reflect.TypeToken;

final class SkuItemGuidsResponseType extends TypeToken<GetProductGuidBySkuGuidResponse> {
}
