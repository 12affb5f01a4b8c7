/*
 * Shows one lookbook look and lets the user add its products to the bag. onCreate turns the
 * arguments into a normalized slug and builds the presenter; onViewCreated prepares the product
 * list and asks the presenter to load that slug; the presenter then calls the show* methods to
 * fill the screen. In-stock products start selected, and the selection lives in selectedProducts
 * and selectedCount, which showLookbookItems and onCartItemRemoved keep in step and report to the
 * host listener. submitSelectedProducts sends the selection to the presenter, showAddedProducts
 * records analytics for the result, and onDestroyView releases the list adapters and unsubscribes
 * the presenter.
 */
package com.ixdaro.ecommerce.product.lookbook

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.model.CheckoutCartProductsModel
import com.ixdaro.ecommerce.common.analytics.clevertap.ClevertapAnalytics
import com.ixdaro.ecommerce.common.analytics.clevertap.PrepareAnalyticsMap
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.customview.CustomHtmlTextView
import com.ixdaro.ecommerce.common.customview.ImageCarouselActivity
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.SectionsPagerAdapter
import com.ixdaro.ecommerce.common.utility.isClevertapEnabled
import com.ixdaro.ecommerce.databinding.FragmentLookBookDetailsBinding
import com.ixdaro.ecommerce.databinding.LayoutLookbookDetailsBinding
import com.ixdaro.ecommerce.domain.AddProductToCartUseCase
import com.ixdaro.ecommerce.product.cart2.CartFragment
import com.ixdaro.ecommerce.product.model.Lookbook
import com.ixdaro.ecommerce.product.model.ProductBannerItem
import com.ixdaro.ecommerce.product.productdetails.LooksYouCanLikeRecyclerAdapter
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsActivity
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsFragment
import com.ixdaro.ecommerce.product.productdetails.v2changes.videos.VideoSlider
import com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase
import com.ixdaro.ecommerce.v2.lookbook.models.LookDataResponse
import com.ixdaro.ecommerce.v2.lookbook.models.LookbookDataResponse
import com.ixdaro.ecommerce.v2.product.models.RelationalDataObjectResponse
import javax.inject.Inject
import org.parceler.Parcels

private const val ARG_LOOKBOOK = "lookbookdetail"
private const val ARG_LOOKBOOK_ID = "id"
private const val ARG_LOOKBOOK_SLUG = "slug"
private const val ARG_LOOKBOOK_REFFERAL_CODE = "refferal_code"


class LookBookDetailsFragment : BaseFragmentCustomer(), LookbookDetailsContract.View, LookbookCartItemAdapter.LookbookCartListener {

    /**
     * Number of products currently selected; it must match the size of selectedProducts, because
     * the host is told whether it is zero.
     */
    private var selectedCount = 0
    /**
     * Created lazily on the first selection, so it stays null when nothing in the loaded list is
     * in stock.
     */
    private var selectedProducts: ArrayList<RelationalDataObjectResponse?>? = null

    private var looksAdapter: LooksYouCanLikeRecyclerAdapter? = null
    private var cartItemAdapter: LookbookCartItemAdapter? = null
    private var slug: String? = null
    private var referralCode:String? = null
    /**
     * Built in onCreate; it calls back into this fragment through LookbookDetailsContract.View.
     */
    private var presenter: LookbookDetailsContract.Presenter? = null
    private var wrappedAdapter: RecyclerView.Adapter<*>? = null
    /**
     * Wraps cartItemAdapter so its groups can expand; it is released in onDestroyView.
     */
    private var expandableItemManager: RecyclerViewExpandableItemManager? = null

    /**
     * Set only when the host context implements the listener; it is told whether any product is
     * selected and gets button labels.
     */
    private var listener: ProductDetailsFragment.ProductDetailsLoadedListener? = null

    @Inject
    lateinit var imageLoader: ImageLoaderGlide

    @Inject
    lateinit var addProductToCartUseCase: AddProductToCartUseCase

    @Inject
    lateinit var v2RemoteDataStore: V2RemoteDataStore

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var addV2ProductToCartUseCase: AddV2ProductToCartUsecase

