/*
 * Declares the contract between the OTP verify screen and its presenter. Most View callbacks are
 * defaults that forward to another default which does nothing, so an implementer overrides the
 * targets, such as onLoginSuccess or openCreateProfile, to react to several events at once. Only
 * onLoadingChanged, onDataRefresh and handleBackPress must be implemented.
 */
package com.ixdaro.ecommerce.common.authentication;

import com.ixdaro.android.shared.BasePresenter;
import com.ixdaro.android.shared.BaseView;
import com.ixdaro.ecommerce.common.authentication.social.Combined;
import com.ixdaro.ecommerce.country.model.CountryAndLanguageResponseItem;
import com.ixdaro.ecommerce.v2.request.VerifyOtpRequest;
import com.ixdaro.ecommerce.v2.socials.models.UserResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VerifyScreenContract {

    public interface View extends BaseView<Combined> {

      default void showLoading() {
      }

      /**
       * The OTP check passed: a known member is signed in with data.
       */
      default void onOtpVerified(@Nullable UserResponse data) {
        // Overriding onLoginSuccess alone covers this path and onLoginComplete; data may be null.
        onLoginSuccess(data);
      }

      /**
       * The number is verified but has no account yet; the member goes on to sign up.
       */
      default void onOtpTimerStart(@Nullable UserResponse user, @Nullable String token) {
        // The token arrives as openCreateProfile's otp argument, and either may be null.
        openCreateProfile(user, token);
      }

      void onLoadingChanged(boolean isLoading);

      default void onOtpSent() {
        showOtpResentMessage();
      }

      /**
       * A failure only reaches trackLoginAnalytics unless this method is overridden.
       */
      default void onLoginFailed() {
        trackLoginAnalytics();
      }

      default void onLoginComplete() {
        // Passes null, so onLoginSuccess overrides must allow a null user.
        onLoginSuccess(null);
      }

      void onDataRefresh();

      void handleBackPress();

      default void onEmailAlreadyExists() {
      }

      default void onSignUpFailed() {
      }

      default void showOtpResentMessage() {
      }

      default void openCreateProfile(@Nullable UserResponse tempUser, @Nullable String otp) {
      }

      default void onOtpAutoFilled() {
      }

      default void onLoginSuccess(@Nullable UserResponse user) {
      }

      default void trackLoginAnalytics() {
      }
    }

    public interface Presenter extends BasePresenter {
      /**
       * oauthType and accessToken are those of a social sign-in, or null for a plain OTP login.
       */
      void verifyOtp(@NotNull VerifyOtpRequest verifyOtpRequest, @Nullable String oauthType, @Nullable String accessToken);

      /**
       * Both mobile and countryCode are declared nullable, so implementations must cope with
       * either one missing.
       */
      void resendOtp(@Nullable String mobile, @Nullable String countryCode);

      void checkEmailExists(@NotNull String email);

      void registerConsumer(@Nullable String firstName, @Nullable String socialId, @Nullable String email, @Nullable String phoneNumber,
                            @Nullable CountryAndLanguageResponseItem selectedLanguage);

      /**
       * Unlike registerConsumer, this method requires a non-null temporary user; the other
       * arguments may be null.
       */
      void registerTempUser(@NotNull UserResponse tempUserResponse, @Nullable String socialId, @Nullable String phoneNumber,
                            @Nullable CountryAndLanguageResponseItem selectedLanguage);

      void disposeRequests();
    }



}
