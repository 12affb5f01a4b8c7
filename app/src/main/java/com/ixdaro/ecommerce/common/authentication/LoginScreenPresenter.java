/*
 * Implements LoginScreenContract.Presenter with an empty body, declaring nothing of its own.
 */
package com.ixdaro.ecommerce.common.authentication;

public final class LoginScreenPresenter implements LoginScreenContract.Presenter {

}
