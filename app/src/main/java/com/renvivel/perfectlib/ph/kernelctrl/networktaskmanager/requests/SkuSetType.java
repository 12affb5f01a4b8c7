/*
 * Captures SkuSetListResponse as a generic type so Gson can build the SKU set list reply.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.requests;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response.SkuSetListResponse;
import com.renvivel.thirdparty.com.google.gson.reflect.TypeToken;

final class SkuSetType extends TypeToken<SkuSetListResponse> {

}
