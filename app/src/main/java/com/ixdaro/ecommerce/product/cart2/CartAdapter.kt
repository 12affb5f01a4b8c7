/*
 * Turns the bag's list of CartItemNew into three kinds of rows (a product row, a horizontal bucket
 * carousel and a text row) chosen by each item's type code. Data comes in through the setters.
 * Cart items, points, upsell products and personalised picks products with their tags each redraw
 * the whole list, while the colour setters and setOutOfStockText only store values that apply on
 * the next bind. Row listeners turn clicks into CartInteraction values pushed to interactionRelay,
 * which getInteractions exposes as an Observable. The holders are inner classes, so they read the
 * adapter's current lists and settings at bind time and at click time.
 */
package com.ixdaro.ecommerce.product.cart2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.payment.paymentmethod.PaymentSummaryAdapter
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.ItemCartWidgetBinding
import com.ixdaro.ecommerce.databinding.ItemProductShoppingBagV2Binding
import com.ixdaro.ecommerce.v2.product.models.Product
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

/**
 * The bag's rows (CartItemNew, by type): products and their gifts with quantity and remove
 * controls, the upsell and personalised picks rows, and a text row for the rest
 * (discount messages, points, promo code, the order summary with its payment lines, the points
 * earned). Taps are published as CartInteraction.
 */
