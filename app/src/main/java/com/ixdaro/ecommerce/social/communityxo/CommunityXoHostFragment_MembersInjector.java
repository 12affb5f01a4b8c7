/*
 * Fills two fields of the community host fragment, its repository and its Glide image loader, from
 * providers held since construction. injectMembers reads each provider once and writes the
 * repository first, then the loader. Each write has its own static method, so either field can be
 * set alone on an instance already at hand.
 */
package com.ixdaro.ecommerce.social.communityxo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityXoHostFragment_MembersInjector implements MembersInjector<CommunityXoHostFragment> {
  /**
   * A provider is held rather than a resolved value, so nothing is built until injectMembers runs.
   */
  private final Provider<com.ixdaro.ecommerce.social.communityxo.CommunityXoRepository> communityXoRepositoryProvider;

  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider;

  public CommunityXoHostFragment_MembersInjector(Provider<com.ixdaro.ecommerce.social.communityxo.CommunityXoRepository> communityXoRepositoryProvider, Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider) {
    this.communityXoRepositoryProvider = communityXoRepositoryProvider;
    this.imageLoaderGlideProvider = imageLoaderGlideProvider;
  }

  public static MembersInjector<CommunityXoHostFragment> create(Provider<com.ixdaro.ecommerce.social.communityxo.CommunityXoRepository> communityXoRepositoryProvider, Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider) {
    return new CommunityXoHostFragment_MembersInjector(communityXoRepositoryProvider, imageLoaderGlideProvider);
  }

  @Override
  public void injectMembers(CommunityXoHostFragment instance) {
    // The two writes are independent; if this provider throws, the loader field is never written.
    injectCommunityXoRepository(instance, communityXoRepositoryProvider.get());
    injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
  }

  public static void injectCommunityXoRepository(CommunityXoHostFragment instance, com.ixdaro.ecommerce.social.communityxo.CommunityXoRepository communityXoRepository) {
    instance.communityXoRepository = communityXoRepository;
  }

  public static void injectImageLoaderGlide(CommunityXoHostFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoaderGlide) {
    instance.imageLoaderGlide = imageLoaderGlide;
  }
}
