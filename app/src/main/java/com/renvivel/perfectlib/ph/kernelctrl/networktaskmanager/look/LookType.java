/*
 * Captures LookResponse as a generic type so Gson can build the look reply.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.look;

import com.renvivel.thirdparty.com.google.gson.reflect.TypeToken;

final class LookType extends TypeToken<LookResponse> {
}
