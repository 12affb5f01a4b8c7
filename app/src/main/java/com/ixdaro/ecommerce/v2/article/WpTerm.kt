/*
 * Gson reads one term record into this class. It holds identity, link, taxonomy, image, SEO and
 * nested Links fields, all nullable, so missing keys decode to null.
 */
package com.ixdaro.ecommerce.v2.article

import com.google.gson.annotations.SerializedName

data class WpTerm(
    @SerializedName("embeddable")
    private val embeddable: Boolean?,
    @SerializedName("href")
    private val href: String?,
    @SerializedName("taxonomy")
    private val taxonomy: String?,
    @SerializedName("bbc_category_featured_image")
    private val bbcCategoryFeaturedImage: String?,
    @SerializedName("id")
    private val id: Int?,
    @SerializedName("link")
    private val link: String?,
    @SerializedName("_links")
    private val links: Links?,
    @SerializedName("name")
    private val name: String?,
    @SerializedName("seo_tags")
    private val seoTags: List<Any?>?,
    @SerializedName("slug")
    private val slug: String?
)
