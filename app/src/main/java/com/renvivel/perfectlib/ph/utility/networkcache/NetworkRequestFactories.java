/*
 * Builds the RxJava Single for each kind of network request. Every nested factory keeps the
 * request parameters given to its constructor. In build, it creates a RequestTask.Builder and
 * turns it into a Single with buildNetworkSingle, or with buildNetworkSingleWithResponseWrapper
 * when callers need the RequestTask.Response wrapper and its status code. Most factories then pass
 * that Single to the inherited cacheStrategy together with a data handler: DataHandlers.identity()
 * returns the result unchanged, while the CacheHandlers handlers also store it. SkuPairFactory,
 * TemplateFactory and LookFactory return the network Single without cacheStrategy, and LookFactory
 * writes the look cache itself on success.
 */
package com.renvivel.perfectlib.ph.utility.networkcache;

import com.renvivel.common.java7.Objects;
import com.renvivel.common.network.RequestTask;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.conditionalinfo.ConditionalInfoResponse;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.conditionalinfo.ConditionalInfoTasks;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.look.LookResponse;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.look.LookTasks;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.nailLook.NailLookResponse;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.nailLook.NailLookTasks;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.requests.FilteredSkuRequests;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.requests.RequestTasks;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.requests.SkuSetRequests;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response.SkuSetCatalogResponse;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response.SkuSetListResponse;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sdk.ProductMappingRequester;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sdk.ProductMappingResponse;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.shadefinder.recommend.ShadeFinderRequester;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.shadefinder.recommend.ShadeFinderResponse;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.skincare.ContentUrlsResponse;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.skincare.ProductPayloadResponse;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.skincare.SkincareRequestFactory;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.GetProductGuidBySkuGuidResponse;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.ProductMasksResponse;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.ProductRequests;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.ProductTypeResponse;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.SkuItemGuidsRequests;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.SkuTreeResponse;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.SkusByGuidResponse;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.tagging.TaggingRequests;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.tagging.TaggingResponse;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupItem;
import com.renvivel.perfectlib.ph.template.TemplateConverter;
import com.renvivel.perfectlib.ymk.utility.networkcache.DataHandlers;
import com.renvivel.perfectlib.ymk.utility.networkcache.Factory;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;
import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.schedulers.Schedulers;

import java.util.Collection;
import java.util.List;

public final class NetworkRequestFactories {
    /**
     * Fetches the SKU set list and stores it through CacheRegistry's shared response cache.
     */
    public static final class DefaultResponseFactory extends Factory.Builder<SkuSetListResponse> {
        @Override
        public Single<SkuSetListResponse> build() {
            // The task is assembled from SkuSetRequests' provider and converter rather than taken
            // from a prebuilt task.
            RequestTask.Builder<SkuSetListResponse> task = new RequestTask.Builder<>(
                    SkuSetRequests.createProvider(),
                    SkuSetRequests.createConverter());
            return cacheStrategy.request(new CacheHandlers.DefaultResponseDataHandler(), buildNetworkSingle(task));
        }
    }

    public static class SkuPairFactory extends Factory.Builder<RequestTask.Response<SkuTreeResponse>> {

        private final String skuId;

        private final String extra;

        public SkuPairFactory(String skuId, String extra) {
            // skuId must not be null; extra is passed on unchecked and may be null.
            this.skuId = Objects.requireNonNull(skuId);
            this.extra  = extra;
        }

        @Override
        public Single<RequestTask.Response<SkuTreeResponse>> build() {
            RequestTask.Builder<SkuTreeResponse> task = RequestTasks.createSkuTask(skuId, extra);
            // Skips cacheStrategy. subscribeOn and observeOn both use the io scheduler, so the
            // request and the downstream callbacks run off the caller's thread.
            return buildNetworkSingleWithResponseWrapper(task).subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
        }
    }

    public static class SkuFactory extends Factory.Builder<ProductTypeResponse> {
        private final String skuId;

        public SkuFactory(String skuId) {
            this.skuId = Objects.requireNonNull(skuId);
        }

        @Override
        public Single<ProductTypeResponse> build() {
            // identity() hands the product type result back unchanged.
            return cacheStrategy.request(DataHandlers.identity(),
                    buildNetworkSingle(ProductRequests.createProductTypeTask(skuId)));
        }
    }

    public static class MakeupItemFactory extends Factory.Builder<List<MakeupItem>> {
        private final Collection<String> keys;
        private final boolean useLookTable;

        public MakeupItemFactory(Collection<String> keys) {
            // Defaults useLookTable to false, so valid items go to the makeup item table.
            this(keys, false);
        }

        public MakeupItemFactory(Collection<String> keys, boolean useLookTable) {
            this.keys = Objects.requireNonNull(keys);
            this.useLookTable = useLookTable;
        }

