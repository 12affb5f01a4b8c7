/*
 * Captures the List<String> type for Gson to read and write string lists.
 */
package com.renvivel.perfectlib.ymk.template;

import com.renvivel.thirdparty.com.google.gson.reflect.TypeToken;

import java.util.List;

final class StringListTypeToken extends TypeToken<List<String>> {
}
