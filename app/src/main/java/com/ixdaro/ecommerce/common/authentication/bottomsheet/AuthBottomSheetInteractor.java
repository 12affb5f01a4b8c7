package com.ixdaro.ecommerce.common.authentication.bottomsheet;

public interface AuthBottomSheetInteractor {
	void showLoginOptions();
}
