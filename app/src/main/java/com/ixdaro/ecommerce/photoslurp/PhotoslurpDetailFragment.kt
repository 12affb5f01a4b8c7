/*
 * Shows shoppable posts one page at a time in a snapping RecyclerView, plays their videos through
 * a shared ExoPlayer, sends analytics when a page settles, and reacts to add-to-bag results.
 * Start-up values come from the arguments bundle built by newInstance and are read in onCreate.
 * onCreate also registers the paged-posts and product-operation observers on a view model that is
 * shared with the list screen or the activity, and it builds the player. onViewCreated wires the
 * swiper, the intro overlay and the media source. onDestroyView removes the shared observers and
 * overwrites their retained values so the next screen does not replay them.
 */
package com.ixdaro.ecommerce.photoslurp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.media3.common.util.Util
import androidx.media3.datasource.DefaultDataSourceFactory
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.SimpleExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseToolBarViewModel
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.model.CheckoutCartProductsModel
import com.ixdaro.ecommerce.common.analytics.clevertap.ClevertapAnalytics
import com.ixdaro.ecommerce.common.analytics.clevertap.PrepareAnalyticsMap
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.customview.SnapPagerScrollListener
import com.ixdaro.ecommerce.common.data.BaseViewModelFactory
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.utility.ContainerActivity
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.common.utility.isClevertapEnabled
import com.ixdaro.ecommerce.databinding.FragmentPhotoslurpDetailBinding
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsActivity
import com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet.FreeGiftBottomSheet
import com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet.FreeGiftBottomSheetInteractor
import com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet.FreeProductType
import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse
import com.ixdaro.ecommerce.v2.product.models.CategoryType
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import javax.inject.Inject

