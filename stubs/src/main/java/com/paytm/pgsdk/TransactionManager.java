// Stand-in for the Paytm All-in-One SDK's transaction manager (com.paytm.appinvokesdk), which can't be had here.
// No payment can be made: startTransaction answers "not paid" (STATUS TXN_FAILURE) through the callback.
package com.paytm.pgsdk;

import android.app.Activity;
import android.os.Bundle;

public class TransactionManager {
    private final PaytmOrder order;
    private final PaytmPaymentTransactionCallback callback;
    private String showPaymentUrl;
    private boolean appInvokeEnabled = true;

    public TransactionManager(PaytmOrder order, PaytmPaymentTransactionCallback callback) {
        this.order = order;
        this.callback = callback;
    }

    public void setShowPaymentUrl(String url) { showPaymentUrl = url; }

    public void setAppInvokeEnabled(boolean enabled) { appInvokeEnabled = enabled; }

    public void startTransaction(Activity activity, int requestCode) {
        Bundle response = new Bundle();
        response.putString("ORDERID", order.orderId);
        response.putString("STATUS", "TXN_FAILURE");
        response.putString("RESPMSG", "Paytm is not available");
        callback.onTransactionResponse(response);
    }
}
