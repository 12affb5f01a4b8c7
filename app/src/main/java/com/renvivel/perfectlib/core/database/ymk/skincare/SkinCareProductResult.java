/*
 * Holds one stored skin care product: its id, a JSON payload string and a last-modified stamp. It
 * is built through SkinCareProductBuilder, and the id and payload must both be non-null. The
 * payload stays as raw text until getProductInfo parses it with Gson into ProductInfo2, which
 * holds the product's descriptive fields, and then caches the parsed object on the instance.
 */
package com.renvivel.perfectlib.core.database.ymk.skincare;

import com.renvivel.common.gson.GsonHelper;
import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.common.java7.Objects;

public final class SkinCareProductResult
{
    public final String productId;
    public final String payload;
    public final long lastModified;
    
    /**
     * This is the only mutable state of an otherwise immutable object, and it is read and written
     * only under the instance lock in getProductInfo.
     */
    private ProductInfo2 cachedInfo;

    public static SkinCareProductBuilder newBuilder()
    {
        return new SkinCareProductBuilder();
    }

    /**
     * Synchronized so that concurrent first calls parse once and all get the same cached object. A
     * null parse result is not cached, so the next call parses again.
     */
    public synchronized ProductInfo2 getProductInfo()
    {
        if (cachedInfo == null)
        {
            cachedInfo = GsonHelper.gson.fromJson(payload, ProductInfo2.class);
        }

        return cachedInfo;
    }

    private SkinCareProductResult(SkinCareProductBuilder builder)
    {
        this.productId = Objects.requireNonNull(builder.productId);
        this.payload = Objects.requireNonNull(builder.payload);
        this.lastModified = builder.lastModified;
    }

    public static final class SkinCareProductBuilder
    {
        private String productId;
        private String payload;
        /**
         * Defaults to -1 when setLastModified is never called, and unlike the two strings it is
         * not checked at build.
         */
        private long lastModified = -1;

        private SkinCareProductBuilder()
        {
        }

        public SkinCareProductBuilder setProductId(String productId)
        {
            this.productId = productId;
            return this;
        }

        public SkinCareProductBuilder setPayload(String payload)
        {
            this.payload = payload;
            return this;
        }

        public SkinCareProductBuilder setLastModified(long lastModified)
        {
            this.lastModified = lastModified;
            return this;
        }

        public SkinCareProductResult build()
        {
            return new SkinCareProductResult(this);
        }
    }

    @Gsonlizable
    public static final class ProductInfo2
    {
        public final String productId;
        public final String productType;
        public final String upc;
        public final String productName;
        public final String brandName;
        public final String imageUrl;
        public final String detailUrl;

        // Assigned in the constructor so the values Gson writes are not replaced by inlined constants
        public ProductInfo2()
        {
            productId = "";
            productType = "";
            upc = "";
            productName = "";
            brandName = "";
            imageUrl = "";
            detailUrl = "";
        }
    }
}
