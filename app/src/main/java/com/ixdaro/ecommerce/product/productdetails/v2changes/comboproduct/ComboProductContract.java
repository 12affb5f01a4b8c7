/*
 * Declares the contract between a combo-product view and its presenter. The presenter has methods
 * to fetch combos for a product id and to add a chosen combo to the cart. The view has methods for
 * loading, list, selected, empty, error and hidden states, plus a separate progress indicator.
 */
package com.ixdaro.ecommerce.product.productdetails.v2changes.comboproduct;

import com.ixdaro.android.shared.BasePresenter;
import com.ixdaro.android.shared.BaseView;
import com.ixdaro.ecommerce.v2.product.models.ComboProductDataResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ComboProductContract {

    interface View extends BaseView<ComboProductContract.Presenter> {

        void showLoader();

        void showComboProducts(@NotNull List<ComboProductDataResponse> combos);

        void showSelectedCombo(@Nullable ComboProductDataResponse combo);

        void hideComboProducts();

        void showComboError();

        void showEmptyCombos();
        void showProgress();
        void hideProgress();
    }

    interface Presenter extends BasePresenter {
        /**
         * The combo is required, but productId may be null.
         */
        void addComboProductToCart(@NotNull ComboProductDataResponse comboProductData, @Nullable String productId);
        void fetchComboProducts(@NotNull String productId, @Nullable String panInIndia);
        void dispose();
        void attachView(@NotNull View view);
    }
}