    private var binding: FragmentLookBookDetailsBinding? = null
    private var products: List<RelationalDataObjectResponse>? = null
    /**
     * Set by showLookbookDetails; it stays null until the presenter has delivered data.
     */
    var lookbookData: LookbookDataResponse? = null

    val currentLookSlug: String
        get() = slug ?: ""

    val productsJson: String
        get() = products?.let { CheckoutCartProductsModel.buildProductListString(it.toList()) } ?: ""

    private fun trackSelectedProducts(lookName: String, lookbookCategoryName: String) {
        selectedProducts?.let {
            // Null entries are dropped before the product string is built.
            val productsStr = CheckoutCartProductsModel.buildProductListString(ArrayList(it.toList().filterNotNull()))
            AdobeAnalytics.trackLookGoToBag(lookName, lookbookCategoryName, productsStr)
        }
    }

    private fun openImageCarousel(
        fragment: LookBookDetailsFragment,
        binding: LayoutLookbookDetailsBinding,
        imageUrl: String,
        view: View
    ) {
        fragment.context?.let {
            // The look title shown in celebrityLookTextView (set by showLookbookTitle) goes to the
            // carousel along with the clicked image URL.
            it.startActivity(
                ImageCarouselActivity.createIntent(
                    it,
                    binding.descriptionBinding.celebrityLookTextView.text.toString(), imageUrl
                )
            )
        }
    }

    override fun showPageName(lookbookCategoryName: String) {
        binding?.lookbookDetails?.descriptionBinding?.lookbookStyleTextView?.text = lookbookCategoryName
    }

    override fun showLookbookItems(products: List<RelationalDataObjectResponse>) {
        this.products = products
        // Only in-stock products are preselected. For example, with three products of which two
        // are in stock, selectedCount ends at 2 and the host gets onPositionSelected(1). Counts
        // add to the values already held, which onViewCreated resets before each load.
        for (product in products) {
            if (product.inStock == true) {
                product.isSelected = true
                if (selectedProducts == null) {
                    selectedProducts = arrayListOf()
                }
                selectedProducts?.add(product)
                selectedCount++
            }
        }
        if (selectedCount == 0) {
            listener?.onDataLoaded()
        } else {
            listener?.onPositionSelected(1)
        }
        // A null saved state means every group starts from the default set on the next line, which
        // is expanded.
        expandableItemManager = RecyclerViewExpandableItemManager(null)
        expandableItemManager?.setDefaultGroupsExpandedState(true)
        val adapter = LookbookCartItemAdapter(products, imageLoader, this)
        cartItemAdapter = adapter
        wrappedAdapter = expandableItemManager?.createWrappedAdapter(adapter)
        binding?.lookbookDetails?.let {
            it.shopThisLookRecyclerView.adapter = wrappedAdapter
            // The wrapped adapter, not the raw one, goes on the RecyclerView, and then the manager
            // is attached to that same view.
            expandableItemManager?.attachRecyclerView(it.shopThisLookRecyclerView)
        }
    }

    override fun showAddedProducts(products: List<RelationalDataObjectResponse>) {
        // After a successful add, the options menu is rebuilt both here and through the host, so
        // cart badges can refresh.
        showMessage(getPreferenceString("productsAddedSuccess", R.string.products_added_success))
        activity?.invalidateOptionsMenu()
        listener?.refreshOptionsMenu()
        if (products.isEmpty().not()) {
            val layoutBinding = binding?.lookbookDetails?.descriptionBinding
            layoutBinding?.let {
                val lookName = it.celebrityLookTextView.text.toString()
                val lookbookCategoryName = it.lookbookStyleTextView.text.toString()
                // The Adobe event is sent once and describes the whole current selection, together
                // with the look title and category read back from the screen.
                val prodStr = CheckoutCartProductsModel.buildProductListString(
                    ArrayList(selectedProducts!!.toList().filterNotNull())
                )
                AdobeAnalytics.trackAddProductsToBag(
                    pageName = "looks",
                    actionName = "Add Products to Bag",
                    products = prodStr,
                    lookName = lookName,
                    lookbookCategoryName = lookbookCategoryName
                )
            }
            // Each added product that has an id is tracked on its own. WebEngage gets the full
            // property map before "Invite Code" and "Shade" are removed for the Clevertap event,
            // which is sent only when isClevertapEnabled returns non-null.
            products.forEach { product ->
                product.id?.let {
                    val productProperties =
                        PrepareAnalyticsMap.prepareRelationalProductProperties(
                            product,
                            sharedPreferencesManager.getInviteCode(),
                            "LookBook"
                        )
                    WebEngageAnalytics.trackProductAddedToCart(productProperties)
                    isClevertapEnabled()?.let {
                        PrepareAnalyticsMap.removeKeys(
                            productProperties,
                            listOf("Invite Code", "Shade")
                        )
                        ClevertapAnalytics.trackProductAddedToCart(productProperties)
                    }
                }
            }
        }
    }

