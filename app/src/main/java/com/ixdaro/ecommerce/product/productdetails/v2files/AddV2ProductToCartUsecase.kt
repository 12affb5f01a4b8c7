/*
 * Builds cart request bodies as string-keyed maps and sends them to the remote data store,
 * returning the store's Single of the cart response. Every public method starts from
 * createBaseParams, which holds the shopper's identity read from preferences. Most methods then
 * put a "products" list under that map and call addToCart. Product-id methods mostly pass fixed
 * type and subProductType numbers into addProductWithOptions, which builds entries through
 * buildSingleProductEntries and buildProductEntries. SKU methods go through buildSkuEntry and
 * postSkuEntry, relational items go through buildRelationalProducts, and replaceSku posts an SKU
 * swap through postCart.
 */
package com.ixdaro.ecommerce.product.productdetails.v2files

import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse
import com.ixdaro.ecommerce.v2.product.models.RelationalDataObjectResponse
import io.reactivex.Single
import javax.inject.Inject

/**
 * Preferences are read each time a request is built, so login state, hash and vendor code reflect
 * the values at call time, not at injection time.
 */
class AddV2ProductToCartUsecase @Inject constructor(
    private val remoteDataStore: V2RemoteDataStore,
    private val preferences: SharedPreferencesManager){


    /*
     * ✅ Adds a prebuilt list of product entries to the cart.
     *
     * Parameters:
     *  @param productList List<HashMap<String, Any>> - List of product entries as raw maps
     *  @param refresh Boolean - Passed on with the cart request
     *  @param sourceId String? - Optional source id
     */
    fun addProductListToCart(
        productList: List<HashMap<String, Any>>,
        refresh: Boolean,
        sourceId: String? = null
    ): Single<CartMasterResponse> {
        // The caller's maps are placed under "products" without any check, so their keys and
        // values must already match what the cart endpoint expects.
        val finalParams = createBaseParams()
        finalParams["products"] = productList
        return remoteDataStore.addToCart(finalParams, refresh, sourceId)
    }


    /*
     * ✅ Adds a product with quantity of 1 (Type 8)
     */
    fun addProductToCart(
        productId: String,
        refresh: Boolean,
        sourceId: String? = null,
        tag: String? = null
    ): Single<CartMasterResponse> {
        // Only type is fixed here, so the entry gets the defaults of addProductWithOptions:
        // quantity 1, subProductType 1 and no parent.
        return addProductWithOptions(
            productId = productId,
            type = 8,
            refresh = refresh,
            sourceId = sourceId,
            tag = tag
        )
    }

    /*
     * ✅ Adds a product of the given type with subProductType 2 and optional child products
     */
    fun addProductWithQuantity(productId: String,
                               refresh: Boolean,
                               type: Int = 1,
                               childProducts: HashMap<String, List<String>>? = null,
                               sourceId: String? = null,
                               tag: String? = null): Single<CartMasterResponse> {
        // subProductType is fixed at 2 because buildProductEntries writes childProducts only for
        // subProductType 2. childProducts is looked up by productId, so a map such as {"p1":
        // ["c1","c2"]} attaches those children only when productId is "p1".
        return addProductWithOptions(
            productId = productId, type = type,
            subProductType = 2, refresh = refresh, childProducts = childProducts, sourceId = sourceId, tag = tag)
    }

    /*
     * ✅ Adds a child product under the given parent product
     */
    fun addChildProductToCart(productId: String,
                              parentId: String,
                              type: Int = 2,
                              refresh: Boolean,sourceId: String? = null,
                              tag: String? = null): Single<CartMasterResponse> {
        // A non-null parentId sends the entry through the parentPairs branch, which writes only
        // productId, parentId, quantity, type and subProductType.
        return addProductWithOptions(productId = productId, parentId = parentId,
            type = type, refresh = refresh, sourceId = sourceId, tag = tag)
    }

    /*
     * ✅ Function for Product type - 1, subProductType - 1
     * Add single or multiple  products to cart using offer IDs and variant.
     */
    fun addProductsToCart(
        productIds: List<String>,
        refresh: Boolean,
        subProductType: Int = 1,
        offerIds:HashMap<String,String>? = null,
        variantValue: String? = null,
        sourceId: String? = null,
        tags: HashMap<String,String>? = null,
        quantity: Int = 1
    ): Single<CartMasterResponse> {
        // Every id shares the same quantity, type (1), subProductType and variantValue. Offer ids
        // and tags vary per id through the maps.
        return postProductList(
            productIds, quantity = quantity,
            subProductType = subProductType, refresh = refresh,
            offerIds = offerIds, variantValue = variantValue, sourceId = sourceId, tags = tags
        )

    }

    /*
     * ✅ SKU-based change of one bag line (the bag's +/- and removals): a negative quantity takes
     * that many out; a combo line carries its child SKUs.
     */
    fun addProductToCart(
        sku: String,
        quantity: Int,
        productCategoryType: Int = 1,
        skuType: Int? = null,
        shouldDeleteOldCart: Boolean,
        comboProductSKUs: List<String>? = null,
        conditionalPricingId: String? = null,
        conditionalPricingPromo: String? = null
    ): Single<CartMasterResponse> {
        // skuType falls back to 1, and productCategoryType becomes the entry's subProductType. For
        // example, removeComboProduct produces quantity -1, type 1 and subProductType 2.
        val item = buildSkuEntry(sku, quantity, skuType ?: 1, productCategoryType, conditionalPricingId, conditionalPricingPromo)
        // Child SKUs are attached whenever the list is non-empty. Unlike buildProductEntries, no
        // subProductType check is made here.
        comboProductSKUs?.takeIf { it.isNotEmpty() }?.let { item["childProducts"] = it }
        return postSkuEntry(item, shouldDeleteOldCart)
    }

    /* ✅ Takes a combo line with its child SKUs out of the bag */
    fun removeComboProduct(sku: String, comboSkus: List<String>?, showProgress: Boolean): Single<CartMasterResponse> =
        addProductToCart(sku, quantity = -1, productCategoryType = 2, shouldDeleteOldCart = false, comboProductSKUs = comboSkus)

    /* ✅ SKU-based change of a pre-order line (type 3) */
    fun updatePreOrderProduct(
        sku: String,
        quantity: Int,
        skuType: Int?,
        shouldDeleteOldCart: Boolean,
        conditionalPricingId: String?,
        conditionalPricingPromo: String?
    ): Single<CartMasterResponse> =
        postSkuEntry(buildSkuEntry(sku, quantity, skuType ?: 3, 1, conditionalPricingId, conditionalPricingPromo), shouldDeleteOldCart)

    /* ✅ Adds a combo product (subProductType 2) by its id */
    fun addComboProductToCart(productId: String, refresh: Boolean): Single<CartMasterResponse> =
        addProductWithOptions(productId = productId, subProductType = 2, refresh = refresh)

    private fun buildSkuEntry(
        sku: String, quantity: Int, type: Int, subProductType: Int,
        conditionalPricingId: String?, conditionalPricingPromo: String?
    ): HashMap<String, Any> {
        // SKU entries use the key "sku" instead of "productId" and never carry offer, variant, tag
        // or vendor fields.
        val item = hashMapOf<String, Any>(
            "sku" to sku,
            "quantity" to quantity,
            "type" to type,
            "subProductType" to subProductType
        )
        // Blank or null pricing values leave their keys out of the entry entirely instead of
        // sending an empty field.
        conditionalPricingId?.takeIf { it.isNotBlank() }?.let { item["conditionalPricingId"] = it }
        conditionalPricingPromo?.takeIf { it.isNotBlank() }?.let { item["conditionalPricingPromo"] = it }
        return item
    }

    /**
     * Every SKU path sends exactly one entry, with refresh false and no sourceId, whatever the
     * caller's context.
     */
    private fun postSkuEntry(item: HashMap<String, Any>, shouldDeleteOldCart: Boolean): Single<CartMasterResponse> {
        val finalParams = createBaseParams()
        finalParams["products"] = listOf(item)
        // The deleteOldCart key appears only when the flag is true; a false flag sends no key at
        // all.
        if (shouldDeleteOldCart) finalParams["deleteOldCart"] = true
        return remoteDataStore.addToCart(finalParams, false, null)
    }

    private fun postProductList(
        productIds: List<String>,
        quantity: Int = 1,
        type: Int = 1,
        subProductType: Int = 1,
        refresh: Boolean,
        offerIds: HashMap<String,String>? = null,
        variantValue: String? = null,
        sourceId: String? = null,
        tags: HashMap<String,String>? = null
    ): Single<CartMasterResponse> {
        val finalParams = createBaseParams()
        // childProducts and parentPairs are not passed, so these entries never carry children or a
        // parent, even when subProductType is 2.
        val productsList =
            buildProductEntries(productIds = productIds, quantity = quantity, type = type, subProductType = subProductType, offerIds = offerIds, variantValue = variantValue, tags = tags)
        finalParams["products"] = productsList
        return remoteDataStore.addToCart(finalParams, refresh, sourceId)
    }


    /*
     * ✅ Function for Product type - 3, subProductType - 1
     */
    fun addProductWithQuantityAndType(
        productId: String,
        quantity: Int,
        subProductType: Int = 1,
        refresh: Boolean,
        offerId: String? = null,
        variantValue: String? = null,
        sourceId: String? = null,
        tag: String? = null
    ): Single<CartMasterResponse> {
        // Unlike addProductWithType3, the caller controls the quantity here, while type is still
        // fixed at 3.
        return addProductWithOptions(
            productId = productId,
            quantity = quantity,
            type = 3,
            subProductType = subProductType,
            refresh = refresh,
            offerId = offerId,
            variantValue = variantValue,
            sourceId = sourceId,
            tag = tag
        )
    }

    /*
     * ✅ Adds a variant: type 2 under the parent if given, otherwise type 8
     */
    fun addVariantToCart(
        productId: String,
        parentId: String?,
        quantity: Int = -1,
        refresh: Boolean,
        sourceId: String? = null,
        tag: String? = null
    ): Single<CartMasterResponse> {
        // With a parent, the variant goes in as type 2 under that parent. The default quantity of
        // -1 applies unless the caller passes another value.
        return if (parentId != null) {
            addProductWithOptions(
                productId = productId, parentId = parentId,
                quantity = quantity,
                type = 2,
                refresh = refresh, sourceId = sourceId, tag = tag
            )
        } else {
            // Without a parent, the same quantity is sent as a standalone type 8 entry through the
            // productIds branch.
            addProductWithOptions(
                productId = productId, parentId = null, quantity = quantity, type = 8,
                refresh = refresh, sourceId = sourceId, tag = tag
            )
        }
    }

    /*
     * ✅ Function for Product type - 3, subProductType - 1
     */
    fun addProductWithType3(
        productId: String,
        subProductType: Int = 1,
        refresh: Boolean,
        offerId: String? = null,
        variantValue: String? = null,
        sourceId: String? = null,
        tag: String? = null
    ): Single<CartMasterResponse> {
        // Quantity is left at the default of 1; only type 3 and the caller's subProductType are
        // set.
        return addProductWithOptions(
            productId = productId,
            type = 3,
            subProductType = subProductType,
            refresh = refresh,
            offerId = offerId,
            variantValue = variantValue,
            sourceId = sourceId, tag = tag
        )
    }

    /*
     * ✅ Function for Product type - 1, subProductType - 1
     */
    fun addProductWithType1(
        productId: String,
        subProductType: Int = 1,
        refresh: Boolean,
        offerId: String? = null,
        variantValue: String? = null,
        sourceId: String? = null,
        tag: String? = null
    ): Single<CartMasterResponse> {
        // Same as addProductWithType3 except that type is 1.
        return addProductWithOptions(
            productId = productId,
            type = 1,
            subProductType = subProductType,
            refresh = refresh,
            offerId = offerId,
            variantValue = variantValue,
            sourceId = sourceId,
            tag = tag
        )
    }

    /*
     * ✅ Unified method to add any product with options
     */
    fun addProductWithOptions(
        productId: String,
        parentId: String? = null,
        quantity: Int = 1,
        type: Int = 1,
        subProductType: Int = 1,
        refresh: Boolean,
        childProducts: HashMap<String, List<String>>? = null,
        offerId: String? = null,
        variantValue: String? = null,
        sourceId: String? = null,
        tag: String? = null
    ): Single<CartMasterResponse> {
        // Identity params are built first, so "products" is the only key this method adds to the
        // request.
        val finalParams = createBaseParams()
        val productsList = buildSingleProductEntries(
            productId, parentId, quantity, type, subProductType, childProducts,
            offerId, variantValue, tag
        )

        finalParams["products"] = productsList
        return remoteDataStore.addToCart(finalParams, refresh, sourceId)
    }


    /* ✅ Building entries for a single product */
    private fun buildSingleProductEntries(
        productId: String,
        parentId: String?,
        quantity: Int,
        type: Int,
        subProductType: Int,
        childProducts: HashMap<String, List<String>>?,
        offerId: String?,
        variantValue: String?,
        tag: String?
    ): List<HashMap<String, Any>> {

         // A null tag becomes an empty string, and buildProductEntries skips blank tags, so no
         // "tag" key is written in that case.
         val tags = hashMapOf(productId to tag.orEmpty())

        // In the parent branch offerId is not passed, and the tag, variant and child values are
        // ignored by the parentPairs loop, so the entry has exactly five keys.
        return if (parentId != null) {
            buildProductEntries(
                parentPairs = listOf(productId to parentId),
                quantity = quantity,
                type = type,
                subProductType = subProductType,
                childProducts = childProducts,
                variantValue = variantValue,
                tags = tags
            )
        } else {
            // The single offerId is wrapped in a one-entry map keyed by productId, so that the
            // per-id lookup in buildProductEntries finds it.
            buildProductEntries(
                productIds = listOf(productId),
                quantity = quantity,
                type = type,
                subProductType = subProductType,
                childProducts = childProducts,
                offerIds = offerId?.let { hashMapOf(productId to it) },
                variantValue = variantValue,
                tags = tags
            )
        }

    }


    /**
     * Entries from productIds come first and entries from parentPairs follow. If both lists are
     * null the result is empty. Quantity, type and subProductType are the same for every entry;
     * only children, offers and tags vary per id.
     */
    private fun buildProductEntries(
        productIds: List<String>? = null,
        parentPairs: List<Pair<String, String>>? = null,
        quantity: Int = 1,
        type: Int = 1,
        subProductType: Int = 1,
        childProducts: HashMap<String, List<String>>? = null,
        offerIds: HashMap<String,String>? = null,
        variantValue: String? = null,
        tags: HashMap<String,String>? = null
    ): List<HashMap<String, Any>> {
        val productMapList = mutableListOf<HashMap<String, Any>>()

        // Add entries from productIds (with optional offerIds map)
        productIds?.forEach { productId ->
            val childs = childProducts?.get(productId)
            val tagEntry = tags?.get(productId)
            val item = hashMapOf<String, Any>(
                "productId" to productId,
                "quantity" to quantity,
                "type" to type,
                "subProductType" to subProductType
            )
            // Children are attached only when the id has a non-empty list and subProductType is 2;
            // otherwise the key is absent.
            if (!childs.isNullOrEmpty() && subProductType == 2) {
                item["childProducts"] = childs
            }
            // The offer is sent under the key "offerID", and blank offers, variants and tags are
            // all omitted.
            offerIds?.get(productId)?.takeIf { it.isNotBlank() }?.let { item["offerID"] = it }
            variantValue?.takeIf { it.isNotBlank() }?.let { item["variantValue"] = it }
            tagEntry?.takeIf { it.isNotBlank() }?.let { item["tag"] = it }
            // vendorCode is added only when both an offer and a variant survived the blank checks.
            // With offerIds {"p1":"o9"} and variantValue "red", entry p1 gets vendorCode; with
            // variantValue "" it does not.
            if(item.containsKey("offerID") &&  item.containsKey("variantValue")){
                item["vendorCode"] = preferences.vendorCode
            }

            productMapList.add(item)

        }

        // Add entries from parentPairs
        parentPairs?.forEach { (productId, parentId) ->
            val item = hashMapOf<String, Any>(
                "productId" to productId,
                "parentId" to parentId,
                "quantity" to quantity,
                "type" to type,
                "subProductType" to subProductType
            )
            productMapList.add(item)
        }
        return productMapList

    }


    // ✅ Shared base params builder
    private fun createBaseParams(): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        // Exactly one identity field is set: "identifier" from consumerId when logged in,
        // otherwise "identifier" from a non-empty stored hash, otherwise "isGuest" true with no
        // identifier.
        if (preferences.isLoggedIn) {
            params["identifier"] =
                preferences.consumerId ?: ""
        } else {
            // A null or empty hash counts as absent, which makes the request fall through to the
            // guest flag.
            if (!preferences.hash.isNullOrEmpty()) {
                params["identifier"] = preferences.hash ?: ""
            } else {
                params["isGuest"] = true
            }
        }
        return params
    }

    /**
     * Converts relational product responses into cart entries and sends them in one request,
     * passing refresh and sourceId through unchanged.
     */
    fun addRelationalProductsToCart(
        productsList: List<RelationalDataObjectResponse>,
        refresh: Boolean,
        sourceId: String?,
        tags: HashMap<String,String>?
    ): Single<CartMasterResponse> {
        val finalParams = createBaseParams()

        val products = buildRelationalProducts(productsList,tags)

        finalParams["products"] = products

        return remoteDataStore.addToCart(finalParams, refresh,sourceId)
    }

    private fun buildRelationalProducts(productsList: List<RelationalDataObjectResponse>, tags: HashMap<String, String>?):
            List<HashMap<String, Any>> {
        val products = mutableListOf<HashMap<String, Any>>()

        // An item missing its id, its preorder flag or its type is skipped entirely, so the
        // request can hold fewer products than the input, or none.
        productsList.forEach { rp ->
            val productId = rp.id ?: return@forEach
            val preOrder = rp.productMeta?.isPreOrder ?: return@forEach
            val productType = rp.type ?: return@forEach

            // Each entry has quantity 1. A preorder item becomes type 3 and any other item type 1.
            // An item whose own type is 2 gets subProductType 2, and every other type gets 1. For
            // example, preorder with type 2 gives type 3 and subProductType 2.
            val product = hashMapOf<String, Any>(
                "productId" to productId,
                "quantity" to 1,
                "type" to if (preOrder) 3 else 1,
                "subProductType" to if (productType == 2) 2 else 1
            )

            products.add(product)

            // ✅ Add tag as a separate entry if one exists
            if (tags != null && tags.isNotEmpty()) {
                // The tag is appended as its own map holding only "tag", placed right after its
                // product entry. The list therefore mixes product maps and tag maps, and its order
                // ties each tag to the product before it.
                tags[productId]?.takeIf { it.isNotBlank() }?.let { tagValue ->
                    products.add(hashMapOf<String, Any>("tag" to tagValue))
                }
            }
        }

        return products

    }



    /**
     * Sends the old and new SKU alongside the identity params through postCart instead of
     * addToCart. No products list is built.
     */
    fun replaceSku(oldSKU: String, newSKU: String): Single<CartMasterResponse> {
        val params = createBaseParams()
        params["oldSKU"] = oldSKU
        params["newSKU"] = newSKU
        return remoteDataStore.postCart(params)
    }

}
