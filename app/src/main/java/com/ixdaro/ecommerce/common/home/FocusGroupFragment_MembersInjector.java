/*
 * Gives a FocusGroupFragment the same four dependencies: an image loader, Gson, a deep-link
 * receiver and a remote data store. The injector holds one provider per dependency, and
 * injectMembers takes a value from each in turn and hands it to a static helper that writes the
 * matching field. Until injectMembers has run on a fragment, its four fields hold nothing from
 * here, so injection has to come before any code that reads them.
 */
package com.ixdaro.ecommerce.common.home;

import com.google.gson.Gson;
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore;
import com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver;
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FocusGroupFragment_MembersInjector implements MembersInjector<FocusGroupFragment> {
  private final Provider<ImageLoaderGlide> imageLoaderGlideProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<BranchDeepLinkReceiver> branchDeepLinkReceiverProvider;

  private final Provider<V2RemoteDataStore> v2RemoteDataStoreProvider;

  /**
   * Only keeps the providers; nothing is requested from them until a fragment is injected, so the
   * order of arguments must match the four fields exactly.
   */
  public FocusGroupFragment_MembersInjector(Provider<ImageLoaderGlide> imageLoaderGlideProvider, Provider<Gson> gsonProvider, Provider<BranchDeepLinkReceiver> branchDeepLinkReceiverProvider, Provider<V2RemoteDataStore> v2RemoteDataStoreProvider) {
    this.imageLoaderGlideProvider = imageLoaderGlideProvider;
    this.gsonProvider = gsonProvider;
    this.branchDeepLinkReceiverProvider = branchDeepLinkReceiverProvider;
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
  }

  public static MembersInjector<FocusGroupFragment> create(Provider<ImageLoaderGlide> imageLoaderGlideProvider, Provider<Gson> gsonProvider, Provider<BranchDeepLinkReceiver> branchDeepLinkReceiverProvider, Provider<V2RemoteDataStore> v2RemoteDataStoreProvider) {
    return new FocusGroupFragment_MembersInjector(imageLoaderGlideProvider, gsonProvider, branchDeepLinkReceiverProvider, v2RemoteDataStoreProvider);
  }

  @Override
  public void injectMembers(FocusGroupFragment instance) {
    // A value is fetched from each provider on every call, so the fragment receives whatever each
    // provider's scope returns, possibly shared with other fragments.
    injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
    injectGson(instance, gsonProvider.get());
    injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiverProvider.get());
    injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
  }

  public static void injectImageLoaderGlide(FocusGroupFragment instance, ImageLoaderGlide imageLoaderGlide) {
    instance.imageLoaderGlide = imageLoaderGlide;
  }

  public static void injectGson(FocusGroupFragment instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * Like the other static helpers, this lets a caller set one dependency directly, which needs the
   * fragment field to be reachable from this package.
   */
  public static void injectBranchDeepLinkReceiver(FocusGroupFragment instance, BranchDeepLinkReceiver branchDeepLinkReceiver) {
    instance.branchDeepLinkReceiver = branchDeepLinkReceiver;
  }

  public static void injectV2RemoteDataStore(FocusGroupFragment instance, V2RemoteDataStore v2RemoteDataStore) {
    instance.v2RemoteDataStore = v2RemoteDataStore;
  }
}
