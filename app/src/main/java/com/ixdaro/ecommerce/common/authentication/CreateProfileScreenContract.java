/*
 * Declares the create-profile screen's View and Presenter pair, bound to each other through
 * BaseView's type argument. The presenter takes the entered profile data, and the View declares
 * callbacks for loading state, validation errors, messages and the created profile.
 */
package com.ixdaro.ecommerce.common.authentication;

import com.ixdaro.android.shared.BasePresenter;
import com.ixdaro.android.shared.BaseView;

import com.ixdaro.ecommerce.common.drawer.DrawerActivity;
import com.ixdaro.ecommerce.country.model.CountryAndLanguageResponseItem;
import com.ixdaro.ecommerce.v2.request.RegisterUserRequest;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CreateProfileScreenContract {

    public interface View extends BaseView<Presenter> {

        void showLoader();

        void hideLoader();

        /**
         * Takes the loading state as one flag, beside the separate showLoader and hideLoader
         * calls.
         */
        void setLoading(boolean isLoading);

        void showNameRequired();

        void showEmailRequired();

        void showInvalidEmail();

        void showInvalidCpfError();

        void showEmailAlreadyExists();

        void showMessage(@NotNull String message);

        void trackSignupDetailsEntered();

        /**
         * parentReferralCode is nullable, so implementers must handle a profile created without
         * one.
         */
        void onProfileCreated(@Nullable String parentReferralCode);
    }

    public interface Presenter extends BasePresenter {
        void setLoginFrom(@Nullable DrawerActivity.LOGIN_FROM from);

        void validateEmail(@NotNull String emailId);

        void registerUser(@NotNull RegisterUserRequest registerUserRequest, @Nullable String referralCode);

        /**
         * Every argument but subscribeNewsletter may be null, so implementations must check each
         * before use; subscribeNewsletter is a primitive and always carries true or false.
         */
        void submitProfile(@Nullable String firstName, @Nullable String lastName, @Nullable String gender, @Nullable String mobile,
                           @Nullable String referralCode, @Nullable String dob, @Nullable String alternateInfo,
                           @Nullable String registrationSource, @Nullable String email, boolean subscribeNewsletter,
                           @Nullable String source, @Nullable CountryAndLanguageResponseItem country);
    }
}
