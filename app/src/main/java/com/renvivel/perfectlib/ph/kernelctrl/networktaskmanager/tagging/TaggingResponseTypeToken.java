/*
 * Captures the full TaggingResponse type for the Gson converter built in TaggingRequests.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.tagging;

import com.renvivel.thirdparty.com.google.gson.reflect.TypeToken;

final class TaggingResponseTypeToken extends TypeToken<TaggingResponse> {
}
