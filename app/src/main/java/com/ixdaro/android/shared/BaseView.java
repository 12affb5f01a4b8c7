package com.ixdaro.android.shared;

/**
 * View side of a screen contract; NetworkUtil reports failures through it.
 */
public interface BaseView<T> {
    default void setPresenter(T presenter) {
    }

    default void hideLoading() {
    }

    /** The screen shows the message as its error, as the screens that write their own do. */
    default void showError(String message) {
        if (message == null) return;
        if (this instanceof com.ixdaro.ecommerce.common.BaseFragmentCustomer) ((com.ixdaro.ecommerce.common.BaseFragmentCustomer) this).showErrorMessage(message);
        else if (this instanceof com.ixdaro.ecommerce.common.BaseActivityCustomer) ((com.ixdaro.ecommerce.common.BaseActivityCustomer) this).showErrorMessage(message);
    }

    /** A 401 or 403: the session is no longer valid, so the member is signed out and sent to sign in again. */
    default void onUnauthorized() {
        Object screen = this instanceof androidx.fragment.app.Fragment ? ((androidx.fragment.app.Fragment) this).getActivity() : this;
        if (screen instanceof com.ixdaro.ecommerce.common.BaseActivityCustomer) ((com.ixdaro.ecommerce.common.BaseActivityCustomer) screen).logout();
    }
}
