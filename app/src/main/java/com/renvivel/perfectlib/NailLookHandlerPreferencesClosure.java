/*
 * A Gson TypeToken subclass that keeps the full type List<NailLookResponse.NailLookItem> at
 * runtime, so Gson can read a JSON array into that element type.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.nailLook.NailLookResponse;
import com.renvivel.thirdparty.com.google.gson.reflect.TypeToken;

import java.util.List;

final class NailLookHandlerPreferencesClosure extends TypeToken<List<NailLookResponse.NailLookItem>> {
    NailLookHandlerPreferencesClosure() {
    }
}
