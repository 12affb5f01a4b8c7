package com.ixdaro.ecommerce.common.authentication.bottomsheet;

import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.ixdaro.android.shared.BasePresenter;
import com.ixdaro.android.shared.BaseView;
import com.ixdaro.ecommerce.common.drawer.DrawerActivity;
import com.ixdaro.ecommerce.country.model.CountryAndLanguageResponseItem;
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

		void showMessage(@Nullable String message);

		void showLoading();

		void hideLoading();
		void showTitle(@NotNull String title);

		void showError();

		void showSubtitle(@Nullable String subTitle);

		/**
		 * user may be null, but token never is.
		 */
		void showUserWithToken(@Nullable UserResponse user, @NotNull String token);

		void setSocialButtonsEnabled(boolean status);

		void setProgressVisible(boolean status);

		void showUserProfile(@NotNull UserResponse user);

		void onLoginSuccess();

		void onLoginFailed();

		void dismissSheet();

		void showCountryPicker();

		void onUserRegistered(@NotNull UserResponse response);

		void showCountries(@NotNull List<CountryAndLanguageResponseItem> response);

		void onUserFetched(@Nullable UserResponse userModel);

		void showSocialOptions();
	}

	public interface Presenter extends BasePresenter {
		void loginWithSocial(@NotNull SocialLoginRequest user, @NotNull String token);
	}

	public interface FacebookManagerView {

	}

	public interface FacebookManagerPresenter {
		/**
		 * loginFrom may be null.
		 */
		void loginWithFacebook(@Nullable DrawerActivity.LOGIN_FROM loginFrom);

		/**
		 * Must never return null.
		 */
		@NotNull
		FacebookCallback<LoginResult> getFacebookCallback();
	}

	public interface GoogleManagerView {
	}

	public interface GoogleManagerPresenter {
		void onGoogleSignInResult(@NotNull GoogleSignInResult result);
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