    override fun showProductsAlreadyAdded(lookName: String, lookbookCategoryName: String) {
        trackSelectedProducts(lookName, lookbookCategoryName)
        // When the products were already in the bag, the selection is still tracked and the cart
        // screen replaces this one.
        replaceFragment(CartFragment.newInstance())
    }

    override fun showVideoBanners(mediaItemVideos: List<ProductBannerItem>) {
        binding?.lookbookDetails?.multipleVideosBinding?.rootLayout?.visibility = View.VISIBLE
        hideKeyboard()
        // The slider is added into flVideos. commitAllowingStateLoss lets the commit go through
        // even after the state has been saved, but then the change can be lost.
        fragmentManager?.beginTransaction()?.apply {
            add(
                R.id.flVideos, VideoSlider.newInstance(
                    mediaItemVideos,
                    getPreferenceString("watchAndLearn", R.string.dummy_pdp_watch),
                    "PDP"
                )
            )
            commitAllowingStateLoss()
        }
    }

    override fun showLookbookDetails(lookBookMaster: LookbookDataResponse) {
        showMainView()
        // Keeps the full response for other screens that read lookbookData.
        this.lookbookData = lookBookMaster
    }

    override fun showLookbookTitle(lookbookName: String) {
        binding?.lookbookDetails?.descriptionBinding?.celebrityLookTextView?.text = lookbookName
        (activity as BaseActivityCustomer?)?.supportActionBar?.title = lookbookName
    }

    override fun showRecommendedLooks(recommendedLooksList: List<LookDataResponse>) {

        binding?.lookbookDetails?.looksBinding?.let {
            it.rootLayout.visibility = View.VISIBLE
            it.tvProductLooksHeader.text = getPreferenceString("looksYouCanTry", R.string.looks_you_can_try)
        }

        // A horizontal list of recommended looks. Auto-measure and disabled nested scrolling let
        // it size itself inside the page's scroll container.
        looksAdapter = LooksYouCanLikeRecyclerAdapter(recommendedLooksList, imageLoader, activity as BaseActivityCustomer?)
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        layoutManager.isAutoMeasureEnabled = true
        binding?.lookbookDetails?.looksBinding?.let {
            it.rvProductLooks.layoutManager = layoutManager
            it.rvProductLooks.adapter = looksAdapter
            it.rvProductLooks.isNestedScrollingEnabled = false
            it.rvProductLooks.setHasFixedSize(true)
        }
    }

    fun submitSelectedProducts() {
        // Nothing happens when the selection is null or empty; null entries are removed before the
        // presenter receives the list.
        selectedProducts?.let {
            if (it.isEmpty().not()) {
                presenter?.addProductsToCart(
                    it.toList().filterNotNull()
                )
            }
        }
    }

    override fun showSubtitle(lookbookInstructions: String) {
        binding?.lookbookDetails?.let {
            // These views are found by id on the included root rather than through the binding.
            val tvInstructions = it.root.findViewById<TextView>(R.id.tvInstructions)
            it.root.findViewById<View>(R.id.instructionsLayout).visibility = View.VISIBLE
            tvInstructions.text = getPreferenceString("instructions", R.string.instructions)
            // The label is set first, then setHtml renders the instructions into the same
            // TextView.
            CustomHtmlTextView.setHtml(lookbookInstructions, tvInstructions)
        }
    }

