package com.ixdaro.ecommerce.common.authentication;

import com.ixdaro.android.shared.BasePresenter;
import com.ixdaro.android.shared.BaseView;
import com.ixdaro.ecommerce.g3.models.G3SurveyData;
import com.ixdaro.ecommerce.v2.socials.models.UserResponse;
import com.obromex.android.sdk.TrueProfile;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AuthenticationContract {

	/**
	 * onLoginSuccess and onTrueProfileReceived never take null, while onUserFetched may receive
	 * null, so implementers must handle that.
	 */
	public interface View extends BaseView<Presenter> {
		void onLoginSuccess(@NotNull UserResponse userResponse);
		void showLoading();
		void hideLoading();

		void onUserFetched(@Nullable UserResponse userResponse);

		void onTrueProfileReceived(@NotNull TrueProfile trueProfile);
		void showError();

		void openHomeScreen();

		void closeScreen();

		void showNetworkError();
		void showSurveyData(@NotNull List<G3SurveyData> data);

		void openSignUpScreen();
	}

	/**
	 * loginWithTrueProfile requires a non-null TrueProfile.
	 */
	public interface Presenter  extends BasePresenter {
		void loginWithTrueProfile(@NotNull TrueProfile trueProfile);
		void startTrueCallerLogin();
		void skipLogin();
		void loadSurveyData();
		void checkUserSession();

		void fetchUserProfile();
	}
}
