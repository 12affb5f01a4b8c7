/*
 * Gson model for a navigation link's domainUrl, name and slug; absent keys stay null.
 */
package com.ixdaro.ecommerce.v2.single_blog_category.models

import com.google.gson.annotations.SerializedName

data class NavigationResponse(
    @SerializedName("domainUrl")
    var domainUrl: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("slug")
    var slug: String? = null


)
