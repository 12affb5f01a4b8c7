/*
 * Shows one offer category as a paged list and turns each offer click into a coupon copy, a
 * product bottom sheet or a deep link. The adapter callback built in setupRecyclerView does all of
 * the click routing. The callback first stores the coupon code, then branches on OfferClickAction.
 * observeViewModel switches between the list and the empty state and hands each paged list to the
 * adapter. Because the fragment is the bottom sheet's FreeGiftBottomSheetInteractor, a product
 * added from that sheet comes back through openCartAfterProductAdded, which opens the cart.
 */
package com.ixdaro.ecommerce.product.offers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.g3.community_core.util.network.getErrorMessage
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseFragmentViewModel
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.ShareUtil
import com.ixdaro.ecommerce.common.utility.isValidJson
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.databinding.FragmentOffersBinding
import com.ixdaro.ecommerce.product.cart2.CartFragment
import com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection.FrequentlyBoughtProductBottomSheetFragment
import com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet.FreeGiftBottomSheetInteractor
import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.orhanobut.logger.Logger
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

class OffersFragment : BaseFragmentViewModel(), FreeGiftBottomSheetInteractor {

    companion object {
        /**
         * The id is stored under "CATEGORY_ID", and onCreate reads it back from the same key.
         */
        fun newInstance(categoryId: String): OffersFragment {
            return OffersFragment().apply {
                arguments = Bundle().apply {
                    putString("CATEGORY_ID", categoryId)
                }
            }
        }

        @Keep
        enum class OfferClickAction {
            COPY_CODE,
            SHOP_NOW,
            IMAGE_CLICKED
        }
    }

    @Inject
    lateinit var mImageLoader: ImageLoaderGlide

    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig

    @Inject
    lateinit var branchDeepLinkReceiver: BranchDeepLinkReceiver

    /**
     * The fragment itself is the ViewModelStoreOwner, so each tab page gets its own
     * OffersViewModel and does not share the host's instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(OffersViewModel::class.java)
    }

    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * This is only assigned when arguments exist, so the fragment must be built through
     * newInstance; otherwise observeViewModel throws on first access.
     */
    private lateinit var categoryId: String
    /**
     * The binding is set in onCreateView and cleared in onDestroyView, so every use goes through
     * binding? and is skipped while no view exists.
     */
    private var binding: FragmentOffersBinding? = null
    private lateinit var activeOffersAdapter: ActiveOffersAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before onViewCreated, where setupRecyclerView first reads mImageLoader.
        App.appComponent.inject(this)
        arguments?.let {
            categoryId = it.getString("CATEGORY_ID") ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOffersBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before observing, because the paged-list observer calls
        // submitList on the lateinit activeOffersAdapter and may fire as soon as it is registered.
        setupRecyclerView()
        observeViewModel()
    }

