/*
 * Fills six fields of a RecentlyViewedProductFragment that already exists: the repository, the
 * user database, the image loader, the presenter, Gson and the Branch deep-link receiver. The
 * constructor, or create, stores one Provider per field and calls none of them. injectMembers
 * later reads the providers in a fixed order and passes each value to a static setter. Each setter
 * can also be called alone with a value already in hand.
 */
package com.ixdaro.ecommerce.product.productdetails.v2changes.peoplealsobought;

import com.google.gson.Gson;
import com.ixdaro.ecommerce.common.data.AppRepository;
import com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver;
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide;
import com.ixdaro.ecommerce.userdb.UserDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Six setters write directly into RecentlyViewedProductFragment fields. Each field must stay
 * non-private, and nothing here checks for null.
 */
public final class RecentlyViewedProductFragment_MembersInjector implements MembersInjector<RecentlyViewedProductFragment> {
  /**
   * Kept unread until injectMembers runs, so building the injector triggers no provider work.
   */
  private final Provider<AppRepository> repositoryProvider;

  private final Provider<UserDatabase> userDatabaseProvider;

  private final Provider<ImageLoaderGlide> imageLoaderProvider;

  private final Provider<RecentlyViewedProductPresenter> presenterProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<BranchDeepLinkReceiver> branchDeepLinkReceiverProvider;

  /**
   * The six parameters come in the same order as in create. Each type differs, so a swapped
   * argument fails to compile.
   */
  public RecentlyViewedProductFragment_MembersInjector(Provider<AppRepository> repositoryProvider, Provider<UserDatabase> userDatabaseProvider, Provider<ImageLoaderGlide> imageLoaderProvider, Provider<RecentlyViewedProductPresenter> presenterProvider, Provider<Gson> gsonProvider, Provider<BranchDeepLinkReceiver> branchDeepLinkReceiverProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userDatabaseProvider = userDatabaseProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.presenterProvider = presenterProvider;
    this.gsonProvider = gsonProvider;
    this.branchDeepLinkReceiverProvider = branchDeepLinkReceiverProvider;
  }

  /**
   * Only wraps the constructor, passing the six providers through in the same order.
   */
  public static MembersInjector<RecentlyViewedProductFragment> create(Provider<AppRepository> repositoryProvider, Provider<UserDatabase> userDatabaseProvider, Provider<ImageLoaderGlide> imageLoaderProvider, Provider<RecentlyViewedProductPresenter> presenterProvider, Provider<Gson> gsonProvider, Provider<BranchDeepLinkReceiver> branchDeepLinkReceiverProvider) {
    return new RecentlyViewedProductFragment_MembersInjector(repositoryProvider, userDatabaseProvider, imageLoaderProvider, presenterProvider, gsonProvider, branchDeepLinkReceiverProvider);
  }

  /**
   * Can run more than once on the same fragment. Each run reads all six providers again and
   * overwrites every field.
   */
  @Override
  public void injectMembers(RecentlyViewedProductFragment instance) {
    // One field is assigned per step. An exception from a later provider leaves the earlier fields
    // set and the later ones unchanged.
    injectRepository(instance, repositoryProvider.get());
    injectUserDatabase(instance, userDatabaseProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectGson(instance, gsonProvider.get());
    injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiverProvider.get());
  }

  public static void injectRepository(RecentlyViewedProductFragment instance, AppRepository repository) {
    instance.appRepository = repository;
  }

  public static void injectUserDatabase(RecentlyViewedProductFragment instance, UserDatabase userDatabase) {
    instance.userDatabase = userDatabase;
  }

  public static void injectImageLoader(RecentlyViewedProductFragment instance, ImageLoaderGlide imageLoader) {
    // This fragment's field is named imageLoaderGlide, not imageLoader as in the other injectors,
    // so a rename must go by each class's own field.
    instance.imageLoaderGlide = imageLoader;
  }

  public static void injectPresenter(RecentlyViewedProductFragment instance, RecentlyViewedProductPresenter presenter) {
    // Stores the concrete RecentlyViewedProductPresenter type, not the contract's Presenter
    // interface.
    instance.mPresenter = presenter;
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
