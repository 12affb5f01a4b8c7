/*
 * Captures SkuSetListResponse as a generic Type so Gson can decode the cached response.
 */
package com.renvivel.perfectlib.ph.utility.networkcache;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response.SkuSetListResponse;
import com.renvivel.thirdparty.com.google.gson.reflect.TypeToken;

final class ResponseTypeToken extends TypeToken<SkuSetListResponse> {
}
