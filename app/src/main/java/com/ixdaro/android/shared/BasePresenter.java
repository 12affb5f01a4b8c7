package com.ixdaro.android.shared;

/**
 * Presenter side of a screen contract.
 */
public interface BasePresenter {
    default void unsubscribe() {
    }
}
