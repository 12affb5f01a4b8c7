/*
 * Captures the generic type List<Any> for Gson through an anonymous TypeToken subclass.
 */
package com.ixdaro.android.shared.utility

import com.google.gson.reflect.TypeToken

class UtilityConvertJsonObjectToClassClosure internal constructor() : TypeToken<List<Any>>()
