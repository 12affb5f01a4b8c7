/*
 * Shows a home widget that pairs one parent product with a horizontally snapping list of combo
 * offers, and adds the combo under the snap to the bag. bind reads the parent product's name,
 * description, image and prices from the widget extras. It then builds a fresh adapter and layout
 * manager, fills the combo list from the widget data and shows prices for the first combo. After
 * that, the snap listener set up in init calls onSnapPositionChanged, which swaps currentResponse
 * and the combo price labels. The bag button reads currentResponse only when tapped, so it acts on
 * whichever combo bind or the last snap selected.
 */
package com.ixdaro.ecommerce.common.home.widgetviewholder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.customview.CustomHtmlTextView
import com.ixdaro.ecommerce.common.customview.SnapOnScrollListener
import com.ixdaro.ecommerce.common.customview.StartSnapHelper
import com.ixdaro.ecommerce.common.customview.attachSnapListener
import com.ixdaro.ecommerce.common.customview.setOnDebouncedClickListener
import com.ixdaro.ecommerce.common.data.local.model.WidgetDisplay
import com.ixdaro.ecommerce.common.home.HomeScreenContract
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.FragmentComboProductSliderBinding
import com.ixdaro.ecommerce.product.productdetails.v2changes.comboproduct.ComboProductAdapter
import com.ixdaro.ecommerce.product.productdetails.v2changes.peoplealsobought.RecentlyViewedProductContract
import com.ixdaro.ecommerce.v2.product.models.ComboProductDataResponse
import com.orhanobut.logger.Logger

