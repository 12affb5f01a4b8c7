/*
 * Adapts network responses to local storage before callers receive them. Each handler's transform
 * casts the incoming response and passes it to a typed method. The shade finder handler writes the
 * response as JSON to a preference cache and can later read it back as a future. The makeup item
 * handler writes valid items to a database table. The look, product mapping and default response
 * handlers hand a cache provider or helper to their base classes, which do the saving. Factories
 * in NetworkRequestFactories create these handlers for each request.
 */
package com.renvivel.perfectlib.ph.utility.networkcache;

import android.text.TextUtils;

import com.renvivel.common.cache.CacheProviders;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.utility.CacheStrategies;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.core.database.ymk.look.LookDao;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupItem;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupItemDao;
import com.renvivel.perfectlib.ph.kernelctrl.networkmanager.task.JsonStringResult;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.look.LookResponse;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response.SkuSetListResponse;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sdk.ProductMappingResponse;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.shadefinder.recommend.ShadeFinderResponse;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.Value;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;
import com.renvivel.perfectlib.ymk.kernelctrl.preference.PreferenceHelper;
import com.renvivel.perfectlib.ymk.utility.networkcache.DataHandlers;
import com.renvivel.thirdparty.com.google.common.util.concurrent.Futures;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFuture;
import com.renvivel.thirdparty.com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

public final class CacheHandlers {

    /**
     * Keeps the latest shade finder response as JSON in a string preference cache so it can be
     * reloaded without a request.
     */
    public static final class RecommendCacheStrategy implements CacheStrategies.CacheHandler {
        private final Gson gson = GsonBaseResponse.GSON;
        /**
         * The provider and type token are created per instance. The Type comes from
         * ShadeFinderRecommendTypeToken so Gson knows the target class when decoding.
         */
        private final CacheProviders.StringPreferenceCacheProvider provider = new ShadeFinderRecommendCacheProvider(this);
        private final Type type = new ShadeFinderRecommendTypeToken(this).getType();

        @Override
        public Object transform(Object value) {
            // Throws ClassCastException if the value is not a ShadeFinderResponse; otherwise the
            // same object is returned after it is stored.
            return saveAndReturn((ShadeFinderResponse) value);
        }

        public ShadeFinderResponse saveAndReturn(ShadeFinderResponse value) {
            // Overwrites any earlier entry; the object itself is returned unchanged.
            provider.set(gson.toJson(value));
            return value;
        }

        public ListenableFuture<ShadeFinderResponse> load() {
            String data = provider.get();
            // TextUtils.isEmpty treats both null and the empty string as a miss. A miss is
            // reported as a failed future holding CacheMissingException rather than thrown.
            if (TextUtils.isEmpty(data)) {
                return Futures.immediateFailedFuture(new DataHandlers.CacheMissingException());
            }
            try {
                // A decode error or a null result from Gson, rejected by requireNonNull, is caught
                // below and also returned as a failed future, so callers see failures only through
                // the future.
                return Futures.immediateFuture(Objects.requireNonNull((ShadeFinderResponse) gson.fromJson(data, type)));
            } catch (Throwable e) {
                return Futures.immediateFailedFuture(e);
            }
        }
    }


    // Stores the metadata of each valid makeup item in the database and returns the whole list.
    public static class MakeupItemMetadataHandler extends CacheStrategies.DataHandler {
        private final Collection<String> keys;
        private final boolean useLookTable;

        /**
         * key must not be null; in this class it is read only by toString.
         */
        MakeupItemMetadataHandler(Collection<String> key, boolean useLookTable) {
            this.keys = Objects.requireNonNull(key);
            this.useLookTable = useLookTable;
        }

        @Override
        public Object transform(Object response) {
            return processResponse((JsonStringResult) response);
        }

        public List<MakeupItem> processResponse(JsonStringResult getMakeupItemListResponse) {

            // A null response or an empty item list aborts with a RuntimeException before anything
            // is written.
            if (getMakeupItemListResponse == null) {
                throw new RuntimeException("getMakeupItemListResponse is null");
            }
            List<MakeupItem> metadataList = getMakeupItemListResponse.getItems();
            if (MoreCollections.isCollectionNullOrEmpty(metadataList)) {
                throw new RuntimeException("Makeup item metadata list is empty");
            }
            for (MakeupItem item : metadataList) {
                // Null items and items with a non-zero status code are logged and skipped, but
                // they stay in the returned list. For example, statuses 0 and 3 plus a null entry
                // store one item, log two and return all three.
                if (item == null || item.getStatusCode() != 0) {
                    if (item == null) {
                        Log.e("DataHandlers1", "Invalid MakeupItemMetadata. metadata=null");
                    } else {
                        Log.e("DataHandlers1", "Invalid MakeupItemMetadata. Guid=" + item.getGuid() + ", StatusCode=" + item.getStatusCode());
                    }
                    continue;
                }
                // With useLookTable, the item's JSON text is saved under its guid in the look
                // table; otherwise the whole item is inserted keyed by its mkId.
                if (useLookTable) {
                    LookDao.saveJson(YMKDatabase.getWritableDatabase2(), item.getGuid(), item.getJson().toString());
                } else {
                    MakeupItemDao.insert(YMKDatabase.getWritableDatabase2(), item.getMkId(), item);
                }
            }

            // Runs after the loop even when every item was skipped, recording the current setting
            // value as the template language.
            PreferenceHelper.putString("MAKEUP_TEMPLATE_LANGUAGE", Value.getSettingValue());
            return metadataList;
        }

        @Override
        public String toString() {
            return "[GetMKItemMetadataHandler, key:" + keys + "]";
        }
    }


    /**
     * Saves into the look cache held by CacheRegistry, so every LookDataHandler shares one
     * LookListCacheProvider instance.
     */
    static final class LookDataHandler extends DataHandlers.BasicDataHandler<LookResponse, LookResponse, NetworkCaches.LookListCacheProvider> {

        LookDataHandler() {
            super(NetworkCaches.CacheRegistry.INSTANCE.lookCache);
        }
    }


    static final class ProductMappingDataHandler extends DataHandlers.BasicDataHandler<ProductMappingResponse, ProductMappingResponse, NetworkCaches.ProductMappingCacheProvider> {

        /**
         * Each handler gets a new provider keyed by sdkId, so mappings for different ids are
         * stored under separate entries.
         */
        ProductMappingDataHandler(String sdkId) {
            super(new NetworkCaches.ProductMappingCacheProvider(sdkId));
        }

    }


    /**
     * Writes through CacheRegistry's response cache helper, which all instances share.
     */
    public static class DefaultResponseDataHandler extends DataHandlers.GSONCacheDataHandler<SkuSetListResponse, SkuSetListResponse> {
        public DefaultResponseDataHandler() {
            super(NetworkCaches.CacheRegistry.INSTANCE.responseCache);
        }
    }
}
