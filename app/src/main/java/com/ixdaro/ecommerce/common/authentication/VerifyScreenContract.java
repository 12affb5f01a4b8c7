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

    /**
     * Typed on Combined, not on this contract's Presenter, so BaseView does not link the two.
     */
    public interface View extends BaseView<Combined> {

      void showVerifiedUser(@Nullable UserResponse socialEntry, @Nullable String mobileNo);

      void showEmptyState();

      void setLoading(boolean status);

      void showOtpError();

      void onUserVerified(@Nullable UserResponse response);


      void showOtpScreen();

      void clearOtpFields();

      void onVerifyComplete();
    }

    public interface Presenter extends BasePresenter {
      /**
       * user must be non-null; mobileNo, socialType and selectedCountry may each be null.
       */
      void loginWithSocialUser(@NotNull UserResponse user, @Nullable String mobileNo, @Nullable String socialType, @Nullable
                               CountryAndLanguageResponseItem selectedCountry);
      void registerUser(@Nullable String firstName, @Nullable String lastName, @Nullable String email, @Nullable String mobileNo, @Nullable
                        CountryAndLanguageResponseItem country);
      /**
       * resendOtp and verifyOtp require non-null arguments, while onOtpEntered accepts null for
       * both.
       */
      void resendOtp(@NotNull String mobileNo);
      void verifyOtp(@NotNull VerifyOtpRequest verifyOtpRequest, @Nullable String socialId, @Nullable String socialType);
      void onOtpEntered(@Nullable String symbol, @Nullable String mobileNo);
    }



}
