/*
 * Captures ShadeFinderModeResponse as a full runtime type for Gson deserialization.
 */
package com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.shadefinder;

import com.renvivel.thirdparty.com.google.gson.reflect.TypeToken;

final class ShadeFinderTypeToken extends TypeToken<ShadeFinderModeResponse> {

}
