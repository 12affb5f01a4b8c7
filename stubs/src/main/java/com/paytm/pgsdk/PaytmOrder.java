// Stand-in for the Paytm All-in-One SDK's order (com.paytm.appinvokesdk), which can't be had here.
package com.paytm.pgsdk;

public class PaytmOrder {
    public final String orderId, mid, txnToken, amount, callbackUrl;

    public PaytmOrder(String orderId, String mid, String txnToken, String amount, String callbackUrl) {
        this.orderId = orderId;
        this.mid = mid;
        this.txnToken = txnToken;
        this.amount = amount;
        this.callbackUrl = callbackUrl;
    }
}
