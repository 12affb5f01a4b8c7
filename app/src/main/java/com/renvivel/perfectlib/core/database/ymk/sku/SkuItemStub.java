package com.renvivel.perfectlib.core.database.ymk.sku;

/*package*/ class SkuItemStub {
}
