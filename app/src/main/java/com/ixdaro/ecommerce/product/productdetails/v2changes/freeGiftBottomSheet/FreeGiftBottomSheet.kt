/*
 * Shows a bottom sheet that offers a free gift, lets the user pick one variant from a shade grid,
 * and asks the presenter to add it to the cart. newInstance puts the options into the fragment
 * arguments and the id list into a field. onViewCreated reads them, sets the texts and starts the
 * fetch, and the presenter answers through the FreeGiftContract.View callbacks. The no thanks,
 * added, error, empty and no-gift paths each dismiss the sheet if it is visible and then report to
 * the interactor through onFreeGiftFlowFinished. The field position indexes
 * productResponse.products and is shared by shade selection, proceed and tracking.
 */
package com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseBottomSheetDialogFragment
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.model.CheckoutCartProductsModel
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.strikeThrough
import com.ixdaro.ecommerce.common.utility.GridDividerItemDecoration
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.BottomSheetFreeGiftBinding
import com.ixdaro.ecommerce.product.offers.OffersActivity
import com.ixdaro.ecommerce.product.productdetails.trackAddToBagProduct
import com.ixdaro.ecommerce.product.productdetails.v2files.ShadeSelectedListener
import com.ixdaro.ecommerce.product.productdetails.v2files.ShadesAdapter
import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse
import com.ixdaro.ecommerce.v2.findImageUrl
import com.ixdaro.ecommerce.v2.product.models.CategoryType
import com.ixdaro.ecommerce.v2.product.models.ImageSize
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import javax.inject.Inject

