/*
 * Wraps one SKU metadata query. Callers set guids, resolution, priority and flags on
 * SkuRequestEntity.Builder, build the entity, and hand it to SkuMetadataRequest, whose execute
 * turns it into a SkuMetadataLoader query. When the entity has server queries turned off, execute
 * answers at once with a result that carries an error.
 */
package com.renvivel.perfectlib.ph.kernelctrl.sku;

import com.renvivel.common.network.NetworkTaskManager.TaskPriority;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuRecord;
import com.renvivel.thirdparty.io.reactivex.Single;

import java.util.Collection;
import java.util.Collections;

/**
 * One query of SKU metadata by guid. The records come from the server; storing them is left to
 * the download that follows, which compares them with the stored SKUs first.
 */
final class SkuMetadataRequest {

    static final class SkuRequestEntity {
        final Collection<String> guids;
        final int minResolution;
        final TaskPriority priority;
        final boolean queryLocal;
        final boolean queryServer;
        final boolean updateLocal;

        private SkuRequestEntity(Builder builder) {
            guids = builder.guids;
            minResolution = builder.minResolution;
            priority = builder.priority;
            queryLocal = builder.queryLocal;
            queryServer = builder.queryServer;
            updateLocal = builder.updateLocal;
        }

        static final class Builder {
            /**
             * The defaults are no guids, resolution 0, NORMAL priority and all three flags on, so
             * a bare build() gives an empty guid set with every flag true.
             */
            private Collection<String> guids = Collections.emptySet();
            private int minResolution;
            private TaskPriority priority = TaskPriority.NORMAL;
            private boolean queryLocal = true;
            private boolean queryServer = true;
            private boolean updateLocal = true;

            /**
             * The guids and the minimum resolution are always set together. The collection is kept
             * by reference, so the built entity sees any later changes the caller makes to it.
             */
            Builder guids(Collection<String> guids, int minResolution) {
                this.guids = guids;
                this.minResolution = minResolution;
                return this;
            }

            Builder priority(TaskPriority priority) {
                this.priority = priority;
                return this;
            }

            Builder queryLocal(boolean queryLocal) {
                this.queryLocal = queryLocal;
                return this;
            }

            Builder queryServer(boolean queryServer) {
                this.queryServer = queryServer;
                return this;
            }

            Builder updateLocal(boolean updateLocal) {
                this.updateLocal = updateLocal;
                return this;
            }

            SkuRequestEntity build() {
                return new SkuRequestEntity(this);
            }
        }
    }

    private final SkuRequestEntity entity;

    SkuMetadataRequest(SkuRequestEntity entity) {
        this.entity = entity;
    }

    Single<SkuQueryResult<Collection<SkuRecord>>> execute() {
        // With queryServer false, no loader is made. The Single succeeds with a SkuQueryResult
        // holding an IllegalStateException that names the guids, so subscribers get the failure as
        // a value rather than as an error signal.
        if (!entity.queryServer) {
            return Single.just(new SkuQueryResult<Collection<SkuRecord>>(
                    new IllegalStateException("server query is off for guids " + entity.guids)));
        }
        // Only the guids, the minimum resolution and the priority are passed on to the loader
        // config.
        final SkuMetadataLoader.SkuLoaderConfig config = new SkuMetadataLoader.SkuLoaderConfig.SkuLoaderConfigBuilder()
                .setGuids(entity.guids, entity.minResolution)
                .setPriority(entity.priority)
                .build();
        return new SkuMetadataLoader(config).queryMetadata();
    }
}
