package com.ixdaro.android.shared;

/**
 * View side of a screen contract; NetworkUtil reports failures through it.
 */
public interface BaseView<T> {
    default void setPresenter(T presenter) {
    }

    default void hideLoading() {
    }

    default void showError(String message) {
    }

    /** A 401 or 403: the session is no longer valid, so the member is signed out and sent to sign in again. */
    default void onUnauthorized() {
        Object screen = this instanceof androidx.fragment.app.Fragment ? ((androidx.fragment.app.Fragment) this).getActivity() : this;
        if (screen instanceof com.ixdaro.ecommerce.common.BaseActivityCustomer) ((com.ixdaro.ecommerce.common.BaseActivityCustomer) screen).logout();
    }
}