class FreeGiftBottomSheet @Inject constructor() : BaseBottomSheetDialogFragment(),
    FreeGiftContract.View, ShadeSelectedListener {

    companion object {
        /**
         * Optional values are only put into the Bundle when they are non-null, so the containsKey
         * checks in onViewCreated leave the field defaults in place. For example, a null
         * shouldMoveToNextScreen keeps the field at false.
         */
        fun newInstance(
            freeProductIds: List<String>?,
            parentIdOfFreeProduct: String? = null,
            freeProductType: FreeProductType,
            hideAddToBag: Boolean = false,
            description: String,
            productType: Int = 2,
            shouldMoveToNextScreen: Boolean? = null,
            shouldClearViewFlag: Boolean = false,
            topBannerImage: String? = null,
            topBannerLink: String? = null,
            hidePayAndEarnSection: Boolean = false,
            vendorCode: String? = null
        ): FreeGiftBottomSheet {
            val bottomSheetFragment = FreeGiftBottomSheet()
            val b = Bundle()
            bottomSheetFragment.freeProductIds = freeProductIds
            parentIdOfFreeProduct?.let {
                b.putString("parentIdOfFreeProduct", it)
            }
            b.putInt("PRODUCT_TYPE", productType)
            b.putSerializable("FREE_PRODUCT_TYPE", freeProductType)
            b.putBoolean("hide_add_to_bag", hideAddToBag)
            b.putString("DESCRIPTION", description)
            b.putBoolean("SHOULD_CLEAR_VIEW_FLAG", shouldClearViewFlag)
            b.putString("vendorCode", vendorCode)
            shouldMoveToNextScreen?.let {
                b.putBoolean("SHOULD_MOVE_TO_NEXT_SCREEN", it)
            }
            bottomSheetFragment.arguments = b
            return bottomSheetFragment
        }
    }

    private var freeProductIds: List<String>? = null
    var interactor: FreeGiftBottomSheetInteractor? = null
    var shadesAdapter: ShadesAdapter? = null
    /**
     * Set only by showFreeProduct, and only when at least one product came back; proceed and
     * tracking read it together with position.
     */
    var productResponse: ProductResponse? = null
        private set
    var parentId: String? = null
    /**
     * Stays SINGLE_PRODUCT until onViewCreated reads FREE_PRODUCT_TYPE from the arguments.
     */
    var freeProductType: FreeProductType =
        FreeProductType.SINGLE_PRODUCT
    /**
     * Passed unchanged to presenter.addFreeGift; 2 matches the default in newInstance.
     */
    var productType: Int = 2
    var shouldMoveToNextScreen: Boolean = false
    /**
     * Set in onCreate from the _8sdp dimension, or 0 without an activity, and handed to
     * ShadesAdapter when the grid is built.
     */
    private var padding: Int = 0

    @Inject
    lateinit var imageLoader: ImageLoaderGlide

    @Inject
    lateinit var presenter: FreeGiftPresenter

    @Inject
    lateinit var gson: Gson

    /**
     * Starts at 0, which is the product bindFreeProducts shows first, and is moved only by
     * onShadeSelected.
     */
    var position: Int = 0

    private var binding: BottomSheetFreeGiftBinding? = null

    fun setFreeGiftInteractor(interactor: FreeGiftBottomSheetInteractor) {
        this.interactor = interactor
    }

    /**
     * Runs from the dialog's show listener, since the design_bottom_sheet view has to exist before
     * the behavior can be read from it. The sheet opens fully expanded and skips the collapsed
     * state whatever the arguments say.
     */
    private fun configureBottomSheet(it: DialogInterface) {
        val designBottomSheet =
            (it as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val bottomSheetBehavior = BottomSheetBehavior.from(designBottomSheet)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.skipCollapsed = true
        arguments?.let {
            val flag = it.getBoolean("hide_add_to_bag")
            if (!flag) {
                // While add to bag is shown, the sheet can neither be hidden nor dragged down
                bottomSheetBehavior.isHideable = false
                // onSlide installs a touch listener that consumes every touch on the sheet, and
                // onStateChanged snaps any drag back to expanded. When hide_add_to_bag is true
                // none of this is installed.
                bottomSheetBehavior.setBottomSheetCallback(object :
                    BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, arg1: Float) {
                        bottomSheet.setOnTouchListener { v, event -> consumeTouch(v, event) }
                    }

                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }

                    private fun consumeTouch(v: View, event: MotionEvent): Boolean {
                        return true
                    }
                })
            }
        }
    }

    /**
     * Reports no cart and no throwable, so the interactor only gets the loaded response and the
     * move-on flag.
     */
    private fun onNoThanksClick(view: View?) {
        if (isVisible) {
            this.dismiss()
        }
        interactor?.onFreeGiftFlowFinished(productResponse, shouldMoveToNextScreen)
    }

    private fun onProceedClick(view: View?) {
        // Elvis binds tighter than the comparison, so a missing response counts as size 0. With 3
        // products, position 2 passes, while position 3, or a null response, takes the error
        // branch.
        if (productResponse?.products?.size ?: 0 > position) {
            productResponse?.products?.let {
                // The list element may be null, so a null entry quietly does nothing.
                val product: Product? = it[position]
                product?.let {
                    // Nothing closes here. The sheet dismisses later, from showCartUpdated or
                    // onError, once the presenter answers.
                    presenter.addFreeGift(product, parentId, productType)
                }
            }
        } else {
            if (isVisible) {
                this.dismiss()
            }
            interactor?.onFreeGiftFlowFinished(
                throwable = Throwable("Something went wrong. Please try again later")
            )
        }
    }

    /**
     * Builds a 6-column grid and uses the same divider drawable for both directions. Nested
     * scrolling is turned off so the grid does not scroll on its own inside the sheet. It is
     * called from onViewCreated before any products arrive, and the adapter is attached later in
     * bindFreeProducts.
     */
    private fun setupRecyclerView() {
        binding?.let { bindingLet ->
            bindingLet.rvShadeFirst.layoutManager =
                GridLayoutManager(context, 6)
            val divider = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.divider_vertical_gridview_shade_selection_white
            )
            bindingLet.rvShadeFirst.addItemDecoration(
                GridDividerItemDecoration(
                    divider!!,
                    divider,
                    6
                )
            )
            bindingLet.rvShadeFirst.isNestedScrollingEnabled = false
            bindingLet.rvShadeFirst.setHasFixedSize(true)
        }
    }

    /**
     * Applies the same bounds check on position as onProceedClick, then sends the chosen product
     * to each analytics helper. It is called only from showCartUpdated, so add-to-bag events are
     * recorded only after the presenter confirms the cart update.
     */
    private fun trackFreeProductSelection() {
        productResponse?.let { myResponse ->
            if ((myResponse.products?.size ?: 0) > position) {
                myResponse.products?.get(position)?.let {
                    AdobeAnalytics.trackGiftAddToBag(myResponse, it.sku)
                    facebookAnalytics.trackAddToBagProduct(
                        it,
                        myResponse.getRelationalValue(CategoryType.SUBCHILD),
                        it.sku.orEmpty(),
                        sharedPreferencesManager
                    )
                    sendFirebaseAddToBag(myResponse)
                    sendBranchAddToBag(myResponse)
                    presenter.sendSnowplowProduct(it)
                }
            }
        }
    }

    /**
     * Besides hiding the spinner this reveals fourthLayout, which showFreeGiftLoader never
     * touches.
     */
    override fun hideFreeGiftLoader() {
        binding?.fourthLayout?.visibility = View.VISIBLE
        binding?.progressView?.progressBar?.visibility = View.GONE
    }

    override fun showFreeGiftLoader() {
        binding?.progressView?.progressBar?.visibility = View.VISIBLE
    }

    /**
     * The options menu is refreshed only when the host is OffersActivity. Tracking runs before
     * dismiss and before the interactor callback, while productResponse and position still
     * describe the chosen gift.
     */
    override fun showCartUpdated(cart: CartMasterResponse) {
        if (activity is OffersActivity) {
            activity?.invalidateOptionsMenu()
        }
        trackFreeProductSelection()
        if (isVisible) {
            this.dismiss()
        }
        interactor?.onFreeGiftFlowFinished(productResponse, shouldMoveToNextScreen, cart)
    }

    /**
     * Empty or null products end the flow with the localized out-of-stock message, and a null
     * firstProduct ends it with a generic error. Otherwise SINGLE_PRODUCT with 1 product binds it
     * directly and records a product view. SINGLE_PRODUCT with 3 products builds the shade grid
     * without a view event. CATEGORY_FREE_PRODUCT builds the grid and records the view.
     */
    override fun showFreeProduct(productResponse: ProductResponse?) {
        if (productResponse?.products.isNullOrEmpty()) {
            if (isVisible) {
                this.dismiss()
            }
            interactor?.onFreeGiftFlowFinished(
                shouldMoveToNextScreen = shouldMoveToNextScreen,
                throwable = Throwable(
                    sharedPreferencesManager.getLocalizedValue("pwpOutOfStock", R.string.pwp_out_of_stock)
                )
            )
        } else {
            this.productResponse = productResponse
            productResponse?.firstProduct?.let {
                if (freeProductType == FreeProductType.SINGLE_PRODUCT) {
                    if (productResponse.products?.size == 1) {
                        bindProduct(it)
                        productResponse.products?.let { products ->
                            val checkoutModel = CheckoutCartProductsModel.buildProductResponseString(productResponse)
                            presenter.trackProductResponse(productResponse)
                            AdobeAnalytics.trackProductView(
                                productResponse.getRelationalValue(CategoryType.CHILD),
                                productResponse.getRelationalValue(CategoryType.SUBCHILD),
                                checkoutModel,
                                false
                            )
                        }
                    } else {
                        bindFreeProducts(productResponse)
                    }
                } else if (freeProductType == FreeProductType.CATEGORY_FREE_PRODUCT) {
                    bindFreeProducts(productResponse)
                    productResponse.products?.let { products ->
                        val checkoutModel = CheckoutCartProductsModel.buildProductResponseString(productResponse)
                        presenter.trackProductResponse(productResponse)
                        AdobeAnalytics.trackProductView(
                                productResponse.getRelationalValue(CategoryType.CHILD),
                                productResponse.getRelationalValue(CategoryType.SUBCHILD),
                                checkoutModel,
                                false
                        )
                    }
                }
            } ?: run {
                if (isVisible) {
                    this.dismiss()
                }
                interactor?.onFreeGiftFlowFinished(
                    throwable = Throwable("Something went wrong. Please try again later")
                )
            }
        }
    }

    /**
     * Forwards whatever response was loaded so far together with the presenter's throwable.
     */
    override fun showFreeGiftError(throwable: Throwable) {
        if (isVisible) {
            this.dismiss()
        }
        interactor?.onFreeGiftFlowFinished(productResponse, shouldMoveToNextScreen, throwable = throwable)
    }

    /**
     * position comes from the adapter, which was built over this same products list in
     * bindFreeProducts, so indexes line up; an index outside the list would throw.
     * notifyDataSetChanged redraws every cell after the selection moves.
     */
    override fun onShadeSelected(
        position: Int,
        shadeCode: String,
        shadeName: String,
        isInStock: Boolean,
        productId: String?
    ) {
        productResponse?.products?.let {
            this.position = position
            val product = it[position]
            bindProduct(product)
            binding?.tvSelectShade?.text = shadeName
            shadesAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Callers only reach this with a non-empty list, because it[0] would throw otherwise. The
     * label comes from the first product's first cms entry, or is blank. The adapter is built
     * once; later calls rebind product 0 but keep the first adapter and its list.
     */
    fun bindFreeProducts(freeProduct: ProductResponse) {
        freeProduct.products?.let {
            binding?.tvSelectShade?.text = it.firstOrNull()?.cms?.firstOrNull()?.attributes?.shadeLabel ?: ""
            val product = it[0]
            bindProduct(product)
            if (shadesAdapter == null) {
                shadesAdapter = ShadesAdapter(
                    it,
                    emptyList(),
                    this@FreeGiftBottomSheet,
                    imageLoader,
                    padding,
                    sharedPreferencesManager = sharedPreferencesManager
                )
                // Attaches the adapter only if the grid has none yet, so a second call cannot
                // replace it.
                if (binding?.rvShadeFirst?.adapter == null)
                    binding?.rvShadeFirst?.adapter = shadesAdapter
            }
        }
    }

    /**
     * The price is struck through because the gift is free, and a missing price is formatted from
     * 0. Name and subtitle fall back to blank when the first cms entry or its content is absent.
     */
    fun bindProduct(product: Product) {
        binding?.let { bindingLet ->
            imageLoader.loadImage(
                product.assets.findImageUrl(ImageSize.Img200x200),
                bindingLet.ivFreeProduct
            )
            bindingLet.tvFreeProductName.text = product.cms?.firstOrNull()?.content?.name ?: ""
            bindingLet.tvGiftDescription.text = product.cms?.firstOrNull()?.content?.subtitle ?: ""
            bindingLet.tvFreeProductPrice.text =
                IxdaRoUtility.formatPricePaise(product.price ?: 0)
            bindingLet.tvFreeProductPrice.strikeThrough()
        }

    }

    /**
     * Injection must come before onViewCreated touches presenter, gson or imageLoader, and
     * setStyle must come before the dialog is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        padding = activity?.resources?.getDimension(R.dimen._8sdp)?.toInt() ?: 0
    }

    /**
     * Sheet behavior is set up on show rather than here, because configureBottomSheet needs the
     * dialog's inflated sheet view.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener { it ->
            configureBottomSheet(it)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetFreeGiftBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * The presenter is disposed before the binding is dropped. After this every binding?. call in
     * a late callback does nothing.
     */
    override fun onDestroyView() {
        presenter.dispose()
        binding = null
        super.onDestroyView()
    }

    /**
     * The view is handed to the presenter before any fetch starts, so answers can reach the
     * callbacks.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.setView(this)
        // Without arguments the sheet shows only its inflated layout, and neither button gets a
        // listener.
        val arguments = arguments ?: return
        binding?.let { bindingLet ->
            val data = IxdaRoUtility.getPdpOverrideOffer(gson, sharedPreferencesManager)
            if (!data.bannerImage.isNullOrBlank()) {
                bindingLet.imgOverridePWP.visibility = View.VISIBLE
                imageLoader.loadImage(data.bannerImage, bindingLet.imgOverridePWP)
            } else {
                bindingLet.imgOverridePWP.visibility = View.GONE
            }
            if (!data.backgroundImage.isNullOrBlank()) {
                imageLoader.loadImage(data.backgroundImage, bindingLet.ivGiftBox)
            }
            // With no ids the method stops here. No texts are set, nothing is fetched, and the
            // buttons stay without listeners.
            if (freeProductIds.isNullOrEmpty()) {
                return
            }
            bindingLet.tvTitle.text =
                getLocalizedString("yourFreeGift", R.string.your_free_gift)
            bindingLet.tvDescription.text = getLocalizedString("withPurchase", R.string.with_this_purchase)
            bindingLet.tvFree.text = getLocalizedString("free", R.string.free)
            bindingLet.btnNoThanks.text = getLocalizedString("noThanks", R.string.no_thanks)
            bindingLet.btnSelect.text = getLocalizedString("proceed", R.string.proceed)
            if (arguments.containsKey("FREE_PRODUCT_TYPE")) {
                // Fetching starts before freeProductType is read from the arguments. Results come
                // back through showFreeProduct, which reads that field.
                presenter.fetchFreeProducts(
                    freeProductIds,
                    arguments.getSerializable("FREE_PRODUCT_TYPE") as FreeProductType
                )
                freeProductType =
                    arguments.getSerializable("FREE_PRODUCT_TYPE") as FreeProductType
                if (freeProductType == FreeProductType.SINGLE_PRODUCT) {
                    freeProductIds?.let {
                        // A single id hides the shade selection block, and any other count builds
                        // the grid.
                        if (it.isNotEmpty() && it.size == 1) {
                            bindingLet.clProductColorSelection.visibility = View.GONE
                        } else {
                            setupRecyclerView()
                        }
                    }
                } else if (freeProductType == FreeProductType.CATEGORY_FREE_PRODUCT) {
                    setupRecyclerView()
                }
            }
            // Hides the add to bag holder only when the flag is present and true;
            // configureBottomSheet reads the same flag to decide whether dragging is locked.
            if (arguments.containsKey("hide_add_to_bag") && arguments.getBoolean("hide_add_to_bag")) {
                bindingLet.holderAddToBag.visibility = View.GONE
            }
            if (arguments.containsKey("DESCRIPTION")) {
                bindingLet.tvDescription.text = getLocalizedString("withPurchase", R.string.with_this_purchase)
            }
            if (arguments.containsKey("parentIdOfFreeProduct")) {
                parentId = arguments.getString("parentIdOfFreeProduct")
            }
            arguments.getString("vendorCode")
            if (arguments.containsKey("PRODUCT_TYPE")) {
                productType = arguments.getInt("PRODUCT_TYPE")
            }
            if (arguments.containsKey("SHOULD_MOVE_TO_NEXT_SCREEN")) {
                shouldMoveToNextScreen = arguments.getBoolean("SHOULD_MOVE_TO_NEXT_SCREEN")
            }
            // Asks the presenter to reset the free gift flag only when SHOULD_CLEAR_VIEW_FLAG was
            // passed as true.
            if (arguments.containsKey("SHOULD_CLEAR_VIEW_FLAG") && arguments.getBoolean(
                    "SHOULD_CLEAR_VIEW_FLAG",
                    false
                )
            ) {
                presenter.resetFreeGiftFlag()
            }
            // Listeners are attached last, after parentId, productType and shouldMoveToNextScreen
            // have been read, so clicks see the values from the arguments.
            bindingLet.btnNoThanks.setOnClickListener {
                onNoThanksClick(it)
            }
            bindingLet.btnSelect.setOnClickListener {
                onProceedClick(it)
            }
        }
    }

    /**
     * The transaction is committed directly. Any exception, such as the IllegalStateException a
     * commit throws after the host has saved its state, is logged instead of crashing.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Ends the flow with every argument left at its default, so no response, cart or error is
     * passed on.
     */
    override fun showNoFreeGifts() {
        if (isVisible) {
            this.dismiss()
        }
        interactor?.onFreeGiftFlowFinished()
    }
}
