/*
 * Captures NailLookResponse as a generic type for the Gson converter that reads the nail look
 * reply.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.nailLook;

import com.renvivel.thirdparty.com.google.gson.reflect.TypeToken;

final class NailLookType extends TypeToken<NailLookResponse> {
}
