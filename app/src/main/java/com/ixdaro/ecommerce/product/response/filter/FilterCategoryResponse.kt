package com.ixdaro.ecommerce.product.response.filter

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.product.category.sort_filter.filter.makeup.ExpandableRecyclerViewAdapter
import com.ixdaro.ecommerce.v2.cart.models.CmsResponse
import com.ixdaro.ecommerce.v2.product.models.GenericUrlManagerResponse
import kotlinx.android.parcel.Parcelize

/**
 * Some fields are private so callers go through the properties below, several of which substitute
 * defaults for missing values.
 */
@Parcelize
data class FilterCategoryResponse(
    @SerializedName("cms")
    val cms: List<CmsResponse>? = null,
    @SerializedName("id")
    private val id: String? = null,
    @SerializedName("parentId")
    val parentId: String? = null,
    @SerializedName("urlManager")
    val urlManager: GenericUrlManagerResponse? = null,
    @SerializedName("subCategory")
    private val subCategory: List<FilterCategoryResponse>? = null,
    @SerializedName("tag")
    val tags: List<FilterTagResponse>? = null,
    @SerializedName("isSelected")
    var isSelected: Boolean = false,
    @SerializedName("filterCategoryType")
    val filterCategoryType: FilterCategoryType? = null,
    @SerializedName("parentCategorySlug")
    private val parentCategorySlug: String? = null,
    @SerializedName("productCount")
    private val productCountServer: Int? = null,
    @SerializedName("vendorCode")
    private val vendorCode: String? = null,
    @SerializedName("categories")
    val categories: List<FilterCategoryResponse>? = null,

) : ExpandableRecyclerViewAdapter.ExpandableGroup<FilterTagResponse>(), Parcelable {

    /**
     * Supplies the adapter's child rows; a missing tag list yields no children rather than null.
     */
    override fun getItems(): List<FilterTagResponse> {
        return tags ?: emptyList()
    }

    val categoryId: String?
        get() = id

    /**
     * Only the first cms entry is read (its name); with no cms, content or name the result is an empty
     * string.
     */
    val cmsContent: String
        get() = cms?.firstOrNull()?.content?.name ?: ""

    /**
     * A missing productCount reads as 0, so zero cannot be told apart from absent.
     */
    val productCount: Int
        get() = productCountServer ?: 0

}
