/*
 * Queries SKU metadata for a configured set of guids as one RxJava Single. The guids are cut into
 * batches of 30, and each batch is sent through the network cache as its own request.
 * SkuCheckFunction checks and filters each response, and all surviving records are gathered into
 * one SkuQueryResult. A failed request is retried, and an error that remains ends the Single with
 * that error. An empty guid collection instead yields a successful Single holding an error result.
 * The config, built once through its builder, is read by every step through the loader.
 */
package com.renvivel.perfectlib.ph.kernelctrl.sku;

import com.renvivel.common.network.NetworkTaskManager.TaskPriority;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuRecord;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.SkusByGuidResponse;
import com.renvivel.thirdparty.io.reactivex.Observable;
import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.internal.functions.Functions;

import java.util.Collection;
import java.util.Collections;

final class SkuMetadataLoader {

    final SkuLoaderConfig config;

    SkuMetadataLoader(SkuLoaderConfig config){
        this.config = config;
    }

    /**
     * retry(2) resubscribes to the whole upstream, so a failed request re-runs every batch, with
     * up to three attempts in all. An error that survives becomes an error result, which
     * SkuValueResultFunction rethrows through getOrThrow, so the returned Single fails. Otherwise
     * toList merges the records of every batch and SkuWrapResultFunction wraps them once more.
     */
    private Single<SkuQueryResult<Collection<SkuRecord>>> buildStatusPipeline(
            Observable<SkusByGuidResponse> upstream) {
        return upstream
                .observeOn(SkuDownloader.SCHEDULER)
                .retry(2L)
                .map(SkuCheckFunction.create(this))
                .onErrorReturn(SkuErrorResultFunction.getInstance())
                .flatMapIterable(SkuValueResultFunction.getInstance())
                .toList()
                .map(SkuWrapResultFunction.getInstance());
    }

    /**
     * @return a Single emitting the queried sku records wrapped in a {@link SkuQueryResult}.
     */
    public Single<SkuQueryResult<Collection<SkuRecord>>> queryMetadata() {
        Log.debug("SkuManager", "begin query sku metadata");

        // Without guids, no request is made and the error result below is returned directly.
        if (!MoreCollections.isCollectionNullOrEmpty(config.guids)) {

            // build skuGuid pipeline
            Observable<SkusByGuidResponse> pipeline = Single.fromCallable(SkuIdsCallable.create(this))
                    .flattenAsObservable(Functions.identity())
                    .flatMapSingle(SkuCacheFunction.create(this));

            return buildStatusPipeline(pipeline);
        }

        // The error travels as a value, so subscribers see a successful Single whose getOrThrow
        // throws.
        return Single.just(new SkuQueryResult<Collection<SkuRecord>>(
                new IllegalAccessException(
                        "you must setup one of status/guidList(not empty) to builder!")));
    }

    /**
     * Fixed copy of the builder's settings, read by the pipeline step classes through
     * loader.config.
     */
    public static final class SkuLoaderConfig {
        final int batchSize;
        final Collection<String> guids;
        final boolean throwOnNotFound;
        final boolean throwOnNotSupported;
        final boolean onlyOk;
        final TaskPriority priority;

        private SkuLoaderConfig(SkuLoaderConfigBuilder builder) {
            this.guids = builder.guids;
            this.batchSize = builder.batchSize;
            this.throwOnNotFound = builder.throwOnNotFound;
            this.throwOnNotSupported = builder.throwOnNotSupported;
            this.onlyOk = builder.onlyOk;
            this.priority = builder.priority;
        }

        public static final class SkuLoaderConfigBuilder {

            private Collection<String> guids = Collections.emptySet();
            /**
             * batchSize stays 0 unless setGuids is called; it is passed to SkuPageFactory, while
             * the split into request batches always uses 30.
             */
            private int batchSize;
            /**
             * By default both not-found and not-supported records raise an exception, and only OK
             * records are returned.
             */
            private boolean throwOnNotFound = true;
            private boolean throwOnNotSupported = true;
            private boolean onlyOk = true;
            private TaskPriority priority = TaskPriority.NORMAL;

            /**
             * Set the priority
             *
             * @param priority TaskPriority
             * @return builder
             */
            SkuLoaderConfigBuilder setPriority(TaskPriority priority) {
                this.priority = priority;
                return this;
            }

            /**
             * Set a list of sku Guids
             *
             * @param guids a list of guids
             * @param batchSize a batch size when take guids
             * @return builder
             */
            SkuLoaderConfigBuilder setGuids(Collection<String> guids, int batchSize) {
                this.guids = guids;
                this.batchSize = batchSize;
                return this;
            }

            /**
             * Set whether to throwing 'SkuNotFoundException' when there's sku not found
             *
             * @param throwOnNotFound bool value
             * @return builder
             */
            SkuLoaderConfigBuilder setThrowOnNotFound(boolean throwOnNotFound) {
                this.throwOnNotFound = throwOnNotFound;
                return this;
            }

            /**
             * @return load config
             */
            SkuLoaderConfig build() {
                return new SkuLoaderConfig(this);
            }

            /**
             * Set whether to throwing 'SkuNotSupportedException' when there's sku not supported
             *
             * @param throwOnNotSupported bool value
             * @return builder
             */
            SkuLoaderConfigBuilder setThrowOnNotSupported(boolean throwOnNotSupported) {
                this.throwOnNotSupported = throwOnNotSupported;
                return this;
            }

            /**
             * @param onlyOk is only return the sku OK records
             * @return builder
             */
            SkuLoaderConfigBuilder setOnlyOk(boolean onlyOk) {
                this.onlyOk = onlyOk;
                return this;
            }
        }
    }
}