class ComboProductParentViewHolder(
    private val binding: FragmentComboProductSliderBinding
) : RecyclerView.ViewHolder(binding.root), SnapOnScrollListener.OnSnapPositionChangeListener {
    /**
     * The combo the bag button adds; set to the first combo in bind and replaced on each snap, and
     * null when no combo entries were found.
     */
    private var currentResponse: ComboProductDataResponse? = null
    private var layoutManager: LinearLayoutManager? = null
    private var adapter: ComboProductAdapter? = null
    private var productName: String? = null
    private var productDescription: String? = null
    private var productImageUrl: String? = null
    /**
     * -1.0 stays when the extra is absent or not held as a Double; an Int value, for example,
     * fails the as? Double cast and leaves -1.0.
     */
    private var productPrice: Double = -1.0
    private var productOfferPrice: Double = -1.0

    init {
        // Registered once when the holder is built, not in bind, so rebinding a recycled holder
        // does not attach another snap listener to the same list.
        binding.comboProductRecycler.attachSnapListener(
            StartSnapHelper(),
            SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
            this
        )
    }

    /**
     * Replaced as a whole in each bind; onSnapPositionChanged uses the snapped position directly
     * as an index here, so positions must stay within this list.
     */
    private var comboProducts = mutableListOf<ComboProductDataResponse>()

    override fun onSnapPositionChanged(position: Int) {
        with(binding.root) {
            // An empty list skips everything, leaving the labels from the last bind or snap
            // untouched.
            if(comboProducts.isNullOrEmpty().not()) {
                currentResponse = comboProducts[position]
                Logger.d("current combo product id ${currentResponse?.id}")
                binding.addToBagButton.visibility = View.VISIBLE
                // the MRP is only shown when a distinct, non-zero offer price exists
                if(currentResponse?.offerPrice == null || currentResponse?.offerPrice == 0 || currentResponse?.price == currentResponse?.offerPrice) {
                    binding.comboMrpText.visibility = View.GONE
                    binding.comboOfferedPriceText.visibility = View.VISIBLE
                    binding.comboOfferedPriceText.text = IxdaRoUtility.formatPricePaise(currentResponse?.price ?: 0)
                } else {
                    // Example: price 60000 and offerPrice 45000 differ and are non-zero, so both
                    // labels show, the MRP with 60000 and the offered price with 45000; a null
                    // price formats as 0.
                    binding.comboMrpText.visibility = View.VISIBLE
                    binding.comboOfferedPriceText.visibility = View.VISIBLE
                    binding.comboMrpText.text = IxdaRoUtility.formatPricePaise(currentResponse?.price ?: 0)
                    binding.comboOfferedPriceText.text = IxdaRoUtility.formatPricePaise(currentResponse?.offerPrice ?: 0)
                }
            }
        }
    }

    fun bind(
        baseActivityCustomer: BaseActivityCustomer,
        display: WidgetDisplay<*>?,
        mView: HomeScreenContract.View,
        position: Int,
        imageLoaderGlide: ImageLoaderGlide
    ) {
        // The header changes only for a non-null title, so a recycled holder keeps the previous
        // header when the new widget has none.
        display?.commonDetails?.title?.let {
            binding.headerText.text =
                IxdaRoUtility.formatText(it.orEmpty())
        }

        // With no data items nothing below runs, and the views keep whatever a previous bind set.
        if(display?.dataList.isNullOrEmpty().not()) {
            binding.root.run {
                // When extras is null the parent fields are not reset and keep the values from the
                // previous bind.
                display?.extras?.let {
                    productName = it["product_name"] as? String ?: ""
                    productDescription = it["product_description"] as? String ?: ""
                    productImageUrl = it["product_image_url"] as? String ?: ""
                    productPrice = it["product_price"] as? Double ?: -1.0
                    productOfferPrice = it["product_offer_price"] as? Double ?: -1.0
                }
                // A new adapter and layout manager on each bind keep combos from a previously
                // bound widget out of this list.
                adapter = ComboProductAdapter(imageLoaderGlide).apply {
                    this.onAttachedToRecyclerView(binding.comboProductRecycler)
                }
                binding.comboProductRecycler.adapter = adapter
                layoutManager =
                    LinearLayoutManager(baseActivityCustomer, LinearLayoutManager.HORIZONTAL, false)
                binding.comboProductRecycler.layoutManager = layoutManager
                binding.parentProductLayout.visibility = View.VISIBLE
                binding.plusIcon.visibility = View.VISIBLE
                binding.comboProductRecycler.visibility = View.VISIBLE
                binding.comboOfferedPriceText.visibility = View.VISIBLE
                binding.comboMrpText.visibility = View.VISIBLE

                binding.parentProductName.text = productName
                val textToShow = productDescription
                CustomHtmlTextView.setHtml(textToShow , binding.parentProductDescription)
                binding.addToBagButton.let {
                    it.text = baseActivityCustomer.getTranslatedString("add2ProdToBag",
                            R.string.add_2_products_to_bag)
                    it.visibility = View.VISIBLE
                }
                // mapNotNull drops items of other types, so indexes here count only combo entries;
                // the same list goes to the adapter below, keeping snap positions aligned with it.
                // If nothing matches, currentResponse is null and the bag button does nothing.
                comboProducts = display?.dataList?.mapNotNull {
                    it as? ComboProductDataResponse
                }?.toMutableList() ?: mutableListOf()
                currentResponse = comboProducts.firstOrNull()
                // The same rule as onSnapPositionChanged, applied to the first combo so the labels
                // are right before any snap happens.
                if(comboProducts.firstOrNull()?.offerPrice == null || comboProducts.firstOrNull()?.offerPrice == 0 || comboProducts.firstOrNull()?.price == comboProducts.firstOrNull()?.offerPrice) {
                    binding.comboMrpText.visibility = View.GONE
                    binding.comboOfferedPriceText.visibility = View.VISIBLE
                    binding.comboOfferedPriceText.text = comboProducts.firstOrNull()?.price?.let { IxdaRoUtility.formatPricePaise(it) }
                } else {
                    binding.comboMrpText.visibility = View.VISIBLE
                    binding.comboOfferedPriceText.visibility = View.VISIBLE
                    binding.comboMrpText.text = IxdaRoUtility.formatPricePaise(comboProducts.firstOrNull()?.price ?: 0)
                    binding.comboOfferedPriceText.text = IxdaRoUtility.formatPricePaise(comboProducts.firstOrNull()?.offerPrice ?: 0)
                }
                // Parent prices are Doubles compared with 0.0. Example: 999.0 and 799.0 show both
                // labels. If both extras are missing, both values are -1.0 and equal, so only the
                // offered label shows.
                if(productOfferPrice == 0.0 || productPrice == productOfferPrice) {
                    binding.parentMrpText.visibility = View.GONE
                    binding.parentOfferedPriceText.visibility = View.VISIBLE
                    binding.parentOfferedPriceText.text = IxdaRoUtility.formatPriceRaw(productPrice)
                } else {
                    binding.parentMrpText.visibility = View.VISIBLE
                    binding.parentOfferedPriceText.visibility = View.VISIBLE
                    binding.parentMrpText.text = IxdaRoUtility.formatPriceRaw(productPrice)
                    binding.parentOfferedPriceText.text = IxdaRoUtility.formatPriceRaw(productOfferPrice)
                }
                imageLoaderGlide.loadImageWithRadius(
                    productImageUrl,
                    binding.parentProductImage
                )
                adapter?.submitProducts(comboProducts)

                // Acts only when mView also implements RecentlyViewedProductContract.View;
                // otherwise the safe cast yields null and the tap is ignored.
                binding.addToBagButton.setOnDebouncedClickListener {
                    currentResponse?.let {
                        (mView as? RecentlyViewedProductContract.View)?.addComboProductToBag(it)
                    }
                }
            }
        }
    }

    companion object
}