class CartAdapter(
    private val imageLoader: ImageLoaderGlide,
    private val mPrefs: SharedPreferencesManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A PublishRelay keeps no buffer and has no terminal events, so taps made while nothing
     * subscribes are dropped and a failing subscriber cannot end the stream. Being internal, it
     * can also be pushed to from elsewhere in the module.
     */
    internal val interactionRelay: PublishRelay<CartInteraction> = PublishRelay.create()
    /**
     * The adapter's own copy of the items. setCartItems replaces its contents, so later changes to
     * the caller's list do not show here, and the positions read in the click handlers index into
     * this list.
     */
    private val cartItems = mutableListOf<CartItemNew>()
    /**
     * Read by TYPE_BUCKET_UPSELL rows, while secondaryProducts feed TYPE_PERSONALIZED_PICKS rows.
     * Both stay null until their setter is called, and the carousel is then handed null.
     */
    private var upsellProducts: List<Product>? = null
    private var secondaryProducts: List<Product>? = null
    private var upsellTags: List<String>? = null
    private var secondaryTags: List<String>? = null
    /**
     * The points shown only by the TYPE_COMMISSION row. It stays 0 until setGlammPoints is called.
     */
    private var glammPoints = 0

    /** Off where the list is only shown (order confirmation): no quantity or remove controls. */
    var showFreeItemControls = true

    /**
     * 0 stands for no colour. bindData applies primaryTextColor only when it is non-zero, so the
     * layout's own colour stays until a setter gives another value.
     */
    private var primaryTextColor = 0
    private var secondaryTextColor = 0
    private var tertiaryTextColor = 0
    private var accentColor = 0
    private var dividerColor = 0
    private var cardColor = 0
    /**
     * Fallback text for an invalid product row whose product has no errorMessage. It stays null
     * until setOutOfStockText is called.
     */
    private var outOfStockText: String? = null

    fun getInteractions(): Observable<CartInteraction> = interactionRelay

    /**
     * Replaces every item and redraws all rows with notifyDataSetChanged, so no item animations
     * run and each row is bound again from the new list.
     */
    fun setCartItems(items: List<CartItemNew>) {
        cartItems.clear()
        cartItems.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Redraws every row, although only the commission row reads the value.
     */
    fun setGlammPoints(points: Int) {
        glammPoints = points
        notifyDataSetChanged()
    }

    /**
     * Products and tags are stored together and read at bind time by BucketUpsellItemViewHolder,
     * which builds a new carousel adapter and a new tag adapter on each bind.
     */
    fun setUpsellProducts(products: List<Product>?, tags: List<String>?) {
        upsellProducts = products
        upsellTags = tags
        notifyDataSetChanged()
    }

    fun setSecondaryProducts(products: List<Product>?, tags: List<String>?) {
        secondaryProducts = products
        secondaryTags = tags
        notifyDataSetChanged()
    }

    fun setPrimaryTextColor(color: Int) { primaryTextColor = color }
    fun setSecondaryTextColor(color: Int) { secondaryTextColor = color }
    fun setTertiaryTextColor(color: Int) { tertiaryTextColor = color }
    fun setAccentColor(color: Int) { accentColor = color }
    fun setDividerColor(color: Int) { dividerColor = color }
    fun setCardColor(color: Int) { cardColor = color }
    fun setOutOfStockText(text: String) { outOfStockText = text }

    override fun getItemCount(): Int = cartItems.size

    /**
     * Several item types share one layout. The four product types use the product row, the two
     * bucket types the carousel, and every other type, unknown ones included, the text row.
     * Example: type 7 gives VIEW_PRODUCT, and type 22 gives VIEW_TEXT.
     */
    override fun getItemViewType(position: Int): Int = when (cartItems[position].type) {
        TYPE_PRODUCT, TYPE_CART_PRODUCT, TYPE_CHILD_PRODUCT, TYPE_FREE_GIFT -> VIEW_PRODUCT
        TYPE_BUCKET_UPSELL, TYPE_PERSONALIZED_PICKS -> VIEW_BUCKET_UPSELL
        else -> VIEW_TEXT
    }

    /**
     * Bucket rows and text rows inflate the same ItemCartWidgetBinding layout. Only the holder
     * class, and so the binding code, differs between them.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_PRODUCT -> CartItemViewHolder(ItemProductShoppingBagV2Binding.inflate(inflater, parent, false))
            VIEW_BUCKET_UPSELL -> BucketUpsellItemViewHolder(ItemCartWidgetBinding.inflate(inflater, parent, false))
            else -> TextItemViewHolder(ItemCartWidgetBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * Dispatches on the holder's class, not on the view type. The when has no else, so a holder of
     * any other class would stay unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = cartItems[position]
        when (holder) {
            is CartItemViewHolder -> holder.bindData(item)
            is BucketUpsellItemViewHolder -> holder.bindData(item)
            is TextItemViewHolder -> holder.bindData(item)
        }
    }

    /**
     * Listeners are set once per holder in init and read bindingAdapterPosition when clicked,
     * because a recycled holder can show another item than the one it showed when it was created.
     */
    inner class CartItemViewHolder(private val binding: ItemProductShoppingBagV2Binding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.incrementImage.setOnClickListener(CartAdapterCartItemViewHolderClosure6(this@CartAdapter, this))
            binding.decrementImage.setOnClickListener {
                // NO_POSITION is reported while the row is being removed or the list is waiting
                // for a rebind. The tap is then ignored instead of acting on the wrong item.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    // Each tap asks to lower the line at that adapter position by exactly one
                    // unit.
                    interactionRelay.accept(DecreaseQuantity(bindingAdapterPosition, 1))
                }
            }
            binding.deleteImage.setOnClickListener {
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    // The remove type is the product's own type, or 1 when the row has no product.
                    // RemoveProduct carries it together with the position.
                    interactionRelay.accept(
                        RemoveProduct(bindingAdapterPosition, cartItems[bindingAdapterPosition].product?.type ?: 1)
                    )
                }
            }
            // A tap anywhere else on the row opens the product. Rows without a product emit
            // nothing.
            binding.root.setOnClickListener {
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    cartItems[bindingAdapterPosition].product?.let { interactionRelay.accept(OpenProductDetails(it)) }
                }
            }
        }

        fun bindData(item: CartItemNew) {
            // A row without a product returns before any view is touched, so a recycled holder
            // keeps the content of its previous row.
            val product = item.product ?: return
            binding.productName.text = product.name
            if (primaryTextColor != 0) binding.productName.setTextColor(primaryTextColor)
            // Prices are in paise. The offer price is preferred, then the list price, then 0.
            // Example: offerPrice null and price 49900 make both lines show 49900 paise formatted.
            binding.productOfferedPrice.text = IxdaRoUtility.formatPricePaise(product.offerPrice ?: product.price ?: 0)
            binding.productMrp.text = IxdaRoUtility.formatPricePaise(product.price ?: 0)
            binding.quantityLabel.text = product.quantity.toString()
            // Gifts and read-only lists get no controls; invalid rows show why.
            val controls = showFreeItemControls && (item.type == TYPE_PRODUCT || item.type == TYPE_CART_PRODUCT)
            binding.quantityCheckLayout.visibility = if (controls) View.VISIBLE else View.GONE
            binding.deleteImage.visibility = if (controls) View.VISIBLE else View.GONE
            // Valid rows get an empty message. Invalid rows show the product's errorMessage, or
            // outOfStockText when there is none, and that may itself still be null.
            binding.errorMessage.text = if (item.isValid) "" else product.errorMessage ?: outOfStockText
            binding.errorMessage.visibility = if (item.isValid) View.GONE else View.VISIBLE
            imageLoader.loadImageWithOption(product.imageUrl, binding.productImage, true)
        }
    }

    inner class BucketUpsellItemViewHolder(private val binding: ItemCartWidgetBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Replaced by a new BucketProductsAdapter on each bindData, so a recycled row never keeps
         * the carousel of the row it showed before.
         */
        var bucketProductsAdapter: BucketProductsAdapter? = null

        // A tap on an upsell product opens it; its add-to-bag button adds it (CartFragment hears both).
        private val bucketProductsInteractor = object : BucketProductsInteractor {
            // Both callbacks pass the bucket view type on, so CartInteraction listeners can tell
            // upsell taps from personalised picks taps.
            override fun onProductClicked(product: Product, bucketUpsellViewType: BucketUpsellViewTypeEnum) =
                interactionRelay.accept(BucketUpsellOperation(product, BucketUpsellOperationEnum.VIEW, bucketUpsellViewType))

            override fun onAddToBagClicked(product: Product, bucketUpsellViewType: BucketUpsellViewTypeEnum) =
                interactionRelay.accept(BucketUpsellOperation(product, BucketUpsellOperationEnum.ADD_TO_BAG, bucketUpsellViewType))
        }

        fun bindData(item: CartItemNew) {
            // One holder serves both bucket types. TYPE_PERSONALIZED_PICKS reads the secondary
            // products and tags, and any other type that reaches this holder reads the upsell
            // pair.
            val personalized = item.type == TYPE_PERSONALIZED_PICKS
            val products = if (personalized) secondaryProducts else upsellProducts
            binding.tvWidgetTitle.text = item.bucketTitle
            // The shared widget layout has an action button that bucket rows keep hidden.
            binding.btnAction.visibility = View.GONE
            // The carousel adapter is typed CART and is given the view type that its interactor
            // passes back on each tap.
            bucketProductsAdapter = BucketProductsAdapter(
                imageLoader, mPrefs, bucketProductsInteractor, productListFor = ProductListFor.CART,
                upsellViewType = if (personalized) BucketUpsellViewTypeEnum.PERSONALISED_PICKS else BucketUpsellViewTypeEnum.UPSELL
            )
            binding.rvCartProducts.layoutManager =
                LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            binding.rvCartProducts.adapter = bucketProductsAdapter
            // products is null when the matching setter was never called or was given null.
            bucketProductsAdapter?.submitList(products)
            // The tag chips above the products: a tapped chip shows only its tag's products (the first, all).
            val tags = if (personalized) secondaryTags else upsellTags
            // Null and empty tag lists both hide the chip row, but the tag adapter is still
            // created and given the list.
            binding.rvTags.visibility = if (tags.isNullOrEmpty()) View.GONE else View.VISIBLE
            val tagsAdapter = TagsAdapter()
            // The chip interactor receives the tag adapter, this holder and the product list
            // captured at this bind. A new product list reaches it only through the rebind that
            // each setter triggers.
            tagsAdapter.setInteractor(CartAdapterBucketUpsellItemViewHolderBindDataClosure1x2(tagsAdapter, this, products))
            binding.rvTags.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            binding.rvTags.adapter = tagsAdapter
            tagsAdapter.submitList(tags)
        }
    }

    /** Rows that show their message or title (the order summary also its payment lines). */
    inner class TextItemViewHolder(private val binding: ItemCartWidgetBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * One listener serves every text row. Only promo code and points rows react, and taps on
         * other types do nothing.
         */
        init {
            // The promo code row opens the promo code screen; the points row applies the points the
            // bag allows, or takes applied ones off.
            binding.root.setOnClickListener {
                // getOrNull turns NO_POSITION (-1) or a position past the end into null, so a tap
                // made during a list change does nothing.
                val item = cartItems.getOrNull(bindingAdapterPosition) ?: return@setOnClickListener
                when (item.type) {
                    TYPE_PROMO_CODE -> interactionRelay.accept(PromoCodeScreen(item.promocode))
                    // Applied points above 0 make the tap remove them by sending 0.0. Otherwise it
                    // asks for the applicable amount. Example: applied 0 and applicable 150.0 emit
                    // ApplyGlammPoints(150.0).
                    TYPE_GLAMM_POINTS -> interactionRelay.accept(ApplyGlammPoints(if (item.glammPointsApplied > 0) 0.0 else item.glammPointsApplicable))
                }
            }
        }

        fun bindData(item: CartItemNew) {
            // A promo row with a code falls through to the last branch and shows the code itself.
            // Point counts fill the placeholders as whole numbers through toInt, so 120.9 applied
            // points show as 120.
            binding.tvWidgetTitle.text = if (item.type == TYPE_PROMO_CODE && item.promocode.isNullOrBlank()) {
                mPrefs.getLocalizedString("applyPromoCode", R.string.apply_promo_code)
            } else if (item.type == TYPE_GLAMM_POINTS) {
                if (item.glammPointsApplied > 0) mPrefs.getStringWithPlaceholders("glammPointsApplied", R.string.bag_points_applied, "points" to item.glammPointsApplied.toInt())
                else mPrefs.getStringWithPlaceholders("redeemGlammPoints", R.string.bag_redeem_points, "points" to item.glammPointsApplicable.toInt())
            } else if (item.type == TYPE_COMMISSION) {
                mPrefs.getStringWithPlaceholders("cartPointsEarned", R.string.bag_points_earned, "points" to glammPoints)
            } else if (item.type == TYPE_ORDER_SUMMARY) {
                mPrefs.getLocalizedString("orderSummary", R.string.order_summary)
            } else item.message ?: item.bucketTitle ?: item.promocode
            // The order summary lists its payment lines under the title.
            binding.rvCartProducts.visibility = if (item.type == TYPE_ORDER_SUMMARY) View.VISIBLE else View.GONE
            // The summary row gets a new layout manager and a new PaymentSummaryAdapter on each
            // bind. Other rows only hide the inner list and keep whatever adapter was set on it
            // before.
            if (item.type == TYPE_ORDER_SUMMARY) {
                binding.rvCartProducts.layoutManager = LinearLayoutManager(binding.root.context)
                // The coupon code comes from preferences, not from the item, and is an empty
                // string when no code is applied.
                binding.rvCartProducts.adapter = PaymentSummaryAdapter(mPrefs).apply { setItems(item.orderSummary); setCouponCode(mPrefs.appliedCouponCode.orEmpty()) }
            }
            binding.btnAction.visibility = View.GONE
        }
    }

    /**
     * CartViewModel tests item types with bare numbers, such as 2, 7, 11, 18, 19 and 22, that
     * equal constants here, so these values have to stay in step with it.
     */
    companion object {
        const val TYPE_PRODUCT = 2
        const val TYPE_GLAMM_POINTS = 5
        const val TYPE_PROMO_CODE = 6
        /** A bag line that is neither a combo nor a bundle (GetCartUseCase maps cart.products to 7). */
        const val TYPE_CART_PRODUCT = 7
        const val TYPE_CHILD_PRODUCT = 8
        const val TYPE_FREE_GIFT = 11
        const val TYPE_ORDER_SUMMARY = 17
        const val TYPE_BUCKET_UPSELL = 18
        const val TYPE_PERSONALIZED_PICKS = 19
        /** The points the member earns on this bag (the commission CartFragment hands to setGlammPoints). */
        const val TYPE_COMMISSION = 22
        /**
         * Layout ids are private and separate from item type codes. onCreateViewHolder receives
         * only these three values.
         */
        private const val VIEW_PRODUCT = 0
        private const val VIEW_BUCKET_UPSELL = 1
        private const val VIEW_TEXT = 2
    }
}
