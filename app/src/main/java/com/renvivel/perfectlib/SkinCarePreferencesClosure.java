/*
 * Gson type token that keeps the List<String> type after erasure, for deserialization.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.gson.reflect.TypeToken;

import java.util.List;

final class SkinCarePreferencesClosure extends TypeToken<List<String>> {
}
