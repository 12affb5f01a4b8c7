/*
 * Declares one callback that reports the result of adding a product to the cart. It carries the
 * product, the cart state, the free-gift and move-next flags, and an error, any of the objects
 * possibly null.
 */
package com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet;

import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse;
import com.ixdaro.ecommerce.v2.product.models.ProductResponse;

import org.jetbrains.annotations.Nullable;

public interface FreeGiftBottomSheetInteractor {

    void openCartAfterProductAdded(@Nullable ProductResponse product,
                                   boolean isFreeGiftAvailable,
                                   @Nullable CartMasterResponse cartMaster,
                                   boolean shouldMoveToNext,
                                   @Nullable Throwable error);
}
