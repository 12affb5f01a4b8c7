/*
 * Holds one parsed product listing answer: a count, the product list, relational data and
 * discounts keyed by product id. Most helpers read only the first product. A category lookup takes
 * that product's category id of a given type and uses it as a key into the relational categories,
 * then reads the first cms entry's content name. Any missing link along that path yields an empty
 * string rather than null.
 */
package com.ixdaro.ecommerce.v2.product.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductResponse(
    @SerializedName("count")
    var count: Int? = null,
    @SerializedName("data")
    var data: ArrayList<Product>? = null,
    @SerializedName("relationalData")
    var relationalData: ProductMasterDataRelationalDataResponse? = null,
    @SerializedName("discountDetails")
    var discountDetails: HashMap<String, ProductMasterDataDiscountDetailsResponse>? = null
) : Parcelable {

    val firstProduct
        get() = data?.firstOrNull()

    /** The products of the answer, the "data" list, under the name most screens read them by. */
    var products: ArrayList<Product>?
        get() = data
        set(value) {
            data = value
        }

    fun getCategoryName(categoryType: CategoryType): String {
        // Takes the first category whose type equals the enum's value; no first product or no
        // match gives "".
        return firstProduct?.categories?.find { it?.type.equals(categoryType.value) }?.id ?: ""
    }

    fun getRelationalValue(type: CategoryType): String {
        // Without a first product the lookup would use "" as a key, so it returns early.
        firstProduct ?: return ""
        val categoryName = getCategoryName(type)
        return relationalData?.categories?.get(categoryName)?.cms?.firstOrNull()?.content?.name ?: ""
    }

    fun getChildValue(): String {
        return getRelationalValue(CategoryType.CHILD)
    }

    fun getSubchildValue(): String {
        return getRelationalValue(CategoryType.SUBCHILD)
    }

    fun getFirstProductDiscount(): ProductMasterDataDiscountDetailsResponse? {
        val rewardId = firstProduct?.id ?: return null
        val rewardItem = discountDetails?.get(rewardId)
        // A discount entry counts only when its freeProducts is non-null; otherwise null is
        // returned.
        rewardItem?.freeProducts ?: return null
        return rewardItem
    }

    fun findProductById(comboProductId: String): Product? {
        // Exact id match; with duplicate ids the first in list order wins.
        return data?.firstOrNull { it.id == comboProductId}
    }

    fun isBeauty() = firstProduct?.productMeta?.perfect == MakeupSdkType.BEAUTY


}
