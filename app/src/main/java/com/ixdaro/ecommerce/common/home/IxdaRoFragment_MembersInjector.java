/*
 * Sets four fields of an IxdaRoFragment from javax.inject Providers. The constructor or create
 * stores the Providers. injectMembers resolves each Provider with get and hands the value to a
 * static inject method that assigns one field. The same four dependencies, with the same field
 * names, are used for HomeFragment, minus its community repository.
 */
package com.ixdaro.ecommerce.common.home;

import com.google.gson.Gson;
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore;
import com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver;
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IxdaRoFragment_MembersInjector implements MembersInjector<IxdaRoFragment> {
  /**
   * These are held as Providers rather than values, so get is only called when a fragment is
   * injected.
   */
  private final Provider<ImageLoaderGlide> imageLoaderGlideProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<BranchDeepLinkReceiver> branchDeepLinkReceiverProvider;

  private final Provider<V2RemoteDataStore> v2RemoteDataStoreProvider;

  public IxdaRoFragment_MembersInjector(Provider<ImageLoaderGlide> imageLoaderGlideProvider, Provider<Gson> gsonProvider, Provider<BranchDeepLinkReceiver> branchDeepLinkReceiverProvider, Provider<V2RemoteDataStore> v2RemoteDataStoreProvider) {
    this.imageLoaderGlideProvider = imageLoaderGlideProvider;
    this.gsonProvider = gsonProvider;
    this.branchDeepLinkReceiverProvider = branchDeepLinkReceiverProvider;
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
  }

  public static MembersInjector<IxdaRoFragment> create(Provider<ImageLoaderGlide> imageLoaderGlideProvider, Provider<Gson> gsonProvider, Provider<BranchDeepLinkReceiver> branchDeepLinkReceiverProvider, Provider<V2RemoteDataStore> v2RemoteDataStoreProvider) {
    return new IxdaRoFragment_MembersInjector(imageLoaderGlideProvider, gsonProvider, branchDeepLinkReceiverProvider, v2RemoteDataStoreProvider);
  }

  @Override
  public void injectMembers(IxdaRoFragment instance) {
    // These run in declaration order, and each get is made again for every fragment passed in.
    injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
    injectGson(instance, gsonProvider.get());
    injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiverProvider.get());
    injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
  }

  /**
   * Assigns the field as given, including null. The field needs at least package visibility so
   * this class can write it.
   */
  public static void injectImageLoaderGlide(IxdaRoFragment instance, ImageLoaderGlide imageLoaderGlide) {
    instance.imageLoaderGlide = imageLoaderGlide;
  }

  public static void injectGson(IxdaRoFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectBranchDeepLinkReceiver(IxdaRoFragment instance, BranchDeepLinkReceiver branchDeepLinkReceiver) {
    instance.branchDeepLinkReceiver = branchDeepLinkReceiver;
  }

  public static void injectV2RemoteDataStore(IxdaRoFragment instance, V2RemoteDataStore v2RemoteDataStore) {
    instance.v2RemoteDataStore = v2RemoteDataStore;
  }
}
