/*
 * Declares the view and presenter pair for the lookbooks of one category. The presenter fetches
 * looks by category id, page and limit, and the view has separate calls to show a list of looks
 * and to append more looks.
 */
package com.ixdaro.ecommerce.product.lookbook;

import com.ixdaro.android.shared.BasePresenter;
import com.ixdaro.android.shared.BaseView;
import com.ixdaro.ecommerce.v2.lookbook.models.LookDataResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class LookBookChildContract {

    public interface View extends BaseView<Presenter> {

        void appendLookbooks(@NotNull List<LookDataResponse> looks);

        void showLookbooks(@NotNull List<LookDataResponse> looks);
    }

    public interface Presenter extends BasePresenter {
        void fetchLookbooks(@NotNull String categoryId, int page, int limit, boolean isAppend);
    }

}
