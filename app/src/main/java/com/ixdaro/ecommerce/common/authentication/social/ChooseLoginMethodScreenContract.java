/*
 * Groups the contracts for the login method screen. A View, typed to the shared Combined
 * presenter, receives results such as the OTP being sent, country lists and social sign-in
 * outcomes. A Presenter starts the OTP request, loads countries and handles Facebook and Google
 * sign-in. The smaller manager interfaces split out the Facebook and Google setup.
 */
package com.ixdaro.ecommerce.common.authentication.social;

import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.ixdaro.android.shared.BaseView;
import com.ixdaro.ecommerce.common.response.CountryData;
import com.ixdaro.ecommerce.country.model.CountryAndLanguageResponseItem;
import com.ixdaro.ecommerce.v2.otp.models.GenerateOtpResponse;
import com.ixdaro.ecommerce.v2.request.SocialLoginRequest;
import com.ixdaro.ecommerce.v2.socials.models.UserResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The login method screen: mobile number with OTP, or a social sign-in.
 */
public final class ChooseLoginMethodScreenContract {

    /**
     * Private so the holder is never instantiated; it only namespaces the nested types.
     */
    private ChooseLoginMethodScreenContract() {
    }

    /**
     * The two social providers this screen offers.
     */
    public enum Type {
        FACEBOOK, GOOGLE
    }

    /**
     * Typed to Combined rather than Presenter, so one view implementation can also serve the other
     * login contract. The default no-op methods let implementers override only the callbacks they
     * need.
     */
    public interface View extends BaseView<Combined> {
        default void showLoading() {
        }

        /**
         * The OTP was sent; the member goes on to enter it.
         */
        void onNextClicked();

        void onLoginTypeSelected(@NotNull String loginType);

        void onCountryListFetched(@NotNull List<CountryData> countries);

        void onCountriesFetched(@NotNull List<CountryAndLanguageResponseItem> countries);

        /**
         * A social sign-in found no account; the member signs up with these details.
         */
        void onTempUserReceived(@NotNull UserResponse tempUserResponse);

        void onSignUpSuccess(@NotNull UserResponse userResponse);

        void handleBackPress();

        void onDataRefresh();

        default void trackLoginEvent(@Nullable UserResponse userResponse) {
        }

        default void onDataLoaded() {
        }

        default void onRetry() {
        }
    }

    public interface Presenter {
        /**
         * Call this first. getOtpResponse has a result only once this request has succeeded.
         */
        void requestOtp(@NotNull String mobileNumber, @NotNull String countryCode);

        /**
         * Only valid after an OTP request has succeeded.
         */
        @NotNull
        GenerateOtpResponse getOtpResponse();

        void fetchCountriesAndLanguages();

        /**
         * Nullable: there is no list until a fetch has completed.
         */
        @Nullable
        List<CountryAndLanguageResponseItem> getCountries();

        void loadCountries();

        @NotNull
        FacebookCallback<LoginResult> getFacebookCallback();

        void handleGoogleSignIn(@NotNull GoogleSignInAccount googleSignInAccount);

        /**
         * The social type is passed as a plain String separate from the request.
         */
        void socialLogin(@NotNull SocialLoginRequest socialLoginRequest, @NotNull String socialType);

        /**
         * Stops in-flight work, for example when the view goes away, so that no callbacks reach a
         * detached view.
         */
        void cancelRequests();
    }

    /**
     * Facebook setup on the view side; ensureCallbackManager readies the callback manager that the
     * login flow needs.
     */
    public interface FacebookManagerView {
        void setupFacebookLogin();

        void ensureCallbackManager();
    }

    public interface GoogleManagerView {
        void setClickListeners();
    }

    public interface FacebookManagerPresenter {
        @NotNull
        FacebookCallback<LoginResult> getFacebookCallback();
    }

    public interface GoogleManagerPresenter {
        void signIn(@NotNull GoogleSignInAccount googleSignInAccount);
    }
}
