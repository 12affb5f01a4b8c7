/*
 * Shows a bottom sheet of upsell products with a description text and an image, and lets the user
 * open a product or add it to the bag. Callers set description, products, imageUrl and interactor
 * on the instance, and onViewCreated pushes them into the injected adapter and views, then
 * subscribes to the adapter's interaction stream. An add-to-bag request runs the cart use case on
 * the IO scheduler. On success it logs the add to several analytics services, hands the cart to
 * the interactor and dismisses; on failure it dismisses and passes the error instead. Every
 * subscription goes into one CompositeDisposable that is cleared when the view is destroyed.
 */
package com.ixdaro.ecommerce.product.cart2

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixdaro.ecommerce.FacebookAnalytics
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.analytics.clevertap.ClevertapAnalytics
import com.ixdaro.ecommerce.common.analytics.clevertap.PrepareAnalyticsMap
import com.ixdaro.ecommerce.common.analytics.snowplow.SnowplowAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.firebase.Firebase
import com.ixdaro.ecommerce.common.router.Router2
import com.ixdaro.ecommerce.common.router.RouterSlug
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.isClevertapEnabled
import com.ixdaro.ecommerce.databinding.LayoutBottomsheetUpsellcartBinding
import com.ixdaro.ecommerce.product.branch.BranchAnalytics
import com.ixdaro.ecommerce.product.productdetails.logFacebookProductView
import com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase
import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CartUpsellBottomFragment : BottomSheetDialogFragment() {

    companion object {
        val descriptionKey: String = "args-desc"
        val imageKey: String = "args-image"
        val fragmentTag: String = "cart_upsell_fragment"
        /**
         * Puts description and imageUrl into the arguments bundle under descriptionKey and
         * imageKey; a null imageUrl is stored as null.
         */
        fun newInstance(
            response: ProductResponse? = null,
            description: String = "",
            imageUrl: String? = null
        ): CartUpsellBottomFragment {
            val bundle = Bundle()
            bundle.putString(descriptionKey, description)
            bundle.putString(imageKey, imageUrl)
            val fragment = CartUpsellBottomFragment()
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Supplies the list rows and the stream of OpenProductDetails and AddToBag interactions that
     * onViewCreated subscribes to.
     */
    @Inject
    lateinit var cartUpsellAdapter: CartUpsellAdapter

    @Inject
    lateinit var imageLoaderGlide: ImageLoaderGlide

    @Inject
    lateinit var addV2ProductToCartUsecase: AddV2ProductToCartUsecase

    @Inject
    lateinit var mPrefs: SharedPreferencesManager

    /**
     * Receives either the updated cart or the error from an add-to-bag request; while null, the
     * result is dropped.
     */
    var interactor: CartUpsellBottomSheetInteractor? = null

    var description: String = ""

    /**
     * When null, the adapter keeps whatever items it already has.
     */
    var products: List<Product>? = null

    var imageUrl: String? = null


    /**
     * Non-null only between onCreateView and onDestroyView, which is why every view access uses a
     * safe call.
     */
    private var binding: LayoutBottomsheetUpsellcartBinding? = null

    @Inject
    lateinit var firebase: Firebase

    @Inject
    lateinit var branch: BranchAnalytics

    @Inject
    lateinit var facebookAnalytics: FacebookAnalytics

    /**
     * Holds the interaction subscription and each pending add-to-cart request; clear() rather than
     * dispose() keeps it usable if the view is created again.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Injection must happen here, before onViewCreated reads the lateinit fields; reading them
        // earlier throws UninitializedPropertyAccessException.
        App.appComponent.inject(this)
        bottomSheetDialog.setOnShowListener {
            expandBottomSheet(it)
        }
        // Runs on every onCreate, so a fragment recreated after a configuration change logs the
        // view again.
        AdobeAnalytics.trackUpsellView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LayoutBottomsheetUpsellcartBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Clearing the disposables cancels the interaction stream and any in-flight request, so their
     * callbacks never call dismiss or touch views after the view is gone.
     */
    override fun onDestroyView() {
        binding = null
        disposables.clear()
        super.onDestroyView()
    }

    @SuppressLint("RxSubscribeOnError")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.upsellProductsList?.let {
            it.adapter = cartUpsellAdapter
            it.scrollToPosition(0)
        }
        products?.let {
            cartUpsellAdapter.updateCartItems(it)
        }
        binding?.upsellDescText?.text = IxdaRoUtility.fromHtml(description)
        loadImage()
        disposables.add(
            cartUpsellAdapter.observeInteractions().subscribe { cartInteraction ->
                when (cartInteraction) {
                    is OpenProductDetails -> {
                        try {
                            // Only isActive exactly true routes; false or null is ignored, and any
                            // routing exception is swallowed.
                            if (cartInteraction.product.isActive == true) {
                                Router2.route(
                                    activity as BaseActivityCustomer,
                                    "product-detail",
                                    "show",
                                    RouterSlug(cartInteraction.product.slug),
                                    false
                                )
                            }
                        } catch (ex: Exception) {
                        }
                    }
                    is AddToBag -> {
                        val productId = cartInteraction.product.id
                        // A product with a null id sends no request, so nothing is logged and the
                        // sheet stays open.
                        productId?.let { productId ->
                            addV2ProductToCartUsecase.addProductWithType1(
                                productId = productId,
                                refresh = false
                            )
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : SingleObserver<CartMasterResponse> {
                                    override fun onSubscribe(d: Disposable) {
                                        // Registering the request here ties it to the view's
                                        // lifetime through onDestroyView.
                                        disposables.add(d)
                                    }

                                    override fun onSuccess(t: CartMasterResponse) {
                                        with(cartInteraction.product) {
                                            // A null offerPrice is passed to the paise-to-rupees
                                            // conversion as 0.
                                            firebase.logAddToCart(
                                                id,
                                                categoryName,
                                                name,
                                                variantValue,
                                                IxdaRoUtility.paiseToRupees(offerPrice ?: 0),
                                                1,
                                                "",
                                                0,
                                                "",
                                                cartInteraction.product.productTag
                                            )
                                            branch.trackAddToCart(
                                                categoryName,
                                                id,
                                                sku,
                                                IxdaRoUtility.paiseToRupees(offerPrice ?: 0),
                                                if (mPrefs.isLoggedIn()) mPrefs.getConsumerId() else "",
                                                IxdaRoUtility.paiseToRupees(price ?: 0),
                                                variantValue ?: "",
                                                brand?.name
                                                    ?: "ExampleBrand"
                                            )
                                            facebookAnalytics.logFacebookProductView(
                                                this,
                                                categoryName ?: "",
                                                name ?: "",
                                                mPrefs
                                            )
                                        }
                                        // The interactor gets the cart before dismiss, so it sees
                                        // the update while the sheet is still attached.
                                        AdobeAnalytics.trackUpsellAddToBag()
                                        trackClevertap(cartInteraction.product)
                                        trackSnowplow(cartInteraction.product)
                                        interactor?.let {
                                            it.onCartUpdated(t, null)
                                        }
                                        dismiss()
                                    }

                                    // On failure the order is reversed: the sheet dismisses first
                                    // and then the error goes to the interactor with a null cart.
                                    override fun onError(e: Throwable) {
                                        dismiss()
                                        interactor?.let {
                                            it.onCartUpdated(null, e)
                                        }
                                    }
                                })
                        }
                    }
                    else -> {
                    }
                }
            }
        )
        binding?.productImage?.setOnClickListener {
            onImageClick(it)
        }
        binding?.stealTheDealText?.text =
            mPrefs.getStringResolved("stealTheDeal", R.string.steal_the_deal)
    }

    /**
     * Builds the product map with no invite code and source "Other" and sends it to WebEngage and,
     * when enabled, to Clevertap.
     */
    private fun trackClevertap(product: Product) {
        val productMap = PrepareAnalyticsMap.prepareProductProperties(
            product = product,
            inviteCode = null,
            source = "Other"
        )
        WebEngageAnalytics.trackProductAddedToCart(productMap)
        // WebEngage always gets the full map; Clevertap gets it only when isClevertapEnabled() is
        // non-null, and only after the invite code and shade keys are removed from the same map.
        isClevertapEnabled()?.let {
            PrepareAnalyticsMap.removeKeys(
                productMap,
                listOf(
                    "Invite Code",
                    "Shade"
                )
            )
            ClevertapAnalytics.trackProductAddedToCart(productMap)
        }
    }

    /**
     * Wraps the single product in an array so the shared summarizer can be used, then passes both
     * halves of the returned pair to trackAddToCart.
     */
    private fun trackSnowplow(product: Product) {
        val pair = SnowplowAnalytics.summarizeProducts(arrayOf(product))
        SnowplowAnalytics.trackAddToCart(mPrefs, pair.first, pair.second)
    }

    /**
     * If the dialog has no design_bottom_sheet view, it returns without changing anything;
     * otherwise it forces the sheet fully expanded instead of its default peek height.
     */
    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheet: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(
            (dialogInterface as BottomSheetDialog).findViewById(R.id.design_bottom_sheet)
                ?: return
        )
        bottomSheet.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun onImageClick(imageView: View) {

    }

    /**
     * A null imageUrl skips loading, leaving the image view with whatever the layout sets.
     */
    private fun loadImage() {
        imageUrl?.let {
            imageLoaderGlide.loadImage(url = it, imageView = binding?.productImage)
        }
    }
}
