/*
 * Immutable pair that links a product id to another id it references, and it can only be built
 * through its builder. The constructor rejects a null in either field, so a builder that skipped a
 * setter fails at build() instead of producing a half-filled pair.
 */
package com.renvivel.perfectlib.core.database.ymk.skincare;

import com.renvivel.common.java7.Objects;

public final class SkinCareProductRelation
{
    public final String productId;
    public final String referencedId;

    public static SkinCareProductRelationBuilder newBuilder()
    {
        return new SkinCareProductRelationBuilder();
    }

    private SkinCareProductRelation(SkinCareProductRelationBuilder builder)
    {
        this.productId = Objects.requireNonNull(builder.productId);
        this.referencedId = Objects.requireNonNull(builder.referencedId);

    }

    public static final class SkinCareProductRelationBuilder
    {
        /**
         * Both fields start null and are checked only when build() runs, not in the setters.
         */
        private String productId;
        private String referencedId;

        private SkinCareProductRelationBuilder()
        {
        }

        public SkinCareProductRelationBuilder setProductId(String productId)
        {
            this.productId = productId;
            return this;
        }

        public SkinCareProductRelationBuilder setReferencedId(String referencedId)
        {
            this.referencedId = referencedId;
            return this;
        }

        public SkinCareProductRelation build()
        {
            return new SkinCareProductRelation(this);
        }
    }
}
