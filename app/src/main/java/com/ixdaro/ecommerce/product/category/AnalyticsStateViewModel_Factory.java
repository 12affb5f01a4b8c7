/*
 * Supplies AnalyticsStateViewModel, which needs no dependencies, so one shared factory serves
 * every caller.
 */
package com.ixdaro.ecommerce.product.category;

import dagger.internal.Factory;

public final class AnalyticsStateViewModel_Factory implements Factory<AnalyticsStateViewModel> {
  @Override
  public AnalyticsStateViewModel get() {
    return newInstance();
  }

  public static AnalyticsStateViewModel_Factory create() {
    // The JVM initialises InstanceHolder on first use, so the single factory is built lazily and
    // exactly once.
    return InstanceHolder.INSTANCE;
  }

  public static AnalyticsStateViewModel newInstance() {
    // Only the factory is shared. Each call still returns a new view model.
    return new AnalyticsStateViewModel();
  }

  private static final class InstanceHolder {
    private static final AnalyticsStateViewModel_Factory INSTANCE = new AnalyticsStateViewModel_Factory();
  }
}
