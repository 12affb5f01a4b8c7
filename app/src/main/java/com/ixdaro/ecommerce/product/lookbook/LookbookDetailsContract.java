/*
 * Declares the two sides of the lookbook detail screen. The presenter loads one lookbook by slug,
 * exposes its title and adds a list of products to the cart. The view receives each piece of the
 * page through its own call, covering the header image, texts, product items, video banners,
 * recommendations, button label and the full lookbook payload.
 */
package com.ixdaro.ecommerce.product.lookbook;

import com.ixdaro.android.shared.BasePresenter;
import com.ixdaro.android.shared.BaseView;
import com.ixdaro.ecommerce.product.model.ProductBannerItem;
import com.ixdaro.ecommerce.v2.lookbook.models.LookDataResponse;
import com.ixdaro.ecommerce.v2.lookbook.models.LookbookDataResponse;
import com.ixdaro.ecommerce.v2.product.models.RelationalDataObjectResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class LookbookDetailsContract {

    public interface View extends BaseView<Presenter> {
        void showLookbookItems(@NotNull List<RelationalDataObjectResponse> dataList);

        /**
         * Has an empty default body, so a view without a loading indicator need not implement it.
         */
        default void showLoading() {
        }

        void showPageName(@NotNull String pageName);

        void showLookbookTitle(@NotNull String lookbookTitle);

        void showSubtitle(@NotNull String lookbookSubTitle);

        void showDescription(@NotNull String lookbookDescription);

        void showButtonLabel(@NotNull String buttonLabel);
        /**
         * Called after a bulk add succeeds, with the same list that was sent to the cart.
         */
        void showAddedProducts(@NotNull List<RelationalDataObjectResponse> products);

        /**
         * Called instead of a new request when the products were already added for the current
         * lookbook.
         */
        void showProductsAlreadyAdded(@NotNull String pageName, @NotNull String lookbookTitle);
        void showHeaderImage(@NotNull String headerImageUrl);
        void showVideoBanners(@NotNull List<ProductBannerItem> bannerItems);
        void showNoVideos();
        void showRecommendedLooks(@NotNull List<LookDataResponse> recommendedLooks);
        void showLookbookDetails(@NotNull LookbookDataResponse lookbookData);
    }

    public interface Presenter extends BasePresenter {
        void loadCategoryLookbook(@NotNull String categoryId);
        @NotNull
        String getLookbookTitle();
        void addProductsToCart(@NotNull List<RelationalDataObjectResponse> products);
    }
}
