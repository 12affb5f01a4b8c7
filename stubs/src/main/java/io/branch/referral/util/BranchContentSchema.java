// Stand-in for the Branch SDK's content schema (io.branch.sdk.android:library), which can't be had here.
package io.branch.referral.util;

public enum BranchContentSchema { COMMERCE_PRODUCT }
