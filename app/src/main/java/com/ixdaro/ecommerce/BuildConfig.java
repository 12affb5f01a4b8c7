/**
 * Automatically generated file. DO NOT MODIFY
 */
package com.ixdaro.ecommerce;

public final class BuildConfig {
  public static final String FLAVOR = "prod";
  // Field from product flavor: prod
  public static final String[] SUPPORTED_HOST = {"store.example", "m.store.example", "alpha.store.example"};
}
