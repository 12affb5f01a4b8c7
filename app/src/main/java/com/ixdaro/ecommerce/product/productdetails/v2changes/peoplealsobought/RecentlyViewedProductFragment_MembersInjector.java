package com.ixdaro.ecommerce.product.productdetails.v2changes.peoplealsobought;

import com.google.gson.Gson;
import com.ixdaro.ecommerce.common.data.AppRepository;
import com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver;
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide;
import com.ixdaro.ecommerce.userdb.UserDatabase;

import dagger.MembersInjector;

/**
 * Six setters write directly into RecentlyViewedProductFragment fields. Each field must stay
 * non-private, and nothing here checks for null.
 */
public final class RecentlyViewedProductFragment_MembersInjector implements MembersInjector<RecentlyViewedProductFragment> {
  public static void injectRepository(RecentlyViewedProductFragment instance, AppRepository repository) {
    instance.repository = repository;
  }

  public static void injectUserDatabase(RecentlyViewedProductFragment instance, UserDatabase userDatabase) {
    instance.userDatabase = userDatabase;
  }

  public static void injectImageLoader(RecentlyViewedProductFragment instance, ImageLoaderGlide imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectPresenter(RecentlyViewedProductFragment instance, RecentlyViewedProductPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectGson(RecentlyViewedProductFragment instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Each setter touches exactly one field, so the order in which these setters are called does not
   * matter.
   */
  public static void injectBranchDeepLinkReceiver(RecentlyViewedProductFragment instance,
      BranchDeepLinkReceiver branchDeepLinkReceiver) {
    instance.branchDeepLinkReceiver = branchDeepLinkReceiver;
  }
}
