/*
 * Gson reads six term lists into this class, each matched to its JSON key. A missing list stays
 * null rather than empty, so readers must check for null before iterating.
 */
package com.ixdaro.ecommerce.v2.article

import com.google.gson.annotations.SerializedName

data class Terms(
    @SerializedName("category")
    private val category: List<Category>?,
    @SerializedName("genders")
    private val genders: List<Gender>?,
    @SerializedName("interest_tags")
    private val interestTags: List<InterestTag>?,
    @SerializedName("languages")
    private val languages: List<Language>?,
    @SerializedName("lifestages")
    private val lifestages: List<Lifestage>?,
    @SerializedName("post_tag")
    private val postTag: List<PostTag>?
)
