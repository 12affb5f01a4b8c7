/*
 * Injects the Glide image loader into the article-list fragment through a Dagger provider. The
 * static setter writes the field and can be called without an injector instance.
 */
package com.ixdaro.ecommerce.article.articlelist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleListFragment_MembersInjector implements MembersInjector<ArticleListFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider;

  public ArticleListFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider) {
    this.imageLoaderGlideProvider = imageLoaderGlideProvider;
  }

  public static MembersInjector<ArticleListFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider) {
    return new ArticleListFragment_MembersInjector(imageLoaderGlideProvider);
  }

  @Override
  public void injectMembers(ArticleListFragment instance) {
    // The provider is asked once per injection; whether the loader is shared depends on its
    // binding.
    injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
  }

  public static void injectImageLoaderGlide(ArticleListFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoaderGlide) {
    // Writes the fragment's field directly, so that field must stay non-private.
    instance.imageLoaderGlide = imageLoaderGlide;
  }
}
