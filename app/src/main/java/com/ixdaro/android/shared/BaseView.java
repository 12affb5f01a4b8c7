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

    default void onUnauthorized() {
    }
}
