package com.ixdaro.ecommerce.product.productdetails.v2changes.peoplealsobought;

import com.ixdaro.ecommerce.common.home.HomeScreenContract;
import com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet.FreeProductType;
import com.ixdaro.ecommerce.v2.product.models.ComboProductDataResponse;
import com.ixdaro.ecommerce.v2.product.models.Product;
import com.ixdaro.ecommerce.v2.product.models.ProductResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RecentlyViewedProductContract {

    interface View extends HomeScreenContract.View {

        void openProductDetails(@NotNull Product product);

        /**
         * sku, type and quantity are non-null, and the quantity is passed as a String. fromPDP may
         * be null.
         */
        void addFreeProductToCart(@NotNull String sku, @NotNull FreeProductType freeProductType,
                                  @NotNull String productQuantity,
                                  boolean shouldMoveToNext,
                                  @Nullable String fromPDP);

        void showProductMessage(@NotNull String message);

        /** The products are loading (the presenter calls it before each request). */
        void showRecentlyViewed();

        void openRecentProduct(@NotNull Product product);

        /** The combo shown in a combo widget is to be added to the bag. */
        void addComboProductToBag(@NotNull ComboProductDataResponse combos);

        /**
         * combo may be null here, unlike addComboProductToBag, which requires one.
         */
        void showSelectedComboProduct(@Nullable ComboProductDataResponse combo);

        void hideRecentlyViewed();
        void showRecentlyViewedError();
        void showEmptyRecentlyViewed();

        void addProductToCart(@NotNull Product product);

        /** A cart request is running. */
        void showLoading();

    }

    /**
     * Both interfaces extend the home-screen contract, so implementations must also satisfy
     * HomeScreenContract's methods.
     */
    interface Presenter extends HomeScreenContract.Presenter {


    }

}
