/*
 * Shows one or more products in a full-height bottom sheet dialog, one
 * ProductDetailBottomSheetFragment page per entry in productSlugs, inside a ViewPager2 that only
 * the sheet's own buttons can move. The newInstance factories put most options into the arguments
 * and set the interactors directly on the instance. onCreate reads the arguments, and calledFrom
 * picks the mode: a multi-page combo walk-through, a single product, a shade change, or a bucket
 * upsell. The pages report back through onProductLoaded, setComboShadeAt and setShadeSelected.
 * Adding to the bag goes either through the view model's LiveData (combo add, shade replace) or
 * straight through AddV2ProductToCartUsecase in an Rx chain, and on success the sheet fires
 * analytics, dismisses itself and may open the free-gift sheet or call an interactor.
 */
package com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.android.shared.utility.showToast
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.BaseBottomSheetDialogFragment
import com.ixdaro.ecommerce.common.BaseDialogFragment
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.ContestAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.model.CheckoutCartProductsModel
import com.ixdaro.ecommerce.common.analytics.clevertap.ClevertapAnalytics
import com.ixdaro.ecommerce.common.analytics.clevertap.PrepareAnalyticsMap
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.authentication.AuthenticationActivity
import com.ixdaro.ecommerce.common.customview.setDebouncedClickListener
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.getScreenHeight
import com.ixdaro.ecommerce.common.utility.getStatusBarHeight
import com.ixdaro.ecommerce.common.utility.isCleverTapEnabled
import com.ixdaro.ecommerce.databinding.FragmentFrequentlyBoughtProductBottomSheetBinding
import com.ixdaro.ecommerce.product.cart2.CartFragment
import com.ixdaro.ecommerce.product.offers.OffersFragment
import com.ixdaro.ecommerce.product.productdetails.NotifyMeDialogFragment
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsActivity
import com.ixdaro.ecommerce.product.productdetails.ScreenName
import com.ixdaro.ecommerce.product.productdetails.preorder.PreOrderDialogFragment
import com.ixdaro.ecommerce.product.productdetails.preorder.PreOrderOutOfStockDialogFragment
import com.ixdaro.ecommerce.product.productdetails.productdetailbottomsheet.BottomSheetHeightListener
import com.ixdaro.ecommerce.product.productdetails.productdetailbottomsheet.ProductDetailBottomSheetFragment
import com.ixdaro.ecommerce.product.productdetails.productdetailbottomsheet.setBottomSheetHeight
import com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet.FreeGiftBottomSheet
import com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet.FreeGiftBottomSheetInteractor
import com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet.onFreeGiftFlowFinished
import com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase
import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductMetaPreOrderDetailsResponse
import com.ixdaro.ecommerce.v2.product.models.CategoryType
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.ixdaro.ecommerce.v2.product.models.getFreeProductType
import com.orhanobut.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * Serves as the listener for the notify-me dialog, for the page height callback and for the
 * pre-order invite-code dialog, so the results of those dialogs come back here.
 */
