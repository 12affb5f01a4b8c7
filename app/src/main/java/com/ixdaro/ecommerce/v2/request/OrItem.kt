/*
 * Holds four optional values bound to JSON keys; dotted names like "cms.meta.title" are single
 * literal keys, not nested paths.
 */
package com.ixdaro.ecommerce.v2.request

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so callers can set any subset of them.
 */
data class OrItem(
        @SerializedName("sku")
        val sku: Sku? = null,
        @SerializedName("cms.meta.keyword")
        val cmsMetaKeyword: CmsMetaKeyword? = null,
        @SerializedName("cms.meta.title")
        val cmsMetaTitle: CmsMetaTitle? = null,
        @SerializedName("cms.content.name")
        val cmsContentName: CmsContentName? = null
)
