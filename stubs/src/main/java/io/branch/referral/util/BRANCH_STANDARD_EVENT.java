// Stand-in for the Branch SDK's standard events (io.branch.sdk.android:library), which can't be had here.
package io.branch.referral.util;

public enum BRANCH_STANDARD_EVENT {
    ADD_TO_CART, ADD_TO_WISHLIST, VIEW_ITEM, INITIATE_PURCHASE, ADD_PAYMENT_INFO, PURCHASE, COMPLETE_REGISTRATION
}
