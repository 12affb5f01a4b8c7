/*
 * Sets the Gson field of a PhotoSlurpParentFragment. Each injectMembers call takes one Gson from
 * the held Provider and assigns it through injectGson.
 */
package com.ixdaro.ecommerce.photoslurp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoSlurpParentFragment_MembersInjector implements MembersInjector<PhotoSlurpParentFragment> {
  private final Provider<com.google.gson.Gson> gsonProvider;

  public PhotoSlurpParentFragment_MembersInjector(Provider<com.google.gson.Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<PhotoSlurpParentFragment> create(Provider<com.google.gson.Gson> gsonProvider) {
    return new PhotoSlurpParentFragment_MembersInjector(gsonProvider);
  }

  @Override
  public void injectMembers(PhotoSlurpParentFragment instance) {
    // The provider is asked again on every call. Whether the fragment gets a shared or a fresh
    // Gson depends on how the provider is bound.
    injectGson(instance, gsonProvider.get());
  }

  public static void injectGson(PhotoSlurpParentFragment instance, com.google.gson.Gson gson) {
    instance.gson = gson;
  }
}
