/*
 * Picks which recently viewed query to run: exclude by product id when it is not blank, otherwise
 * exclude by the trimmed slug when that is not blank, otherwise return the latest rows.
 */
package com.ixdaro.ecommerce.userdb.recentlyviewedproducts;

import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.Nullable;

public final class MakeupEditState {

   @Nullable
   public static Object queryProducts(RecentlyViewedProductDao _this, String initialProductId, String initialSlug, Continuation arg2) {
      return !StringsKt.isBlank(initialProductId) ? _this.getProductsExcludingId(initialProductId, arg2) : (!StringsKt.isBlank(initialSlug) ? _this.getProductsExcludingSlug(StringsKt.trim((CharSequence) initialSlug).toString(), arg2) : _this.getLatestProducts(arg2));
   }
}
