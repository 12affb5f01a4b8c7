// Stand-in for the Paytm All-in-One SDK's callback (com.paytm.appinvokesdk), which can't be had here.
package com.paytm.pgsdk;

import android.os.Bundle;

public interface PaytmPaymentTransactionCallback {
    void onTransactionResponse(Bundle bundle);

    void networkNotAvailable();

    void onErrorProceed(String message);

    void clientAuthenticationFailed(String message);

    default void someUIErrorOccurred(String message) {
    }

    void onErrorLoadingWebPage(int code, String description, String url);

    void onBackPressedCancelTransaction();

    void onTransactionCancel(String message, Bundle bundle);
}