    override fun showHeaderImage(imageUrl: String) {

        binding?.lookbookDetails?.let {

            // The face-name block is hidden whenever a header image is shown.
            it.descriptionBinding.itemFaceNameCenter.rootLayout.visibility = View.GONE

            val bannerImage = it.root.findViewById<ImageView>(R.id.bannerImage)
            imageLoader.loadImageWithOption(
                url = imageUrl,
                imageView = bannerImage
            )

            // Tapping the banner opens the full-screen carousel for this one image.
            bannerImage.setOnClickListener { viewClicked ->
                openImageCarousel(this, it, imageUrl, viewClicked)
            }
        }

    }

    override fun onCartItemClicked(position: Int, view: View?) {
        // Opens product details for the tapped row's product id, tagged with "Lookbook" as the
        // source; nothing happens before products have loaded.
        if (products != null) {
            activity?.startActivity(
                ProductDetailsActivity.createSlugIntent(
                    context,
                    products?.get(position)?.id,
                    "Lookbook"
                )
            )
        }
    }

    override fun showButtonLabel(text: String) {
        listener?.onMessage(text)
    }

    override fun showLoading() = showProgress()

    override fun hideLoading() = hideProgress()

    override fun showNoVideos() {
        binding?.lookbookDetails?.multipleVideosBinding?.rootLayout?.visibility = View.GONE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener leaves listener null, so all listener calls
        // are skipped.
        if(context is ProductDetailsFragment.ProductDetailsLoadedListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val lookbookdetail =
            Parcels.unwrap<Lookbook?>(arguments?.getParcelable<Parcelable>(ARG_LOOKBOOK))

        App.appComponent.inject(this)

        // The slug path runs only when the id is zero or below; getLong returns 0 when the id key
        // is absent, as in bundles from newInstanceWithSlug.
        arguments?.let {
            val id = it.getLong(ARG_LOOKBOOK_ID)
            if (id <= 0) {
                val slugString = it.getString(ARG_LOOKBOOK_SLUG)
                if (!slugString.isNullOrBlank()) {
                    slug = it.getString(ARG_LOOKBOOK_SLUG)
                    val referral = it.getString(ARG_LOOKBOOK_REFFERAL_CODE)
                    // A non-blank referral code is stored app-wide through App.setReferralCode.
                    if(!referral.isNullOrBlank()){
                        referralCode = it.getString(ARG_LOOKBOOK_REFFERAL_CODE)
                        App.setReferralCode(referralCode)
                    }
                    // Bring the slug into the form "/looks/<name>.html"
                    if (slug?.contains("/looks/") == false) {
                        if (slug?.startsWith("/") == true) {
                            slug = slug?.replace("/".toRegex(), "")
                            slug = "/looks/$slug"
                        }
                    }
                    if (slug?.contains(".html") == false) {
                        slug = "$slug.html"
                    }
                    // Catches slugs that did not start with "/" and so skipped the first prefix
                    // step.
                    if (slug?.contains("/looks/") == false) {
                        slug = "/looks/$slug"
                    }
                }
            }
        }
        // The arguments are emptied once their values have been copied into fields.
        arguments?.clear()
        // Injection ran earlier in onCreate, so the injected dependencies passed here are already
        // set.
        presenter =
                LookbookDetailPresenter(
                    this, sharedPreferencesManager, gson, addProductToCartUseCase, firebase, v2RemoteDataStore, addV2ProductToCartUseCase)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLookBookDetailsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Detaches the recommended-looks adapter so the RecyclerView does not hold it after the
        // view is gone.
        binding?.lookbookDetails?.looksBinding?.let {
            if (looksAdapter != null) {
                it.rvProductLooks.adapter = null
            }
        }

        // The expandable manager is released first, then the RecyclerView's adapter is cleared,
        // and then the wrapper chain is released with WrapperAdapterUtils.
        expandableItemManager?.let {
            it.release()
            expandableItemManager = null
        }

        binding?.lookbookDetails?.shopThisLookRecyclerView?.adapter = null
        wrappedAdapter?.let {
            WrapperAdapterUtils.releaseAll(it)
            wrappedAdapter = null
        }
        // Stops presenter work so that no show* callback arrives after the binding is cleared.
        presenter?.unsubscribe()

        // Clearing the binding makes every later binding?. access in the callbacks a no-op.
        binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onResume() {
        super.onResume()
        firebase.logScreenView("Lookbook")
    }

    override fun onStart() {
        super.onStart()
        WebEngageAnalytics.trackScreenNavigated("Lookbook")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SectionsPagerAdapter(childFragmentManager)

        binding?.lookbookDetails?.let {
            it.descriptionBinding.tvShopThisLookTitle.text = getPreferenceString("shopThisLook", R.string.shop_this_look)
            val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            it.shopThisLookRecyclerView.layoutManager = layoutManager
            it.shopThisLookRecyclerView.setHasFixedSize(false)
            it.shopThisLookRecyclerView.isNestedScrollingEnabled = false
        }
        // Resets the selection before loading, because showLookbookItems adds to these values
        // instead of replacing them.
        selectedCount = 0
        selectedProducts = null
        // Nothing is loaded when onCreate derived no slug, for example when the fragment was
        // created by id.
        slug?.let {
            presenter?.loadCategoryLookbook(it)
        }
        binding?.lookbookDetails?.multipleVideosBinding?.tvGroomed?.text = getPreferenceString(
            "getGroomedThisWay", R.string.get_groomed_this_way)
    }

    override fun showDescription(lookbookDescription: String) {
        binding?.lookbookDetails?.descriptionBinding?.tvLookbookDescription?.let {
            // Backslashes are stripped from the description before it is rendered as HTML.
            CustomHtmlTextView.setHtml(lookbookDescription.replace("\\", ""), it)
        }
    }

    override fun onCartItemRemoved(position: Int) {
        // Toggles the tapped product. An out-of-stock product is simply forced to unselected, and
        // the selection and count stay as they are.
        if (products?.get(position)?.inStock == false) {
            products?.get(position)?.isSelected = false
            cartItemAdapter?.notifyDataSetChanged()
        } else {
            // The flag still holds the old state here. For example, with two selected products,
            // tapping a selected one removes it and drops the count to 1, and only after that is
            // its flag flipped to false.
            if (products?.get(position)?.isSelected == true) {
                selectedProducts?.remove(products?.get(position))
                selectedCount--
            } else {
                selectedProducts?.add(products?.get(position))
                selectedCount++
            }
            // The host hears onDataLoaded when nothing is selected and onPositionSelected(1)
            // otherwise, as in showLookbookItems.
            if (selectedCount == 0) {
                listener?.onDataLoaded()
            } else {
                listener?.onPositionSelected(1)
            }
            products?.get(position)?.isSelected = products?.get(position)?.isSelected != true
            // The list is redrawn only while at least one product stays selected.
            if (selectedCount > 0) {
                cartItemAdapter?.notifyDataSetChanged()
            }
        }
    }

    companion object {
        /**
         * Only the id is stored. onCreate derives a slug only when the id is zero or below.
         */
        fun newInstanceWithId(id: Long) =
            LookBookDetailsFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_LOOKBOOK_ID, id)
                }
            }

        /**
         * The lookbook is wrapped with Parceler so it can go in the Bundle.
         */
        fun newInstance(lookbook: Lookbook) =
                LookBookDetailsFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(ARG_LOOKBOOK, Parcels.wrap(lookbook))
                    }
                }

        /**
         * The slug and referral code are stored as given; onCreate normalizes the slug and applies
         * a referral code that is not blank.
         */
        fun newInstanceWithSlug(slug: String?, refferalCode:String?) =
                LookBookDetailsFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_LOOKBOOK_SLUG, slug)
                        putString(ARG_LOOKBOOK_REFFERAL_CODE,refferalCode)
                    }
                }
    }
}
