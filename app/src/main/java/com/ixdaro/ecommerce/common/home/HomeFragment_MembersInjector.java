/*
 * Fills the injectable fields of a HomeFragment from five javax.inject Providers, one per
 * dependency. The constructor and the static create factory only store the Providers.
 * injectMembers then calls get on each Provider and passes the value to a static inject method,
 * which assigns one field. Each of these static methods can also be called directly to set a
 * single field without the others. A Provider is asked again on every injectMembers call, so
 * whether two fragments share an instance depends on how that Provider is scoped.
 */
package com.ixdaro.ecommerce.common.home;

import com.google.gson.Gson;
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore;
import com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver;
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide;
import com.ixdaro.ecommerce.social.communityxo.CommunityXoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * The Providers stay unresolved until injectMembers runs, so nothing is built when this injector
   * is created.
   */
  private final Provider<ImageLoaderGlide> imageLoaderGlideProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<BranchDeepLinkReceiver> branchDeepLinkReceiverProvider;

  private final Provider<V2RemoteDataStore> v2RemoteDataStoreProvider;

  private final Provider<CommunityXoRepository> communityXoRepositoryProvider;

  public HomeFragment_MembersInjector(Provider<ImageLoaderGlide> imageLoaderGlideProvider, Provider<Gson> gsonProvider, Provider<BranchDeepLinkReceiver> branchDeepLinkReceiverProvider, Provider<V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<CommunityXoRepository> communityXoRepositoryProvider) {
    this.imageLoaderGlideProvider = imageLoaderGlideProvider;
    this.gsonProvider = gsonProvider;
    this.branchDeepLinkReceiverProvider = branchDeepLinkReceiverProvider;
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
    this.communityXoRepositoryProvider = communityXoRepositoryProvider;
  }

  /**
   * Gives the same result as the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<HomeFragment> create(Provider<ImageLoaderGlide> imageLoaderGlideProvider, Provider<Gson> gsonProvider, Provider<BranchDeepLinkReceiver> branchDeepLinkReceiverProvider, Provider<V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<CommunityXoRepository> communityXoRepositoryProvider) {
    return new HomeFragment_MembersInjector(imageLoaderGlideProvider, gsonProvider, branchDeepLinkReceiverProvider, v2RemoteDataStoreProvider, communityXoRepositoryProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The fields are set in this order. If one get throws, the fields before it keep their new
    // values and the fields after it are left untouched.
    injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
    injectGson(instance, gsonProvider.get());
    injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiverProvider.get());
    injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
    injectCommunityXoRepository(instance, communityXoRepositoryProvider.get());
  }

  /**
   * The static inject methods write the field directly with no null check. The field must
   * therefore be visible from this class, which means it is not private.
   */
  public static void injectImageLoaderGlide(HomeFragment instance, ImageLoaderGlide imageLoaderGlide) {
    instance.imageLoaderGlide = imageLoaderGlide;
  }

  public static void injectGson(HomeFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectBranchDeepLinkReceiver(HomeFragment instance, BranchDeepLinkReceiver branchDeepLinkReceiver) {
    instance.branchDeepLinkReceiver = branchDeepLinkReceiver;
  }

  public static void injectV2RemoteDataStore(HomeFragment instance, V2RemoteDataStore v2RemoteDataStore) {
    instance.v2RemoteDataStore = v2RemoteDataStore;
  }

  public static void injectCommunityXoRepository(HomeFragment instance, CommunityXoRepository communityXoRepository) {
    instance.communityXoRepository = communityXoRepository;
  }
}