        @Override
        public Single<List<MakeupItem>> build() {
            // keys drive both the guid request and the handler's toString. A null response or an
            // empty item list makes the handler throw, which fails this Single through
            // cacheStrategy.
            return cacheStrategy.request(
                    new CacheHandlers.MakeupItemMetadataHandler(keys, useLookTable),
                    buildNetworkSingle(RequestTasks.createGuidsTask(keys)));
        }
    }

    public static class SkinCareFactory extends Factory.Builder<RequestTask.Response<ContentUrlsResponse>> {

        @Override
        public Single<RequestTask.Response<ContentUrlsResponse>> build() {
            // Takes no parameters, so every instance builds the same content URL request.
            return cacheStrategy.request(DataHandlers.identity(), buildNetworkSingleWithResponseWrapper(SkincareRequestFactory.createContentUrlsBuilder()));
        }
    }

    public static class SkinCareListFactory extends Factory.Builder<RequestTask.Response<ProductPayloadResponse>> {

        private final List<String> keys;

        public SkinCareListFactory(List<String> keys) {
            // keys must not be null; the list is kept as given and passed to the payload builder.
            this.keys = Objects.requireNonNull(keys);
        }

        @Override
        public Single<RequestTask.Response<ProductPayloadResponse>> build() {
            return cacheStrategy.request(DataHandlers.identity(), buildNetworkSingleWithResponseWrapper(SkincareRequestFactory.createProductPayloadBuilder(keys)));
        }
    }

    public static class RecommendFactory extends Factory.Builder<ShadeFinderResponse> {

        @Override
        public Single<ShadeFinderResponse> build() {
            // A new RecommendCacheStrategy is created on each build, but its provider uses the
            // same named preference store every time, so the stored response carries over between
            // builds.
            return cacheStrategy.request(new CacheHandlers.RecommendCacheStrategy(), buildNetworkSingle(ShadeFinderRequester.createBuilder()));
        }
    }

    public static final class SdkFactory extends Factory.Builder<ProductMappingResponse> {

        private final String sdkId;

        public SdkFactory(String sdkId) {
            this.sdkId = Objects.requireNonNull(sdkId);
        }

        @Override
        public Single<ProductMappingResponse> build() {
            // sdkId is both the request argument and the cache key of the handler's provider, so
            // each sdk id's mapping is stored separately.
            return cacheStrategy.request(new CacheHandlers.ProductMappingDataHandler(sdkId), buildNetworkSingle(ProductMappingRequester.createBuilder(sdkId)));
        }
    }

    public static final class TemplateFactory extends Factory.Builder<TemplateConverter.TemplateResponse> {

        private final List<String> keys;

        public TemplateFactory(List<String> keys) {
            this.keys = Objects.requireNonNull(keys);
        }

        @Override
        public Single<TemplateConverter.TemplateResponse> build() {
            RequestTask.Builder<TemplateConverter.TemplateResponse> task = RequestTasks.createIdsTask(keys);
            // No cacheStrategy step: the template response goes straight from the network task to
            // the caller.
            return buildNetworkSingle(task);
        }
    }

    public static final class SkuPageFactory extends Factory.Builder<SkusByGuidResponse> {
        private final Collection<String> skuIds;
        private final int page;

        public SkuPageFactory(Collection<String> skuIds, int page) {
            this.skuIds = Objects.requireNonNull(skuIds);
            // page is passed to the paged request without a range check.
            this.page = page;
        }

        @Override
        public Single<SkusByGuidResponse> build() {
            RequestTask.Builder<SkusByGuidResponse> task = RequestTasks.createPagedGuidsTask(skuIds, page);
            return cacheStrategy.request(DataHandlers.identity(), buildNetworkSingle(task));
        }
    }

    public static class  LookFactory extends Factory.Builder<RequestTask.Response<LookResponse>> {
        private final String lookId;
        /**
         * When true, the fetched look list is not written to the look cache.
         */
        final boolean refresh;

        /** Writes the look list to the cache unless refreshing or the server reported it unchanged. */
        void refresh(RequestTask.Response<LookResponse> response) {
            if (!refresh && response.getStatusCode() != 304) {
                new CacheHandlers.LookDataHandler().transform(response.getResult());
            }
        }

        public LookFactory(String lookId, boolean refresh) {
            // lookId is not null-checked here and goes straight into LookTasks.createTask.
            this.lookId = lookId;
            this.refresh = refresh;
        }