    private fun setupRecyclerView() {
        // The callback receives the offer's deep link as a JSON string, its coupon code, the
        // clicked action and a flag that chooses between the bottom sheet and the deep link.
        // tmpDeeplink is the value that is finally opened.
        activeOffersAdapter = ActiveOffersAdapter(
            imageLoader = mImageLoader,
            mPrefs = sharedPreferencesManager,
        ) { deepLink, couponCode, action, shouldOpenDeeplink ->
            var tmpDeeplink = deepLink

            // Stores the coupon code of the clicked offer
            sharedPreferencesManager.saveCouponCode(code = couponCode)

            when (action) {
                OfferClickAction.COPY_CODE -> {
                    context?.let {
                        ShareUtil.copyText(it, couponCode)
                    }
                    AdobeAnalytics.trackOffersCouponCopy(couponCode, false)
                }

                OfferClickAction.SHOP_NOW -> {
                    AdobeAnalytics.trackOffersShopNowClick(
                        couponCode = couponCode
                    )
                    ShareUtil.copyText(context!!, couponCode, false)
                    val listOfProductSlugs = arrayListOf<String>()
                    // A blank or malformed deep link is replaced by the default product-category
                    // JSON, so the parsing below never sees bad input.
                    val deeplinkObject = if (deepLink.isNotBlank() && deepLink.isValidJson())
                        JSONObject(deepLink)
                    else JSONObject("{\"destination\":\"product-category\",\"action\":\"show\"}")

                    val productSlug =
                        if (deeplinkObject.has("slug")) deeplinkObject.getString("slug") else null
                    if (!productSlug.isNullOrBlank()) {
                        // Normalises the slug to the /product/<name>.html form
                        var slug = deeplinkObject.getString("slug")
                        slug = slug?.let {
                            if (!slug.contains("/product/") && slug.contains("/")) {
                                "/product/${slug.substringAfterLast("/")}"
                            } else {
                                slug
                            }
                        }
                        slug = slug?.let {
                            if (!slug.contains(".html"))
                                "${slug}.html"
                            else
                                slug
                        }
                        slug?.let {
                            if (!slug.contains("/product/"))
                                slug = "/product/${slug}"
                        }

                        Logger.d("new slug is $slug")
                        slug?.let {
                            listOfProductSlugs.add(slug!!)
                        }
                    } else {
                        // Without a slug the product list stays empty and the deep link falls back
                        // to its destination. When the original link was invalid, deeplinkObject
                        // is already the default JSON, which has a destination, so its string form
                        // is used.
                        val destination =
                            if (deeplinkObject.has("destination")) deeplinkObject.getString("destination") else null
                        if (destination.isNullOrBlank()) {
                            tmpDeeplink =
                                "{\"destination\":\"product-category\",\"action\":\"show\"}"
                        } else {
                            tmpDeeplink = deeplinkObject.toString()
                        }
                    }

                    // The sheet receives the slug list, which can be empty, and this fragment as
                    // interactor, so adding a product from it ends in openCartAfterProductAdded.
                    val buyProductsBottomSheet =
                        FrequentlyBoughtProductBottomSheetFragment.newInstance(
                            listOfProductSlug = listOfProductSlugs,
                            freeGiftInteractor = this
                        )

                    fun openDeeplink() {
                        handleDeepLink(tmpDeeplink)
                    }

                    // A true flag only shows the product bottom sheet. Only a false flag routes
                    // tmpDeeplink through handleDeepLink.
                    if (shouldOpenDeeplink) buyProductsBottomSheet.show(
                        childFragmentManager,
                        buyProductsBottomSheet::class.java.name
                    )
                    else openDeeplink()
                }

                OfferClickAction.IMAGE_CLICKED -> {
                    // A valid image deep link is passed on unchanged; anything else opens the
                    // default product-category destination.
                    if (deepLink.isBlank() || !deepLink.isValidJson())
                        tmpDeeplink = "{\"destination\":\"product-category\",\"action\":\"show\"}"

                    fun openDeeplink() {
                        handleDeepLink(tmpDeeplink)
                    }
                    openDeeplink()
                }
            }
        }

        val layoutManager = LinearLayoutManager(requireContext())
        binding?.rvActiveOffers?.apply {
            this.layoutManager = layoutManager
            adapter = activeOffersAdapter
        }
    }

    /**
     * A malformed string raises JSONException, which is logged and swallowed, so nothing opens.
     * The host activity must be a BaseActivityCustomer, because the cast is unchecked.
     */
    private fun handleDeepLink(deepLink: String) {
        try {
            branchDeepLinkReceiver.handleDeepLink(
                null,
                JSONObject(deepLink),
                activity as BaseActivityCustomer,
                "StoreApp",
                false)
        } catch (e: JSONException) {
            ExceptionLogger.logException(e)
        }
    }

    private fun observeViewModel() {
        // The emitted Boolean means offers are available. The progress bar is hidden on every
        // emission, and false switches to the empty state, with localized texts and the image
        // stored under "nsNoOffer".
        viewModel.getLoading().observe(viewLifecycleOwner) { showOffers ->
            binding?.let { binding ->
                binding.progressBar.visibility = View.GONE

                if (!showOffers) {
                    binding.rvActiveOffers.visibility = View.GONE
                    binding.grpNoOffer.visibility = View.VISIBLE
                    binding.txtUhOh.text = getPreferenceString("uhOh", R.string.uh_dash_oh)
                    binding.txtNoOfferAvailable.text = getPreferenceString("noOffersAvailable", R.string.no_offers_available)
                    mImageLoader.loadImage(
                        sharedPreferencesManager.getImageUrl("nsNoOffer"),
                        binding.imgLadyWithCanvas
                    )
                } else {
                    binding.rvActiveOffers.visibility = View.VISIBLE
                    binding.grpNoOffer.visibility = View.GONE
                }
            }
        }

        // Each emitted paged list replaces the adapter's list, and an offers-listing analytics
        // event is sent on every emission.
        viewModel.getOffersPagedList(categoryId).observe(viewLifecycleOwner) {
            activeOffersAdapter.submitList(it)
            AdobeAnalytics.trackOffersListing()
        }
    }

    override fun openCartAfterProductAdded(
        product: ProductResponse?,
        isSuccessful: Boolean,
        cart: CartMasterResponse?,
        shouldBuyNow: Boolean,
        throwable: Throwable?
    ) {
        // An error message is shown only when a throwable is present. The cart opens in every
        // case, whatever the value of isSuccessful.
        throwable?.let {
            showErrorMessage(getErrorMessage(it))
        }
        (activity as? BaseActivityCustomer)?.openFragment(CartFragment.newInstance())
    }
}
