/*
 * Builds Snowplow self-describing events for shopping actions and hands them to the tracker held
 * by App. Each track method fills a map with its own fields and adds the customer and platform
 * fields through addCommonFields. It then gives the schema and map to sendEvent, which wraps them
 * into an event. summarizeProducts turns products into the sku list and total that the list
 * methods take, while trackExternalCampaign builds a map that allows null values and wraps and
 * tracks it itself.
 */
package com.ixdaro.ecommerce.common.analytics.snowplow

import android.os.Build
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.isSnowplowEnabled
import com.ixdaro.ecommerce.v2.product.models.Product
import com.orhanobut.logger.Logger
import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

object SnowplowAnalytics {

    /**
     * Map keys shared by addCommonFields and trackExternalCampaign, so both send the customer
     * fields under the same names.
     */
    private const val eventKey = "event"
    private const val utmSourceKey = "utm_source"
    private const val utmCampaignKey = "utm_campaign"
    private const val utmMediumKey = "utm_medium"
    private const val customerIdKey = "customer_id"
    private const val mcvidKey = "MCVID"
    private const val deviceKey = "device"
    private const val platformKey = "platform"
    private const val vendorCodeKey = "vendor_code"
    private const val createdAtKey = "created_at"
    private const val externalCampaignValue = "external_campaign"
    private const val platformValue = "and"
    val externalCampaignSchema  = "iglu:com.ixdaro/external_campaign/jsonschema/1-0-0"

    fun trackAddToCart(mPrefs: SharedPreferencesManager, itemsAdded:List<String>, cartTotal:Double) {
        val addToCartSchema = "iglu:com.ixdaro/add_to_cart_v2/jsonschema/4-0-0"
        val mapData = hashMapOf<String, Any>()

        mapData["items"] = itemsAdded
        mapData["cart_value"] = cartTotal
        addCommonFields(mPrefs, mapData)

        sendEvent(addToCartSchema,mapData)
    }

    /**
     * The id goes on the tracker's subject, so events tracked afterwards carry it; nothing is set
     * when isSnowplowEnabled() gives null or App holds no tracker.
     */
    fun setSubjectUserId(value:String?){
        isSnowplowEnabled()?.let {
            App.snowplowTracker?.subject?.userId = value
        }
    }
    /**
     * Keeps the skus in product order, with "" for a missing sku so the list is as long as the
     * array, and sums each product's offer price fraction, which both branches of the choice
     * yield. Example: offer fractions 10.5 and 4.5 give a total of 15.0; an empty array gives an
     * empty list and 0.0.
     */
    fun summarizeProducts(products: Array<Product>): Pair<List<String>, Double>{
        val productsSku = arrayListOf<String>()
        var totalValue = 0.0
        for (p in products) {
            productsSku.add(p.sku ?: "")
            var value = if (p.priceFraction == p.offerPriceFraction) p.priceFraction else p.offerPriceFraction
            totalValue += value
        }
        return Pair(productsSku,totalValue)
    }

    /** Products shown to the member: their skus and total value, as summarizeProducts gives them. */
    fun trackProductList(mPrefs: SharedPreferencesManager, itemsViewed: List<String>, total: Double) {
        val productListSchema = "iglu:com.ixdaro/product_list_view/jsonschema/1-0-0"
        val mapData = hashMapOf<String, Any>()

        mapData["items"] = itemsViewed
        mapData["list_value"] = total
        addCommonFields(mPrefs, mapData)

        sendEvent(productListSchema, mapData)
    }

    /** Items of an earlier order put in the bag again: their skus and total. */
    fun trackReorder(mPrefs: SharedPreferencesManager, itemsReordered: List<String>, total: Double) {
        val reorderSchema = "iglu:com.ixdaro/reorder/jsonschema/1-0-0"
        val mapData = hashMapOf<String, Any>()

        mapData["items"] = itemsReordered
        mapData["cart_value"] = total
        addCommonFields(mPrefs, mapData)

        sendEvent(reorderSchema, mapData)
    }

    fun trackOrderPlaced(mPrefs: SharedPreferencesManager, itemsPlaced:List<String>, totalValue:Double) {
        val orderPlacedSchema = "iglu:com.ixdaro/order_placed_v2/jsonschema/4-0-0"
        val mapData = hashMapOf<String, Any>()

        mapData["items"] = itemsPlaced
        mapData["order_amount"] = totalValue

        addCommonFields(mPrefs, mapData)

        sendEvent(orderPlacedSchema,mapData)
    }

    fun trackProductView(
        mPrefs: SharedPreferencesManager,
        sku: String,
        parentCategory: String,
        category: String,
        brand: String
    ) {
        val productViewSchema = "iglu:com.ixdaro/product_view_v2/jsonschema/3-0-0"
        val mapData = hashMapOf<String, Any>()

        // Blank arguments are left out of the map rather than sent as empty strings, while the
        // common fields are always added.
        if(sku.isNotBlank())
            mapData["sku"] = sku
        if(parentCategory.isNotBlank())
            mapData["parent_category"] = parentCategory
        if(category.isNotBlank())
            mapData["category"] = category
        if(brand.isNotBlank())
            mapData["brand"] = brand
        addCommonFields(mPrefs, mapData)

        sendEvent(productViewSchema,mapData)
    }

    /**
     * Runs after the caller's fields, so these four keys replace any the caller set; a missing
     * consumer id or stored string is sent as "", while the vendor code goes in as returned.
     */
    private fun addCommonFields(mPrefs: SharedPreferencesManager, mapData:HashMap<String,Any>){
        mapData[customerIdKey] = mPrefs.getConsumerId()?:""
        mapData[mcvidKey] = mPrefs.getStoredString()?:""
        mapData[platformKey] = platformValue
        mapData[vendorCodeKey] = mPrefs.getVendorCode()
    }

    fun trackExternalCampaign(mPrefs: SharedPreferencesManager){

        // Values may be null here, and sendEvent only takes a map of non-null values, so this
        // method wraps and tracks the event itself.
        val mapData = hashMapOf<String, Any?>()

        mapData[eventKey] = externalCampaignValue
        mapData[utmSourceKey] = App.getUtmParameters()?.getSource()?:""
        mapData[utmCampaignKey] = App.getUtmParameters()?.getCampaign()?:""
        mapData[utmMediumKey] = App.getUtmParameters()?.getMedium()?:""
        mapData[customerIdKey] = mPrefs.getConsumerId()?:""
        mapData[mcvidKey] = mPrefs.getStoredString()?:""
        // Unlike the other events, this one carries the device model and a creation time as an
        // epoch-milliseconds string.
        mapData[deviceKey] = Build.MODEL
        mapData[platformKey] = platformValue
        mapData[vendorCodeKey] = mPrefs.getVendorCode()
        mapData[createdAtKey] = System.currentTimeMillis().toString()
        // Logged before the enabled check, so the data is logged even when no event is sent.
        Logger.d("snowplow event data ${mapData}")

        isSnowplowEnabled()?.let {
            val selfDescribingJson = SelfDescribingJson(externalCampaignSchema, mapData)
            val event = SelfDescribing(selfDescribingJson)
            App.snowplowTracker?.track(event)
        }
    }
    /**
     * Does nothing unless isSnowplowEnabled() gives non-null; when App holds no tracker, the safe
     * call skips tracking as well.
     */
    private fun sendEvent(schema:String, mapData: HashMap<String, Any>){
        isSnowplowEnabled()?.let {
            val selfDescribingJson = SelfDescribingJson(schema, mapData)

            val event = SelfDescribing(selfDescribingJson)
            App.snowplowTracker?.track(event)
        }
    }
}
