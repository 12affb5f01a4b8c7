/*
 * Integer ids for the data-binding variables and bindable properties that the layouts declare. A
 * binding's setVariable takes one of these ids with a value, and notifyPropertyChanged takes one
 * to refresh the views bound to that property. Each id must differ from every other; the names are
 * used as they stand.
 */
package com.ixdaro.ecommerce;

public class BR {
  /**
   * Id 0 refers to no single property: notifying with it refreshes every binding expression of the
   * observable.
   */
  public static final int _all = 0;

  /**
   * The named ids start at 1 and rise by one. setVariable returns false when the layout declares
   * no variable with the given id.
   */
  public static final int addToBagKey = 1;

  public static final int addToBagStringRes = 2;

  public static final int amountToPay = 3;

  public static final int appNotLaunched = 4;

  public static final int approvePaymentWithin = 5;

  public static final int bannerAdapter = 6;

  public static final int cartItem = 7;

  public static final int choiceData = 8;

  public static final int contestant = 9;

  public static final int coupon = 10;

  public static final int imageLoader = 11;

  public static final int isLongPressed = 12;

  public static final int isProductInStock = 13;

  public static final int isScratchSurfaceVisible = 14;

  public static final int isWishlisted = 15;

  public static final int mPrefs = 16;

  public static final int notifyKey = 17;

  public static final int notifyStringRes = 18;

  public static final int offer = 19;

  public static final int offerText = 20;

  public static final int openCredPayButtonText = 21;

  public static final int parentViewModel = 22;

  public static final int payButtonText = 23;

  public static final int paymentPage = 24;

  public static final int preOrderKey = 25;

  public static final int preOrderStringRes = 26;

  public static final int product = 27;

  public static final int productData = 28;

  public static final int productTag = 29;

  public static final int questionId = 30;

  public static final int scratchCardCouponVisibility = 31;

  public static final int scratchCardRefundVisibility = 32;

  public static final int scratchMGXOPointsVisibility = 33;

  public static final int securePayments = 34;

  public static final int shadeItemAdapter = 35;

  public static final int skinPrefViewModel = 36;

  public static final int title = 37;

  public static final int trackingData = 38;

  public static final int user = 39;

  public static final int viewHolder = 40;

  public static final int vm = 41;

  /**
   * Ids 42 to 45 come after the alphabetical run. Lookups need only distinct values, not ordered
   * ones.
   */
  public static final int bankOfferItem = 42;

  public static final int showBack = 43;

  public static final int viewModel = 44;

  public static final int appNotLaunchedText = 45;
}
