package com.ixdaro.ecommerce.common.authentication;

import com.ixdaro.android.shared.BasePresenter;
import com.ixdaro.android.shared.BaseView;

import org.jetbrains.annotations.Nullable;

public final class CreateProfileScreenContract {

    public interface View extends BaseView<Presenter> {

        /**
         * message may be null.
         */
        void showMessage(@Nullable String message);

        void showEmptyState();


        void setButtonEnabled(boolean status);

        void showSkipDialog();

        void onProfileSaved();

        void showSuccess();

        void showProgress();

        void hideProgress();
    }

    /**
     * Declares nothing beyond BasePresenter.
     */
    public interface Presenter extends BasePresenter {


    }
}
