/*
 * Supplies the string preference cache that RecommendCacheStrategy reads and writes, built through
 * createCache with a one-day timestamp setting.
 */
package com.renvivel.perfectlib.ph.utility.networkcache;

import com.renvivel.common.cache.CacheProviders;
import com.renvivel.common.cache.PreferencesCache;
import com.renvivel.common.utility.BasicPreferences;
import com.renvivel.common.utility.DatabaseSharedPreferences;

import java.util.concurrent.TimeUnit;

class ShadeFinderRecommendCacheProvider extends CacheProviders.StringPreferenceCacheProvider {

    /**
     * The strategy argument is not stored; the cache depends only on createCache.
     */
    ShadeFinderRecommendCacheProvider(CacheHandlers.RecommendCacheStrategy recommendCacheStrategy) {
    }

    @Override
    protected PreferencesCache createCache() {
        // The preference store name and the entry key are the same string.
        return new PreferencesCache.Builder(new BasicPreferences(DatabaseSharedPreferences.getInstance("GetShadeFinderRecommendInfoDataHandler")), "GetShadeFinderRecommendInfoDataHandler")
                .addTimestamp(1L, TimeUnit.DAYS)
                .build();
    }
}
