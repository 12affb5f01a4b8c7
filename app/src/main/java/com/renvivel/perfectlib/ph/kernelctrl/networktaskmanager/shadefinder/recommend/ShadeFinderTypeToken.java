/*
 * Captures the ShadeFinderResponse type for ShadeFinderRequester's Gson converter.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.shadefinder.recommend;

import com.renvivel.thirdparty.com.google.gson.reflect.TypeToken;

final class ShadeFinderTypeToken extends TypeToken<ShadeFinderResponse>
{
}
