/*
 * Shows a product summary inside a bottom sheet: title, subtitle, prices with a discount badge, a
 * swipeable banner of images and at most one video, a six-column shade picker and a row of search
 * tags. Callers pass a ProductResponse to setProduct, which picks one product, works out the
 * saving and hands off to bindProductDetails. bindProductDetails then fills the banner through
 * displayProductBannerImages and buildBannerItems. When the caller passes "Free" (any case), both
 * setProduct and setProductShadeList use findCartProductId to match the cart entry, so the shown
 * product and the preselected shade follow what is already in the cart.
 */
package com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.customview.ImageCarouselActivity
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.GridSpacingItemDecoration
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IndicatorProduct
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.setPriceOffPercentageText
import com.ixdaro.ecommerce.common.utility.setVisibleOrGone
import com.ixdaro.ecommerce.databinding.ProductBottomSheetCustomViewBinding
import com.ixdaro.ecommerce.product.model.ProductBannerItem
import com.ixdaro.ecommerce.product.productdetails.SearchTagsAdapter
import com.ixdaro.ecommerce.product.productdetails.SearchTagsListener
import com.ixdaro.ecommerce.product.productdetails.v2files.ShadeSelectedListener
import com.ixdaro.ecommerce.product.productdetails.v2files.ShadesAdapter
import com.ixdaro.ecommerce.v2.cart.models.Cart
import com.ixdaro.ecommerce.v2.product.models.CategoryType
import com.ixdaro.ecommerce.v2.product.models.GenericAssetResponse
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductKeys
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import java.util.Locale

