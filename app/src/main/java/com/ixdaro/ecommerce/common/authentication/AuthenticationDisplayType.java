/*
 * Two ways to show authentication: as a bottom sheet or full screen.
 */
package com.ixdaro.ecommerce.common.authentication;

import androidx.annotation.Keep;

@Keep
public enum AuthenticationDisplayType {
	BOTTOMSHEET,
	FULLSCREEN
}
