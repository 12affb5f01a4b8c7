/*
 * Captures List<SkuRecord>, which a class literal cannot express, for Gson parsing in
 * SkusByGuidResponse.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku;

import com.renvivel.perfectlib.core.database.ymk.sku.SkuRecord;
import com.renvivel.thirdparty.com.google.gson.reflect.TypeToken;

import java.util.List;

class SkuListTypeToken extends TypeToken<List<SkuRecord>> {
}
