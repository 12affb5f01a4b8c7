/*
 * Shows a frequently-bought-together widget: a fixed parent product card plus a horizontal,
 * snapping list of combo products, with an add-to-bag button for the pair. bind fills the parent
 * card from the widget's additional data map, hands the combo items to ComboProductAdapter and
 * shows prices for the first combo. As the user scrolls, the snap listener calls
 * onSnapPositionChanged, which replaces selectedComboProduct and redraws the combo prices. The
 * button's click handler reads selectedComboProduct when it is tapped, so it adds whichever combo
 * is snapped at that moment.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.frequentlybought

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.customview.CustomHtmlTextView
import com.ixdaro.ecommerce.common.customview.SnapOnScrollListener
import com.ixdaro.ecommerce.common.customview.StartSnapHelper
import com.ixdaro.ecommerce.common.customview.attachSnapHelper
import com.ixdaro.ecommerce.common.customview.setDebounceClick
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.common.utility.setVisibleOrGone
import com.ixdaro.ecommerce.databinding.ItemFrequentlyBoughtNewBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.createTitleView
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.product.productdetails.v2changes.comboproduct.ComboProductAdapter
import com.ixdaro.ecommerce.v2.product.models.ComboProductDataResponse
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.ixdaro.ecommerce.xowall.BasePageInteractor
import com.orhanobut.logger.Logger

class FrequentlyBoughtViewHolder(
    private val binding: ItemFrequentlyBoughtNewBinding
) : PersonalizedWidgetBaseViewHolder(binding.root), SnapOnScrollListener.OnSnapPositionChangeListener {

    /**
     * The combo that the button adds; bind sets it to the first combo and each snap change
     * replaces it.
     */
    private var selectedComboProduct: ComboProductDataResponse? = null
    private var layoutManager: LinearLayoutManager? = null
    private var comboAdapter: ComboProductAdapter? = null
    private var productName: String? = null
    private var productDescription: String? = null
    private var imageUrl: String? = null
    private var entireComboProductResponse: ProductResponse? = null
    /**
     * Holds only the ComboProductDataResponse items from the widget, and snap positions are used
     * as indexes into this list.
     */
    private var comboProducts: MutableList<ComboProductDataResponse> = mutableListOf()
    /**
     * Stays at -1.0 when the map lacks the key or its value is not a Double, and so does
     * offerPrice.
     */
    private var productPrice = -1.0
    private var offerPrice = -1.0

    /**
     * Registers this holder as the snap listener once per holder, not per bind, so it keeps
     * working when the holder is rebound.
     */
    init {
        binding.rvComboProduct.attachSnapHelper(
            StartSnapHelper(),
            SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
            this
        )
    }

    override fun onSnapPositionChanged(position: Int) {
        // Snap events can arrive before bind has filled the list, or after bind found no combo
        // items, so an empty list is skipped.
        if(comboProducts.isNotEmpty()) {
            selectedComboProduct = comboProducts[position]
            Logger.d("current combo product id ${selectedComboProduct?.id}")
            binding.btnAddToBag.visibility = View.VISIBLE
            // The MRP line shows only when there is a real discount. For example, price 500 and
            // offerPrice 400 show both values, while offerPrice null, 0 or 500 shows only the
            // price.
            if (selectedComboProduct?.offerPrice != null && selectedComboProduct?.offerPrice != 0 && selectedComboProduct?.price != selectedComboProduct?.offerPrice) {
                binding.comboProductMrp.visibility = View.VISIBLE
                binding.comboProductOfferedPrice.visibility = View.VISIBLE
                binding.comboProductMrp.text = IxdaRoUtility.formatPricePaise(selectedComboProduct?.price ?: 0)
                binding.comboProductOfferedPrice.text = IxdaRoUtility.formatPricePaise(selectedComboProduct?.offerPrice?: 0)
            } else {
                binding.comboProductMrp.visibility = View.GONE
                binding.comboProductOfferedPrice.visibility = View.VISIBLE
                binding.comboProductOfferedPrice.text = IxdaRoUtility.formatPricePaise(selectedComboProduct?.price ?: 0)
            }
        }
    }

    override fun bind(
        item: PersonalizedWidget,
        interactor: BasePageInteractor,
        imageLoader: ImageLoaderGlide,
        sharedPreferencesManager: SharedPreferencesManager,
        position: Int,
        product: Product?,
        source: String?,
        firebaseRC: FirebaseRemoteConfig
    ) {
        // The title container is cleared first so a recycled holder does not stack title views
        // from an earlier bind.
        binding.tvWidgetTitle.removeAllViews()
        binding.tvWidgetTitle.setVisibleOrGone(!item.title.isNullOrBlank(), onVisible = {
            binding.tvWidgetTitle.addView(createTitleView(item.widgetMetaInfo, binding.root.context, item.title ?: ""))
        })

        // Returns after the title is set, leaving the rest of the card as it was, when widgetItems
        // is null or empty.
        val combos = item.widgetItems?.map { it.actualItem } ?: return
        if (combos.isEmpty()) return

        // When additionalDataMap is null, the parent fields keep whatever values an earlier bind
        // gave this holder.
        item.additionalDataMap?.let { map ->
            this.productName = map.get("product_name") as? String ?: ""
            this.productDescription = map.get("product_description") as? String ?: ""
            this.imageUrl = map.get("product_image_url") as? String ?: ""
            this.productPrice = map.get("product_price") as? Double ?: -1.0
            this.offerPrice = map.get("product_offer_price") as? Double ?: -1.0
            this.entireComboProductResponse =
                map.get("entire_combo_product_response") as? ProductResponse
        }


        // Creates a new adapter and layout manager on every bind, so no combo list carries over
        // from the previous item.
        comboAdapter = ComboProductAdapter(imageLoader)
        comboAdapter?.onAttachedToRecyclerView(binding.rvComboProduct)
        binding.rvComboProduct.adapter = comboAdapter
        layoutManager = LinearLayoutManager(
            binding.root.context, RecyclerView.HORIZONTAL, false
        )
        binding.rvComboProduct.layoutManager = layoutManager
        binding.parentProductCard.visibility = View.VISIBLE
        binding.plusIcon.visibility = View.VISIBLE
        binding.rvComboProduct.visibility = View.VISIBLE
        binding.comboProductOfferedPrice.visibility = View.VISIBLE
        binding.comboProductMrp.visibility = View.VISIBLE
        binding.parentProductName.text = productName
        CustomHtmlTextView.setHtml(productDescription, binding.tvParentProductDescription)
        binding.btnAddToBag.text = sharedPreferencesManager.getStringResolved("add2ProdToBag", R.string.add_2_products_to_bag)
        binding.btnAddToBag.visibility = View.VISIBLE
        // filterIsInstance drops items of any other type, so this list can be empty even though
        // combos was not; selectedComboProduct is then null and the button does nothing.
        comboProducts = combos.filterIsInstance<ComboProductDataResponse>().toMutableList()
        selectedComboProduct = comboProducts.firstOrNull()
        // Uses the same discount rule as onSnapPositionChanged, applied to the first combo, so the
        // prices are correct before any scroll happens.
        if (comboProducts.firstOrNull()?.offerPrice != null && comboProducts.firstOrNull()?.offerPrice != 0 && comboProducts.firstOrNull()?.price != comboProducts.firstOrNull()?.offerPrice) {
            binding.comboProductMrp.visibility = View.VISIBLE
            binding.comboProductOfferedPrice.visibility = View.VISIBLE
            binding.comboProductMrp.text = IxdaRoUtility.formatPricePaise(comboProducts.firstOrNull()?.price ?: 0)
            binding.comboProductOfferedPrice.text = IxdaRoUtility.formatPricePaise(comboProducts.firstOrNull()?.offerPrice?: 0)
        } else {
            binding.comboProductMrp.visibility = View.GONE
            binding.comboProductOfferedPrice.visibility = View.VISIBLE
            // When there is no first combo, the text is set to null.
            binding.comboProductOfferedPrice.text = comboProducts.firstOrNull()?.price?.let { IxdaRoUtility.formatPricePaise(it) }
        }

        // Parent prices are Doubles formatted with formatPriceRaw, unlike the combo prices. For
        // example, 999.0 and 799.0 show the MRP and the offer, while an offer of 0.0 or 999.0
        // shows 999.0 alone.
        if (offerPrice != 0.0 && productPrice != offerPrice) {
            binding.parentProductMrp.visibility = View.VISIBLE
            binding.parentProductOfferedPrice.visibility = View.VISIBLE
            binding.parentProductMrp.text = IxdaRoUtility.formatPriceRaw(productPrice)
            binding.parentProductOfferedPrice.text =
                IxdaRoUtility.formatPriceRaw(offerPrice)
        } else {
            binding.parentProductMrp.visibility = View.GONE
            binding.parentProductOfferedPrice.visibility = View.VISIBLE
            binding.parentProductOfferedPrice.text =
                IxdaRoUtility.formatPriceRaw(productPrice)
        }

        imageLoader.loadImage(
            imageUrl, binding.parentProductImage
        )
        comboAdapter?.submitProducts(comboProducts)
        // The lambda reads selectedComboProduct only when the button is tapped, so it sends the
        // combo snapped at that moment together with the entire combo response.
        binding.btnAddToBag.setDebounceClick {
            selectedComboProduct?.let { it ->
                interactor.addComboProductToCart(
                    it,
                    entireComboProductResponse
                )
            }
        }
    }
}
