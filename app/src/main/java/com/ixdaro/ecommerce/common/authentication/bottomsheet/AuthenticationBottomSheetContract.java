/*
 * Groups the login bottom sheet's types: a View and Presenter bound to each other through
 * BaseView's type argument, manager interfaces for Facebook and Google sign-in, and a Type enum
 * for those two providers. The presenter covers mobile OTP request, resend and verification, email
 * checks, registration and social login, and the View declares callbacks for their outcomes such
 * as onOtpSent, onOtpVerificationFailed and onSocialLoginSuccess.
 */
package com.ixdaro.ecommerce.common.authentication.bottomsheet;

import android.content.Context;

import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.ixdaro.android.shared.BasePresenter;
import com.ixdaro.android.shared.BaseView;
import com.ixdaro.ecommerce.common.drawer.DrawerActivity;
import com.ixdaro.ecommerce.country.model.CountryAndLanguageResponseItem;
import com.ixdaro.ecommerce.v2.request.RegisterUserRequest;
import com.ixdaro.ecommerce.v2.request.VerifyOtpRequest;
import com.ixdaro.ecommerce.v2.request.SocialLoginRequest;
import com.ixdaro.ecommerce.v2.socials.models.UserResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AuthenticationBottomSheetContract {

	/**
	 * The private constructor means this is only a holder for nested types and is never
	 * instantiated.
	 */
	private AuthenticationBottomSheetContract() {
	}

	public interface View extends BaseView<Presenter> {

		void showLoading();

		void showError(@Nullable String message);

		void showMobileNumberError();

		void showNameError();

		void showInvalidNameError();

		void showEmailCheckProgress(boolean status);

		void onEmailAlreadyRegistered();

		void onOtpSent(@Nullable String message);

		void onOtpResent();

		void onOtpVerificationFailed();

		void onRequestFailed();

		/**
		 * The OTP was right but the number has no account: the member signs up.
		 */
		void openRegistration(@Nullable String socialType);

		void onMobileLogin(@Nullable UserResponse user);

		void onLoginCompleted();

		void onRegistrationSuccess(@Nullable String referralCode);

		/**
		 * socialType is required here while user may be null; onSocialLoginCompleted instead
		 * requires a non-null user.
		 */
		void onSocialLoginSuccess(@Nullable UserResponse user, @NotNull String socialType);

		void onSocialLoginCompleted(@NotNull UserResponse user);

		void openSocialSignUp(@NotNull SocialLoginRequest socialUser);

		void trackLoginType(@NotNull String loginType);

		void showItemList(@NotNull List<?> items);
	}

	public interface Presenter extends BasePresenter {
		/**
		 * attachView and initGoogleManager both take the View as non-null; the Context for Google
		 * setup must also be non-null.
		 */
		void attachView(@NotNull View view);

		void initGoogleManager(@NotNull Context context, @NotNull View view);

		void requestOtp(@NotNull String mobileNumber, @NotNull String countryCode);

		void resendOtp(@Nullable String mobileNumber, @Nullable String country);

		/**
		 * fromResend is a primitive flag that must always be given; socialType and mobileNumber
		 * may be null, while the request itself may not.
		 */
		void verifyOtp(@NotNull VerifyOtpRequest requestVerifyOTP, @Nullable String socialType, @Nullable String mobileNumber, boolean fromResend);

		/**
		 * isVerified is a boxed Boolean that may be null, so an implementation must test it for
		 * null before unboxing or it throws NullPointerException.
		 */
		boolean validateNumber(@Nullable String number, @Nullable String name, @Nullable Boolean isVerified);

		void checkEmailExists(@NotNull String emailId);

		/**
		 * All ten arguments are nullable, including the boxed fromSocial flag, so implementations
		 * must check each before use.
		 */
		void submitRegistration(@Nullable String firstName, @Nullable String lastName, @Nullable String email, @Nullable String phone,
								@Nullable String referralCode, @Nullable String invitationCode, @Nullable String extraCode,
								@Nullable String surveyMasterId, @Nullable Boolean fromSocial, @Nullable CountryAndLanguageResponseItem item);

		void registerUser(@NotNull RegisterUserRequest request, @Nullable String refferralCode);

		void socialLogin(@NotNull SocialLoginRequest socialLoginRequest, @NotNull String socialType);

		/**
		 * The non-null FacebookCallback is what a caller registers with the Facebook SDK's login
		 * flow.
		 */
		@NotNull
		FacebookCallback<LoginResult> getFacebookCallback();

		void handleGoogleSignIn(@NotNull GoogleSignInResult googleSignInResult);

		void fetchItems();

		void onDestroy();
	}

	public interface FacebookManagerView {

	}

	public interface FacebookManagerPresenter {
		/**
		 * loginFrom may be null.
		 */
		void setLoginFrom(@Nullable DrawerActivity.LOGIN_FROM loginFrom);

		/**
		 * Must never return null.
		 */
		@NotNull
		FacebookCallback<LoginResult> getFacebookCallback();
	}

	public interface GoogleManagerView {
	}

	public interface GoogleManagerPresenter {
		void handleSignInResult(@NotNull GoogleSignInResult googleSignInResult);
	}

	/**
	 * value is set explicitly and does not follow from declaration order: FACEBOOK is 0, GOOGLE is
	 * 1.
	 */
	public enum Type {
		FACEBOOK(0), GOOGLE(1);

		private final int value;

		Type(int value) {
			this.value = value;
		}
	}
}
