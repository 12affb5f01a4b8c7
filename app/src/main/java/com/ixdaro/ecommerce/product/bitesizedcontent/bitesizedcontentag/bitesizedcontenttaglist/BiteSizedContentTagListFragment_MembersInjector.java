/*
 * Writes an ImageLoaderGlide into the imageLoader field of BiteSizedContentTagListFragment. create
 * keeps one Provider, and each injectMembers call takes a value from it and passes it to the
 * static injectImageLoader. The fragment's adapter reads imageLoader when it binds rows, so
 * injection must happen first; the fragment requests it in onCreate, before its view exists.
 */
package com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentag.bitesizedcontenttaglist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BiteSizedContentTagListFragment_MembersInjector implements MembersInjector<BiteSizedContentTagListFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider;

  public BiteSizedContentTagListFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<BiteSizedContentTagListFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderProvider) {
    return new BiteSizedContentTagListFragment_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(BiteSizedContentTagListFragment instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(BiteSizedContentTagListFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
