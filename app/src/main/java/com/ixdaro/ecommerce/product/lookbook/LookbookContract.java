/*
 * Declares the view and presenter pair for the lookbook landing screen. The presenter has a single
 * loadLookbooks call with no arguments, and the view receives one list of products and one list of
 * lookbook categories.
 */
package com.ixdaro.ecommerce.product.lookbook;

import com.ixdaro.android.shared.BasePresenter;
import com.ixdaro.android.shared.BaseView;
import com.ixdaro.ecommerce.product.model.LookbookCategory;
import com.ixdaro.ecommerce.v2.product.models.Product;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class LookbookContract {
    public interface View extends BaseView<Presenter> {

        void showProducts(@NotNull List<Product> products);
        void showCategories(@NotNull List<LookbookCategory> categories);
    }

    public interface Presenter extends BasePresenter {
        void loadLookbooks();
    }
}