class PhotoslurpDetailFragment :
    BaseFragmentCustomer(),
    SnapPagerScrollListener.OnChangeListener,
    FreeGiftBottomSheetInteractor,
    PhotoSlurpSwipeInteractor {
    var vendorCode: String? = null
    /**
     * When false, onViewCreated scrolls straight to currentPosition; when true, the scroll waits
     * for the initial-load status in observeInitialLoadStatus.
     */
    var initialLaunch = true
    /**
     * Chooses which toolbar setup onResume applies.
     */
    var forCommunity = false
    /**
     * Assigned by newInstance as a plain field rather than through the arguments bundle; decides
     * which owner the view model is scoped to.
     */
    var listFragment: PhotoslurpListFragment? = null
    /**
     * -1 means no scroll is pending; any other value is the index still waiting to be reached once
     * enough posts have loaded.
     */
    var postPosition = -1

    @Inject
    lateinit var imageLoader: ImageLoaderGlide

    // Shares the list screen's view model when opened from it, otherwise scoped to the activity
    val viewModel: PhotoslurpViewmodel? by lazy {
        // Being lazy, the owner is fixed on first access, so listFragment must already be assigned
        // by then; the result is null if neither owner is available.
        if (listFragment != null) {
            listFragment?.let {
                ViewModelProviders.of(
                    it,
                    BaseViewModelFactory(PhotoslurpDetailFragmentVmClosure2x1(this@PhotoslurpDetailFragment))
                ).get(PhotoslurpViewmodel::class.java)
            }
        } else {
            activity?.let {
                ViewModelProviders.of(
                    it,
                    BaseViewModelFactory(PhotoslurpDetailFragmentVmClosure2x2(this@PhotoslurpDetailFragment))
                ).get(PhotoslurpViewmodel::class.java)
            }
        }
    }
    /**
     * Built once in onCreate and passed to the adapter when the adapter is first created.
     */
    var player: SimpleExoPlayer? = null
        private set
    var userAgent: String? = null
    var mediaSourceFactory: ProgressiveMediaSource.Factory? = null
    private val swipeAdapter by lazy {
        // Captures player when first accessed. In the shown flow that happens inside LiveData
        // callbacks, which only run once the fragment is started, so by then onCreate has already
        // built the player.
        PhotoslurpSwipeAdapter(
            imageLoader = imageLoader,
            photoslurpViewmodel = viewModel,
            itemType = 1002,
            player = player,
            mPrefs = sharedPreferencesManager,
            photoSlurpSwipeInteractor = this,
            firebaseRC = firebaseRemoteConfig
        )
    }
    private val recyclerViewState = RecyclerView.State()
    /**
     * Starts at the argument position and follows each snapped page; onPause, the detail-screen
     * product lookup and the restore scroll all read it.
     */
    var currentPosition: Int = 0
    private var binding: FragmentPhotoslurpDetailBinding? = null

    private fun showFreeGiftBottomSheet(
        freeProductIds: List<String>,
        type: FreeProductType,
        offerText: String?,
        parentProductId: String?
    ) {
        // Without a parent product id no sheet is shown.
        if (parentProductId != null) {
            val freeGiftBottomSheet = FreeGiftBottomSheet.newInstance(
                freeProductIds,
                parentProductId,
                type,
                false,
                offerText.orEmpty()
            )
            // Makes this fragment receive the sheet's add-to-cart result through
            // openCartAfterProductAdded.
            freeGiftBottomSheet.interactor = this
            activity?.supportFragmentManager?.let {
                freeGiftBottomSheet.show(
                    it, "FreeGiftBottomSheet"
                )
            }
        }
    }

    private fun setNavigationVisible(isNavigationVisible: Boolean) {
        // Only these two host types have a bottom navigation to toggle; any other activity is left
        // unchanged.
        when (val activity = activity) {
            is DrawerActivity -> if (isNavigationVisible) {
                activity.showBottomNavigation()
            } else {
                activity.hideBottomNavigation()
            }

            is ContainerActivity -> if (isNavigationVisible) {
                activity.showBottomNavigation()
            } else {
                activity.hideBottomNavigation()
            }
        }
    }

    // Scrolls to the requested post once enough items have been loaded
    fun observeInitialLoadStatus() {
        // true.not() is false, so this registers only when the status has no active observer.
        // Every paged-list emission calls this method, and the check keeps observers from piling
        // up.
        if (viewModel?.getInitialLoadStatus()?.hasActiveObservers() == true.not()) {
            viewModel?.getInitialLoadStatus()?.observe(this, {
                if (it.isSuccess && postPosition != -1) {
                    hideProgress()
                    // Example: postPosition 5 with totalCount 3 does nothing yet and waits for a
                    // later emission; with totalCount 6 it scrolls and resets to -1 so later loads
                    // don't jump back.
                    if (it.totalCount > postPosition) {
                        binding?.rvPhotoslurpSwiper?.layoutManager?.scrollToPosition(postPosition)
                        postPosition = -1
                    }
                }
            })
        }
    }

    override fun onPositionChanged(position: Int) {
        this.currentPosition = position
        // Stops the video on the page being left before the adapter starts playback on the new
        // one.
        player?.let {
            if (it.isPlaying) {
                it.playWhenReady = false
            }
        }

        swipeAdapter.autoPlayVideo(position)
        viewModel?.getPostAt(position)?.let {
            it.id?.let { id ->
                AdobeAnalytics.trackShoppablePostView(id)
            }
            // The third argument is always passed as an empty string here.
            WebEngageAnalytics.trackShoppableContentViewed(
                it.type.orEmpty(),
                viewModel?.getProductSkus(it).orEmpty(),
                ""
            )
        }
    }

    override fun openProductDetails(slug: String) {
        // The product screen is opened with "Other" as its source label.
        startActivity(ProductDetailsActivity.createProductIntent(context, slug, "Other"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
        // The containsKey checks keep the field defaults when a key is absent.
        arguments?.let { bundle ->
            if (bundle.containsKey("POST_POSITION")) {
                postPosition = bundle.getInt("POST_POSITION")
            }
            if (bundle.containsKey("IS_INITIAL_LAUNCH")) {
                initialLaunch = bundle.getBoolean("IS_INITIAL_LAUNCH")
            }
            vendorCode = bundle.getString("vendorCode")
            forCommunity = bundle.getBoolean("FOR_COMMUNITY", false)
            // Note this is -1 only if the bundle carries -1.
            currentPosition = postPosition
        }

        // Every new page list goes to the adapter; while this is the initial launch it also
        // ensures the pending scroll observer is registered.
        viewModel?.getPagedPosts()?.observe(this, {
            if (initialLaunch) {
                observeInitialLoadStatus()
            }
            swipeAdapter.submitList(it)
        })

        // The null check keeps an existing player instead of building a second one.
        if (player == null) {
            context?.let {
                val builder = SimpleExoPlayer.Builder(
                    requireContext(),
                    DefaultRenderersFactory(requireContext())
                )
                player = builder.build()
            }
        }
        viewModel
            ?.productOperationsLiveData
            ?.observe(this, {
                when (it) {
                    is ProductAdded -> {
                        // Without a first product, all add-to-bag analytics are skipped, but the
                        // confirmation message and menu refresh still run.
                        run {
                            it.product.firstProduct?.let { product ->
                                AdobeAnalytics.trackAddToBag(
                                    "photoslurp",
                                    product.sku.orEmpty(),
                                    it.product.getChildValue(),
                                    it.product.getSubchildValue(),
                                    false,
                                    null
                                )
                                val productMap =
                                    PrepareAnalyticsMap.prepareProductProperties(
                                        product,
                                        sharedPreferencesManager.getInviteCode(),
                                        "Shoppable Content"
                                    )
                                WebEngageAnalytics.trackProductAddedToCart(productMap)
                                isClevertapEnabled()?.let {
                                    PrepareAnalyticsMap.removeKeys(
                                        productMap,
                                        listOf("Invite Code", "Shade")
                                    )
                                    ClevertapAnalytics.trackProductAddedToCart(
                                        productMap
                                    )
                                }
                            }
                        }
                        showInfoMessage(getString(R.string.added_product_to_bag))
                        activity?.invalidateOptionsMenu()
                    }

                    is ShowFreeGiftBottomSheet -> {
                        showFreeGiftBottomSheet(
                            it.freeProductId,
                            it.freeProductType,
                            it.offerText,
                            it.parentProductId
                        )
                    }

                    is Error -> showErrorMessage(it.errorMessage)

                    is ProductsDataReceived -> {
                        // A null or empty product list is ignored; otherwise the response is
                        // cached for that post and only that row is redrawn.
                        if (it.response.products.isNullOrEmpty().not()) {
                            viewModel?.cacheProductResponse(it.position, it.response)
                            swipeAdapter.notifyItemChanged(it.position)
                        }
                    }

                    is DoNothing -> {}
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPhotoslurpDetailBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // The binding is released before the view goes away so nothing holds the destroyed view.
        binding = null
        super.onDestroyView()
        viewModel?.detailScreenLiveData?.removeObservers(this)
        // LiveData keeps its last value and hands it to new observers. The neutral values posted
        // here stop another screen that shares this view model from replaying the last event.
        viewModel?.detailScreenLiveData?.postValue(
            ViewOnDetailScreen(0)
        )
        viewModel?.productOperationsLiveData?.removeObservers(this)
        viewModel?.productOperationsLiveData?.postValue(DoNothing())
        viewModel?.getShouldShow()?.removeObservers(this)
        viewModel?.getShouldShow()?.postValue(false)
    }

    override fun onPause() {
        super.onPause()
        // Runs the adapter's detach handling on the visible page's holder; nothing happens if that
        // position has no holder laid out.
        binding?.rvPhotoslurpSwiper?.findViewHolderForAdapterPosition(
            currentPosition
        )?.let {
            swipeAdapter.onViewDetachedFromWindow(it)
        }
    }

    override fun onResume() {
        super.onResume()
        if (forCommunity.not()) {
            setToolBarInfo(
                BaseToolBarViewModel.ToolBarInfo(true, true, false, false)
            )
        } else {
            when (activity) {
                is ContainerActivity -> {
                    (activity as ContainerActivity).updateToolbarForFragment(this)
                }

                is DrawerActivity -> {
                    (activity as DrawerActivity).updateToolbarForFragment()
                }
            }
        }
        // The bottom navigation stays hidden while this screen is resumed and is shown again in
        // onStop.
        setNavigationVisible(false)
    }

    override fun onStop() {
        super.onStop()
        setNavigationVisible(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            binding.introLayout.visibility =
                if (sharedPreferencesManager.isPhotoslurpIntroShown()) View.GONE else View.VISIBLE
            sharedPreferencesManager.setPhotoslurpIntroShown(true)

            binding.introLayout.setOnClickListener {
                binding.introLayout.visibility = View.GONE
            }
            binding.tvReadMore.text = getPreferenceString(
                "swipeUpToSeeMore",
                R.string.swipe_up_to_see_more
            )
            viewModel?.detailScreenLiveData?.observe(viewLifecycleOwner, {
                // Only events of type 101 carrying a product SKU trigger a lookup, tagged with the
                // id of the post now on screen.
                if (it.type == 101) {
                    it.product?.sku?.let { sku ->
                        viewModel?.loadProductBySku(sku, viewModel?.getPostAt(currentPosition)?.id)
                    }
                }
            })

            // true refreshes the data; false leaves the screen.
            viewModel?.getShouldShow()?.observe(viewLifecycleOwner, { shouldShow ->
                if (shouldShow) {
                    onDataRefresh()
                } else {
                    handleBackPress()
                }
            })

            // The user agent and media source factory are built once per fragment instance and
            // reused when the view is recreated.
            context?.let {
                if (userAgent == null) {
                    userAgent = Util.getUserAgent(it, it.getString(R.string.app_name))
                }
                if (mediaSourceFactory == null) {
                    mediaSourceFactory = ProgressiveMediaSource.Factory(
                        DefaultDataSourceFactory(requireActivity(), userAgent),
                        DefaultExtractorsFactory()
                    )
                }
            }

            binding.imgClose.setOnClickListener {
                navigateBack()
            }

            // The adapter needs this factory to build media sources for video posts.
            swipeAdapter.mediaSourceFactory = mediaSourceFactory
            val snapHelper = PagerSnapHelper()
            // PagerSnapHelper.attachToRecyclerView throws if the RecyclerView already has a
            // different fling listener, so the helper is only attached when none is set.
            if (binding.rvPhotoslurpSwiper.onFlingListener == null) {
                snapHelper.attachToRecyclerView(binding.rvPhotoslurpSwiper)
            }
            binding.rvPhotoslurpSwiper.adapter = swipeAdapter
            // Reports each snapped page to onPositionChanged, which drives playback and analytics.
            binding.rvPhotoslurpSwiper.addOnScrollListener(
                SnapPagerScrollListener(
                    snapHelper,
                    1,
                    true,
                    this
                )
            )
            // On a later launch the posts are already loaded, so the progress indicator is hidden
            // and the list returns to the remembered page.
            if (initialLaunch.not()) {
                hideProgress()
                binding.rvPhotoslurpSwiper.layoutManager?.scrollToPosition(currentPosition)
            }
        }
    }

    /**
     * Retrying leaves this screen instead of reloading it.
     */
    override fun onRetry() {
        navigateBack()
    }

    /**
     * The free-gift sheet calls this after its add-to-cart. Only error is read: on failure it
     * shows the network error text, otherwise the same message and menu refresh as a ProductAdded
     * event.
     */
    override fun openCartAfterProductAdded(
        product: ProductResponse?,
        isFreeGiftAvailable: Boolean,
        cartMaster: CartMasterResponse?,
        shouldMoveToNext: Boolean,
        error: Throwable?
    ) {
        error?.let {
            showErrorMessage(NetworkUtil.getErrorMessage(it))
        } ?: run {
            showInfoMessage(getString(R.string.added_product_to_bag))
            activity?.invalidateOptionsMenu()
        }
    }
    companion object {
        fun newInstance(
            postPosition: Int,
            initialLaunch: Boolean = true,
            forCommunity: Boolean = false,
            listFragment: PhotoslurpListFragment? = null,
            vendorCode: String? = null
        ): PhotoslurpDetailFragment {
            // Everything except listFragment goes into the arguments bundle, which onCreate reads
            // back.
            return PhotoslurpDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt("POST_POSITION", postPosition)
                    putBoolean("IS_INITIAL_LAUNCH", initialLaunch)
                    putBoolean("FOR_COMMUNITY", forCommunity)
                    putString("vendorCode", vendorCode)
                }
                this.listFragment = listFragment
            }
        }
    }
}