class FrequentlyBoughtProductBottomSheetFragment : BaseBottomSheetDialogFragment(),
    NotifyMeDialogFragment.NotifyMeDialogListener, BottomSheetHeightListener,
    PreOrderDialogFragment.OnInviteCodeApplicable {

    /**
     * Injected in onAttach; addProductToCart uses it for the direct single-product add.
     */
    @Inject
    lateinit var addV2ProductToCartUsecase: AddV2ProductToCartUsecase

    @Inject
    lateinit var gson: Gson

    /**
     * Non-null only between onCreateView and onDestroyView, so every UI access goes through ?. and
     * does nothing once the view is gone.
     */
    private var binding: FragmentFrequentlyBoughtProductBottomSheetBinding? = null
    /**
     * Used only in the bucket upsell flow: the first id is the only page shown, and the second id
     * joins the chosen shade in the combo request.
     */
    private var firstProductId: String? = null
    private var secondProductId: String? = null
    /**
     * When false, the upsell and bucket modes show the plain "buy this product" header in place of
     * the shade prompt.
     */
    private var isAllowShadeSelection = false
    /**
     * Set only from newInstance's productResponse argument and read only after a successful combo
     * add. It is kept apart from productResponse, which holds the product the page loaded.
     */
    private var analyticsProductResponse: ProductResponse? = null
    /**
     * Read from the arguments as a parcelable. It picks the mode in onCreate, setupViewPager,
     * updateSelectionHeader and the success handlers.
     */
    private var calledFrom: MiniPDPCalledFrom? = null
    /**
     * Set by the factories on the instance rather than through the arguments; every call on it is
     * null-safe.
     */
    private var miniPDPInteractor: MiniPDPInteractor? = null
    /**
     * Read from the arguments only when calledFrom is DS_UPSELL_PRODUCT, and sent as variantValue
     * in the direct add.
     */
    private var dsVariant: String? = null
    /**
     * The product of the single page, stored by onProductLoaded. The action buttons, the free-gift
     * checks, notify-me and addProductToCart all read it.
     */
    private var productResponse: ProductResponse? = null
    /**
     * Null until onStart fills in the default or onBottomSheetHeight stores the page's measured
     * height; onStart applies whatever value is here.
     */
    private var sheetHeight: Int? = null
    /**
     * Both are read only for the DS upsell and bucket modes, and offerPrice also for the contest
     * modes; they are passed on to the pages and to the add request.
     */
    private var offerId: String? = null
    private var offerPrice: Double? = null
    /**
     * Picks the quantity argument of addComboProductToCart: 3 when true, 1 otherwise.
     */
    private var isComboProductPreOrder: Boolean = false
    private var freeGiftInteractor: FreeGiftBottomSheetInteractor? = null
    /**
     * When it is present, confirming goes through viewModel.addComboProductToCart with a map from
     * this id to the chosen product ids, instead of the single-product add.
     */
    private var comboProductId: String? = null
    /**
     * Comes from the "isProductId" argument and is forwarded to each page; the change-shade "view
     * details" button does something only when it is true.
     */
    private var isProductIdMode: Boolean = false
    /**
     * Fallback for product.vendorCode when opening the detail screen.
     */
    private var vendorCode = ""
    private var widgetTitle: String? = null
    /**
     * The tag, the key/value pair and the quick-filter pair are only forwarded: into the add
     * requests, the pages and the widget add-to-bag analytics.
     */
    private var dsTagValue: String? = null
    private var dsVariantKey: String? = null
    private var dsVariantValue: String? = null

    private var isQuickFilterVisible: Boolean? = false
    private var appliedQuickFilters: String? = null

    /**
     * Holds the subscription of the direct add-to-cart request from addProductToCart.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * productSlugs sets the page count; productIds is copied into every page and is what the combo
     * confirm sends. setComboShadeAt overwrites ids by page position, so with ids [A, B], picking
     * shade B2 on page 1 gives [A, B2].
     */
    private val productSlugs = mutableListOf<String>()
    private val productIds = mutableListOf<String>()

    /**
     * Index of the page on screen. The button handlers and onPageSelected keep it in step with the
     * pager, and the labels, progress and indicator are computed from it.
     */
    private var currentPage = 0
    /**
     * Created on first use, scoped to this fragment; its comboResults, freeProductResults and
     * replaceResults are observed with the view lifecycle.
     */
    private val viewModel: FrequentlyBoughtProductBottomSheetViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[FrequentlyBoughtProductBottomSheetViewModel::class.java]
    }
    /**
     * Weak, so holding it does not keep a destroyed page alive; each page registers itself through
     * setProductDetailPage.
     */
    private var pageReference: WeakReference<ProductDetailBottomSheetFragment>? = null

    /**
     * Compared with "Free" ignoring case to switch headers and button labels to the free-product
     * wording; it is also passed to each page.
     */
    private var uiType: String? = null
    // Shown in place of the discounted price in the product pages (e.g. "Free"), when given.
    private var discountedLabel: String? = null
    /**
     * The SKU that the change-shade flow replaces. Pages get oldSku.isNullOrBlank() as a flag, and
     * the confirm button sends it with the new SKU.
     */
    private var oldSku: String? = null
    /**
     * Set only by newBucketUpsellInstance. addProductAnalyticsAfterCart uses it when no
     * analyticsProductResponse was given.
     */
    private var selectedProduct: Product? = null

    /**
     * Set by the page through setShadeSelected; it picks between the shade prompt and the plain
     * header for the listed calledFrom modes.
     */
    private var shadeSelected: Boolean? = false

    /**
     * Asks the view model for the free products only when discountDetails has an entry keyed by
     * the loaded product's id that has both a freeProducts list and a firstCmsTitle;
     * observeComboResult then sets the header. In every other case it falls back to
     * showDefaultHeader.
     */
    private fun loadFreeProductInfo() {
        val freeProducts = productResponse?.discountDetails
        val productId = productResponse?.firstProduct?.id

        if (freeProducts?.containsKey(productId) == true) {
            val discounts = freeProducts[productId]
            if (discounts?.freeProducts != null && discounts.firstCmsTitle != null) {
                viewModel.getFreeProductDetails(
                    discounts.freeProducts?.toMutableList(),
                    getFreeProductType(discounts.discountValue?.freeProducts?.type)
                )
            } else {
                showDefaultHeader()
            }
        } else {
            showDefaultHeader()
        }
    }

    /**
     * Header priority: inside an OffersFragment parent it shows "buy this product"; with a
     * calledFrom set it defers to updateSelectionHeader; otherwise it shows the free or the
     * select-shade text. The fourth text view is hidden in every case.
     */
    private fun showDefaultHeader() {
        if (parentFragment is OffersFragment) {
            binding?.thirdTextView?.text =
                IxdaRoUtility.fromHtmlSafe(getLocalizedString("buyThisProduct", R.string.buy_this_product))
        } else if (calledFrom != null) {
            updateSelectionHeader()
        } else {
            binding?.thirdTextView?.text = IxdaRoUtility.fromHtmlSafe(if (uiType.equals("Free", true))
                getLocalizedString("miniPDPHeader", R.string.heres_what_getting_free) else {
                getLocalizedString("selectShadeBeforAddToBag", R.string.select_shade_before_add_to_bag)
            })
        }

        binding?.fourthTextView?.visibility = View.GONE
    }

    /**
     * Shows the "added to bag" toast.
     */
    private fun showSuccessAndDismiss() {
        showCustomToast(sharedPreferencesManager.getLocalizedText("succesfullyAdded", R.string.added_product_to_bag))
        // Coming from the authentication screen, the finished add replaces that activity with
        // DrawerActivity.
        if (activity is AuthenticationActivity) {
            activity?.finish()
            if (context != null) {
                startActivity(Intent(context, DrawerActivity::class.java))
            }
        }
    }

    /**
     * Used only for the single-product change-shade flow. The second button opens the full product
     * page and the third confirms the shade swap.
     */
    private fun setupShadeSelectionButtons() {
        binding?.apply {
            thirdTextView.text = IxdaRoUtility.fromHtmlSafe(
                getLocalizedString("selectShadeBeforePayment", R.string.select_shade_before_payment)
            )
            secondButton.text = getLocalizedString("viewDetails", R.string.view_details)
            thirdButton.text = getLocalizedString("confirm", R.string.confirm)

            secondButton.setOnClickListener {
                // Does nothing unless the sheet was opened in product-id mode.
                if (isProductIdMode) {
                    productResponse?.firstProduct?.let { product ->
                        startActivity(
                            ProductDetailsActivity.createSlugIntent(
                                context,
                                product.slug,
                                "Shopping Bag",
                                product.vendorCode ?: vendorCode
                            )
                        )
                    }
                }
            }
            // The swap is sent only once both the old SKU and the loaded product's SKU are known;
            // replaceResults carries the outcome to observeMutationState.
            thirdButton.setOnClickListener {
                val product = productResponse?.firstProduct
                val newSku = product?.sku
                if (oldSku != null && newSku != null) {
                    viewModel.replaceProductShade(
                        oldSku!!,
                        newSku
                    )
                }
            }
        }
    }

    /**
     * The bucket upsell shows just the single add-to-bag fourth button, with the pager navigation,
     * progress and indicator hidden.
     */
    private fun setupBucketUpsellButtons() {
        binding?.apply {
            progressBar.visibility = View.GONE
            secondTextView.visibility = View.GONE
            thirdTextView.text = IxdaRoUtility.fromHtmlSafe(
                getLocalizedString("selectShadeBeforAddToBag", R.string.select_shade_before_add_to_bag)
            )
            firstLinearLayout.visibility = View.VISIBLE
            secondButton.visibility = View.GONE
            thirdButton.visibility = View.GONE
            fourthButton.visibility = View.VISIBLE
            fourthButton.text = getLocalizedString("addToBag", R.string.add_to_bag)

            // The id of the loaded page decides the request. Example: first A, second B, combo C.
            // If the page still shows A, it sends C mapped to an empty list, or does a plain add
            // without a combo. If the shade A2 was chosen, it sends C mapped to [A2, B]. When
            // firstProductId is null, nothing happens.
            fourthButton.setOnClickListener {
                val selectedProductId = productResponse?.firstProduct?.id
                firstProductId?.let { firstId ->
                    if (firstId == selectedProductId) {
                        if (comboProductId != null) {
                            viewModel.addComboProductToCart(
                                comboProductId!!,
                                if (!isComboProductPreOrder) 1 else 3,
                                dsTagValue,
                                hashMapOf(comboProductId!! to emptyList<String>())
                            )
                        } else {
                            addToCartFlow()
                        }
                    } else if (comboProductId != null) {
                        // With a combo but no second product, or before the page has loaded, the
                        // click does nothing.
                        if (selectedProductId != null && secondProductId != null) {
                            viewModel.addComboProductToCart(
                                comboProductId!!,
                                if (!isComboProductPreOrder) 1 else 3,
                                dsTagValue,
                                hashMapOf(comboProductId!! to listOf(selectedProductId, secondProductId!!))
                            )
                        }
                    } else {
                        addToCartFlow()
                    }
                }
            }
        }
    }

    /**
     * Injection happens here so the fields are ready before onCreate and the view code run.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        App.appComponent.inject(this)
    }

    /**
     * Reads every option from the arguments. The calledFrom blocks after the general parse
     * override the slug and id lists and pull in the mode-specific values.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.CustomBottomSheetDialogTheme
        )
        getLocalizedString("notifyByEmail", R.string.notify_by_email)

        arguments?.let {
            // A missing list counts as empty; an empty slug list leaves both lists untouched.
            val slugs = (it.getStringArrayList("listOfProductSlug") ?: emptyList<String>()).toList()
            if (slugs.isNotEmpty())
                setProductSlugs(slugs)
            val ids = (it.getStringArrayList("listOfProductId") ?: emptyList<String>()).toList()
            // The ids are only taken over when slugs were passed as well
            if (slugs.isNotEmpty())
                setProductIds(ids)
            if (it.containsKey("comboProductId")) {
                comboProductId = it.getString("comboProductId")
            }
            // A missing boolean reads as false.
            isComboProductPreOrder = it.getBoolean("isComboProductPreOrder")
            isProductIdMode = it.getBoolean("isProductId")
            oldSku = it.getString("oldSKU", null)
            uiType = it.getString("uiType", null)
            discountedLabel = it.getString("discountedLabel", null)
            calledFrom = it.getParcelable("calledFrom")
            vendorCode = it.getString("vendorCode", "")
            // Bundle.getString with a default also returns the default when null was stored, so a
            // null title from newInstance becomes "NA" here.
            widgetTitle = it.getString("widgetTitle", "NA")

            dsTagValue = it.getString("dsTagValue", null)
            dsVariantKey = it.getString("dsVariantKey", "")
            dsVariantValue = it.getString("dsVariantValue", "")
            isAllowShadeSelection = it.getBoolean("allowShadeSelection")
            isQuickFilterVisible = it.getBoolean("isQuickFilterVisibleOnCollection")
            appliedQuickFilters = it.getString("appliedQuickFiltersOnCollection")
        }
        // In this mode the pages are addressed by id, so the id list serves as the slug list as
        // well, replacing what was set above.
        if (calledFrom == MiniPDPCalledFrom.UPSELL_NORMAL_COMBO_PRODUCT) {
            val ids = (arguments?.getStringArrayList("listOfProductId") ?: emptyList<String>()).toList()
            setProductSlugs(ids)
            setProductIds(ids)
        }
        // Only the first product becomes a page, so the bucket sheet always has a single slug.
        // comboProductId is read again with a null default.
        if (calledFrom == MiniPDPCalledFrom.BUCKET_UPSELL_PRODUCT) {
            firstProductId = arguments?.getString("firstProductId", null)
            secondProductId = arguments?.getString("secondProductId", null)
            comboProductId = arguments?.getString("comboProductId", null)
            firstProductId?.let {
                setProductSlugs(listOf(it))
            }
        }
        if (calledFrom == MiniPDPCalledFrom.DS_UPSELL_PRODUCT || calledFrom == MiniPDPCalledFrom.BUCKET_UPSELL_PRODUCT) {
            offerId = arguments?.getString("offerId", null)
            (arguments?.containsKey("offerPrice") == true).takeIf { it }?.let {
                offerPrice = arguments?.getDouble("offerPrice")
            }
            if (calledFrom == MiniPDPCalledFrom.DS_UPSELL_PRODUCT) {
                (arguments?.containsKey("dsVariant") == true).takeIf { it }?.let {
                    dsVariant = arguments?.getString("dsVariant")
                }
            }
        }
        if (calledFrom == MiniPDPCalledFrom.CONTEST_LANDING || calledFrom == MiniPDPCalledFrom.CONTEST_REWARDS) {
            (arguments?.containsKey("offerPrice") == true).takeIf { it }?.let {
                offerPrice = arguments?.getDouble("offerPrice")
            }
        }
    }

    /**
     * Keeps the binding so the rest of the fragment can reach the views until onDestroyView clears
     * it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentFrequentlyBoughtProductBottomSheetBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so nothing touches a view that is being torn down.
        this.binding = null
        super.onDestroyView()
    }

    /**
     * Default height is 95% of the screen below the status bar. For example, a screen of 2000 with
     * a status bar of 80 gives (2000 - 80) * 0.95 = 1824.
     */
    override fun onStart() {
        super.onStart()
        if (sheetHeight == null) {
            val standardHeightDP = getScreenHeight() - getStatusBarHeight()
            sheetHeight = (standardHeightDP * 0.95).toInt()
        }
        // The stored height is applied on every start, so a height reported earlier by
        // onBottomSheetHeight is reused rather than recomputed.
        sheetHeight?.let {
            setBottomSheetHeight(this, it)
        }
    }

    /**
     * The pager and its buttons are built before the observers are attached; both depend on the
     * arguments parsed in onCreate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
        observeViewModel()
    }

    private fun setupViewPager() {
        binding?.apply {
            // Pages live in childFragmentManager and are tied to the view lifecycle. Swiping is
            // off, so only the back and next handlers change pages, and an offscreen limit of 2
            // keeps neighbouring pages and their selections alive.
            viewPager.adapter = ProductDetailBottomSheetAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
            viewPager.isUserInputEnabled = false
            viewPager.offscreenPageLimit = 2

            if (calledFrom == MiniPDPCalledFrom.BUCKET_UPSELL_PRODUCT) {
                setupBucketUpsellButtons()
            } else {
                // Progress and the page indicator appear only when more than one product id was
                // passed; this counts ids, not slugs.
                val isMultipleProducts = productIds.size > 1
                progressBar.visibility = if (isMultipleProducts) View.VISIBLE else View.GONE
                secondTextView.visibility = if (isMultipleProducts) View.VISIBLE else View.GONE

                // Header precedence: free wording first, then "buy this product" for a normal
                // combo upsell without shade choice, otherwise the select-shade prompt.
                thirdTextView.text = IxdaRoUtility.fromHtmlSafe(if (uiType.equals("Free", true))
                    getLocalizedString("miniPDPHeader", R.string.heres_what_getting_free)
                else if (calledFrom == MiniPDPCalledFrom.UPSELL_NORMAL_COMBO_PRODUCT && !isAllowShadeSelection) {
                    getLocalizedString("buyThisProduct", R.string.buy_this_product)
                } else {
                    getLocalizedString("selectShadeBeforAddToBag", R.string.select_shade_before_add_to_bag)
                })
                updateButtonLabels()

                // These two rows are shown one at a time: a single product outside the
                // change-shade flow gets thirdLinearLayout, and every other case gets
                // firstLinearLayout.
                thirdLinearLayout.visibility = if (productSlugs.size == 1 && calledFrom != MiniPDPCalledFrom.CHANGE_SHADE_FLOW) View.VISIBLE else View.GONE
                firstLinearLayout.visibility = if (productSlugs.size == 1 && calledFrom != MiniPDPCalledFrom.CHANGE_SHADE_FLOW) View.GONE else View.VISIBLE

                // With several slugs it wires the back, next and confirm buttons. A single
                // change-shade product gets the shade buttons. A plain single product has its
                // buttons wired later by onProductLoaded.
                if (productSlugs.size > 1) {
                    setupProductPager()
                } else if (calledFrom == MiniPDPCalledFrom.CHANGE_SHADE_FLOW) {
                    setupShadeSelectionButtons()
                }
            }
        }
    }

    /**
     * Turns the second and third buttons into back/cancel and next/confirm for stepping through
     * the combo pages.
     */
    private fun setupProductPager() {
        binding?.apply {
            secondButton.setOnClickListener {
                // After the first page it steps back; on the first page, where the label reads
                // cancel, it closes the sheet.
                if (currentPage >= 0 && currentPage != 0) {
                    viewPager.setCurrentItem(--currentPage)
                } else {
                    dismissAllowingStateLoss()
                }
            }

            thirdButton.setOnClickListener {
                // On the last page the click confirms. It sends the combo with every page's chosen
                // id, and with no combo id or no ids it only logs.
                if (currentPage + 1 == viewPager.adapter?.itemCount) {
                    val productId = comboProductId
                    if (!productId.isNullOrBlank() && productIds.isNotEmpty()) {
                        viewModel.addComboProductToCart(
                            productId,
                            if (isComboProductPreOrder) 3 else 1,
                            dsTagValue,
                            hashMapOf(productId to productIds)
                        )
                        return@setOnClickListener
                    }
                    Logger.d("Combo Product Not Found")
                } else {
                    viewPager.setCurrentItem(++currentPage)
                }
            }

            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Keeps currentPage in step with the pager, refreshes the labels, progress and
                // indicator, and clears the selection on whichever page last registered itself.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentPage = position
                    updateButtonLabels()
                    updatePageIndicatorText()
                    updateProgressBar()

                    getProductDetailPage()?.resetSelection()
                }
            })

            // Sets the text and progress for page 0 right away.
            updatePageIndicatorText()
            updateProgressBar()
        }
    }

    private fun observeViewModel() {
        observeAddToCartResult()
        observeMutationState()
    }

    /**
     * Handles the combo add. LOADING shows secondLinearLayout as the busy view. SUCCESS toasts the
     * message from data, dismisses and sends analytics, then opens the cart. For bucket and
     * normal-combo upsells it calls the interactor in place of opening the cart. ERROR toasts the
     * message.
     */
    private fun observeAddToCartResult() {
        viewModel.comboResults.observe(viewLifecycleOwner) {
            when (it?.status) {
                Result.Status.SUCCESS -> {
                    binding?.secondLinearLayout?.visibility = View.GONE
                    // On success the data is read as the message string; null gives an empty
                    // toast.
                    showCustomToast(it.data as String? ?: "")
                    dismissAllowingStateLoss()
                    activity?.invalidateOptionsMenu()

                    addProductAnalyticsAfterCart()
                    if (activity is BaseActivityCustomer) {
                        if (calledFrom != MiniPDPCalledFrom.BUCKET_UPSELL_PRODUCT && calledFrom != MiniPDPCalledFrom.UPSELL_NORMAL_COMBO_PRODUCT) {
                            (activity as BaseActivityCustomer).addFragment(
                                CartFragment.newInstance()
                            )
                        }
                    }

                    if (calledFrom == MiniPDPCalledFrom.BUCKET_UPSELL_PRODUCT || calledFrom == MiniPDPCalledFrom.UPSELL_NORMAL_COMBO_PRODUCT) {
                        miniPDPInteractor?.onProductAddedToCart(true)
                    }
                }
                Result.Status.ERROR -> {
                    binding?.secondLinearLayout?.visibility = View.GONE
                    context?.let { context -> context.showToast(it.message ?: "") }
                }
                Result.Status.LOADING -> {
                    binding?.secondLinearLayout?.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
    }

    /**
     * Registered by onProductLoaded to receive the free-product details that loadFreeProductInfo
     * asked for. A success changes the header only inside an OffersFragment parent. Error, loading
     * and null all show the default header, so it is in place while the request runs.
     */
    private fun observeComboResult() {
        viewModel.freeProductResults.observe(viewLifecycleOwner) {
            when (it?.status) {
                Result.Status.SUCCESS -> {
                    val product = (it.data as ProductResponse?)?.firstProduct
                    if (product != null) {
                        val products = arrayListOf<String>().apply {
                            product.id?.let { id -> add(id) }
                        }
                        val text = sharedPreferencesManager.getLocalizedStringWithArgs(
                            "buyThisProductAndGetFree",
                            R.string.buy_this_product_and_get_free,
                            "tag" to (product.productTag ?: "")
                        )
                        if (parentFragment is OffersFragment) {
                            binding?.thirdTextView?.text =
                                IxdaRoUtility.fromHtmlSafe(text)
                            binding?.fourthTextView?.visibility = View.VISIBLE
                            // product.price falls back to 0 and goes through paiseToRupees before
                            // formatting for the "worth" line.
                            val price = IxdaRoUtility.formatPriceRaw(IxdaRoUtility.paiseToRupees(product.price ?: 0).toDouble())
                            binding?.fourthTextView?.text =
                                sharedPreferencesManager.getLocalizedStringWithArgs("worth", R.string.worth, "price" to price)
                        }
                    }
                }
                Result.Status.ERROR,
                Result.Status.LOADING,
                null,
                -> showDefaultHeader()
            }
        }
    }

    /**
     * Handles the shade replacement that the change-shade confirm started, with the same loading
     * and error handling as the combo add.
     */
    private fun observeMutationState() {
        viewModel.replaceResults.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Result.Status.SUCCESS -> {
                    binding?.secondLinearLayout?.visibility = View.GONE
                    activity?.invalidateOptionsMenu()

                    // When the product carries a free-product discount, the free-gift flow takes
                    // over after the dismiss and gets the returned cart; otherwise the interactor
                    // is told about the add.
                    if (hasFreeProductDiscount()) {
                        dismissAllowingStateLoss()
                        showFreeGiftAfterCart(result.data as CartMasterResponse?)
                    } else {
                        miniPDPInteractor?.onProductAddedToCart(true)
                        dismissAllowingStateLoss()
                    }
                }
                Result.Status.ERROR -> {
                    binding?.secondLinearLayout?.visibility = View.GONE
                    context?.let { it.showToast(result.message ?: "") }
                }
                Result.Status.LOADING -> {
                    binding?.secondLinearLayout?.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
    }

    /**
     * Opens the free-gift sheet only when the loaded product's discount entry has a non-empty list
     * of free product ids. Every other outcome shows the success toast and ends the free-gift flow
     * with the cart. Without a loaded product or id it does nothing.
     */
    private fun showFreeGiftAfterCart(cartMasterResponse: CartMasterResponse?) {
        productResponse?.let { productResponse ->
            val firstProductId = productResponse.firstProduct?.id ?: return

            productResponse.discountDetails?.let { discountDetails ->
                if (discountDetails.containsKey(firstProductId)) {
                    productResponse.discountDetails?.get(firstProductId)?.discountValue?.freeProducts?.let { freeProductsResponse ->
                        freeProductsResponse.ids?.let { freeProductIds ->
                            if (freeProductIds.size > 0) {
                                freeProductsResponse.ids?.let {
                                    showFreeGiftBottomSheet()
                                } ?: run {
                                    freeGiftInteractor?.onFreeGiftFlowFinished(cart = cartMasterResponse)
                                }
                            } else {
                                showSuccessAndDismiss()
                                freeGiftInteractor?.onFreeGiftFlowFinished(cart = cartMasterResponse)
                            }
                        } ?: run {
                            showSuccessAndDismiss()
                            freeGiftInteractor?.onFreeGiftFlowFinished(cart = cartMasterResponse)
                        }
                    } ?: run {
                        showSuccessAndDismiss()
                        freeGiftInteractor?.onFreeGiftFlowFinished(cart = cartMasterResponse)
                    }
                } else {
                    showSuccessAndDismiss()
                    freeGiftInteractor?.onFreeGiftFlowFinished(cart = cartMasterResponse)
                }
            } ?: run {
                showSuccessAndDismiss()
                freeGiftInteractor?.onFreeGiftFlowFinished(cart = cartMasterResponse)
            }
        }
    }

    /**
     * Chooses one of four buttons: seventh notify-me, sixth pre-order, first
     * add-with-free-product, fifth plain add. The third argument receives product.isActive !=
     * false. When it is true: out of stock with pre-order details shows pre-order, out of stock
     * without details leaves the buttons as they are, and in stock shows first or fifth depending
     * on the discount entry. When it is false: out of stock shows pre-order, in stock shows
     * notify-me.
     */
    private fun updatePreOrderButtons(
        isOutOfStock: Boolean,
        preOrderDetails: ProductMetaPreOrderDetailsResponse?,
        isVendorCodeHighlighted: Boolean,
    ) {
        binding?.apply {
            if (isVendorCodeHighlighted) {
                if (isOutOfStock) {
                    if (preOrderDetails != null) {
                        seventhButton.visibility = View.GONE
                        sixthButton.visibility = View.VISIBLE
                        firstButton.visibility = View.GONE
                        fifthButton.visibility = View.GONE
                    }
                } else {
                    seventhButton.visibility = View.GONE
                    sixthButton.visibility = View.GONE
                    if (productResponse?.discountDetails != null
                        && productResponse?.discountDetails?.containsKey(productResponse?.firstProduct?.id) == true
                    ) {
                        firstButton.visibility = View.VISIBLE
                        fifthButton.visibility = View.GONE
                    } else {
                        fifthButton.visibility = View.VISIBLE
                        firstButton.visibility = View.GONE
                    }
                }
            } else {
                if (isOutOfStock) {
                    seventhButton.visibility = View.GONE
                    sixthButton.visibility = View.VISIBLE
                    firstButton.visibility = View.GONE
                    fifthButton.visibility = View.GONE
                } else {
                    seventhButton.visibility = View.VISIBLE
                    sixthButton.visibility = View.GONE
                    firstButton.visibility = View.GONE
                    fifthButton.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Runs once the single product has loaded: it sets the button texts and then picks the visible
     * buttons and wires "more details" from that product.
     */
    private fun setupActionButtons() {
        val isOffersParent = parentFragment is OffersFragment
        binding?.apply {
            seventhButton.text = getLocalizedString("notifyMe", R.string.notify_me)
            sixthButton.text = getLocalizedString("preOrder", R.string.pre_order)
            firstButton.text = if (isOffersParent) {
                getLocalizedString("addToBagAndSelectFreeProduct", R.string.add_to_bag_and_select_free_product)
            } else if (uiType.equals("Free", true)) {
                getLocalizedString("miniPDPCTA", R.string.claim_your_free_product)
            } else {
                getLocalizedString("addToBag", R.string.add_to_bag)
            }
            fifthButton.text = if (uiType.equals("Free", true)) {
                getLocalizedString("miniPDPCTA", R.string.claim_your_free_product)
            } else {
                getLocalizedString("addToBag", R.string.add_to_bag)
            }
            firstTextView.text = getLocalizedString("miniPDPMoreDetails", R.string.more_details)

            productResponse?.firstProduct?.let { product ->
                updatePreOrderButtons(
                    !product.isInStock,
                    product.productMeta?.preOrderDetails,
                    product.isActive != false
                )
                // Dismisses first. Inside AuthenticationActivity with an interactor, the
                // interactor opens the product; otherwise ProductDetailsActivity is started.
                firstTextView.setOnClickListener {
                    dismissAllowingStateLoss()
                    if (activity is AuthenticationActivity && miniPDPInteractor != null) {
                        miniPDPInteractor?.openProductDetail(product.slug)
                        return@setOnClickListener
                    }
                    startActivity(
                        ProductDetailsActivity.createProductIntent(
                            context,
                            product.slug.orEmpty(),
                            "Other",
                            vendorCode = product.vendorCode ?: vendorCode
                        )
                    )
                }
                // "More details" is hidden under an OffersFragment parent and for the free uiType.
                firstTextView.visibility = if (!isOffersParent) View.VISIBLE else View.GONE
                if (firstTextView.visibility == View.VISIBLE) {
                    firstTextView.visibility = if (!uiType.equals("Free", true)) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * Builds the free-gift sheet from the loaded product's discount entry. fromScreen is 4 when
     * the product is out of stock and 2 otherwise. The sheet is shown on the activity's fragment
     * manager, since this sheet has already been dismissed. Without a product id nothing is shown,
     * though the mini PDP is still dismissed.
     */
    private fun showFreeGiftBottomSheet() {
        val freeProductDetails = productResponse?.discountDetails
        val productId = productResponse?.firstProduct?.id
        val freeProductMultiple = freeProductDetails?.get(productId)
        val vendorCodeHighlighted = productResponse?.firstProduct?.isInStock == false
        val fromScreen = if (vendorCodeHighlighted) 4 else 2
        miniPDPInteractor?.dismissMiniPdp()
        if (productId != null) {
            val freeGiftFragment = FreeGiftBottomSheet.newInstance(
                freeProductMultiple?.freeProducts,
                productId,
                getFreeProductType(freeProductMultiple?.discountValue?.freeProducts?.type),
                false,
                freeProductMultiple?.firstCmsTitle.orEmpty(),
                fromScreen
            )
            freeGiftInteractor?.let {
                freeGiftFragment.setFreeGiftInteractor(it)
            }
            activity?.supportFragmentManager?.let { supportFragmentManager ->
                freeGiftFragment.show(supportFragmentManager, "FreeGiftBottomSheet")
            }
        }
    }

    /**
     * True only when the loaded product's discount entry has a non-null
     * discountValue.freeProducts. This is a different field from the freeProducts list that
     * loadFreeProductInfo checks.
     */
    private fun hasFreeProductDiscount(): Boolean {
        return productResponse?.let { productResponse ->
            productResponse.firstProduct?.id?.let { productId ->
                if (productResponse.discountDetails?.containsKey(productId) == true) {
                    productResponse.discountDetails?.get(productId)?.discountValue?.freeProducts != null
                } else {
                    false
                }
            }
        } ?: false
    }

    private fun showNotifyMeDialog() {
        val productId = productResponse?.firstProduct?.id.orEmpty()
        // A null stock flag counts as out of stock.
        val isOutOfStock = productResponse?.firstProduct?.isInStock != true
        NotifyMeDialogFragment.newInstance(productId, isOutOfStock, ScreenName.PDP.value)
            .apply { setListener(this@FrequentlyBoughtProductBottomSheetFragment) }
            .run {
                // Either button of the dialog calls back into onDialogNegativeClick or
                // onDialogPositiveClick, and both close this sheet.
                this@FrequentlyBoughtProductBottomSheetFragment.fragmentManager?.let { fm -> show(fm, "NoticeDialogFragment") }
            }
    }

    /**
     * Both setters refill the same list objects, since the adapter and the button logic read these
     * fields directly.
     */
    private fun setProductSlugs(list: List<String>) {
        productSlugs.clear()
        productSlugs.addAll(list)
    }

    private fun setProductIds(list: List<String>) {
        productIds.clear()
        productIds.addAll(list)
    }

    /**
     * Called by a page so that onPageSelected can reach it through getProductDetailPage.
     */
    fun setProductDetailPage(productDetailBottomSheetFragment: ProductDetailBottomSheetFragment) {
        pageReference = WeakReference(productDetailBottomSheetFragment)
    }

    /**
     * Acts only in single-product mode with a non-null response, and ignores position. Outside the
     * change-shade flow it also attaches the free-product observer and starts that lookup.
     */
    fun onProductLoaded(productResponse: ProductResponse?, position: Int) {
        if (productSlugs.size == 1 && productResponse != null) {
            this.productResponse = productResponse
            setupActionButtons()
            if (calledFrom != MiniPDPCalledFrom.CHANGE_SHADE_FLOW) {
                observeComboResult()
                loadFreeProductInfo()
            }
        }
    }

    /**
     * A position of -1 or a blank id leaves productIds unchanged; otherwise the id at that page
     * position is replaced by the chosen shade's id.
     */
    fun setComboShadeAt(productResponse: ProductResponse?, position: Int) {
        if (position != -1) {
            val productId = productResponse?.firstProduct?.id
            if (!productId.isNullOrBlank()) {
                productIds[position] = productId
            }
        }
    }

    /**
     * Stores the flag and refreshes the header at once.
     */
    fun setShadeSelected(value: Boolean) {
        shadeSelected = value
        updateSelectionHeader()
    }

    fun getProductDetailPage(): ProductDetailBottomSheetFragment? {
        return pageReference?.get()
    }

    /**
     * Does nothing without calledFrom. Upsell and bucket modes without shade choice show "buy this
     * product". The listed browse and contest modes show the shade or free prompt once a shade is
     * selected and "buy this product" before that. Other modes keep the current header.
     */
    fun updateSelectionHeader() {
        val from = calledFrom ?: return
        if ((from == MiniPDPCalledFrom.UPSELL_NORMAL_COMBO_PRODUCT || from == MiniPDPCalledFrom.BUCKET_UPSELL_PRODUCT) && !isAllowShadeSelection) {
            binding?.thirdTextView?.text =
                IxdaRoUtility.fromHtmlSafe(getLocalizedString("buyThisProduct", R.string.buy_this_product))
        } else if (from == MiniPDPCalledFrom.COLLECTION || from == MiniPDPCalledFrom.COMMUNITY
            || from == MiniPDPCalledFrom.SIGNUP_CAMPAIGN || from == MiniPDPCalledFrom.WIDGET
            || from == MiniPDPCalledFrom.BLOG || from == MiniPDPCalledFrom.CONTEST_LANDING
            || from == MiniPDPCalledFrom.CONTEST_REWARDS
        ) {
            if (shadeSelected == true) {
                binding?.thirdTextView?.text = IxdaRoUtility.fromHtmlSafe(
                    if (uiType.equals("Free", true)) {
                        getLocalizedString("miniPDPHeader", R.string.heres_what_getting_free)
                    } else {
                        getLocalizedString("selectShadeBeforAddToBag", R.string.select_shade_before_add_to_bag)
                    }
                )
            } else {
                binding?.thirdTextView?.text =
                    IxdaRoUtility.fromHtmlSafe(getLocalizedString("buyThisProduct", R.string.buy_this_product))
            }
        }
    }

    /**
     * Returns without a request when no product or product id is loaded.
     */
    private fun addProductToCart() {
        val nonNullProduct = productResponse ?: return

        // Overwrites the loaded product's offerPrice in place, truncating first: 199.99 becomes
        // 199 times App.getCurrencyMultiplier().
        offerPrice?.let { price ->
            nonNullProduct.firstProduct?.offerPrice = price.toInt() * App.getCurrencyMultiplier()
        }

        val nonNullId = nonNullProduct.firstProduct?.id ?: return

        val isPreOrderEnabled = nonNullProduct.firstProduct?.productMeta?.isPreOrder == true
        // The two requests differ only in type: 3 when the product is marked pre-order, 1
        // otherwise. The quantity falls back to 1.
        val addToCartRequest = if (isPreOrderEnabled) {
            addV2ProductToCartUsecase.addProductWithOptions(
                productId = nonNullId,
                quantity = nonNullProduct.firstProduct?.quantity ?: 1,
                type = 3,
                refresh = false,
                offerId = offerId,
                variantValue = dsVariant,
                tag = dsTagValue
            )
        } else {
            addV2ProductToCartUsecase.addProductWithOptions(
                productId = nonNullId,
                quantity = nonNullProduct.firstProduct?.quantity ?: 1,
                type = 1,
                refresh = false,
                offerId = offerId,
                variantValue = dsVariant,
                tag = dsTagValue
            )
        }
        // Runs on the io scheduler and handles the result on the main thread. A success refreshes
        // the menu and dismisses before the branching below; an error is only logged.
        compositeDisposable.add(
            addToCartRequest
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    activity?.invalidateOptionsMenu()
                    dismissAllowingStateLoss()

                    // The free-gift sheet opens only when the product has a non-empty free-id list
                    // and uiType is not "Free". Every other branch fires analytics, shows the
                    // success toast and ends with dismissOrShowFreeGift. A null response only
                    // logs.
                    response?.let {
                        nonNullProduct.discountDetails?.let { discountDetails ->
                            if (discountDetails.containsKey(nonNullId)) {
                                nonNullProduct.discountDetails?.get(nonNullId)?.discountValue?.freeProducts?.let { freeProductsResponse ->
                                    freeProductsResponse.ids?.let { freeProductIds ->
                                        if (freeProductIds.size > 0 && !uiType.equals("Free", true)) {
                                            freeProductsResponse.ids?.let {
                                                showAnalytics(nonNullProduct, calledFrom)
                                                showFreeGiftBottomSheet()
                                            } ?: run {
                                                showAnalytics(nonNullProduct, calledFrom)
                                                dismissOrShowFreeGift()
                                            }
                                        } else {
                                            showSuccessAndDismiss()
                                            showAnalytics(nonNullProduct, calledFrom)
                                            dismissOrShowFreeGift()
                                        }
                                    } ?: run {
                                        showAnalytics(nonNullProduct, calledFrom)
                                        showSuccessAndDismiss()
                                        dismissOrShowFreeGift()
                                    }
                                } ?: run {
                                    showAnalytics(nonNullProduct, calledFrom)
                                    showSuccessAndDismiss()
                                    dismissOrShowFreeGift()
                                }
                            } else {
                                showAnalytics(nonNullProduct, calledFrom)
                                showSuccessAndDismiss()
                                dismissOrShowFreeGift()
                            }
                        } ?: run {
                            showAnalytics(nonNullProduct, calledFrom)
                            showSuccessAndDismiss()
                            dismissOrShowFreeGift()
                        }
                    } ?: run { Logger.d("Here") }
                }, { e ->
                    ExceptionLogger.logException(e)
                })
        )
    }

    /** The add to bag from a widget, with its name, data-science variant pair and quick filters. */
    private fun logWidgetAddToCart(
        response: ProductResponse,
        widgetTitle: String?,
        dsVariantKey: String?,
        dsVariantValue: String?,
        isQuickFilterVisible: Boolean?,
        appliedQuickFilters: String?
    ) {
        // Sends the child and sub-child category values, the product string, "minipdp" as the page
        // name and the widget title, where null becomes "NA".
        AdobeAnalytics.trackProductAddToBag(
            response.getRelationalValue(CategoryType.CHILD),
            response.getRelationalValue(CategoryType.SUBCHILD),
            response.firstProduct?.id.orEmpty(),
            widgetName = widgetTitle ?: "NA",
            productString = CheckoutCartProductsModel.buildProductResponseString(response),
            pageName = "minipdp",
            subscriptionOptInStatus = "",
            gwpCartListKey = dsVariantKey,
            gwyCartListValue = dsVariantValue,
            isFilterApplied = isQuickFilterVisible,
            filterValue = appliedQuickFilters
        )
    }

    /**
     * Called after each direct add. The view model tracking runs first, then the contest event for
     * the two contest modes ("rewards" or "landing"), the widget event, and the remaining
     * send…AddToBag helpers with comboProductId.
     */
    private fun showAnalytics(nonNullProduct: ProductResponse, calledFrom: MiniPDPCalledFrom?) {
        viewModel.trackAddToCart(sharedPreferencesManager, nonNullProduct)
        if (calledFrom == MiniPDPCalledFrom.CONTEST_REWARDS) {
            ContestAnalytics.trackRewardAddToBag(
                nonNullProduct.firstProduct?.name.orEmpty(),
                "rewards"
            )
        }
        if (calledFrom == MiniPDPCalledFrom.CONTEST_LANDING) {
            ContestAnalytics.trackRewardAddToBag(
                nonNullProduct.firstProduct?.name.orEmpty(),
                "landing"
            )
        }
        logWidgetAddToCart(
            nonNullProduct,
            widgetTitle,
            dsVariantKey,
            dsVariantValue,
            isQuickFilterVisible,
            appliedQuickFilters
        )
        sendWebengageAddToBag(nonNullProduct, "minipdp")
        sendBranchAddToBag(nonNullProduct, comboProductId)
        sendFacebookAddToBag(nonNullProduct, comboProductId)
        sendFirebaseAddToBag(nonNullProduct, comboProductId)
    }

    /**
     * Runs after a successful combo add. It prefers analyticsProductResponse from newInstance;
     * otherwise it wraps the bucket selectedProduct in a one-item ProductResponse; with neither it
     * sends nothing.
     */
    private fun addProductAnalyticsAfterCart() {
        val analyticsResponse = analyticsProductResponse
        if (analyticsResponse != null) {
            AdobeAnalytics.trackProductAddToBag(analyticsResponse)
            // The product matching the combo id feeds the property map. The second tracker gets
            // the same map after the "Invite Code" and "Shade" keys are removed, so the first
            // tracker must be called before the removal.
            comboProductId?.let { comboId ->
                val product = analyticsResponse.findProductById(comboId)!!
                val paramMap = PrepareAnalyticsMap.prepareProductProperties(
                    product,
                    sharedPreferencesManager.getInviteCode(),
                    "minipdp"
                )
                WebEngageAnalytics.trackProductAddedToCart(paramMap)
                isCleverTapEnabled()?.let {
                    PrepareAnalyticsMap.removeKeys(paramMap, listOf("Invite Code", "Shade"))
                    ClevertapAnalytics.trackProductAddedToCart(paramMap)
                }
            }
            sendBranchAddToBag(analyticsResponse, comboProductId)
            sendFacebookAddToBag(analyticsResponse, comboProductId)
            sendFirebaseAddToBag(analyticsResponse, comboProductId)
            viewModel.trackAddToCart(sharedPreferencesManager, analyticsResponse)
        } else {
            selectedProduct?.let { product ->
                val paramMap = PrepareAnalyticsMap.prepareProductProperties(
                    product,
                    sharedPreferencesManager.getInviteCode(),
                    "minipdp"
                )
                WebEngageAnalytics.trackProductAddedToCart(paramMap)
                isCleverTapEnabled()?.let {
                    PrepareAnalyticsMap.removeKeys(paramMap, listOf("Invite Code", "Shade"))
                    ClevertapAnalytics.trackProductAddedToCart(paramMap)
                }
                val response = ProductResponse(data = arrayListOf(product))
                viewModel.trackAddToCart(sharedPreferencesManager, response)
                val checkoutProducts = CheckoutCartProductsModel.buildProductResponseString(response)
                AdobeAnalytics.trackProductAddToBag(
                    product.categoryName.orEmpty(),
                    product.subCategoryName.orEmpty(),
                    product.id.orEmpty(),
                    productString = checkoutProducts,
                    pageName = "minipdp",
                    subscriptionOptInStatus = ""
                )
                sendBranchAddToBag(response, comboProductId)
                sendFacebookAddToBag(response, comboProductId)
                sendFirebaseAddToBag(response, comboProductId)
            }
        }
    }

    /**
     * Shared entry point for the add buttons, the pre-order checks, the invite-code callback and
     * the bucket flow.
     */
    private fun addToCartFlow() {
        addProductToCart()
    }

    /**
     * DS upsell adds report to the mini-PDP interactor; all others end the free-gift flow without
     * a cart.
     */
    private fun dismissOrShowFreeGift() {
        if (calledFrom == MiniPDPCalledFrom.DS_UPSELL_PRODUCT) {
            miniPDPInteractor?.onProductAddedToCart(true)
        } else {
            freeGiftInteractor?.onFreeGiftFlowFinished()
        }
    }

    /**
     * Called on every page change. Example: with 3 pages, indexes 0 and 1 show Next and Cancel,
     * and index 2 shows Confirm and Back. It also rebinds the debounced action-button listeners
     * each time.
     */
    private fun updateButtonLabels() {
        binding?.apply {
            secondButton.text = getLocalizedString("back", R.string.back)
            thirdButton.text = getLocalizedString("next", R.string.next)

            val isLastPage = currentPage + 1 == viewPager.adapter?.itemCount
            if (isLastPage) {
                thirdButton.text = getLocalizedString("confirm", R.string.confirm)
                secondButton.text = getLocalizedString("back", R.string.back)
            } else {
                thirdButton.text = getLocalizedString("next", R.string.next)
                secondButton.text = getLocalizedString("cancel", R.string.cancel)
            }

            seventhButton.setDebouncedClickListener {
                showNotifyMeDialog()
            }

            // Acts only for a pre-order product whose used and maximum quantities are both set.
            // Example: used 2 of max 2 opens the out-of-stock dialog. Used 1 of max 2 adds right
            // away, unless an invite code is allowed and no user is stored, in which case the
            // invite dialog opens.
            sixthButton.setDebouncedClickListener {
                productResponse?.firstProduct?.productMeta?.let { detailResponse ->
                    if (detailResponse.isPreOrder == true) {
                        if (detailResponse.preOrderDetails?.quantityUsed != null
                            && detailResponse.preOrderDetails?.maxOrderQuantity != null
                        ) {
                            val quantityUsed = detailResponse.preOrderDetails?.quantityUsed ?: 0
                            val maxOrderQty = detailResponse.preOrderDetails?.maxOrderQuantity ?: 0
                            if (quantityUsed < maxOrderQty) {
                                if (detailResponse.preOrderDetails?.allowInviteCode == true) {
                                    if (sharedPreferencesManager.getUser() != null) {
                                        addToCartFlow()
                                    } else {
                                        val productId = productResponse?.firstProduct?.id
                                        if (productId != null) {
                                            // The dialog reports back through onInviteCodeApplied,
                                            // which starts the add.
                                            PreOrderDialogFragment.createInstance(productId)
                                                .show(childFragmentManager, "PreOrderDialogFragment")
                                        }
                                    }
                                } else {
                                    addToCartFlow()
                                }
                            } else {
                                PreOrderOutOfStockDialogFragment.newInstance(sharedPreferencesManager.isLoggedIn)
                                    .show(childFragmentManager, "PreOrderOutOfStockDialogFragment")
                            }
                        }
                    }
                }
            }

            firstButton.setDebouncedClickListener {
                addToCartFlow()
            }

            fifthButton.setDebouncedClickListener {
                addToCartFlow()
            }

            // Shown only for a single slug. During setup, setupViewPager sets this row's
            // visibility again right after this call.
            thirdLinearLayout.visibility = if (productSlugs.size == 1) View.VISIBLE else View.GONE
        }
    }

    /**
     * Progress is the share of pages reached: page index 1 of 4 gives (2 / 4) * 100 = 50. Without
     * an adapter the divisor falls back to 1.0.
     */
    private fun updateProgressBar() {
        val progress = ((currentPage + 1) / (binding?.viewPager?.adapter?.itemCount?.toDouble()
            ?: 1.0)) * 100
        binding?.progressBar?.progress = progress.toInt()
    }

    @SuppressLint("SetTextI18n")
    private fun updatePageIndicatorText() {
        binding?.secondTextView?.text =
            "${currentPage + 1}/${binding?.viewPager?.adapter?.itemCount}"
    }

    /**
     * Stores the tab plus search height for the next onStart, and right away expands the sheet and
     * stops it from being dragged.
     */
    override fun onBottomSheetHeight(tabHeight: Int, searchHeight: Int) {
        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet) as ViewGroup
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        sheetHeight = (tabHeight + searchHeight)
        sheetHeight?.let {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior.isDraggable = false
        }
    }

    override fun onDialogNegativeClick(dialog: BaseDialogFragment) {
        dismissAllowingStateLoss()
    }

    /**
     * The entered address is not used here; the sheet simply closes.
     */
    override fun onDialogPositiveClick(dialog: BaseDialogFragment, emailAddress: String) {
        dismissAllowingStateLoss()
    }

    /**
     * After a valid invite code the pre-order add goes ahead.
     */
    override fun onInviteCodeApplied() {
        addToCartFlow()
    }

    override fun onWaitlistJoined() {
    }

    companion object {
        /**
         * Interactors and the analytics response go straight onto the instance; everything else
         * goes into the arguments that onCreate reads. offerPrice is stored only when non-null,
         * dsVariant only when not blank, and the quick-filter pair is split into a flag (default
         * false) and a filter string (default empty).
         */
        fun newInstance(
            listOfProductSlug: List<String>,
            listOfProductId: List<String> = emptyList(),
            comboProductId: String? = null,
            isComboProductPreOrder: Boolean = false,
            freeGiftInteractor: FreeGiftBottomSheetInteractor?,
            isProductId: Boolean = false,
            oldSku: String? = null,
            miniPDPInteractor: MiniPDPInteractor? = null,
            calledFrom: MiniPDPCalledFrom? = null,
            uiType: String? = null,
            productResponse: ProductResponse? = null,
            offerId: String? = null,
            offerPrice: Double? = null,
            dsVariant: String? = null,
            vendorCode: String? = null,
            collectionName: String? = null,
            allowShadeSelection: Boolean = false,
            widgetTitle: String? = null,
            dsVariantsKeyPair: Pair<String, String>? = null,
            dsTagValue: String? = null,
            isQuickFilterVisibleOnCollection: Pair<Boolean, String>? = null,
            discountedLabel: String? = null
        ): FrequentlyBoughtProductBottomSheetFragment {
            val fragment = FrequentlyBoughtProductBottomSheetFragment()
            fragment.freeGiftInteractor = freeGiftInteractor
            fragment.miniPDPInteractor = miniPDPInteractor
            productResponse?.let { fragment.analyticsProductResponse = it }

            Bundle().apply {
                putStringArrayList("listOfProductSlug", ArrayList(listOfProductSlug))
                putStringArrayList("listOfProductId", ArrayList(listOfProductId))
                putString("comboProductId", comboProductId)
                putBoolean("isComboProductPreOrder", isComboProductPreOrder)
                putBoolean("isProductId", isProductId)
                putParcelable("calledFrom", calledFrom)
                putString("oldSKU", oldSku)
                putString("uiType", uiType)
                putString("discountedLabel", discountedLabel)
                putString("offerId", offerId)
                putString("vendorCode", vendorCode)
                putString("widgetTitle", widgetTitle)
                putString("dsTagValue", dsTagValue)
                putString("dsVariantKey", dsVariantsKeyPair?.first)
                putString("dsVariantValue", dsVariantsKeyPair?.second)
                offerPrice?.let { putDouble("offerPrice", it) }
                putBoolean("allowShadeSelection", allowShadeSelection)
                if (!dsVariant.isNullOrBlank()) {
                    putString("dsVariant", dsVariant)
                }
                // Read by the adapter for each page rather than by onCreate.
                putString("collectionName", collectionName)
                putBoolean("isQuickFilterVisibleOnCollection", isQuickFilterVisibleOnCollection?.first ?: false)
                putString("appliedQuickFiltersOnCollection", isQuickFilterVisibleOnCollection?.second ?: "")
                fragment.arguments = this
            }

            return fragment
        }

        /**
         * Always sets product-id mode and BUCKET_UPSELL_PRODUCT, and passes no slug list; onCreate
         * makes firstProductId the only slug.
         */
        fun newBucketUpsellInstance(
            comboProductId: String? = null,
            firstProductId: String,
            secondProductId: String? = null,
            isComboProductPreOrder: Boolean,
            miniPDPInteractor: MiniPDPInteractor? = null,
            product: Product? = null,
            offerId: String? = null,
            offerPrice: Double? = null,
            allowShadeSelection: Boolean = false
        ): FrequentlyBoughtProductBottomSheetFragment {
            val fragment = FrequentlyBoughtProductBottomSheetFragment()
            fragment.miniPDPInteractor = miniPDPInteractor
            product?.let {
                fragment.selectedProduct = it
            }

            Bundle().apply {
                putString("firstProductId", firstProductId)
                putString("secondProductId", secondProductId)
                putString("comboProductId", comboProductId)
                putBoolean("isComboProductPreOrder", isComboProductPreOrder)
                putBoolean("isProductId", true)
                putString("offerId", offerId)
                offerPrice?.let { putDouble("offerPrice", it) }
                putBoolean("allowShadeSelection", allowShadeSelection)
                putParcelable("calledFrom", MiniPDPCalledFrom.BUCKET_UPSELL_PRODUCT)
                fragment.arguments = this
            }

            return fragment
        }
    }

    /**
     * Backs the pager with productSlugs. Each page gets its slug, a copy of productIds, whether
     * there are several pages, its position and the sheet's options, with this fragment as the
     * height listener.
     */
    private inner class ProductDetailBottomSheetAdapter(
        childFragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(childFragmentManager, lifecycle) {

        override fun getItemCount(): Int {
            return productSlugs.size
        }

        override fun createFragment(position: Int): Fragment {
            // A missing or blank slug produces an empty Fragment, so the item count and the pages
            // stay aligned.
            return productSlugs.getOrNull(position)
                ?.takeIf { it.isNotBlank() }
                ?.let {
                    ProductDetailBottomSheetFragment.newInstance(
                        it,
                        productIds.toList(),
                        productSlugs.size != 1,
                        position,
                        comboProductId,
                        isProductIdMode,
                        oldSku.isNullOrBlank(),
                        uiType,
                        offerPrice,
                        listener = this@FrequentlyBoughtProductBottomSheetFragment,
                        calledFrom = calledFrom,
                        collectionName = arguments?.getString("collectionName"),
                        allowShadeSelection = isAllowShadeSelection,
                        widgetTitle = widgetTitle,
                        dsVariantKey = dsVariantKey,
                        dsVariantValue = dsVariantValue,
                        discountedLabel = discountedLabel
                    )
                }
                ?: Fragment()
        }
    }
}
