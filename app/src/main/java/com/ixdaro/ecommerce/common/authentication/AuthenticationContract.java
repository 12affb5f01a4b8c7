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
	 * onTrueProfileReceived never takes null, while onUserLoggedIn may receive null, so
	 * implementers must handle that.
	 */
	public interface View extends BaseView<Presenter> {
		void showLoader();

		void hideLoader();

		void onUserLoggedIn(@Nullable UserResponse userResponse);

		/**
		 * The caller-id profile has no account yet: the member registers with it.
		 */
		void onTrueProfileReceived(@NotNull TrueProfile trueProfile);

		void proceedToNextStep();

		void onG3SurveyLoaded(@NotNull List<G3SurveyData> listOfG3SurveyData);

		/**
		 * The member is signed in and the cart is settled: finish the login.
		 */
		void onOtpVerified();

		void openDrawerHome();

		void openCheckout();

		default void enableRetry() {
		}

		default void showOtpScreen() {
		}

		default void onSocialLoginSuccess(@NotNull UserResponse userResponse) {
		}

		default void onUserTagsReady() {
		}
	}

	/**
	 * verifyTrueCaller requires a non-null TrueProfile.
	 */
	public interface Presenter  extends BasePresenter {
		void verifyTrueCaller(@NotNull TrueProfile trueProfile);
		void restoreSession();
		void loadSurvey();
		void loadCartSummary();
		void mergeCart();
		void loadUserTags();

		default void trackLoginEvent() {
		}
	}
}
