package com.ixdaro.ecommerce.v2.product.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.formatCompactNumber
import com.ixdaro.ecommerce.v2.cart.models.Coupon
import com.ixdaro.ecommerce.v2.findImageUrl
import kotlinx.android.parcel.Parcelize

/**
 * One model is read from several JSON shapes. Alternate names let Gson accept either spelling of a
 * key, and most fields are nullable because any key may be absent. Because showBundleIn is an
 * Array, the generated equals and hashCode compare it by reference, not by content.
 */
@Parcelize
data class Product(
    @SerializedName("assets")
    var assets: List<GenericAssetResponse?>? = null,
    @SerializedName("brand")
    var brand: ProductBrandResponse? = null,
    @SerializedName("categories")
    var categories: List<ProductCategoryResponse?>? = null,
    @SerializedName("cms")
    var cms: List<ProductCmsResponse?>? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName(value = "offerPrice", alternate = ["priceOffer"])
    var offerPrice: Int? = null,
    @SerializedName("products")
    var products: List<String>? = null,
    @SerializedName("productCount")
    var productCount: Int? = null,
    @SerializedName("product")
    var productData: Product? = null,
    @SerializedName(value = "price", alternate = ["priceMRP"])
    var price: Int? = null,
    @SerializedName(value = "productMeta", alternate = ["meta"])
    var productMeta: ProductMetaResponse? = null,
    @SerializedName(value = "sku", alternate = ["SKU"])
    var sku: String? = null,
    @SerializedName("urlShortner")
    var genericUrlShortner: GenericUrlShortnerResponse? = null,
    @SerializedName("urlManager")
    var urlManager: GenericUrlManagerResponse? = null,
    @SerializedName("inStock")
    var inStock: Boolean? = null,
    @SerializedName("productTag")
    var productTag: String? = null,
    @SerializedName("shadeCount")
    var shadeCount: Int? = 0,
    @SerializedName("childProducts")
    var childProducts: List<Product>? = null,
    @SerializedName("errorFlag")
    var errorFlag: Boolean? = null,
    @SerializedName("errorMessage")
    var errorMessage: String? = null,
    @SerializedName("freeProducts")
    var freeProducts: List<Product>? = null,
    @SerializedName(value = "imageUrl", alternate = ["imageURL"])
    var imageUrl: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("subtitle")
    var subtitle: String? = null,
    @SerializedName("shadeLabel")
    var shadeLabel: String? = null,
    @SerializedName("productId")
    var productId: String? = null,
    @SerializedName("quantity")
    var quantity: Int = 0,
    @SerializedName("totalPrice")
    var totalPrice: Int? = null,
    @SerializedName("type")
    var type: Int? = null,
    @SerializedName("subProductType")
    var subProductType: Int? = null,
    @SerializedName("brandName")
    var brndName: String? = null,
    @SerializedName("productCategory")
    var productCategory: List<ProductCategoryResponse?>? = null,
    @SerializedName("parentId")
    var parentId: String? = null,
    @SerializedName("displaySiteWide")
    var displaySiteWide: Boolean? = null,
    @SerializedName("priceAfterCouponCode")
    val priceAfterCouponCode: Int? = null,
    @SerializedName("parentProductId")
    var parentProductId: String? = null,
    @SerializedName("freeProductType")
    var missingFreeProductType: String? = null,
    @SerializedName("freeProductId")
    var missingFreeProductId: List<String>? = null,
    @SerializedName("missingFreeProductQuantity")
    var missingFreeProductQuantity: Int? = null,
    @SerializedName(value = "isFreeProduct", alternate = ["isFreeproduct"])
    var isFreeProduct: Boolean = false,
    @SerializedName("hasShade")
    var hasShades: Boolean? = null,
    @SerializedName("unitPrice")
    var unitPrice: Int? = null,
    @SerializedName("ctaName")
    val ctaName: String? = null,
    @SerializedName("showBundleIn")
    val showBundleIn: Array<String>? = null,
    @SerializedName("productName")
    val prodName: String? = null,
    @SerializedName("productTitle")
    val prodTitle: String? = null,
    @SerializedName(value = "productSubTitle", alternate = ["productSubtitle"])
    val prodSubtitle: String? = null,
    @SerializedName("slug")
    val prodSlug: String? = null,
    @SerializedName("catalog")
    val catalog: Int? = null,
    @SerializedName("image")
    val photoSlurpImageUrl: String? = null,
    @SerializedName("in_stock")
    val in_stock: Boolean? = null,
    @SerializedName("lang")
    val lang: String? = null,
    @SerializedName("title")
    val photoslurpProductName: String? = null,
    @SerializedName(value = "url", alternate = ["URL"])
    val url: String? = null,
    @SerializedName(value = "isPreOrder", alternate = ["isPreorder"])
    val isPreOrder: Boolean? = null,
    @SerializedName("isProductHeader")
    val isProductHeader: Boolean = false,
    @SerializedName("isLoadingFooter")
    val isLoadingFooter: Boolean = false,
    @SerializedName("shades")
    val shades: List<ProductShade>? = null,
    @SerializedName("subCategory")
    val subCategory: String? = null,
    @SerializedName("category")
    val category: String? = null,
    @SerializedName("rating")
    var rating: Rating? = null,
    @SerializedName("offerID")
    val offerId: String? = null,
    @SerializedName("variantValue")
    val variantValue: String? = null,
    @SerializedName("parentCategory")
    val parentCategory: String? = null,
    @SerializedName("vendorCode")
    val vendorCode: String? = null,
    @SerializedName("isSelected")
    var isSelected: Boolean = false,
    @SerializedName("concern")
    var concern: String? = null,
    @SerializedName("ingredient")
    var ingredient: String? = null,
    @SerializedName("comboProducts")
    var comboProducts: List<Product>? = null,
    @SerializedName("freeProduct")
    var freeProduct: Product? = null,
    var isComboProduct: Boolean = false,
    var isMappedWithProduct: Boolean = false

) : Parcelable {
    /** Cart line state the server sends (gift flag and message) or the cart screen sets (gift number, free products of a combo). */
    @SerializedName("isGift")
    var isGift: Boolean? = null
    @SerializedName("giftMessage")
    var giftMessage: String? = null
    var giftNumber: String? = null
    var freeProductIds: List<String>? = null
    @Transient
    var freeProductType: String? = null
    var freeProductQuantity: Int? = null
    @SerializedName("sourceTag")
    var sourceTag: String? = null
    /** The makeup SDK's SKU GUID of the product and of its shade. */
    @SerializedName("skuGuid")
    val skuGuid: String? = null
    @SerializedName("shadeSkuGuid")
    val shadeSkuGuid: String? = null

    /** Whether this shade is in the member's bag. */
    fun isSelectedFor(mPrefs: SharedPreferencesManager): Boolean =
        sku != null && mPrefs.shoppingCartMaster?.data?.cart?.products?.any { it.sku == sku } == true

    /** The free or gift quantity of a free / gift-with-purchase line, and the promo product's quantity. */
    @SerializedName("freeQuantity")
    var freeQuantity: Int? = null
    @SerializedName("giftQuantity")
    var giftQuantity: Int? = null
    @SerializedName("promoQuantity")
    var promoQuantity: Int? = null

    /** The cart line's parent SKU and own product SKU. */
    @SerializedName("parentSku")
    var parentSku: String = ""
    @SerializedName("productSku")
    var productSku: String? = null

    /** A line's sub-products: purchase-with-purchase lines and reward (ixdaRoX) lines. */
    @SerializedName("pwpProducts")
    var pwpProducts: List<Product>? = null
    @SerializedName("ixdaRoXProducts")
    var ixdaRoXProducts: List<Product?>? = null
    @SerializedName("comboProductSkus")
    var comboProductSkus: List<String>? = null
    @SerializedName("childProductIds")
    var childProductIds: List<String>? = null

    /** Conditional (DS upsell) pricing of the line. */
    @SerializedName("conditionalPricingId")
    var conditionalPricingId: String = ""
    @SerializedName("conditionalPricingPromo")
    var conditionalPricingPromo: String? = null
    @SerializedName("conditionalPrice")
    var conditionalPrice: Double = 0.0
    @SerializedName("conditionalSku")
    var conditionalSku: String? = null

    /** Whether the cart row opens the product, and whether as the mini product page. */
    @SerializedName("isClickable")
    var isClickable: Boolean? = null
    @SerializedName("showMiniPdp")
    var showMiniPdp: Boolean? = null

    @SerializedName("currencySymbol")
    var currencySymbol: String? = null
    @SerializedName("contentType")
    var contentType: String? = null
    @SerializedName("defaultQuantity")
    var defaultQuantity: Int? = null
    @SerializedName("stockStatus")
    var stockStatus: String? = null
    /** The free product type a free-gift line passes on, and how many free gifts it allows. */
    @SerializedName("freeGiftsText")
    var freeGiftsText: String? = null
    @SerializedName("freeGiftLimit")
    var freeGiftLimit: Int? = null
    @SerializedName("eventType")
    var eventType: String? = null

    /** The product type (2 for a combo), the "type" field. */
    val productType: Int?
        get() = type

    val urlSlug: String?
        get() = slug

    val displayName: String?
        get() = productName

    val subCategoryName: String?
        get() = subChildCategoryName

    /** The price in rupees, as offerPriceValue is the offer price (a screen may set its own). */
    @Transient
    private var priceValueOverride: Double? = null
    var priceValue: Double
        get() = priceValueOverride ?: priceFraction
        set(value) { priceValueOverride = value }

    val shadeName: String?
        get() = shadeLabelOrCms

    /** How many variants (shades) the product has. */
    val variantCount: Int
        get() = shadeCount ?: 0

    /** Whether the product is live; an explicit false hides its try-on image. */
    @SerializedName("isActive")
    val isActive: Boolean? = null

    /** Whether the shade can be bought; a missing stock flag counts as in stock. */
    fun isAvailable(): Boolean = inStock != false

    /** The discount on this line, in paise (a subscription combo's saving). */
    @SerializedName("discountAmount")
    var discountAmount: Int? = null

    /** The subscription combo's saving on the next order, in rupees (its discount amount). */
    fun getNextOrderDaiscountValue(): Double = IxdaRoUtility.paiseToRupees(discountAmount ?: 0)
    /** A line the cart lists but does not show (such as a hidden free item). */
    @SerializedName("hidden")
    var hidden: Boolean? = null

    val skuId: String?
        get() = sku

    /** Whether the try-on bar shows the price suffix (e.g. "onwards") after the price. */
    @SerializedName("showPriceSuffix")
    val showPriceSuffix: Boolean? = null

    /** The MRP in paise; null when the product has none. */
    val priceValueOrNull: Int?
        get() = price

    /** The shade's label, e.g. "Ruby Red". */
    val attributeImageValue: String?
        get() = shadeLabelOrCms

    /** The product page path from the url manager. */
    val managerUrl: String?
        get() = urlManager?.url

    /** The product title ("productTitle"), else the first cms entry's title (a screen may set its own). */
    @Transient
    private var titleOverride: String? = null
    var title: String?
        get() = titleOverride ?: prodTitle ?: cms?.firstOrNull()?.content?.title
        set(value) { titleOverride = value }

    /** Whether the line is a free / offer product (server "hasOffer", or a gift / free line). */
    @SerializedName("hasOffer")
    private val hasOfferFlag: Boolean? = null
    val hasOffer: Boolean
        get() = hasOfferFlag == true || isGift == true || !freeProductType.isNullOrBlank()

    /** The price shown for an offer line, in rupees: its offer price, else its price; null when it has neither. */
    val finalPrice: Double?
        get() = (offerPrice ?: price)?.let { IxdaRoUtility.paiseToRupees(it) }

    /** The value of a free line (its price, struck through next to FREE), in rupees. */
    val freeProductPrice: Double
        get() = IxdaRoUtility.paiseToRupees(price ?: 0)

    /** Whether the variant can be chosen in an exchange (false when absent). */
    @SerializedName("isExchangeable")
    private val isExchangeableValue: Boolean? = null
    val isExchangeable: Boolean
        get() = isExchangeableValue == true

    /** The product's sub type (the "subProductType" field). */
    val subType: Int?
        get() = subProductType

    /** The virtual try-on icon shown on a listing card; null when the product has none. */
    @SerializedName("tryOnImage")
    val tryOnImage: String? = null

    /** Units in the pack, at least 1. */
    @SerializedName("packSize")
    private val packSizeValue: Int? = null
    val packSize: Int
        get() = (packSizeValue ?: 1).coerceAtLeast(1)

    /** The product's cms entries (the "cms" list). */
    val cmsItems: List<ProductCmsResponse?>?
        get() = cms

    /** The product's meta (the "productMeta" object). */
    val metaResponse: ProductMetaResponse?
        get() = productMeta

    /** The child products of a bundle / combo line. */
    val subProducts: List<Product>?
        get() = childProducts ?: comboProducts

    /** The brand's name, else the line's own "brandName". */
    val brandName: String?
        get() = brand?.name ?: brndName

    /** The warehouse stock count, when the response carries it. */
    @SerializedName("stock")
    var stock: Int? = null

    /** Whether the product is eligible for the applied offer / coupon. */
    @SerializedName("isEligible")
    var isEligible: Boolean? = null

    /** The small flag image (country / brand) of a bucket-upsell product; "" when absent. */
    @SerializedName("flagImageUrl")
    private val flagImageUrlValue: String? = null
    val flagImageUrl: String
        get() = flagImageUrlValue ?: ""

    /** The server's fallback picture for a product whose imageUrl is blank. */
    @SerializedName("defaultImageUrl")
    val defaultImageUrl: String? = null

    /** Bundle details of a listing product; null until loaded. */
    @SerializedName("bundleInfo")
    var bundleInfo: Any? = null

    /** The listing card design the server picks for the product. */
    @SerializedName("plpDesignType")
    var plpDesignType: Int? = null

    /** The product's ranking tag: same as [getProductTag] (visible?, the tag). */
    fun getTagStatus(mPrefs: SharedPreferencesManager): Pair<Boolean, TagsResponse> = getProductTag(mPrefs)

    /** Whether the product is already in the bag (set by the screens that list it). */
    @Transient
    var isInCart: Boolean = false

    val productName: String?
        get() = description

    /** The name of the product's child category; "" when it has none. */
    val categoryName: String?
        get() = this.productCategory.findCategoryName(CategoryType.CHILD)

    val description: String?
        get() {
            // Only the first cms entry is read. Its name is used unless it is null or empty, then
            // prodName.
            return if (this.cms?.firstOrNull()?.content?.name.isNullOrEmpty()) {
                this.prodName
            } else {
                this.cms?.firstOrNull()?.content?.name
            }
        }
    val metaDescription: String?
        get() = this.cms?.firstOrNull()?.metadata?.description
    // Same rule as description: the first cms subtitle, else prodSubtitle when it is null or
    // empty.
    val subtitleFromCms: String?
        get() = if (this.cms?.firstOrNull()?.content?.subtitle.isNullOrEmpty()) {
            this.prodSubtitle
        } else {
            this.cms?.firstOrNull()?.content?.subtitle
        }
    val firstImageUrl: String?
        get() = this.assets?.firstOrNull()?.imageUrl?.image800x800

    val imageLarge: String
        get() = this.assets.findImageUrl(ImageSize.Img800x800)

    val imageSmall: String
        get() = this.assets.findImageUrl(ImageSize.Img200x200)

    val parentCategoryName: String
        get() = this.productCategory.findCategoryName(CategoryType.PARENT)

    fun isInAppList(mPrefs: SharedPreferencesManager): Boolean {
        // Logged-out users always get false, whatever the list holds.
        if (!mPrefs.isLoggedIn()) return false
        val list = App.inAppList ?: return false
        return list.contains(this.id)
    }

    val ratingText: String
        get() = (this.rating?.totalCount ?: 0).formatCompactNumber()
    val ratingValue: Double?
        get() = this.rating?.avgRating
    // False when ratingString is blank, which covers a null or zero average.
    val hasRatingDetails: Boolean
        get() = run {
            this.ratingString.isNotBlank() && this.ratingText.isNotBlank()
        }
    val ratingString: String
        get() = this.rating?.avgRating?.run {
            if (this == 0.0) {
                ""
            } else {
                IxdaRoUtility.formatOneDecimal(this)
            }

        } ?: ""
    val childProductsOrEmpty: List<Product>
        get() = childProducts.orEmpty().filterNotNull()

    // Needs both type 1 and the virtual flag explicitly true; a null flag gives false.
    val isSpecialType: Boolean
        get() = this.type == 1 && this.productMeta?.isVirtualProduct == true

    // Order is the url manager's url, then the slug, then "". An empty url counts as missing.
    val managerUrlText: String
        get() = if (this.urlManager?.url.isNullOrEmpty()) {
            this.prodSlug ?: ""
        } else {
            this.urlManager?.url ?: ""
        }

    // The type match ignores case, and null entries are treated as having an empty type, so they
    // never match.
    val parentCategoryTitle: String
        get() = this.productCategory?.firstOrNull {
            (it?.type ?: "").equals(CategoryType.PARENT.value, ignoreCase = true)
        }?.name ?: ""

    val subChildCategoryName: String
        get() = this.productCategory?.firstOrNull {
            (it?.type ?: "").equals(CategoryType.SUBCHILD.value, ignoreCase = true)
        }?.name ?: ""

    val priceText: String
        get() = IxdaRoUtility.formatPriceRaw(this.priceFraction)

    val couponText: String
        get() {
            // Picks the session coupons whose productTag matches this product's tag. With no
            // match, or no session list, the offer price is shown instead.
            val filteredProduct = (App.sessionToken?.filter { (it as Coupon).productTag == this.productTag })
            return IxdaRoUtility.formatPriceRaw(
                if (filteredProduct?.isNotEmpty() == true) {
                    // Only the first matching coupon counts. A missing payableAmount formats as 0.
                    IxdaRoUtility.paiseToRupees((filteredProduct.firstOrNull() as Coupon?)?.payableAmount ?: 0)
                } else {
                    this.offerPriceFraction
                }
            )
        }

    val priceFraction: Double
        get() = this.price?.let { it.toDouble() / App.translations } ?: 0.0

    val offerPriceFraction: Double
        get() = this.offerPrice?.let { it.toDouble() / App.translations } ?: 0.0

    // Integer division truncates, so any remainder is dropped, unlike the Double results of
    // priceFraction and offerPriceFraction.
    val unitPriceValue: Int
        get() = this.unitPrice?.let { it / App.translations } ?: 0

    fun getPriceAfterCoupon(
        mPrefs: SharedPreferencesManager,
        couponCode: String?,
        args: Array<Any>?,
        extraArgs: Array<Any>?
    ): Int? {
        // The plain price is returned when no code is given or the code does not apply. When it
        // applies, priceAfterCouponCode is returned even if it is null.
        return if (couponCode.isNullOrEmpty()) {
            price
        } else if (mPrefs.isCouponApplicable(productTag, couponCode, args, extraArgs)) {
            priceAfterCouponCode
        } else {
            price
        }
    }

    fun getProductTag(mPrefs: SharedPreferencesManager): Pair<Boolean, TagsResponse> {
        // The tag is returned even when hidden. It is visible only if the remote flag is on and
        // the stored label for the first tag name is non-empty. An empty name is looked up when
        // there are no tags.
        val showProductTag = App.instance?.firebaseRemoteConfig?.getBoolean("showProductTag") ?: false
        val tagLabel = mPrefs.getTagLabel(firstTagName ?: "")
        val isVisible = showProductTag && tagLabel.isNotEmpty()
        // With no tags, a default TagsResponse is returned so callers never get null.
        val tag = productMeta?.tags?.firstOrNull()?.copy(label = tagLabel) ?: TagsResponse()
        return Pair(isVisible, tag)
    }

    val firstTagName: String?
        get() {
            val tags = productMeta?.tags
            return if (tags.isNullOrEmpty()) null else tags.first().name
        }

    val widgetImage: String
        get() {
            val assets = this.assets ?: return ""
            for (asset in assets) {
                // The first asset typed widgetImage with a non-blank url wins. Otherwise the
                // 800x800 image of the first asset is used, then "".
                if (asset?.type == "widgetImage" && !asset.url.isNullOrBlank()) {
                    return asset.url ?: ""
                }
            }
            return firstImageUrl ?: ""
        }

    val metaItemCount: Int
        get() = productMeta?.itemCount ?: 0

    // Defaults to 10 when meta gives no limit.
    val maxQuantity: Int
        get() = productMeta?.maxAllowedQuantityInCart ?: 10

    // This is the amount divided by App.translations; instantDiscountAmount below returns it
    // undivided.
    val instantDiscountValue: Int
        get() = productMeta?.instantDiscount?.value?.let { it / App.translations } ?: 0

    val instantDiscountAmount: Int
        get() = productMeta?.instantDiscount?.value ?: 0

    val instantDiscountLabel: String
        get() = productMeta?.instantDiscount?.label ?: ""

    // An amount of 0 still counts as a discount; only a missing amount gives false.
    val hasInstantDiscount: Boolean
        get() = productMeta?.instantDiscount?.value != null

    val cmsPrimaryText: String
        get() = cms?.firstOrNull()?.attributes?.primaryText ?: ""

    val cmsSecondaryText: String
        get() = cms?.firstOrNull()?.attributes?.secondaryText ?: ""

    val shadeLabelOrCms: String?
        get() = shadeLabel ?: cms?.firstOrNull()?.attributes?.shadeLabel

    val cmsExtraText: String?
        get() = cms?.firstOrNull()?.attributes?.extraText

    // True while the pre-order count is still below its maximum
    val isPreOrderOpen: Boolean
        get() = productMeta?.preOrderDetails?.quantityUsed != null &&
            productMeta?.preOrderDetails?.thresholdCount != null &&
            productMeta?.preOrderDetails?.quantityUsed!! < productMeta?.preOrderDetails?.maxOrderQuantity!!

    val isMetaEnabled: Boolean
        get() = productMeta?.isEnabled ?: false

    val productNameOrEmpty: String
        get() = prodName ?: ""

    val offerIdOrEmpty: String
        get() = offerId ?: ""

    val isPreOrderOrFalse: Boolean
        get() = isPreOrder ?: false

    val imageUrlOrFallback: String?
        get() = imageUrl ?: firstImageUrl

    val brandNameOrEmpty: String
        get() = brndName ?: ""

    val brandResponseName: String
        get() = brand?.name ?: ""

    val isBeautyType: Boolean
        get() = productMeta?.perfect == MakeupSdkType.BEAUTY

    val offerPriceValue: Double
        get() = offerPriceFraction

    // A missing inStock counts as in stock.
    val isInStock: Boolean
        get() = inStock ?: true

    val shortUrlOrNull: String?
        get() = genericUrlShortner?.shortUrl

    val originalUrlOrEmpty: String
        get() = genericUrlShortner?.originalUrl ?: ""

    // A non-null but empty name is still returned rather than falling back.
    val nameOrDescription: String?
        get() = name ?: description

    val subtitleOrCms: String?
        get() = subtitle ?: subtitleFromCms

    val imageUrlOrDefault: String
        get() = if (assets?.firstOrNull()?.url.isNullOrEmpty()) {
            imageUrl ?: ""
        } else {
            assets?.firstOrNull()?.url ?: ""
        }

    val imageUrlOrEmpty: String
        get() = imageUrl ?: ""

    val productMetaFlag: Boolean?
        get() = productMeta?.flag

    // A top-level displaySiteWide, even false, overrides the meta value; meta is read only when
    // the top-level field is null.
    val isDisplaySiteWide: Boolean
        get() = (displaySiteWide ?: productMeta?.displaySiteWide) ?: false

    // Falls back to 1 only when shadeCount is null; an explicit 0 stays 0.
    val shadeCountOrOne: Int
        get() = shadeCount ?: 1

    val shadeLabelOrEmpty: String
        get() = shadeLabel ?: ""

    val slugOrEmpty: String
        get() = prodSlug ?: ""

    val productSubTitleOrEmpty: String
        get() = prodSubtitle ?: ""

    val productIdValue: String?
        get() = productId

    val productIdKey: String?
        get() = productId

    val mrp: Int?
        get() = price

    val skuCode: String?
        get() = sku

    val variant: String?
        get() = variantValue

    val slug: String?
        get() = prodSlug
}
