/*
 * Its generic superclass records ConditionalInfoResponse, so the Gson converter can read the full
 * type at runtime.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.conditionalinfo;

import com.renvivel.thirdparty.com.google.gson.reflect.TypeToken;

final class ConditionalInfoType extends TypeToken<ConditionalInfoResponse> {

}
