/*
 * Declares the view for a looks slider, which either shows a list of looks together with an
 * identifier query string or hides itself. The presenter adds nothing beyond BasePresenter.
 */
package com.ixdaro.ecommerce.product.productdetails.v2changes.looks;

import com.ixdaro.android.shared.BasePresenter;
import com.ixdaro.android.shared.BaseView;
import com.ixdaro.ecommerce.v2.lookbook.models.LookDataResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface LooksSliderContract {

    interface View extends BaseView<LooksSliderContract.Presenter> {

        void showLooks(@NotNull List<LookDataResponse> looks, @NotNull String identifierQuery);

        void hideLooks();
    }

    interface Presenter extends BasePresenter{

    }
}
