/*
 * Gson type token that keeps the Map<String, String> type after erasure, for deserialization.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.gson.reflect.TypeToken;

import java.util.Map;

final class SkinCarePreferencesClosure2 extends TypeToken<Map<String, String>> {
}
