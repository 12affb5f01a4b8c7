package com.renvivel.perfectlib.ymk.utility.networkcache;

import com.renvivel.common.cache.CacheProviders.StringPreferenceCacheProvider;
import com.renvivel.thirdparty.com.google.gson.Gson;
import com.renvivel.thirdparty.com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public final class CacheProviders {

    /**
     * Information provider which transforms network result to the desired result.
     *
     * @param <Result>          the expected result type
     * @param <NetworkResponse> the network result type.
     */
    public interface Helper<Result, NetworkResponse> {
        /**
         * Convert data from network to the desired application result.
         *
         * @param response the response from network.
         * @return result which will be used.
         */
        Result convert(NetworkResponse response);
    }

    /**
     * Helper which serializes results with GSON and saves them through a string preference cache provider.
     */
    public static abstract class BaseGSONCacheHelper<Result, NetworkResponse> implements Helper<Result, NetworkResponse> {
        /**
         * Protected so subclasses can read the cached string directly.
         */
        protected final StringPreferenceCacheProvider cacheProvider;
        private final Gson gson;
        private final Type resultType;

        protected BaseGSONCacheHelper(final Gson gson, final TypeToken<NetworkResponse> tTypeToken, final StringPreferenceCacheProvider cacheProvider) {
            this.gson = gson;
            this.cacheProvider = cacheProvider;
            resultType = tTypeToken.getType();
        }

        /**
         * @return the cache provider the results are saved to
         */
        public StringPreferenceCacheProvider getCacheProvider() {
            return cacheProvider;
        }

        /**
         * Serializes the result with GSON and stores it in the cache provider.
         */
        public void saveResult(final Result result) {
            // Serializes the Result, not the NetworkResponse, so callers convert before saving.
            cacheProvider.set(gson.toJson(result));
        }
    }
}
