/*
 * Gson type token capturing the generic type Set<String>, which a plain class literal cannot
 * carry.
 */
package com.renvivel.common.utility;

import com.renvivel.thirdparty.com.google.gson.reflect.TypeToken;

import java.util.Set;

final class SetStringTypeToken extends TypeToken<Set<String>> {
}
