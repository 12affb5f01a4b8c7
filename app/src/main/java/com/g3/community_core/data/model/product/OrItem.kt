/*
 * Groups a SKU with CMS autocomplete fields; each dotted key is one literal JSON key, not a nested
 * path.
 */
package com.g3.community_core.data.model.product

import com.google.gson.annotations.SerializedName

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