class ProductBottomSheetCustomView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned once in init and kept nullable, so every method reaches the views through safe
     * calls.
     */
    var binding: ProductBottomSheetCustomViewBinding? = null

    init {
        // Passing this with attachToRoot true puts the inflated layout inside this LinearLayout,
        // so no separate addView call is needed.
        binding = ProductBottomSheetCustomViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun hideSearchTags() {
        binding?.searchTagsRecyclerView?.visibility = View.GONE
    }

    fun setShadeLabelVisible(
        enabled: Boolean ,
        sharedPreferencesManager: SharedPreferencesManager? = null
    ) {
        if (enabled) {
            // If no preferences manager is passed, the safe call yields null and the label text is
            // cleared.
            binding?.shadeLabelText?.text = sharedPreferencesManager?.getStringResolved("shade", R.string.dummy_selected_shade)
        }
        binding?.shadeLayout?.visibility = if (enabled) View.VISIBLE else View.GONE
    }


    /**
     * Callers should call this before setting a shade list. It picks the product, works out the
     * saving, binds the views, and last of all applies discountedLabel. That label overrides the
     * price views bindProductDetails just set.
     */
    fun setProduct(response: ProductResponse?, imageLoaderGlide: ImageLoaderGlide, mPrefs: SharedPreferencesManager,from:String? = null,maxSaveAmount:Double? = null, discountedLabel: String? = null) {
        var product:Product?
        if(from.equals("Free",true))
        {
            val products = response?.data
            val cart=mPrefs.getCartMasterResponse()?.data?.cart
            var cartProductId: String? = null
            if (cart != null) {
                // Only the first response item's productId is used to look up the cart entry.
                cartProductId = cart.findCartProductId(products?.first()?.productId)
            }
            product = cartProductId?.let {
                // If no response item carries the cart entry's id, or nothing matched in the cart,
                // the first product is shown instead.
                if(products?.filter { it1 ->  it1.id == cartProductId }.isNullOrEmpty())
                {
                    response?.firstProduct
                }else{
                    val index = products?.indexOfFirst { it.id == cartProductId }
                    if (index == -1) response?.firstProduct else products?.get(index ?: 0)
                }
            } ?: response?.firstProduct
        }else{
            product=response?.firstProduct
        }
        // Entries of App.sessionToken whose productId matches the chosen product; a match takes
        // priority over the maxSaveAmount passed by the caller.
        val listOfApplicableCoupons = App.sessionToken?.filter {
            product?.productId == it.productId
        }
        val maxSaving = if (!listOfApplicableCoupons.isNullOrEmpty()) {
            // Only the first matching entry counts; a missing discountAmount becomes 0 before
            // conversion.
            val couponAmount = listOfApplicableCoupons.firstOrNull()?.discountAmount ?: 0
            IxdaRoUtility.paiseToRupees(couponAmount)
        } else {
            maxSaveAmount
        }
        bindProductDetails(response,product,imageLoaderGlide,mPrefs,from,maxSaving)
        // A null or blank label leaves the prices exactly as bindProductDetails set them.
        discountedLabel?.takeIf { it.isNotBlank() }?.let { showDiscountedLabel(product, it) }
    }


    /**
     * this function set the product details
     * responsible for setting display name, subtitle, prices, discount and shade name
     * @param product Object
     *
     */

    /**
     * Shows [label] (e.g. "Free") in place of the discounted price: the MRP stays struck through
     * beside it, and the offer price and discount badge are hidden.
     */
    private fun showDiscountedLabel(product: Product?, label: String) {
        // Because this runs after bindProductDetails, it replaces both the offer price and the
        // badge that were just shown.
        binding?.run {
            mrpPriceText.visibility = View.VISIBLE
            mrpPriceText.text = IxdaRoUtility.formatPricePaise(product?.price ?: 0)
            mrpPriceText.paintFlags = mrpPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            offerPriceText.visibility = View.GONE
            discountPercentText.visibility = View.GONE
            freePriceText.visibility = View.VISIBLE
            freePriceText.text = label
        }
    }

    /**
     * Does nothing when product is null. The banner is built from response, not from product, so
     * its images always come from the response's first product.
     */
    private fun bindProductDetails(response: ProductResponse?,product: Product?,imageLoaderGlide:ImageLoaderGlide,mPrefs: SharedPreferencesManager,from:String?,maxSaveAmount:Double?) {
        product?.let { prod ->
            binding?.run {
                productTitleText.text = prod.displayName
                if (prod.subtitle.isNullOrEmpty()) {
                    productDescriptionText.visibility = View.GONE
                } else {
                    productDescriptionText.text = prod.subtitle
                    productDescriptionText.visibility = View.VISIBLE
                }
                // from is nullable; the case-insensitive equals returns false for null, so a null
                // source takes the paid-price branch.
                val isFree = from.equals("Free",true)
                if(isFree)
                {
                    mrpPriceText.visibility = View.VISIBLE
                    freePriceText.visibility = View.VISIBLE
                    // Falls back to an empty string when the app-wide preferences manager is null.
                    // Otherwise it uppercases with the device's default locale.
                    freePriceText.text = (App.sharedPreferencesManager?.getStringResolved("free",R.string.free) ?: "").uppercase(Locale.getDefault())
                    mrpPriceText.text = IxdaRoUtility.formatPricePaise(prod.price ?: 0)
                    mrpPriceText.paintFlags=mrpPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    mrpPriceText.setTextColor(mrpPriceText.currentTextColor)
                }else{
                    freePriceText.visibility = View.GONE
                    // The final price is the saving, or the offer price when there is none, minus
                    // the instant discount. For example, price 500, offer 400 and instant discount
                    // 50 give a struck 500 and a final 350.
                    IxdaRoUtility.showSlashedAndFinalPrice(
                        mrpPriceText, offerPriceText,(prod.priceValue),((maxSaveAmount) ?: prod.offerPriceValue) - IxdaRoUtility.paiseToRupees(prod.instantDiscountAmount))
                }

                // Same example with no maxSaveAmount: 400 - 50 = 350, which differs from 500, so
                // the badge shows the percentage for 350 against 500.
                val maxSavingPrice = maxSaveAmount ?: (prod.offerPriceValue - IxdaRoUtility.paiseToRupees(prod.instantDiscountAmount))
                if (prod.priceValue != maxSavingPrice && !isFree) {
                    discountPercentText.setVisibleOrGone(true)
                    // Both values are truncated toward zero by toInt before the percentage is
                    // formatted.
                    discountPercentText.setPriceOffPercentageText(maxSavingPrice.toInt(), prod.priceValue.toInt(), mPrefs)
                } else {
                    discountPercentText.setVisibleOrGone(false)
                }

                shadeNameText.text = prod.shadeName
                displayProductBannerImages(imageLoaderGlide,response)
            }
        }
    }

    /**
     * Sets up the product banner carousel and its page indicator.
     * */
    private fun displayProductBannerImages(imageLoaderGlide:ImageLoaderGlide,response: ProductResponse?) {
        val imagesList = response?.firstProduct?.assets
        val bannerItem = buildBannerItems(imagesList?.filterNotNull())
        val bannerAdapter = SmallBannerAdapter(
        imageLoaderGlide,
                bannerItem, context, false
        ) { position ->
            if(context!=null) {
                // Opens the full-screen carousel at the tapped item. The category reads "CHILD -
                // SUBCHILD", and a missing side becomes an empty string.
                context?.startActivity(ImageCarouselActivity.createIntent(
                    context = context,
                    title = response?.firstProduct?.name.orEmpty(),
                    imageUrl = bannerItem[position].imageUrl,
                    videoUrl = bannerItem[position].videoUrl,
                    isVideo = bannerItem[position].videoUrl.isNotEmpty(),
                    bannerItems = bannerItem,
                    source = "product-detail",
                    category = (response?.getRelationalValue(CategoryType.CHILD) ?: "") + " - " + (response?.getRelationalValue(
                        CategoryType.SUBCHILD) ?: "")))
            }
        }
        binding?.run {
            // A new layout manager and adapter replace the old ones on every bind.
            bannerRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            bannerRecyclerView.adapter = bannerAdapter
            val snapHelper = PagerSnapHelper()
            // A PagerSnapHelper sets itself as the fling listener, and attaching a second one to
            // the same RecyclerView throws. This check therefore lets the method run again on the
            // same view.
            if (bannerRecyclerView.onFlingListener == null)
                snapHelper.attachToRecyclerView(bannerRecyclerView)
            // Sizes fall back to 0 when the context or resources are unavailable.
            productIndicator.itemWidth = context?.resources?.getDimension(R.dimen._5sdp)?.toInt() ?:0
            productIndicator.videoWidth = context?.resources?.getDimension(R.dimen._9sdp)?.toInt() ?:0
            productIndicator.itemGravity = Gravity.CENTER
            productIndicator.setItems(bannerRecyclerView, IndicatorProduct.createItems(bannerItem))
        }
    }

    /**
     * Returns an empty list when there are no assets. An image with no 1200x1200 URL still gets an
     * entry, with an empty URL.
     */
    private fun buildBannerItems(imagesList: List<GenericAssetResponse>?):ArrayList<ProductBannerItem> {
        val finalList = ArrayList<ProductBannerItem>()
        if (!imagesList.isNullOrEmpty()) {
            val videoList = ArrayList<ProductBannerItem>()
            var videoItem : ProductBannerItem? = null
            imagesList.forEach {
                if (it.type == ProductKeys.image.key) {
                    finalList.add(ProductBannerItem(it.imageUrl?.image1200x1200 ?: "", "", ""))
                }
                if (it.type == ProductKeys.video.key) {
                    // Videos without both a thumbnail and a URL are dropped. Only the first kept
                    // video goes into the result.
                    if (it.properties?.thumbnailUrl != null && it.url != null) {
                        val item = ProductBannerItem(it.properties!!.thumbnailUrl!!, it.url!!,it.name!!)
                        videoItem = videoItem ?: item
                        videoList.add(item)
                    }
                }
            }

            // the first video becomes the second item when there are at least two images
            videoItem?.let {
                // Images [A, B, C] with videos [V1, V2] give [A, V1, B, C]. With [A] alone the
                // result is [A, V1], and with no images it is [V1].
                if (finalList.isNotEmpty() && finalList.size > 1) {
                    finalList.add(1, videoItem!!)
                } else {
                    finalList.add(videoItem!!)
                }
            }
        }
        return finalList
    }

    /**
         * This method setup shade picker recycler view
         * @param shadeSelectedListener interface
         * @param productResponse productResponse response
         *
    */

    fun setProductShadeList(
        productResponse: ProductResponse?,
        shadeSelectedListener: ShadeSelectedListener,
        imageLoaderGlide: ImageLoaderGlide,
        sharedPreferencesManger: SharedPreferencesManager,
        from:String?,
        storeID: String?

    ) {
        val productList = productResponse?.data

        // An empty or null list hides the shade section and skips all picker setup.
        if (!productList.isNullOrEmpty()) {
            setShadeLabelVisible(true,sharedPreferencesManger)
            val layoutManager = GridLayoutManager(context, 6, RecyclerView.VERTICAL, false)
            // A new spacing decoration is added on each call to this method.
            binding?.shadePickerRecyclerView?.addItemDecoration(
                GridSpacingItemDecoration(6, resources.getDimension(R.dimen._1sdp).toInt(), true)
            )
            val displayMetrics =  DisplayMetrics()
            (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
            val widthPixels = displayMetrics.widthPixels
            val pixels = widthPixels / 6
            // Each row is one sixth of the screen width, and the row count rounds up. For example,
            // width 1080 and 14 shades give 180 × ((14 + 5) / 6 = 3) = 540 pixels.
            val heightPixels = pixels * ((productList.size + 5) / 6)
            binding?.shadePickerRecyclerView?.layoutParams?.height=heightPixels
            val shadesAdapter = ShadesAdapter(productList,emptyList(),shadeSelectedListener,imageLoaderGlide,sharedPreferencesManager = sharedPreferencesManger,isFrequentlyBought = true)
            binding?.shadePickerRecyclerView?.adapter = shadesAdapter

            // For "Free", the shade already in the cart is preselected and reported to the
            // listener. Nothing is preselected when the cart has no matching entry.
            if (from.equals("Free",true)) {
                val products = productList
                val cart=sharedPreferencesManger.getCartMasterResponse()?.data?.cart
                var cartProductId: String? = null
                if (cart != null) {
                    // Only the first shade's productId is used to find the cart entry.
                    cartProductId = cart.findCartProductId(products.first().productId)
                }
                cartProductId?.let { cartProductId ->
                    if(products.filter { it.id == cartProductId }.isNotEmpty())
                    {
                        val position = products.indexOfFirst { it.id == cartProductId }
                        if(position!=-1) {
                            shadesAdapter.setSelectedPosition(position)
                            // A missing shade label or shade image is passed as an empty string.
                            val s=products[position].shadeLabel ?: ""
                            val shadeImage= products[position].cms?.firstOrNull()?.attributes?.shadeImage ?: ""

                            shadeSelectedListener.onShadeSelected(position, s, shadeImage, false, storeID)
                        }
                    }
                }
            }
            binding?.shadePickerRecyclerView?.layoutManager = layoutManager
            binding?.shadePickerRecyclerView?.setHasFixedSize(true)
        } else {
            setShadeLabelVisible(false)
        }
    }

    fun setupSearchTags(searchTagsListener: SearchTagsListener, list: List<String>) {
        binding?.run {
            // Makes the row visible even after hideSearchTags, and builds a new adapter each call
            // before handing it the tags.
            searchTagsRecyclerView?.run {
                visibility = View.VISIBLE
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = SearchTagsAdapter(searchTagsListener, true)
                (adapter as? SearchTagsAdapter)?.setTags(list)
            }
        }
    }
}

private fun ArrayList<Product>.indexOf(productId: String): Int {
    forEachIndexed { index, product ->
        if (product.id == productId)
            return index
    }
    return -1
}

/**
 * Searches products and additionalProducts together, in that order, for an entry with the given
 * productId. It returns that entry's id, which callers then match against the id of the response
 * items. It returns null when the cart is empty, nothing matches, or productId is null while every
 * entry has one.
 */
private fun Cart.findCartProductId(productId: String?): String? {
    val products = arrayListOf<Product>()
    this.products?.let { products.addAll(it) }
    additionalProducts?.let { products.addAll(it) }
    if (products.isEmpty()) return null

    val product = products.filter { it.productId == productId }
    return if (product.isNotEmpty()) product.first().id else null
}
