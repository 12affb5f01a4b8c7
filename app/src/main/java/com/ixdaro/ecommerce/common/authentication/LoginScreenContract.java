/*
 * Pairs a View, typed to its Presenter, with a Presenter; neither adds members to its base
 * interface.
 */
package com.ixdaro.ecommerce.common.authentication;

import com.ixdaro.android.shared.BasePresenter;
import com.ixdaro.android.shared.BaseView;

public final class LoginScreenContract {

    public interface View extends BaseView<Presenter> {
    }

    public interface Presenter extends BasePresenter {


    }
}
