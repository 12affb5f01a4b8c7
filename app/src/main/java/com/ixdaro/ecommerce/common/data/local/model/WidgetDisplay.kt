/*
 * Builds a render-ready model from a WidgetV2. The constructor copies the labels and derives a
 * numeric type code from customParam. It then fills relationalData from the first descriptionData
 * entry. Finally, resolveData sets either data or dataList according to that code. Each of the two
 * parsing steps is wrapped in its own catch, so a failure is logged and leaves fields partly empty
 * instead of failing construction.
 */
package com.ixdaro.ecommerce.common.data.local.model

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.android.shared.utility.Utility
import com.ixdaro.ecommerce.common.constants.Constants
import com.ixdaro.ecommerce.common.response.home.WidgetV2
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.v2.collection.models.CollectionDataDataResponse
import com.ixdaro.ecommerce.v2.lookbook.models.LookDataResponse
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.ixdaro.ecommerce.v2.product.models.RelationalDataObjectResponse
import com.ixdaro.ecommerce.v2.single_blog_category.models.SingleBlogCategoryResponse
import java.util.HashMap

/**
 * T is never checked, so every assignment to data or dataList is an unchecked cast; a mismatch
 * surfaces only where callers read elements.
 */
class WidgetDisplay<T>(
    gson: Gson,
    widget: WidgetV2
) {

    /**
     * Set only for single-object widget codes; list codes fill dataList instead, and codes 35–38
     * leave both null.
     */
    var data: T? = null
    var dataList: List<T>? = null
    /**
     * title can stay null, while subtitle and caption fall back to "" when commonDetails or its
     * fields are missing.
     */
    val title: String?
    val subtitle: String?
    val caption: String?
    val widgetTypeCode: Int
    val meta: WidgetMeta?
    val widgetType: String?
    var label: String? = null
    var extras: HashMap<String, Any>? = null

    /**
     * Keyed by object id from the relationalData JSON; stays empty when that block is absent or
     * fails to parse.
     */
    val relationalData = HashMap<String, RelationalDataObjectResponse>()
    val debugInfo: String? = "Testing on WidgetDisplay Constructor"

    val commonDetails: WidgetV2.CommonDetails?

    init {
        title = widget.label
        subtitle = widget.commonDetails?.title?:""
        caption = widget.commonDetails?.subTitle?:""

        // This code selects the branch in resolveData, so it must be set before resolveData runs.
        widgetTypeCode = Constants.getWidgetTypeCode(widget.customParam)
        meta = widget.meta
        widgetType = widget.customParam

        commonDetails = widget.commonDetails
        // The !! operators throw when commonDetails or descriptionData is null; the catch logs it
        // and relationalData stays empty.
        try {
            if (widget.commonDetails!!.descriptionData!!.size() > 0) {
                val descriptionJson = widget.commonDetails!!.descriptionData!![0].asJsonObject
                // When relationalData has both keys, categoryId wins and products is ignored.
                if (descriptionJson.has("relationalData") &&
                        descriptionJson.get("relationalData").asJsonObject.has("categoryId")
                ) {
                    val gson = Gson()
                    val categoryJson =
                        widget.commonDetails!!.descriptionData!![0].asJsonObject.get("relationalData").asJsonObject
                            .get("categoryId").asJsonObject
                    val relationalDataObjectResponse =
                        gson.fromJson(categoryJson, RelationalDataObjectResponse::class.java)
                    // Each key becomes one entry; for example, {"12": {...}, "15": {...}} yields
                    // entries "12" and "15".
                    val objectIds = categoryJson.keySet()
                    for (objectId in objectIds) {
                        val relationalDataObjectResponseL =
                            gson.fromJson(categoryJson.get(objectId), RelationalDataObjectResponse::class.java)
                        relationalData[objectId] = relationalDataObjectResponseL
                    }
                } else if (descriptionJson.has("relationalData") &&
                        descriptionJson.get("relationalData").asJsonObject.has("products")
                ) {
                    val gson = Gson()
                    val categoryJson =
                        widget.commonDetails!!.descriptionData!![0].asJsonObject.get("relationalData").asJsonObject
                            .get("products").asJsonObject
                    val objectIds = categoryJson.keySet()
                    for (objectId in objectIds) {
                        val relationalDataObjectResponse =
                            gson.fromJson(categoryJson.get(objectId), RelationalDataObjectResponse::class.java)
                        relationalData[objectId] = relationalDataObjectResponse
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }

        // A separate try, so a relational-data failure does not stop data resolution.
        try {
            resolveData(gson, widget)
        }catch (e: Exception){
            ExceptionLogger.logException(e)
        }
    }

    private fun resolveData(gson: Gson, v: WidgetV2) {
        // For non-text widgets, type stays null and dataObject stays an empty JsonObject.
        var type: Class<*>? = null
        var dataObject: JsonObject? = JsonObject()

        if (v.type.equals("text", true)) {
            // Conversion of arrays
            if (v.commonDetails?.descriptionData?.firstOrNull() != null) {
                val descriptionJson = v.commonDetails!!.descriptionData!![0].asJsonObject
                if (descriptionJson.has("key") && descriptionJson.has("value")) {
                    // getAsJsonArray throws if "value" is not an array; an empty array returns
                    // early with data and dataList both null.
                    if (descriptionJson.getAsJsonArray("value").size() > 0) {
                        when (descriptionJson.get("key").asString) {
                            "lookbook" -> {
                                type = LookDataResponse::class.java
                                dataObject = IxdaRoUtility.getWidgetJsonObject(v)
                            }
                            "collection" -> {
                                type = CollectionDataDataResponse::class.java
                                dataObject = IxdaRoUtility.getWidgetJsonObject(v)
                            }
                            "products" -> {
                                type = Product::class.java
                                dataObject = IxdaRoUtility.getWidgetJsonObject(v)
                            }
                            "pages" -> {
                                type = SingleBlogCategoryResponse::class.java
                                dataObject = IxdaRoUtility.getWidgetJsonObject(v)
                            }
                            else -> {
                                // Unsupported keys throw here; the constructor catches and logs
                                // the exception, so both fields stay null.
                                throw java.lang.IllegalStateException("Unexpected value: " + "We don't support this module" + descriptionJson.has("key"))
                            }
                        }
                    } else {
                        return
                    }
                }
            } else if (v.customParam.equals("html-content", ignoreCase = true)) {
                type = WidgetV2::class.java
                dataObject = gson.fromJson(gson.toJson(v), JsonObject::class.java)
            }
        }

        // These codes, and module-carousel-3, parse the widget's JSON list into elements of the
        // chosen type; if the result is not a List, as? leaves dataList null.
        if (widgetTypeCode == 27 ||
            widgetTypeCode == 32 ||
            widgetTypeCode == 33 ||
            widgetTypeCode == 15 ||
            widgetTypeCode == 46 ||
            widgetTypeCode == 49 ||
            widgetTypeCode == 52 ||
            widgetTypeCode == 54 ||
            widgetTypeCode == 49 ||
            widgetTypeCode == 55 ||
            widgetTypeCode == 54 ||
            widgetTypeCode == 56 ||
            v.customParam == "module-carousel-3"
        ) {
            // Conversion of json array to list of class of specified type
            dataList = Utility.fromJsonList<T>(
                gson,
                IxdaRoUtility.getWidgetJsonList(v),
                type as Class<T>?
            ) as? List<T>
        } else if (widgetTypeCode == 45 || widgetTypeCode == 31 || widgetTypeCode == 44
            || widgetTypeCode == 47 || widgetTypeCode == 48 || widgetTypeCode == 43 || widgetTypeCode == 50 || widgetTypeCode == 58 || widgetTypeCode == 59
            || widgetTypeCode == 60 || widgetTypeCode == 61 || widgetTypeCode == 62 || widgetTypeCode == 64
        ) {
            // When used along with image
            dataList = v.multimediaDetails as? List<T>
        } else if (widgetTypeCode != 37 && widgetTypeCode != 36 && widgetTypeCode != 35
                && widgetTypeCode != 38) {
            try {
                data = Utility.fromJson(gson, dataObject, type as Class<T>?) as T
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
            }
        }
    }

    /**
     * Replaces any resolved list unchecked; callers must ensure T matches ProductResponse.
     */
    fun setProductList(widgetProductList: List<ProductResponse>) {
        dataList = widgetProductList as List<T>?
    }
}
