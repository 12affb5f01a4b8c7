package com.renvivel.perfectlib.core.database.ymk.sku;

import com.renvivel.thirdparty.com.google.gson.reflect.TypeToken;

import java.util.List;

/*package*/ class WearingStyleListType extends TypeToken<List<SkuRecord.ProductRecord.ItemRecord.WearingStyleRecord>> {
}
