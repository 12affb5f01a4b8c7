/*
 * Fills three fields of an existing EditProfileFragment: a V2RemoteDataStore, an image loader and
 * a CommunityXoRepository. Each field has its own provider, kept from construction, and its own
 * static setter. injectMembers asks every provider once and passes each result to the matching
 * setter, in the same order as the constructor parameters.
 */
package com.ixdaro.ecommerce.product.myaccount.editprofile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileFragment_MembersInjector implements MembersInjector<EditProfileFragment> {
  private final Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider;

  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider;

  private final Provider<com.ixdaro.ecommerce.social.communityxo.CommunityXoRepository> communityXoRepositoryProvider;

  /**
   * Only stores the providers; none of them is called until injectMembers runs.
   */
  public EditProfileFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider, Provider<com.ixdaro.ecommerce.social.communityxo.CommunityXoRepository> communityXoRepositoryProvider) {
    this.v2RemoteDataStoreProvider = v2RemoteDataStoreProvider;
    this.imageLoaderGlideProvider = imageLoaderGlideProvider;
    this.communityXoRepositoryProvider = communityXoRepositoryProvider;
  }

  /**
   * create is equivalent to the constructor and takes the providers in the same order.
   */
  public static MembersInjector<EditProfileFragment> create(Provider<com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore> v2RemoteDataStoreProvider, Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider, Provider<com.ixdaro.ecommerce.social.communityxo.CommunityXoRepository> communityXoRepositoryProvider) {
    return new EditProfileFragment_MembersInjector(v2RemoteDataStoreProvider, imageLoaderGlideProvider, communityXoRepositoryProvider);
  }

  @Override
  public void injectMembers(EditProfileFragment instance) {
    // Fields are set one at a time. If a later provider throws, the earlier fields keep their new
    // values and the rest stay as they were.
    injectV2RemoteDataStore(instance, v2RemoteDataStoreProvider.get());
    injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
    injectCommunityXoRepository(instance, communityXoRepositoryProvider.get());
  }

  public static void injectV2RemoteDataStore(EditProfileFragment instance, com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore v2RemoteDataStore) {
    // Every setter assigns unconditionally, so repeated injection replaces each value, and a null
    // argument is stored as given.
    instance.v2RemoteDataStore = v2RemoteDataStore;
  }

  public static void injectImageLoaderGlide(EditProfileFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoaderGlide) {
    instance.imageLoaderGlide = imageLoaderGlide;
  }

  public static void injectCommunityXoRepository(EditProfileFragment instance, com.ixdaro.ecommerce.social.communityxo.CommunityXoRepository communityXoRepository) {
    instance.communityXoRepository = communityXoRepository;
  }
}
