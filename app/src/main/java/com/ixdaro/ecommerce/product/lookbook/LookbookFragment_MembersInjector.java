/*
 * Dagger members injector for LookbookFragment. Its injectMembers assigns nothing, and static
 * helpers set the Glide image loader and a LookBookCategoryChildPresenter into the fragment's
 * fields.
 */
package com.ixdaro.ecommerce.product.lookbook;

import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide;

import dagger.MembersInjector;

public final class LookbookFragment_MembersInjector implements MembersInjector<LookbookFragment> {

  @Override
  public void injectMembers(LookbookFragment instance) {}

  public static void injectImageLoaderGlide(LookbookFragment instance,
      ImageLoaderGlide imageLoaderGlide) {
    instance.imageLoader = imageLoaderGlide;
  }

  /**
   * The presenter is stored in the field lookBookCategoryChildPresenter.
   */
  public static void injectPresenter(LookbookFragment instance,
      LookBookCategoryChildPresenter presenter) {
    instance.lookBookCategoryChildPresenter = presenter;
  }
}