        @Override
        public Single<RequestTask.Response<LookResponse>> build() {
            RequestTask.Builder<LookResponse> task = LookTasks.createTask(lookId);

            // observeOn(io) comes before doOnSuccess, so the cache write runs on an io thread. For
            // example, refresh false with status 200 writes the cache, status 304 or refresh true
            // leave it untouched, and an error skips doOnSuccess entirely.
            return buildNetworkSingleWithResponseWrapper(task)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .doOnSuccess(response -> {
                        // Caches the look list unless refreshing or the server reported it unchanged (304).
                        if (!refresh && response.getStatusCode() != 304) {
                            new CacheHandlers.LookDataHandler().transform(response.getResult());
                        }
                    });
        }
    }


    public static class NailLookFactory extends Factory.Builder<RequestTask.Response<NailLookResponse>> {
        private final String nailLookId;

        public NailLookFactory(String nailLookId) {
            this.nailLookId = nailLookId;
        }

        @Override
        public Single<RequestTask.Response<NailLookResponse>> build() {
            RequestTask.Builder<NailLookResponse> task = NailLookTasks.createTask(nailLookId);
            // The wrapped response keeps its status code; identity() returns it unchanged.
            return cacheStrategy.request(DataHandlers.identity(), buildNetworkSingleWithResponseWrapper(task));
        }
    }


    public static final class FlaggedProductFactory extends Factory.Builder<SkuSetCatalogResponse> {
        private final Collection<String> ids;
        /**
         * Within this class listType stays DEFAULT and refresh stays false, so build always sends
         * those values.
         */
        private FilteredSkuRequests.SkuScope listType = FilteredSkuRequests.SkuScope.DEFAULT;
        private boolean refresh;

        public FlaggedProductFactory(Collection<String> ids) {
            // ids is not null-checked, unlike the collections in the other factories here.
            this.ids = ids;
        }

        @Override
        public Single<SkuSetCatalogResponse> build() {
            // Uses the same provider-plus-converter pattern as DefaultResponseFactory, but
            // identity() leaves the result unstored.
            RequestTask.Builder<SkuSetCatalogResponse> task = new RequestTask.Builder<>(
                    FilteredSkuRequests.createProvider(ids, refresh, listType),
                    FilteredSkuRequests.createConverter());
            return cacheStrategy.request(DataHandlers.identity(), buildNetworkSingle(task));
        }
    }

    public static final class TaggingFactory extends Factory.Builder<RequestTask.Response<TaggingResponse>> {

        private final TaggingRequests.TaggingSource tagType;

        private final String tagValue;

        public TaggingFactory(TaggingRequests.TaggingSource tagType, String tagValue) {
            // tagType must not be null; tagValue may be null.
            this.tagType = Objects.requireNonNull(tagType);
            this.tagValue = tagValue;
        }

        @Override
        public Single<RequestTask.Response<TaggingResponse>> build() {

            RequestTask.Builder<TaggingResponse> task = TaggingRequests.createTaggingTask(tagType, tagValue);
            return cacheStrategy.request(DataHandlers.identity(), buildNetworkSingleWithResponseWrapper(task));
        }
    }

    public static final class ConditionalInfoFactory extends Factory.Builder<RequestTask.Response<ConditionalInfoResponse>> {
        private final Collection<String> keys;

        public ConditionalInfoFactory(Collection<String> keys) {
            // keys must not be null; they are the only input to the conditional info task.
            this.keys = Objects.requireNonNull(keys);
        }

        @Override
        public Single<RequestTask.Response<ConditionalInfoResponse>> build() {
            RequestTask.Builder<ConditionalInfoResponse> task = ConditionalInfoTasks.createTask(keys);
            return cacheStrategy.request(DataHandlers.identity(), buildNetworkSingleWithResponseWrapper(task));
        }
    }

    public static class SkuDetailListFactory extends Factory.Builder<GetProductGuidBySkuGuidResponse> {

        private final Collection<String> skuIds;

        public SkuDetailListFactory(Collection<String> skuIds) {
            // ImmutableList.copyOf takes a snapshot, so later changes to the caller's collection
            // do not change the request. A null collection or a null element throws
            // NullPointerException.
            this.skuIds = ImmutableList.copyOf(skuIds);
        }

        @Override
        public Single<GetProductGuidBySkuGuidResponse> build() {
            return cacheStrategy.request(DataHandlers.identity(),
                    buildNetworkSingle(SkuItemGuidsRequests.createSkuItemGuidsTask(skuIds)));
        }
    }

    public static class SkuListFactory extends Factory.Builder<ProductMasksResponse> {

        private final Collection<String> skuIds;

        public SkuListFactory(Collection<String> skuIds) {
            // Takes the same kind of snapshot as SkuDetailListFactory; the copy feeds the product
            // guid request.
            this.skuIds = ImmutableList.copyOf(skuIds);
        }

        @Override
        public Single<ProductMasksResponse> build() {
            return cacheStrategy.request(DataHandlers.identity(),
                    buildNetworkSingle(ProductRequests.createProductGuidsTask(skuIds)));
        }
    }
}
