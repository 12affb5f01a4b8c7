/*
 * Declares both sides of the free-gift exchange. The presenter can fetch free products by SKU, add
 * a gift, reset a flag and dispose. The view has callbacks for loading, a product, an updated
 * cart, an error and no gifts.
 */
package com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet;

import com.ixdaro.android.shared.BasePresenter;
import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse;
import com.ixdaro.ecommerce.v2.product.models.Product;
import com.ixdaro.ecommerce.v2.product.models.ProductResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Final holder for the view and presenter interfaces. Unlike the other contracts here, View does
 * not extend BaseView.
 */
public final class FreeGiftContract {

    public interface View {

        void showFreeGiftLoader();
        void hideFreeGiftLoader();
        void showCartUpdated(@NotNull CartMasterResponse cartMaster);
        /**
         * Unlike the cart and the error callbacks, the product here may be null.
         */
        void showFreeProduct(@Nullable ProductResponse product);
        void showFreeGiftError(@NotNull Throwable error);
        void showNoFreeGifts();
    }

    public interface Presenter extends BasePresenter{

        /**
         * variantSku may be null. type is a plain int, not the FreeProductType that
         * fetchFreeProducts takes.
         */
        void addFreeGift(@NotNull Product product, @Nullable String variantSku, int type);
        void resetFreeGiftFlag();
        /**
         * The SKU list may be null, but a FreeProductType is always required.
         */
        void fetchFreeProducts(@Nullable List<String> skus, @NotNull FreeProductType freePrdctType);
        void dispose();
    }

}
