/*
 * Injects the Glide image loader into the article-category fragment through a Dagger provider.
 * injectMembers fetches the loader and passes it to the static setter, which writes the fragment's
 * field.
 */
package com.ixdaro.ecommerce.article.articlecategorylist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleCategoryListFragment_MembersInjector implements MembersInjector<ArticleCategoryListFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider;

  public ArticleCategoryListFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider) {
    this.imageLoaderGlideProvider = imageLoaderGlideProvider;
  }

  public static MembersInjector<ArticleCategoryListFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider) {
    return new ArticleCategoryListFragment_MembersInjector(imageLoaderGlideProvider);
  }

  @Override
  public void injectMembers(ArticleCategoryListFragment instance) {
    // A fresh get() is made for each fragment injected. Sharing depends on the provider's binding.
    injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
  }

  public static void injectImageLoaderGlide(ArticleCategoryListFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoaderGlide) {
    // A direct field write, so the fragment's field cannot be private.
    instance.imageLoaderGlide = imageLoaderGlide;
  }
}
