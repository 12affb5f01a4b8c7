/*
 * Defines the preference-backed caches that the network handlers write to.
 * ProductMappingCacheProvider and LookListCacheProvider write Gson JSON into their own preference
 * stores. ResponseCacheHelper wraps a RacingModeCacheProvider whose PreferencesCache carries a
 * one-day timestamp setting. CacheRegistry is an enum singleton that creates the look cache and
 * the response cache helper once and records their providers, so every handler that reaches them
 * through INSTANCE shares the same objects.
 */
package com.renvivel.perfectlib.ph.utility.networkcache;

import com.renvivel.common.cache.CacheProviders;
import com.renvivel.common.cache.PreferencesCache;
import com.renvivel.common.utility.BasicPreferences;
import com.renvivel.common.utility.DatabaseSharedPreferences;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.look.LookResponse;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response.SkuSetListResponse;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sdk.ProductMappingResponse;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;
import com.renvivel.thirdparty.com.google.gson.Gson;
import com.renvivel.thirdparty.com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class NetworkCaches {
    public static final class ProductMappingCacheProvider implements CacheProviders.CacheProvider,
            com.renvivel.perfectlib.ymk.utility.networkcache.CacheProviders.Helper<ProductMappingResponse, ProductMappingResponse> {

        /**
         * All instances share one preference store; entries are kept apart only by cacheKey.
         */
        private final BasicPreferences preferences = new BasicPreferences(DatabaseSharedPreferences.getInstance("com.torletro.youcammakeup.utility.networkcache.GetProductMappingCacheProvider"));

        private final String cacheKey;

        public ProductMappingCacheProvider(String cacheKey) {
            // cacheKey is not checked; it is the preference key under which the JSON is written.
            this.cacheKey = cacheKey;
        }

        @Override
        public ProductMappingResponse convert(ProductMappingResponse value) {
            return saveAndReturn(value);
        }

        public void save(ProductMappingResponse value) {
            // Replaces any earlier JSON stored for the same key.
            preferences.setString(cacheKey, GsonBaseResponse.GSON.toJson(value));
        }

        public ProductMappingResponse saveAndReturn(ProductMappingResponse value) {
            save(value);
            return value;
        }
    }


    public static final class LookListCacheProvider implements CacheProviders.CacheProvider,
            com.renvivel.perfectlib.ymk.utility.networkcache.CacheProviders.Helper<LookResponse, LookResponse> {

        private final BasicPreferences preferences = new BasicPreferences(DatabaseSharedPreferences.getInstance("com.torletro.youcammakeup.utility.networkcache.GetLookListCacheProvider"));

        @Override
        public LookResponse convert(LookResponse value) {
            return saveAndReturn(value);
        }

        /**
         * Reads the entry written by save. The key is fixed, so there is one look list entry per
         * store.
         */
        public LookResponse load() {
            return GsonBaseResponse.GSON.fromJson(
                    preferences.getString("cacheKey", ""),
                    LookResponse.class);
        }

        public void save(LookResponse value) {
            preferences.setString("cacheKey", GsonBaseResponse.GSON.toJson(value));
        }

        public LookResponse saveAndReturn(LookResponse value) {
            save(value);
            return value;
        }

        public void clear() {
            // Removes the stored entry; a later save writes it again.
            preferences.removeKey("cacheKey");
        }

    }

    private static final class RacingModeCacheProvider extends BaseSkuCacheProvider {

        @Override
        protected PreferencesCache createCache() {
            // The entry key comes from SkuSetKey, and the builder is given a one-day timestamp
            // window.
            return new PreferencesCache.Builder(new BasicPreferences(DatabaseSharedPreferences.getInstance("com.torletro.youcammakeup.utility.networkcache.GetRacingModeProvider")), SkuSetKey.GET_SKU_SET_ID_LIST.key)
                    .addTimestamp(1L, TimeUnit.DAYS)
                    .build();
        }
    }

    /**
     * Abstract base that only adds the SkuSetKey names; subclasses still supply createCache.
     */
    private abstract static class BaseSkuCacheProvider extends CacheProviders.StringPreferenceCacheProvider {

        protected enum SkuSetKey {

            /**
             * The stored key text equals the constant's name.
             */
            GET_SKU_SET_ID_LIST("GET_SKU_SET_ID_LIST");

            public final String key;

            SkuSetKey(String key) {
                this.key = key;
            }
        }
    }

    /**
     * Enum singleton: the constructor runs once, on first use of INSTANCE, so lookCache and
     * responseCache are created once and shared.
     */
    public enum CacheRegistry {
        INSTANCE;

        private final List<CacheProviders.CacheProvider> providers = new ArrayList<>();
        public final LookListCacheProvider lookCache;
        public final ResponseCacheHelper responseCache;

        /**
         * Each cache is created and its provider is then added to providers, lookCache first.
         */
        CacheRegistry() {
            lookCache = new LookListCacheProvider();
            providers.add(lookCache);

            responseCache = ResponseCacheHelper.createDefault();
            // The helper's underlying provider is registered, not the helper itself.
            providers.add(responseCache.getCacheProvider());
        }
    }

    public static class ResponseCacheHelper extends com.renvivel.perfectlib.ymk.utility.networkcache.CacheProviders.BaseGSONCacheHelper {

        ResponseCacheHelper(Gson gson, TypeToken typeToken, CacheProviders.StringPreferenceCacheProvider cache) {
            super(gson, typeToken, cache);
        }

        static ResponseCacheHelper createDefault() {
            // Combines the shared Gson instance, the SkuSetListResponse type token and a new
            // RacingModeCacheProvider. CacheRegistry calls this once for its response cache.
            return new ResponseCacheHelper(GsonBaseResponse.GSON, new ResponseTypeToken(), new RacingModeCacheProvider());
        }

        @Override
        public Object convert(Object response) {
            // Casts to SkuSetListResponse, so any other type throws ClassCastException before
            // anything is saved.
            return saveAndReturn((SkuSetListResponse) response);
        }

        public SkuSetListResponse saveAndReturn(SkuSetListResponse response) {
            saveResult(response);
            return response;
        }
    }
}
