package com.renvivel.perfectlib.ph.unit.sku;

import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The query of SKU set.
 */
public final class SkuSetQuery {

    /**
     * The parameters for the query of SKU set.
     */
    public static final class SkuSetQueryParams {
        final List<Integer> ids;

        final int offset;
        final int limit;

        private SkuSetQueryParams(final SkuSetQueryBuilder builder) {
            // The IDs are copied into an immutable list, so later builder changes do not alter
            // built params.
            this.ids = ImmutableList.copyOf(builder.ids);
            this.offset = builder.offset;
            this.limit = builder.limit;
        }

        /**
         * Get the IDs for the query.
         */
        public List<Integer> getIds() {
            return ids;
        }

        /**
         * Get the offset to query.
         */
        public int getOffset() {
            return offset;
        }

        /**
         * Get the limit of the query.
         */
        public int getLimit() {
            return limit;
        }

        public static class SkuSetQueryBuilder {
            private Collection<Integer> ids = Collections.emptyList();
            /**
             * -1 for the offset and limit means the value was never set.
             */
            private int offset = -1;
            private int limit = -1;

            public SkuSetQueryBuilder addId(final int id) {
                // This replaces any earlier IDs; it does not append, so calling it twice keeps
                // only the last ID.
                return this.setIds(Collections.singleton(id));
            }

            SkuSetQueryBuilder setIds(final Collection<Integer> ids) {
                // Stores an immutable copy, so later changes to the caller's collection have no
                // effect here.
                this.ids = ImmutableList.copyOf(ids);
                return this;
            }

            public SkuSetQueryParams build() {
                return new SkuSetQueryParams(this);
            }

            /**
             * Set the offset to query.
             *
             * @param offset the offset to query.
             * @return This {@link SkuSetQueryBuilder}
             */
            public SkuSetQueryBuilder setOffset(final int offset) {
                this.offset = offset;
                return this;
            }

            /**
             * Set the limit of query.
             *
             * @param limit the limit of query.
             */
            public SkuSetQueryBuilder setLimit(final int limit) {
                this.limit = limit;
                return this;
            }
        }
    }
}
