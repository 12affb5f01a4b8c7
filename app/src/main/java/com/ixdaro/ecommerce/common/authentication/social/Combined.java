package com.ixdaro.ecommerce.common.authentication.social;

/**
 * The presenter type shared by the login views, so one view can serve both the choose-login and
 * the verify contracts (BaseView takes a single presenter type).
 */
public interface Combined {
}
