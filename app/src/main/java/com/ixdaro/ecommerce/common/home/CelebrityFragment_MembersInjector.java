/*
 * Supplies a CelebrityFragment with its image loader, Gson, deep-link receiver and remote data
 * store. Four providers are kept from construction, and injectMembers pulls one value from each
 * and writes it into the matching fragment field through one static helper per field. The fields
 * are written one after another in the order shown, and none is set until injectMembers runs, so
 * the fragment has to be injected before it reads any of them.
 */
package com.ixdaro.ecommerce.common.home;

import com.google.gson.Gson;
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore;
import com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver;
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CelebrityFragment_MembersInjector implements MembersInjector<CelebrityFragment> {
  private final Provider<ImageLoaderGlide> imageLoaderGlideProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<BranchDeepLinkReceiver> branchDeepLinkReceiverProvider;

  private final Provider<V2RemoteDataStore> v2RemoteDataStoreProvider;

  /**
   * Each provider is stored as given and nothing is fetched here, so building the injector does no
   * work; values are only requested when a fragment is injected.
   */
  public CelebrityFragment_MembersInjector(Provider<ImageLoaderGlide> imageLoaderGlideProvider, Provider<Gson> gsonProvider, Provider<BranchDeepLinkReceiver> branchDeepLinkReceiverProvider, Provider<V2RemoteDataStore> v2RemoteDataStoreProvider) {
    this.imageLoaderGlideProvider = imageLoaderGlideProvider;
    this.gsonProvider = gsonProvider;
    this.branchDeepLinkReceiverProvider = branchDeepLinkReceiverProvider;
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
  }

  public static MembersInjector<CelebrityFragment> create(Provider<ImageLoaderGlide> imageLoaderGlideProvider, Provider<Gson> gsonProvider, Provider<BranchDeepLinkReceiver> branchDeepLinkReceiverProvider, Provider<V2RemoteDataStore> v2RemoteDataStoreProvider) {
    return new CelebrityFragment_MembersInjector(imageLoaderGlideProvider, gsonProvider, branchDeepLinkReceiverProvider, v2RemoteDataStoreProvider);
  }

  @Override
  public void injectMembers(CelebrityFragment instance) {
    // Every get() happens on each injection, so two fragments injected by the same injector
    // receive whatever their providers return per call, shared instances or new ones.
    injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
    injectGson(instance, gsonProvider.get());
    injectBranchDeepLinkReceiver(instance, branchDeepLinkReceiverProvider.get());
    injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
  }

  public static void injectImageLoaderGlide(CelebrityFragment instance, ImageLoaderGlide imageLoaderGlide) {
    instance.imageLoaderGlide = imageLoaderGlide;
  }

  public static void injectGson(CelebrityFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectBranchDeepLinkReceiver(CelebrityFragment instance, BranchDeepLinkReceiver branchDeepLinkReceiver) {
    instance.branchDeepLinkReceiver = branchDeepLinkReceiver;
  }

  public static void injectV2RemoteDataStore(CelebrityFragment instance, V2RemoteDataStore v2RemoteDataStore) {
    instance.v2RemoteDataStore = v2RemoteDataStore;
  }

}
