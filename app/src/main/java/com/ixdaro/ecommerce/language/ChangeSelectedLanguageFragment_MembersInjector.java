/*
 * Dagger members injector that sets the image loader and user database fields on an existing
 * ChangeSelectedLanguageFragment. injectMembers pulls one value from each provider per call and
 * passes it to the matching static setter.
 */
package com.ixdaro.ecommerce.language;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeSelectedLanguageFragment_MembersInjector implements MembersInjector<ChangeSelectedLanguageFragment> {
  private final Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider;

  private final Provider<com.ixdaro.ecommerce.userdb.UserDatabase> userDatabaseProvider;

  public ChangeSelectedLanguageFragment_MembersInjector(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider, Provider<com.ixdaro.ecommerce.userdb.UserDatabase> userDatabaseProvider) {
    this.imageLoaderGlideProvider = imageLoaderGlideProvider;
    this.userDatabaseProvider = userDatabaseProvider;
  }

  public static MembersInjector<ChangeSelectedLanguageFragment> create(Provider<com.ixdaro.ecommerce.common.utility.ImageLoaderGlide> imageLoaderGlideProvider, Provider<com.ixdaro.ecommerce.userdb.UserDatabase> userDatabaseProvider) {
    return new ChangeSelectedLanguageFragment_MembersInjector(imageLoaderGlideProvider, userDatabaseProvider);
  }

  @Override
  public void injectMembers(ChangeSelectedLanguageFragment instance) {
    // The image loader is set first. If the user database provider then throws, the fragment is
    // left with the new image loader and its old database.
    injectImageLoaderGlide(instance, imageLoaderGlideProvider.get());
    injectUserDatabase(instance, userDatabaseProvider.get());
  }

  public static void injectImageLoaderGlide(ChangeSelectedLanguageFragment instance, com.ixdaro.ecommerce.common.utility.ImageLoaderGlide imageLoaderGlide) {
    instance.imageLoaderGlide = imageLoaderGlide;
  }

  public static void injectUserDatabase(ChangeSelectedLanguageFragment instance, com.ixdaro.ecommerce.userdb.UserDatabase userDatabase) {
    // Overwrites any value already in the field, so a later call replaces what an earlier
    // injection set.
    instance.userDatabase = userDatabase;
  }
}
