package com.ixdaro.ecommerce.product.response.filter

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.product.category.sort_filter.filter.makeup.ExpandableRecyclerViewAdapter
import com.ixdaro.ecommerce.v2.cart.models.CmsResponse
import com.ixdaro.ecommerce.v2.product.models.GenericUrlManagerResponse
import kotlinx.android.parcel.Parcelize

/**
 * Fields are private so callers go through the getters below, several of which substitute defaults
 * for missing values.
 */
@Parcelize
data class FilterCategoryResponse(
    @SerializedName("cms")
    private val cms: List<CmsResponse>? = null,
    @SerializedName("id")
    private val id: String? = null,
    @SerializedName("parentId")
    private val parentId: String? = null,
    @SerializedName("urlManager")
    private val urlManager: GenericUrlManagerResponse? = null,
    @SerializedName("subCategory")
    private val subCategory: List<FilterCategoryResponse>? = null,
    @SerializedName("tag")
    private val tag: List<FilterTagResponse>? = null,
    @SerializedName("isSelected")
    private var isSelected: Boolean = false,
    @SerializedName("filterCategoryType")
    private val filterCategoryType: FilterCategoryType? = null,
    @SerializedName("parentCategorySlug")
    private val parentCategorySlug: String? = null,
    @SerializedName("productCount")
    private val productCountServer: Int? = null,
    @SerializedName("vendorCode")
    private val vendorCode: String? = null,
    @SerializedName("categories")
    private val categories: List<FilterCategoryResponse>? = null,

) : ExpandableRecyclerViewAdapter.ExpandableGroup<FilterTagResponse>(), Parcelable {

    /**
     * Supplies the adapter's child rows; a missing tag list yields no children rather than null.
     */
    override fun getItems(): List<FilterTagResponse> {
        return tag ?: emptyList()
    }

    fun getCategories(): List<FilterCategoryResponse>? {
        return categories
    }

    fun getCms(): List<CmsResponse>? {
        return cms
    }

    fun getFilterCategoryType(): FilterCategoryType? {
        return filterCategoryType
    }

    fun getCategoryId(): String? {
        return id
    }

    /**
     * Only the first cms entry is read; with no cms, content or text the result is an empty
     * string.
     */
    fun getCmsContent(): String {
        return cms?.firstOrNull()?.content?.text ?: ""
    }

    fun getParentId(): String? {
        return parentId
    }

    /**
     * A missing productCount reads as 0, so zero cannot be told apart from absent.
     */
    fun getProductCount(): Int {
        return productCountServer ?: 0
    }

    fun getTags(): List<FilterTagResponse>? {
        return tag
    }

    fun getUrlManager(): GenericUrlManagerResponse? {
        return urlManager
    }

    fun isSelected(): Boolean {
        return isSelected
    }

    /**
     * The only mutable field, so selection state survives parceling but changes equality and
     * hashCode of this data class.
     */
    fun setSelected(selected: Boolean) {
        isSelected = selected
    }
}
