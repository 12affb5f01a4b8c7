package com.ixdaro.ecommerce.common.authentication.bottomsheet;

import com.ixdaro.ecommerce.v2.socials.models.UserResponse;

import org.jetbrains.annotations.Nullable;

/**
 * What the login bottom sheet asks of the screen that hosts it.
 */
public interface AuthBottomSheetInteractor {
	default void showLoginOptions() {
	}

	void setToolbarSubtitle(@Nullable String subTitle);

	/**
	 * A new member finished signing up.
	 */
	void openRegistration();

	void closeAuthentication();

	/**
	 * The member signed in: settle a merged guest cart and finish the login.
	 */
	void onCartLoginComplete();

	void onRetryLogin();

	void onShareClicked();

	void trackTruecallerOpened();

	void trackTruecallerLoginSuccess(@Nullable UserResponse response);
}
