/*
 * Models the skincare product-payload reply as a list of products whose payload stays a raw JSON
 * element until first read. Reading the image URL or the referenced ids parses the payload once
 * into ParsedPayload with GsonHelper.gson and caches the result on the object. The referenced ids
 * are then converted to strings and cached as an immutable list.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.skincare;

import com.renvivel.common.gson.GsonHelper;
import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;
import com.renvivel.thirdparty.com.google.gson.JsonElement;
import com.renvivel.thirdparty.com.google.gson.JsonNull;

import java.util.Collections;
import java.util.List;

@Gsonlizable
public final class ProductPayloadResponse extends GsonBaseResponse
{
    public final List<ProductPayload> productIds = Collections.emptyList();

    @Gsonlizable
    public static final class ProductPayload
    {
        public final String productId;

        public final JsonElement payload;

        public final long lastModified;

        /**
         * Cache for the parsed payload, null until the first getter call.
         */
        private ParsedPayload parsedPayload;

        private List<String> referencedProductIds;

        public ProductPayload()
        {
            productId = "";
            payload = JsonNull.INSTANCE;
            lastModified = -1L;
        }

        @Gsonlizable
        static final class ParsedPayload
        {
            @Gsonlizable
            static final class ReferencedProduct
            {
                final long productId;

                ReferencedProduct()
                {
                    productId = -1L;
                }
            }

            final String imageUrl;

            final List<ReferencedProduct> referencedProducts;

            ParsedPayload()
            {
                imageUrl = "";
                referencedProducts = Collections.emptyList();
            }
        }

        /**
         * Synchronized so that concurrent first calls parse only once; later calls return at once.
         */
        synchronized private void parsePayload()
        {
            if (parsedPayload != null)
            {
                return;
            }
            parsedPayload = GsonHelper.gson.fromJson(payload, ParsedPayload.class);
        }

        public String getImageUrl()
        {
            parsePayload();
            return parsedPayload.imageUrl;
        }

        /**
         * Also synchronized, guarding the lazy list. Each long id becomes its decimal text, so ids
         * 5 and 12 give ["5", "12"], and an entry without productId gives "-1".
         */
        synchronized public List<String> getReferencedProductIds()
        {
            parsePayload();
            if (referencedProductIds == null)
            {
                final ImmutableList.Builder<String> builder = ImmutableList.builder();
                // nullToEmptyList covers a payload whose referencedProducts is JSON null.
                for (ParsedPayload.ReferencedProduct referencedProduct : MoreCollections.nullToEmptyList(parsedPayload.referencedProducts))
                {
                    builder.add(Long.toString(referencedProduct.productId));
                }
                referencedProductIds = builder.build();
            }
            return referencedProductIds;
        }
    }
}
