package com.ixdaro.ecommerce.common.utility

import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager

/** Whether the stored country-language (such as "en-in") is the Indian store's. */
fun isIndianAddress(mPref: SharedPreferencesManager): Boolean = mPref.countryLang.endsWith("-in", ignoreCase = true)
