/*
 * Captures SkinCareQueryResponse as a full runtime type for Gson deserialization.
 */
package com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.skincare3;

import com.renvivel.thirdparty.com.google.gson.reflect.TypeToken;

final class SkincareTypeToken extends TypeToken<SkinCareQueryResponse> {

}
