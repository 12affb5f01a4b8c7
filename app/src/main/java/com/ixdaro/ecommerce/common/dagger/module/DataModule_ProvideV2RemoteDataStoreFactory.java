/*
 * Builds a V2RemoteDataStore by resolving five Retrofit instances, a Firebase and a
 * FacebookAnalytics, then passing them to DataModule.provideV2RemoteDataStore. get() calls
 * provideInstance, which resolves all seven providers and hands the values to the proxy, and the
 * proxy rejects a null result. All five Retrofit inputs have the same type, so the compiler cannot
 * catch a mix-up. The position of each provider in create(), the constructor and the calls that
 * follow is the only thing that decides which Retrofit reaches which parameter of the module
 * method.
 */
package com.ixdaro.ecommerce.common.dagger.module;

import com.ixdaro.ecommerce.FacebookAnalytics;
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore;
import com.ixdaro.ecommerce.common.firebase.Firebase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DataModule_ProvideV2RemoteDataStoreFactory implements Factory<V2RemoteDataStore> {
  private final DataModule module;

  /**
   * The first to fifth Retrofit fields are told apart only by their position, and each must keep
   * the place it has in the module method's parameter list.
   */
  private final Provider<Retrofit> firstRetrofitProvider;

  private final Provider<Retrofit> secondRetrofitProvider;

  private final Provider<Retrofit> thirdRetrofitProvider;

  private final Provider<Retrofit> fourthRetrofitProvider;

  private final Provider<Retrofit> fifthRetrofitProvider;

  private final Provider<Firebase> firebaseProvider;

  private final Provider<FacebookAnalytics> facebookAnalyticsProvider;

  /**
   * Swapping two Retrofit providers here still compiles but sends the wrong Retrofit to the
   * module, so keep the order the same as in create().
   */
  public DataModule_ProvideV2RemoteDataStoreFactory(DataModule module,
      Provider<Retrofit> firstRetrofitProvider, Provider<Retrofit> secondRetrofitProvider,
      Provider<Retrofit> thirdRetrofitProvider, Provider<Retrofit> fourthRetrofitProvider,
      Provider<Retrofit> fifthRetrofitProvider, Provider<Firebase> firebaseProvider,
      Provider<FacebookAnalytics> facebookAnalyticsProvider) {
    this.module = module;
    this.firstRetrofitProvider = firstRetrofitProvider;
    this.secondRetrofitProvider = secondRetrofitProvider;
    this.thirdRetrofitProvider = thirdRetrofitProvider;
    this.fourthRetrofitProvider = fourthRetrofitProvider;
    this.fifthRetrofitProvider = fifthRetrofitProvider;
    this.firebaseProvider = firebaseProvider;
    this.facebookAnalyticsProvider = facebookAnalyticsProvider;
  }

  @Override
  public V2RemoteDataStore get() {
    // Each get() resolves all seven providers again, so the data store is shared only if the
    // component scopes this factory.
    return provideInstance(module, firstRetrofitProvider, secondRetrofitProvider, thirdRetrofitProvider, fourthRetrofitProvider, fifthRetrofitProvider, firebaseProvider, facebookAnalyticsProvider);
  }

  public static DataModule_ProvideV2RemoteDataStoreFactory create(DataModule module,
      Provider<Retrofit> firstRetrofitProvider, Provider<Retrofit> secondRetrofitProvider,
      Provider<Retrofit> thirdRetrofitProvider, Provider<Retrofit> fourthRetrofitProvider,
      Provider<Retrofit> fifthRetrofitProvider, Provider<Firebase> firebaseProvider,
      Provider<FacebookAnalytics> facebookAnalyticsProvider) {
    return new DataModule_ProvideV2RemoteDataStoreFactory(module, firstRetrofitProvider, secondRetrofitProvider, thirdRetrofitProvider, fourthRetrofitProvider, fifthRetrofitProvider, firebaseProvider, facebookAnalyticsProvider);
  }

  public static V2RemoteDataStore provideInstance(DataModule module,
      Provider<Retrofit> firstRetrofitProvider, Provider<Retrofit> secondRetrofitProvider,
      Provider<Retrofit> thirdRetrofitProvider, Provider<Retrofit> fourthRetrofitProvider,
      Provider<Retrofit> fifthRetrofitProvider, Provider<Firebase> firebaseProvider,
      Provider<FacebookAnalytics> facebookAnalyticsProvider) {
    // Java evaluates these arguments left to right, so the five Retrofits are resolved first to
    // fifth, then Firebase and FacebookAnalytics. Any side effects of building them follow this
    // order.
    return proxyProvideV2RemoteDataStore(module, firstRetrofitProvider.get(), secondRetrofitProvider.get(), thirdRetrofitProvider.get(), fourthRetrofitProvider.get(), fifthRetrofitProvider.get(), firebaseProvider.get(), facebookAnalyticsProvider.get());
  }

  public static V2RemoteDataStore proxyProvideV2RemoteDataStore(DataModule instance,
      Retrofit firstRetrofit, Retrofit secondRetrofit, Retrofit thirdRetrofit,
      Retrofit fourthRetrofit, Retrofit fifthRetrofit, Firebase firebase,
      FacebookAnalytics facebookAnalytics) {
    // A null from the module becomes a NullPointerException with this message and never reaches
    // the component.
    return Preconditions.checkNotNull(instance.provideV2RemoteDataStore(firstRetrofit, secondRetrofit, thirdRetrofit, fourthRetrofit, fifthRetrofit, firebase, facebookAnalytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
