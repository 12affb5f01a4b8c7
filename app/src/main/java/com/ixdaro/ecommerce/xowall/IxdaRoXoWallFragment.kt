/*
 * Shows a scrollable feed of server-defined widgets for one slug, with an optional profile header,
 * a floating create-post button and a footer row while more items load, and routes every widget
 * tap to another screen, sheet or deep link. onAttach injects dependencies, onCreate copies the
 * arguments into fields, starts observing the view model and asks it for the first page,
 * onCreateView inflates one of two layouts, and onViewCreated wires the RecyclerView. The view
 * model's LiveData results are pushed into NewWidgetPageAdapter, which sits in a ConcatAdapter,
 * and an endless scroll listener asks for each further page. bindingAdapter exists only between
 * onCreateView and onDestroyView. The lazy page adapter reads the argument fields on first use, so
 * the arguments must be read before the list is built.
 */
package com.ixdaro.ecommerce.xowall

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentavio.storyly.Story
import com.fentavio.storyly.StoryComponent
import com.fentavio.storyly.StoryGroup
import com.fentavio.storyly.StorylyView
import com.fentavio.storyly.analytics.StorylyEvent
import com.g3.community_core.G3CommunityCore
import com.g3.community_core.data.model.media.MediaResponse
import com.g3.community_core.data.model.post.PostResponse
import com.g3.community_core.data.model.post.PostType
import com.g3.community_core.eventbus.TagSelectionEvent
import com.g3.community_core.eventbus.UserActionEventBus
import com.g3.community_core.navigation.CreatePostDestination
import com.g3.community_core.navigation.FeedTabsDestination
import com.g3.community_core.navigation.LiveVideoDetailDestination
import com.g3.community_core.navigation.MediaDetailsDestination
import com.g3.community_core.navigation.PollDetailsDestination
import com.g3.community_core.navigation.PostDetailDestination
import com.g3.community_core.navigation.QuestionDetailDestination
import com.g3.community_core.navigation.UserProfileDestination
import com.g3.community_core.util.eventbus.EventbusObserver
import com.g3.community_core.util.extensions.ifBlankOrDefault
import com.g3.community_core.util.network.getErrorMessage
import com.g3.community_core.util.ui.ReplaceFragment
import com.g3.community_ui.screen.splash.CommunitySplashFragment
import com.g3.community_ui.screen.tagselectionbottomsheet.TagSelectionBottomSheetFragment
import com.g3.community_ui.util.exoplayer.ExoPlayerLifecycleObserver
import com.g3.community_ui.util.extension.openUri
import com.g3.community_ui.util.navigation.NavigationFragment
import com.g3.community_ui.util.navigation.navigateTo
import com.g3.community_ui.util.share.G3ShareUtil
import com.g3.community_ui.util.share.ShareInfo
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.android.shared.utility.Utility
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.bbc.onboarding.BabyOnboardingContainerFragment
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.IcidData
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.authentication.AuthenticationActivity
import com.ixdaro.ecommerce.common.customview.setDebouncedClickListener
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.router.Router2
import com.ixdaro.ecommerce.common.router.RouterUrl
import com.ixdaro.ecommerce.common.router.buildRouterJson
import com.ixdaro.ecommerce.common.share.ShareBottomSheetConfig
import com.ixdaro.ecommerce.common.share.ShareObject
import com.ixdaro.ecommerce.common.share.ShareType
import com.ixdaro.ecommerce.common.utility.ContainerActivity
import com.ixdaro.ecommerce.common.utility.DividerItemDecoration
import com.ixdaro.ecommerce.common.utility.EndlessRecyclerViewScrollListener
import com.ixdaro.ecommerce.common.utility.FooterAdapter
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.ShareUtil
import com.ixdaro.ecommerce.common.utility.VideoPlayerActivity
import com.ixdaro.ecommerce.common.utility.getBottomSheetHeight
import com.ixdaro.ecommerce.newwidget.utility.getDestinationObject
import com.ixdaro.ecommerce.common.utility.resolveRouterDestination
import com.ixdaro.ecommerce.common.utility.isValidJson
import com.ixdaro.ecommerce.common.utility.setHorizontalItemDecoration
import com.ixdaro.ecommerce.databinding.FragmentNewWidgetBinding
import com.ixdaro.ecommerce.databinding.FragmentNewWidgetSwipeRefreshBinding
import com.ixdaro.ecommerce.newwidget.NewWidgetDataBindingAdapter
import com.ixdaro.ecommerce.newwidget.NewWidgetPageAdapter
import com.ixdaro.ecommerce.newwidget.ProfileViewAdapter
import com.ixdaro.ecommerce.newwidget.photoslurpcarousel.PhotoslurpCarouselAdapter
import com.ixdaro.ecommerce.newwidget.utility.ClickListenerData
import com.ixdaro.ecommerce.newwidget.utility.ClickListenerDestination
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.photoslurp.PhotoslurpActivity
import com.ixdaro.ecommerce.photoslurp.PhotoslurpDataSource
import com.ixdaro.ecommerce.product.cart2.CartFragment
import com.ixdaro.ecommerce.product.collection.CollectionDetailsActivity
import com.ixdaro.ecommerce.product.glammstudio.BlogWebViewActivity
import com.ixdaro.ecommerce.product.glammstudio.V2GlammStudioViewAllActivity
import com.ixdaro.ecommerce.product.lookbook.LookBookDetailsActivity
import com.ixdaro.ecommerce.product.model.ProductBannerItem
import com.ixdaro.ecommerce.product.myaccount.editprofile.UserProfileUpdated
import com.ixdaro.ecommerce.product.myaccount.editprofile.loadProfileImage
import com.ixdaro.ecommerce.product.offers.OffersActivity
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsActivity
import com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection.FrequentlyBoughtProductBottomSheetFragment
import com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet.FreeGiftBottomSheet
import com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet.FreeProductType
import com.ixdaro.ecommerce.product.response.ANALYTICS
import com.ixdaro.ecommerce.product.response.ShareData
import com.ixdaro.ecommerce.social.communityxo.CommunityXoHostFragment
import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse
import com.ixdaro.ecommerce.v2.community.models.InfluencersListItem
import com.ixdaro.ecommerce.v2.product.models.ComboProductDataResponse
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.ixdaro.ecommerce.v2.product.models.toFreeProductType
import com.ixdaro.ecommerce.v2.socials.models.UserResponse
import com.orhanobut.logger.Logger
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONException
import org.json.JSONObject
import rx.subscriptions.CompositeSubscription

/**
 * The many override methods below are callbacks that the page adapter invokes, since the fragment
 * passes itself to that adapter as its listeners and as its storyly listener.
 */
class IxdaRoXoWallFragment : BaseInteractorFragment() {
    /**
     * Created in setupUI. The swipe-refresh listener calls resetState on it, so that listener must
     * not run before setupUI.
     */
    private lateinit var scrollListener: EndlessRecyclerViewScrollListener
    /**
     * Read from the arguments, with the community wall value from remote config as the fallback.
     * Both the view model and the page adapter receive it.
     */
    private var slug: String? = null
    /**
     * Backs the product property, which is read when arguments are parsed, when the page adapter
     * is built, for combo cart sheets and for the Photoslurp product filter.
     */
    private var selectedProduct: Product? = null
    /**
     * When true, setupUI puts the profile header adapter first in the list and gives the list a
     * rounded top background.
     */
    private var showUserHeader = false
    /**
     * Selects which of the two layouts createBindingAdapter inflates.
     */
    private var useSwipeRefreshLayout = false
    /**
     * Passed once to the page adapter when that adapter is created. Later changes do not reach it.
     */
    private var widgetTopSpacing: Int = 0
    /**
     * Holds a color resource id, not a color value. It stays null unless the argument key is
     * present, and then the layout's own background is kept.
     */
    private var recyclerViewBackgroundColor: Int? = null
    /**
     * identifier and destinationTab are cleared in onCreate by clearIdentifiers when both are set.
     */
    private var identifier: String? = null
    private var destinationTab: String? = null
    /**
     * Created at most once by initExoPlayerObserver and shared with the page adapter.
     */
    private var exoPlayerObserver: ExoPlayerLifecycleObserver? = null
    private var bannerItems: ArrayList<ProductBannerItem>? = null

    /**
     * Wraps whichever binding was inflated. It is null before onCreateView and after
     * onDestroyView, which is why every use goes through a safe call.
     */
    private var bindingAdapter: NewWidgetDataBindingAdapter? = null

    /**
     * Scoped to this fragment. The lazy delegate defers the factory lookup until the first access
     * in onCreate, and by then onAttach has injected viewModelFactory.
     */
    internal val viewModel: IxdaRoXoWallViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(IxdaRoXoWallViewModel::class.java)
    }

    /**
     * Collects the rxBus subscriptions made in setupUI. onDestroy clears them.
     */
    private val subscriptions = CompositeSubscription()

    /**
     * Chains the optional profile header, the widget page adapter and, while a further page loads,
     * the footer, in that order.
     */
    private val concatAdapter = ConcatAdapter()

    /**
     * Added to the end of concatAdapter while a further page loads, and removed on success or on
     * error from the widget list LiveData.
     */
    private val footerAdapter = FooterAdapter()


    /**
     * Holds a copy of the view model's list, made with toList on each successful update, so later
     * changes to that list do not alter it.
     */
    private lateinit var personalizedWidgets: List<PersonalizedWidget?>


    /**
     * Slides the floating image back to its resting place when show is true, and down by the
     * bottom sheet height when it is false, each over 500 ms. The scroll listener calls it with
     * true for positive dy and false for negative dy.
     */
    private fun animateFab(show : Boolean) {
        bindingAdapter?.let { bindingAdapter ->
            if (show)
                bindingAdapter.imageView?.animate()
                    ?.translationY(0f)
                    ?.apply {
                        duration= 500
                    }

            else
                bindingAdapter.imageView?.animate()
                    ?.translationY(getBottomSheetHeight())
                    ?.apply {
                        duration= 500
                    }
        }
    }

    /**
     * Maps the widget type to a share type, where "page" and "pages" both give PAGE and a null or
     * unknown type gives DEFAULT. Note that id is passed as shareUrl and mediaUrl as slug. Nothing
     * happens unless the activity is a BaseActivityCustomer.
     */
    override fun shareWidget(
        mediaUrl: String?,
        articleImage: String?,
        name: String?,
        id: String?,
        type: String?
    ) {
        val shareData = ShareData("", "", ANALYTICS.HOME, type ?: "", name ?: "", "", "")
       val shareType = when (type) {
            "lookbook" -> ShareType.LOOKBOOK
            "page" -> ShareType.PAGE
            "pages" -> ShareType.PAGE
            "video" -> ShareType.VIDEO
            "dailyTipInfo" -> ShareType.DAILY_TIP_INFO
            else -> ShareType.DEFAULT
        }
        (activity as? BaseActivityCustomer)?.baseShareViewModel?.share(shareType,
            ShareObject(shareType, shareData,
                ShareBottomSheetConfig(
                    shareName = name,
                    shareUrl = id,
                    slug = mediaUrl,
                    imageUrlToLoad = articleImage,
                    screenName = "Personalized Landing Page"
                )
            )
        )
    }

    /**
     * With fetchFromNetwork true, the view model's retryLoading runs first, then the list is reset
     * and fetched from the start. The initial load passes false, while swipe refresh and a return
     * from login pass true.
     */
    private fun reloadWidgets(fetchFromNetwork: Boolean = false) {
        if (fetchFromNetwork) {
            retryLoading()
        }
        viewModel.reset()
        viewModel.fetchWidgetList()
    }

    //---------------------------------------------------------------------
    // Initialize Adapters
    private val profileViewAdapter: ProfileViewAdapter by lazy {
        // Built only when showUserHeader adds it to the list.
        ProfileViewAdapter(
            sharedPreferencesManager
        )
    }

    /**
     * Built on its first access, which happens in setupUI. It keeps the values of
     * widgetTopSpacing, product and slug from that moment. LiveData delivers results only once the
     * fragment is started, which comes after onViewCreated, so setupUI is reached before the
     * observers touch this adapter.
     */
    private val personalizedPageAdapter: NewWidgetPageAdapter by lazy {
        NewWidgetPageAdapter(
            imageLoaderGlide,
            sharedPreferencesManager,
            "",
            firebase,
            gson,
            this,
            this,
            widgetTopSpacing,
            product,
            slug,
            firebaseRemoteConfig,
            exoPlayerObserver = initExoPlayerObserver(),
            storylyListener = this
        )
    }
    //---------------------------------------------------------------------

    private fun createBindingAdapter(): NewWidgetDataBindingAdapter {

        val inflater = LayoutInflater.from(requireContext())

        // Only the swipe-refresh layout is inflated with a swipe binding. The loading branches of
        // the observers act only when bindingAdapter exposes a swipeRefreshLayout.
        when{
            useSwipeRefreshLayout -> {
                val binding = FragmentNewWidgetSwipeRefreshBinding.inflate(inflater, null, false)
                return NewWidgetDataBindingAdapter(
                    swipeRefreshBinding = binding
                )
            }
            else -> {
                val binding = FragmentNewWidgetBinding.inflate(inflater, null, false)
                return NewWidgetDataBindingAdapter(
                    widgetBinding = binding
                )
            }
        }
    }

    /**
     * The first call creates the observer with the list's current RecyclerView and registers it
     * with the view lifecycle, so it follows the view and not the fragment. Later calls return the
     * same instance.
     */
    private fun initExoPlayerObserver(): ExoPlayerLifecycleObserver {
        exoPlayerObserver.let {
            if (it == null) {
                exoPlayerObserver = ExoPlayerLifecycleObserver(bindingAdapter?.recyclerView)
                viewLifecycleOwner.lifecycle.addObserver(exoPlayerObserver!!)
                return exoPlayerObserver!!
            }
            return it
        }
    }

    /**
     * Looks up the discount entry keyed by the first product's id and shows the free gift sheet
     * only if that entry lists at least one free product id. For example, an entry for "p1"
     * listing ids ["a","b"] opens the sheet with those two ids for "p1".
     */
    private fun applyFreeProductGift(it: ProductResponse) {
        val productId = it.firstProduct?.id
        if (it.discountDetails?.containsKey(productId) == true &&
            it.discountDetails?.get(productId)?.discountValue?.freeProducts?.ids?.isNotEmpty() == true
        ) {
            showFreeGiftSheet(
                it.discountDetails?.get(
                    productId
                )?.discountValue?.freeProducts?.ids as List<String>,
                type = it.discountDetails?.get(productId!!)?.discountValue?.freeProducts?.type.toFreeProductType(),
                map = false,
                id = productId,
                pdpTitle = it.discountDetails?.get(productId)?.firstCmsTitle ?: ""
            )
        }
    }

    //------------------------------------------------------------------------
    // Business Logic
    private fun initializeArguments() {
        // Without arguments, every field keeps its default.
        arguments?.let {
            slug = arguments?.getString("slug").ifBlankOrDefault { firebaseRemoteConfig.getCommunityWall() }
            // Bundle.getInt gives 0 when the key is absent, so the spacing defaults to zero.
            widgetTopSpacing = it.getInt("widget_top_spacing")
            // containsKey is checked because getInt would otherwise return 0, which would then be
            // treated as a color resource in setupUI.
            if (it.containsKey("recyclerview_background_color")) {
                recyclerViewBackgroundColor = it.getInt("recyclerview_background_color")
            }
            // getBoolean defaults to false for a missing key, even though newInstance defaults
            // useSwipeRefreshLayout to true.
            showUserHeader = it.getBoolean("show_user_header")
            useSwipeRefreshLayout = it.getBoolean("use_swipe_refresh_layout")
            // The product context is set only when an item name is given, that name is not blank
            // and product is not null.
            it.getString("item_name")?.let { itemName ->
                product?.let {  product ->
                    if (itemName.isNotBlank()) {
                        viewModel.setProductContext(product, itemName)
                    }
                }


            }
            identifier = it.getString("identifier")
            destinationTab = it.getString("destination_tab")
            it.getString("social_user_id")
        }
    }

    /**
     * When slug is null or blank, nothing is fetched and the list stays empty.
     */
    private fun loadInitialData() {
        slug?.let { slug ->
            if (slug.isNotBlank()) {
                viewModel.setWidgetSlug(slug)
                reloadWidgets()
            }

        }
    }

    /**
     * A new post arrives as a sticky event. After it is inserted into the feed it is removed, so
     * it is not delivered again on the next registration, which the EventbusObserver added in
     * onCreate ties to the lifecycle.
     */
    @Subscribe(sticky = true)
    fun listenToAddPostEvent(postResponse: PostResponse) {
        viewModel.insertPostWidget(postResponse)
        EventBus.getDefault().removeStickyEvent(postResponse)
    }



    /**
     * Collects user action events only while the fragment is at least STARTED. A tag selection
     * event opens the tag sheet only if the fragment is visible, and all other events are ignored.
     */
    private fun listenToUserEvent() {
        UserActionEventBus.events
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach { event ->
                when (event) {
                    is TagSelectionEvent -> {
                        if (isVisible) TagSelectionBottomSheetFragment.newInstance(true)
                            .show(childFragmentManager, TagSelectionBottomSheetFragment::class.java.simpleName)
                    }
                    else -> {}
                }
            }
            .launchIn(lifecycleScope)
    }

    /**
     * Both values are cleared only when both are set. If only one is set, it is kept.
     */
    private fun clearIdentifiers() {
        if (identifier != null && destinationTab != null) {
            identifier = null
            destinationTab = null
        }
    }

    /**
     * Request code 102 is the one onActivityResult checks to reload the feed after login. Without
     * a context, nothing is started.
     */
    private fun openLogin() {
        context?.let {
            this.startActivityForResult(
                AuthenticationActivity.createIntent(
                    it,
                    DrawerActivity.LOGIN_FROM.GET_SOCIAL,
                    "Community Screen"
                ), 102
            )
        }
    }

    private fun retryLoading() {
        viewModel.retryLoading()
    }

    /**
     * Sets the app-wide primary and secondary icid fields to the shopping bag values.
     */
    private fun initAnalyticsIds() {
        App.icidPrimary = IcidData.shoppingBagName
        App.icidSecondary = IcidData.shoppingBagAlias
    }

    //------------------------------------------------------------------------
    // View Model Callbacks
    private fun observeProductAdded() {
        // A null result is ignored. The toast text comes from preferences, falling back to the
        // string resource. Invalidating the options menu makes the activity rebuild its menu after
        // the add.
        viewModel.getProductDetailLiveData().observe(this, {
            if(it != null) {
                showCustomToast(
                    sharedPreferencesManager.getStringOrDefault(
                        "succesfullyAdded",
                        getString(R.string.added_product_to_bag)
                    )
                )
                activity?.invalidateOptionsMenu()
                if (it.products != null) {
                    applyFreeProductGift(it)
                }

            }
        })
    }

    /**
     * Any error is shown as a message, but the cart is still opened as long as the activity is a
     * BaseActivityCustomer.
     */
    override fun openCartAfterProductAdded(
        productResponse: ProductResponse?,
        freebie: Boolean,
        cartMasterResponse: CartMasterResponse?,
        fromProductList: Boolean,
        throwable: Throwable?
    ) {
        throwable?.let {
            showErrorMessage(getErrorMessage(throwable))
        }
        if (activity is BaseActivityCustomer) {
            (activity as BaseActivityCustomer).addFragment(
                CartFragment.newInstance(), addToBackStack = true
            )
        }
    }

    /**
     * In the community tab the list gets 50sdp of bottom padding with clipToPadding off, so items
     * can scroll under that space, and the image is raised by a 62sdp margin. Its layout params
     * must be CoordinatorLayout params for the cast to succeed.
     */
    private fun setupFab() {
        bindingAdapter?.let {bindingAdapter ->
            if (isShownInCommunityTab()) {
                bindingAdapter.recyclerView?.clipToPadding = false
                bindingAdapter.recyclerView?.updatePadding(bottom = resources.getDimension(R.dimen._50sdp).toInt())

                bindingAdapter.imageView?.layoutParams.let { params ->
                    val layoutParams = params as CoordinatorLayout.LayoutParams
                    layoutParams.bottomMargin = resources.getDimension(R.dimen._62sdp).toInt()
                    bindingAdapter.imageView?.layoutParams = layoutParams
                }
            }

            // The image starts shifted down by the bottom sheet height. A tap is forwarded to the
            // create-post row, whose handler is set later in setupUI.
            bindingAdapter.imageView?.visibility = View.VISIBLE
            bindingAdapter.imageView?.translationY = getBottomSheetHeight()
            bindingAdapter.imageView?.setOnClickListener {
                bindingAdapter.socialBinding?.root?.performClick()
            }
        }
    }

    /**
     * Builds the RecyclerView and its adapters, header, FAB, swipe-refresh and click handlers.
     */
    private fun setupUI() {
        val linearLayoutManager = LinearLayoutManager(requireContext())
        // onLoadMore ignores the page number. The view model tracks paging itself and only needs
        // to be asked for the next page.
        scrollListener = object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                viewModel.fetchWidgetList()
            }
        }
        ContextCompat.getDrawable(context!!, R.drawable.divider_pale_grey_8dp)?.let {
            bindingAdapter?.recyclerView?.addItemDecoration(
                DividerItemDecoration(it)
            )
        }
        // The profile adapter is added before the page adapter, so the header shows above the
        // widgets.
        bindingAdapter?.recyclerView?.apply {
            layoutManager= linearLayoutManager
            adapter = concatAdapter
            if(showUserHeader) {
                concatAdapter.addAdapter(profileViewAdapter)
                setBackgroundResource(R.drawable.top_2_rounded_rect)
            }
            concatAdapter.addAdapter(personalizedPageAdapter)
            addOnScrollListener(scrollListener)
            addOnScrollListener ( object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    when {
                        dy > 0 -> {
                            animateFab(true)
                        }
                        dy < 0 -> {
                            animateFab(false)
                        }
                    }

                    val linearLayoutManager = this@apply.layoutManager as LinearLayoutManager
                }
            })

            // The stored value is treated as a color resource and resolved here.
            recyclerViewBackgroundColor?.let {
                setBackgroundColor(ContextCompat.getColor(context!!, it))
            }
        }

        bindingAdapter?.childRecyclerView?.let {
            setHorizontalItemDecoration(it)
        }
        setupFab()
        updateHeader()
        // When the user profile changes, the header is redrawn and the toolbar of the hosting
        // activity is refreshed.
        subscriptions.add(rxBus.subscribe(UserProfileUpdated::class.java) {
            updateHeader()
            if (activity is DrawerActivity) {
                (activity as? DrawerActivity)?.refreshCurrentFragment()
            } else if (activity is ContainerActivity) {
                (activity as? ContainerActivity)?.updateToolbarForTopFragment()
            }
        })
        bindingAdapter?.profileImage?.setBackgroundResource(R.drawable.dotted_rectangle_8dp_radius)
        // Creating a post requires a login in both the app and the community core. Otherwise the
        // login screen opens.
        bindingAdapter?.socialBinding?.root?.setDebouncedClickListener {
            if (context == null) {
                return@setDebouncedClickListener
            }

            if (sharedPreferencesManager.isLoggedIn() && G3CommunityCore.instance.isLoggedIn()) {
                val destination = CreatePostDestination(shouldTriggerEvent = true)
                replaceFragment(NavigationFragment.createFragment(destination))
            } else {
                openLogin()
            }
        }

        // Set up Swipe Layout
        bindingAdapter?.swipeRefreshLayout?.let { swipeRefreshLayout ->
            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context!!, R.color.sand))
            // The scroll listener is reset together with the reload so that its paging starts
            // again from the first page.
            swipeRefreshLayout.setOnRefreshListener{
                reloadWidgets(true)
                scrollListener.resetState()
            }
        }

        // Lets the hosting activity update its toolbar for this fragment once the view is set up.
        when (activity) {
            is ContainerActivity -> (activity as? ContainerActivity)?.updateToolbarForTopFragment()
            is DrawerActivity -> (activity as? DrawerActivity)?.refreshCurrentFragment()
        }
    }

    /**
     * Stores each user details response in the app session. Values that are not a UserResponse are
     * ignored. Collection is tied to the fragment's lifecycleScope.
     */
    private fun setupUserResponseObserver() {
        viewModel.getUserDetailsFlow()
            .onEach {
                (it as? UserResponse)?.let { userResponse ->
                    App.userSession().update(userResponse)
                }
            }
            .launchIn(lifecycleScope)
    }

    private fun observeAll() {
        observeResults()
        observeProductAdded()
        setupUserResponseObserver()
    }

    /**
     * Drives the whole list from the widget LiveData. On success the view model's current list is
     * submitted, and on error a message is shown. Both stop the refresh spinner, hide the progress
     * bar and remove the footer.
     */
    private fun observeResults() {
        viewModel.getWidgetUpdatesLiveData().observe(this, Observer {
            when (it?.status) {
                Result.Status.SUCCESS -> {
                    bindingAdapter?.apply{
                        swipeRefreshLayout?.isRefreshing = false
                        progressBar?.visibility = View.GONE
                    }
                    concatAdapter.removeAdapter(footerAdapter)
                    val list = viewModel.getWidgetList()
                    personalizedWidgets = list.toList()
                    personalizedPageAdapter.submitList(list)
                }
                Result.Status.ERROR -> {
                    bindingAdapter?.apply{
                        swipeRefreshLayout?.isRefreshing = false
                        progressBar?.visibility = View.GONE
                    }
                    concatAdapter.removeAdapter(footerAdapter)
                    showErrorMessage(it.message ?: "")
                }
                // Loading is shown only when a swipe layout exists and is not already refreshing,
                // so a pull-to-refresh does not get a second indicator. On the first load the item
                // count is 0 and the full-screen progress bar appears. On later pages the footer
                // row is appended instead.
                Result.Status.LOADING -> {
                    val swipeRefreshLayout = bindingAdapter?.swipeRefreshLayout
                    if (bindingAdapter != null && swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing) {
                        if (concatAdapter.itemCount < 1) {
                            bindingAdapter?.progressBar?.visibility= View.VISIBLE
                        } else {
                            concatAdapter.addAdapter(footerAdapter)
                        }
                    }

                }
                else -> {}
            }
        })

        // The change data is expected to be a Pair of change type and position. For example,
        // Pair(ITEM_REMOVED, 3) submits the new list and then notifies removal at position 3. Data
        // that is not a Pair, or has an unknown type, only refreshes the stored copy.
        viewModel.getRecyclerChanges().observe(this, Observer {
            when (it?.status) {

                Result.Status.SUCCESS -> {
                    val list = viewModel.getWidgetList()
                    personalizedWidgets = list.toList()
                    when ((it.data as? Pair<*, *>)?.first as? RecyclerViewChangeType) {
                        RecyclerViewChangeType.ITEM_CHANGED ->{
                            // The full list is passed as the change payload for that position.
                            personalizedPageAdapter.notifyItemChanged(((it.data as Pair<*, *>).second as Number).toInt(), list)
                        }
                        RecyclerViewChangeType.ITEM_REMOVED ->{
                            personalizedPageAdapter.submitList(list)
                            personalizedPageAdapter.notifyItemRemoved(((it.data as Pair<*, *>).second as Number).toInt())
                        }
                        RecyclerViewChangeType.DATASETCHANGED ->{
                            personalizedPageAdapter.submitList(list)
                            personalizedPageAdapter.notifyDataSetChanged()
                        }
                        else -> {}
                    }
                }
                Result.Status.ERROR -> {
                    bindingAdapter?.apply{
                        swipeRefreshLayout?.isRefreshing = false
                        progressBar?.visibility = View.GONE
                    }
                    showErrorMessage(it.message ?: "")
                }
                Result.Status.LOADING -> {
                    val swipeRefreshLayout = bindingAdapter?.swipeRefreshLayout
                    if (bindingAdapter != null && swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing) {
                        if (concatAdapter.itemCount < 1) {
                            bindingAdapter?.progressBar?.visibility= View.VISIBLE
                        } else {
                            concatAdapter.addAdapter(footerAdapter)
                        }
                    }
                }
                else -> {}
            }
        })

    }

    /**
     * Returns true only when the activity is a DrawerActivity and either this fragment's simple
     * name is among App.visibleFragments, or the parent is a CommunityXoHostFragment whose name is
     * visible. A null visibleFragments gives false.
     */
    private fun isShownInCommunityTab(): Boolean {
        return if (activity is DrawerActivity
            && (App.visibleFragments?.contains(IxdaRoXoWallFragment::class.java.simpleName) == true)
        ) {
            true
        } else {
            activity is DrawerActivity
                    && parentFragment is CommunityXoHostFragment
                    && (App.visibleFragments?.contains(CommunityXoHostFragment::class.java.simpleName) == true)
        }
    }

    /**
     * The splash opens only when the app instance exists and is not yet ready, the shown count is
     * below the limit and a splash image URL is saved. For example, with a limit of 3 and 2
     * already shown, it opens once more and the count becomes 3. Marking the app ready stops it
     * from opening again while that instance lives.
     */
    private fun showSplashIfNeeded() {
        if (App.instance?.appReady == false
            && sharedPreferencesManager.communitySplashShown < sharedPreferencesManager.communitySplashShowLimit) {

            if (!sharedPreferencesManager.getImageUrl("communitySplashImage").isNullOrBlank()) {
                startActivity(ContainerActivity.newFragmentIntent(context, CommunitySplashFragment::class.java.name))
                App.instance?.appReady = true
                sharedPreferencesManager.communitySplashShown += 1
            }
        }
    }

    /**
     * Shows the app bar with a greeting. Anonymous users get the anonymous label, logged-in users
     * get their display name or the generic user label, and logged-out users always get the
     * generic label. It also loads the avatar.
     */
    private fun updateHeader() {
        bindingAdapter?.apply {
            appBarLayout?.setVisibility(View.VISIBLE)

            var displayName = ""
            if (sharedPreferencesManager.isLoggedIn() && sharedPreferencesManager.user != null) {
                displayName = if (IxdaRoUtility.isAnonymousUser(sharedPreferencesManager.user?.displayName, sharedPreferencesManager)) {
                    getPreferenceString("anonymous", R.string.anonymous)
                } else {
                    sharedPreferencesManager.user?.displayName ?: getString(R.string.user)
                }

                nameText?.text = getString(R.string.greet_users) + " $displayName ,"
            } else {
                nameText?.text = getString(R.string.greet_users) + " ${getString(R.string.user)},"
            }

            captionText?.text = getPreferenceString("whatsOnYourMind", R.string.what_s_on_your_mind)

            // Load Image
            avatarImage?.let {
                loadProfileImage(sharedPreferencesManager.user, it, imageLoaderGlide, sharedPreferencesManager)
            }

        }
    }

    /**
     * Passes the parsed JSON to the deep link receiver without clearing the back stack. A string
     * that is not valid JSON is logged and ignored.
     */
    private fun launchDeepLink(deepLink: String) {
        try {
            val receiver = branchDeepLinkReceiver
            val json = JSONObject(deepLink)
            val baseActivity = (activity as BaseActivityCustomer?)!!
            receiver.handleDeepLink(
                branchError = null,
                jsonObject = json,
                activityCustomer = baseActivity,
                source = "IxdaRo",
                clearStack = false
            )
        } catch (e: JSONException) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Nothing is shown without a product id. The sheet goes on the activity's fragment manager,
     * not on this fragment's child manager, and reports back to this fragment as its interactor.
     */
    private fun showFreeGiftSheet(
        ids: List<String>, type: FreeProductType, map: Boolean,
        id: String?, pdpTitle: String
    ) {
        if (id != null) {
            val freeGiftBottomSheet = FreeGiftBottomSheet.newInstance(
                ids, id, type, map,
                description = pdpTitle
            )
            freeGiftBottomSheet.setFreeGiftInteractor(this)
            (activity as FragmentActivity?)?.supportFragmentManager?.let {
                freeGiftBottomSheet.show(it, "FreeGiftBottomSheet")
            }
        }
    }

    override val product: Product?
        get() = selectedProduct

    override fun onPostMenuClick(poll: PostResponse, view: View) {
    }

    override fun addProductToCart(product: Product) {
        viewModel.addProductToCart(product)
    }

    /**
     * Copies the coupon code. A blank or invalid deep link is replaced by the default
     * product-category JSON. A link whose destination is "product-detail" opens the bottom sheet
     * with the normalized slug, and any other link is launched as a deep link.
     */
    override fun openOfferWidgetShopNow(couponCode: String, deepLink: String) {
        var deepLink = deepLink
        ShareUtil.copyText(context!!, couponCode, false)
        val idsList = arrayListOf<String>()
        val json = if (deepLink.isNotBlank() && deepLink.isValidJson()) {
            JSONObject(deepLink)
        } else {
            JSONObject("{\"destination\":\"product-category\",\"action\":\"show\"}")

        }
        // Normalizes the slug to a product path: "/lipstick" becomes "/product/lipstick" and then
        // "/product/lipstick.html", "lipstick" becomes "lipstick.html" and then
        // "/product/lipstick.html", and "/product/x.html" stays unchanged.
        if (json.has("slug") && json.getString("slug").isNotBlank()) {
            var finalSlug = json.getString("slug")
            if (!finalSlug.contains("/product/")) {
                if (finalSlug.startsWith("/")) {
                    finalSlug = "/product/${finalSlug.removePrefix("/")}"
                }
            }
            if (!finalSlug.contains(".html")) {
                finalSlug += ".html"
            }
            if (!finalSlug.contains("/product/")) {
                finalSlug = "/product/$finalSlug"
            }
            Logger.d("new slug is $finalSlug")
            idsList.add(finalSlug)
        } else {
            // Without a slug, the launched link falls back to the product-category destination, so
            // the sheet's id list stays empty.
            deepLink = "{\"destination\":\"product-category\",\"action\":\"show\"}"
        }

        val bottomSheet =
            FrequentlyBoughtProductBottomSheetFragment.newInstance(
                idsList,
                freeGiftInteractor = this
            )
        if (!(json.has("destination") && json.get("destination") == "product-detail")) {
            launchDeepLink(deepLink)
        } else {
            bottomSheet.show(childFragmentManager, bottomSheet.javaClass.name)
        }
    }

    override fun navigatePhotoslurpItem(index: Int, apiQueryString: String, initialItemsJSON: String) {
        startActivity(PhotoslurpActivity.newIntent(context!!, index, apiQueryString, initialItemsJSON))
    }

    override fun onTopicClick(topicName: String, topicSlug: String) {
        navigateTo(
            navigationDestination = FeedTabsDestination(topicName, topicSlug, null, null, null),
            fragmentTransactionType = ReplaceFragment(true)
        )
    }

    /**
     * After a login started with code 102 in which both sessions are now active, the list is
     * cleared and reloaded from the network. Any other result, including a cancelled login, goes
     * to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (requestCode == 102 && sharedPreferencesManager.isLoggedIn() && G3CommunityCore.instance.isLoggedIn()) {
            personalizedPageAdapter.submitList(emptyList())
            reloadWidgets(true)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun navigateToGlammStudioViewAll(slug: String, title: String) {
        startActivity(
            V2GlammStudioViewAllActivity.createIntent(
                context!!,
                slug,
                title
            )
        )
    }

    /**
     * A blank router does nothing. Any exception, such as a failed cast when the activity is not a
     * BaseActivityCustomer, is logged instead of thrown.
     */
    override fun navigateMysteryRewards(router: String, fromLifeCycle: String?) {
        try {
            if (router.isBlank())
                return
            Router2.route(this.activity as BaseActivityCustomer, "webview", "show", RouterUrl(url = router))
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            Logger.d("Exception while opening mystery reward : $e")
        }
    }

    override fun navigateToOffersForYou() {
        context?.let { startActivity(OffersActivity.createIntent(it)) }
    }

    /**
     * Each known post type opens its own detail screen, replacing this one on the back stack. A
     * null or other type is ignored.
     */
    override fun onPostOpen(postSlug: String, type: PostType?) {
        when (type) {
            PostType.QUESTION -> navigateTo(
                navigationDestination = QuestionDetailDestination(postSlug),
                fragmentTransactionType = ReplaceFragment(true)
            )
            PostType.POLL -> navigateTo(
                navigationDestination = PollDetailsDestination(postSlug),
                fragmentTransactionType = ReplaceFragment(true)
            )
            PostType.POST -> navigateTo(
                navigationDestination = PostDetailDestination(postSlug),
                fragmentTransactionType = ReplaceFragment(true)
            )
            PostType.LIVE_VIDEO -> navigateTo(
                navigationDestination = LiveVideoDetailDestination(postSlug),
                fragmentTransactionType = ReplaceFragment(true)
            )
            else -> {}
        }
    }

    override fun navigateToBabyOnboarding() {
        addFragment(BabyOnboardingContainerFragment.newInstance(), true)
    }

    /**
     * Gives the base fragment this fragment's view model.
     */
    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * Injection must finish before onCreate, which uses the factory, the preferences and the
     * remote config.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        App.appComponent.inject(this)
    }

    /**
     * The arguments are read first because loadInitialData and the view model setup depend on slug
     * and product. The observers are registered before loading starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeArguments()
        clearIdentifiers()
        viewModel.setBannerItems(bannerItems)
        observeAll()
        loadInitialData()
        lifecycle.addObserver(EventbusObserver(this))
        showSplashIfNeeded()
    }

    /**
     * The binding chosen by useSwipeRefreshLayout provides the root view, and that root must not
     * be null.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindingAdapter = createBindingAdapter()
        return bindingAdapter?.rootView!!
    }

    override fun addProductResponseToCart(productResponse: ProductResponse) {
        viewModel.addProductToCart(productResponse)
    }


    /**
     * Opens the media viewer at the tapped index, replacing this screen on the back stack.
     */
    override fun onMediaClick(
        media: List<MediaResponse>,
        index: Int,
        userResponse: com.g3.community_core.data.model.user.UserResponse?
    ) {
      navigateTo(navigationDestination = MediaDetailsDestination(media, index, userResponse), fragmentTransactionType = ReplaceFragment(true))
    }
    /**
     * Follow requests go straight to the view model, which owns the follow state.
     */
    override fun onFollowClick(post: PostResponse) {
        viewModel.followUser(post)
    }

    override fun navigateToCart() {
        startActivity(ContainerActivity.newFragmentIntent(context, CartFragment::class.java.name))
    }

    override fun navigateToVideoPlayer(url: String) {
        startActivity(VideoPlayerActivity.createIntent(context!!, url))
    }

    /**
     * Opens the tapped link with the current context.
     */
    override fun onLinkClick(uri: Uri) {
        uri.openUri(requireContext())
    }

    /**
     * Opens the hashtag feed with no topic or user filter.
     */
    override fun onHashTagClick(hashTagId: String) {
        navigateTo(
            navigationDestination = FeedTabsDestination(
                topicSlug = null,
                hashTagName = hashTagId,
                userIdentifier = null
            ),
            fragmentTransactionType = ReplaceFragment(true)
        )
    }

    override fun openContainerScreen() {
        startActivity(ContainerActivity.newIntent(context!!))
    }

    /**
     * Uses the same login flow as the create-post row, so a successful login reloads the feed
     * through request code 102.
     */
    override fun onLoginRequired() {
        openLogin()
    }

    /**
     * If the destination resolves to a pair whose first value is false, the caller's action runs.
     * If it does not resolve, or resolves with true, the link is sent to the deep link receiver,
     * but only from a BaseActivityCustomer. Invalid JSON is logged.
     */
    override fun navigateMultimediaWidget(targetLink: String, onNavigateAction: (() -> Unit)?) {
        try {
            val routeSupport = getDestinationObject(targetLink)?.destination?.resolveRouterDestination()
            if (routeSupport != null && !routeSupport.first) {
                onNavigateAction?.invoke()
            } else if(this.activity is BaseActivityCustomer) {
                val receiver = branchDeepLinkReceiver
                val json = JSONObject(targetLink)
                receiver.handleDeepLink(
                    branchError = null,
                    jsonObject = json,
                    activityCustomer = this.activity as BaseActivityCustomer,
                    source = "IxdaRo",
                    clearStack = false
                )
            }
        } catch (e: JSONException) {
            ExceptionLogger.logException(e)
        }
    }

/**
 * The rx subscriptions live as long as the fragment, not the view, so they are cleared here.
 */
override fun onDestroy() {
    super.onDestroy()
    if (!subscriptions.isUnsubscribed) subscriptions.clear()
}

/**
 * The bindings are released before the superclass runs, and the field is nulled so later callbacks
 * see no view.
 */
override fun onDestroyView() {
    bindingAdapter?.clearBindings()
    bindingAdapter = null
    super.onDestroyView()
}

/**
 * Screen load tracking and event listening are restarted on each resume.
 */
override fun onResume() {
    super.onResume()
    AdobeAnalytics.trackCommunityScreenLoad()
    listenToUserEvent()
    // A member signed in to the app is the community's member too.
    if (sharedPreferencesManager.isLoggedIn() && !G3CommunityCore.instance.isLoggedIn()) {
        App.instance?.loginCommunityUser()
    }
    // User details are refreshed only when the community core holds a cached user. A missing
    // consumer id is sent as an empty string.
    if (sharedPreferencesManager.isLoggedIn() && G3CommunityCore.instance.hasCachedUser()) {
        viewModel.getUserDetails(sharedPreferencesManager.consumerId ?: "")
    }
}

/**
 * Sets up the list and analytics ids once the view exists, and adds the community-tab bottom
 * padding.
 */
override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupUI()
    initAnalyticsIds()
    if (isShownInCommunityTab()) {
        bindingAdapter?.recyclerView?.clipToPadding = false
        bindingAdapter?.recyclerView?.updatePadding(bottom = resources.getDimension(R.dimen._50sdp).toInt())
    }
}


    /**
     * The superclass handling runs first. Group opens, story views, group completion and product
     * tag taps are only tracked and logged.
     */
    override fun storylyEvent(
        storylyView: StorylyView,
        event: StorylyEvent,
        storyGroup: StoryGroup?,
        story: Story?,
        storyComponent: StoryComponent?
    ) {
        super.storylyEvent(storylyView, event, storyGroup, story, storyComponent)
        when (event) {
            StorylyEvent.StoryGroupOpened -> {
                AdobeAnalytics.trackStorylyGroupClick(storyGroup)
                Logger.d("Storyly --> StoryGroupOpened --> StoryGroup: $storyGroup")
            }
            StorylyEvent.StoryViewed -> {
                AdobeAnalytics.trackStorylyStoryView(story)
                Logger.d("Storyly --> StoryViewed --> Story: $story")
            }
            StorylyEvent.StoryGroupCompleted -> {
                AdobeAnalytics.trackStoryGroupCompleted(storyGroup)
                Logger.d("Storyly --> StoryGroupCompleted --> StoryGroup: $storyGroup")
            }
            StorylyEvent.StoryCTAClicked -> {
                AdobeAnalytics.trackStoryLinkOpened(story)
                Logger.d("Storyly --> StoryCTAClicked --> Story: $story")
                // A call-to-action with a non-blank URL is turned into router JSON and routed, and
                // the story view is dismissed, but only from a BaseActivityCustomer.
                val actionUrl = story?.media?.actionUrl

                if (!actionUrl.isNullOrBlank()) {

                    val json = buildRouterJson(actionUrl)
                    if (this.activity is BaseActivityCustomer) {
                        Router2.routeFromJson(this.activity as BaseActivityCustomer, json)
                        storylyView.dismiss()
                    }
                }
            }
            StorylyEvent.StoryProductTagClicked -> {
                AdobeAnalytics.trackStorylyProductTagClick(story)
                Logger.d("Storyly --> StoryProductTagClicked --> Story: $story")
            }
            else -> {}
        }
    }

    /**
     * Load failures are tracked with their message after the superclass handling.
     */
    override fun storylyLoadFailed(storylyView: StorylyView, errorMessage: String) {
        super.storylyLoadFailed(storylyView, errorMessage)
        AdobeAnalytics.trackStoryLoadFailure(errorMessage)
        Logger.d("Storyly --> storylyLoadFailed --> Error: $errorMessage")
    }

    /**
     * The navigation runs in lifecycleScope, so it is cancelled if the fragment is destroyed
     * first.
     */
    override fun onProductClick(productSlug: String, post: PostResponse) {
       lifecycleScope.launch {
           navigateToProduct(productSlug, post)
       }
    }



    /**
     * Acts only when the click carries a non-blank slug, and routes by destination. Destinations
     * not listed are ignored.
     */
    override fun navigateUsingRouter(
        clickListenerDestination: ClickListenerDestination,
        clickListenerData: ClickListenerData,
        response: Any?,
        b: Boolean,
        widgetTitle: String,
        productPair: Pair<String, String>?
    ) {
        clickListenerData.slug?.takeIf { it.isNotBlank() }?.let {
            when(clickListenerDestination) {
                ClickListenerDestination.PRODUCT_DETAILS -> {
                    startActivity(
                        ProductDetailsActivity.createProductIntent(
                            context!!,
                            it,
                            "IxdaRo"
                        )
                    )
                }
                ClickListenerDestination.BLOG_DETAILS -> {
                    // Blog links are turned into a mobile URL, and the request_source query
                    // parameter is set to mobile_app before the web view opens.
                    val url = IxdaRoUtility.getValidMobileUrl(it)
                    val uri = Uri.parse(url)
                    val blogUrl = with(Utility) { uri.replaceQueryParam("request_source", "mobile_app") }.toString()
                     val intent = BlogWebViewActivity.createIntent(
                         context!!,
                         blogUrl,
                         "",
                         "",
                         ""
                     )
                    startActivity(intent)
                }
                ClickListenerDestination.LOOK_DETAILS -> {
                    val intent = LookBookDetailsActivity.createIntent(
                        context!!,
                        it
                    )
                    startActivity(intent)
                }
                ClickListenerDestination.COLLECTION_DETAILS -> {
                    startActivity(CollectionDetailsActivity.createIntentBySlug(context!!, it))
                }
                ClickListenerDestination.INFLUENCER_LISTING -> {

                    val influencer = if (response is InfluencersListItem) response else null
                }

                else -> Unit
            }
        }
    }

    override fun onNotifyClicked2(product: Product) {
    }

    override fun onWishlistIconClicked(product: Product, widgetTitle: String, optionalParam: (() -> Unit)?) {
    }

    override fun onVoteOption(pollId: String, optionId: String) {
    }

    /**
     * The items are serialized with gson so they can travel in the intent.
     */
    override fun navigatePhotoslurpListScreen(
        queryParams: String,
        title: String,
        shortDescription: String,
        photoslurpItem: List<com.ixdaro.ecommerce.v2.product.models.Result>,
        numberOfTiles: Int
    ) {
        startActivity(PhotoslurpActivity.newListIntent(context!!, queryParams, title, shortDescription, gson.toJson(photoslurpItem), numberOfTiles))
    }

    /**
     * Opens product details by slug, with "Homepage" as the source.
     */
    override fun navigateUsingSlug(slug: String) {
        startActivity(
            ProductDetailsActivity.createSlugIntent(
                context!!,
                slug,
                "Homepage"
            )
        )
    }

    /**
     * Opens the user's profile, replacing this screen on the back stack.
     */
    override fun onUserClick(identifier: String) {
        navigateTo(
            navigationDestination = UserProfileDestination(identifier),
            fragmentTransactionType = ReplaceFragment(true)
        )
    }

    /**
     * A combo that allows shade selection opens the shade sheet for the current product plus the
     * combo, with nulls dropped. For example, a null product leaves only the combo's slug and id.
     * Otherwise the combo is added to the cart directly.
     */
    override fun addComboProductToCart(comboProductDataResponse: ComboProductDataResponse, productInfo: ProductResponse?) {
        if (comboProductDataResponse.productMeta?.allowShadeSelection == true) {
            val productList = listOfNotNull(product?.managerUrl, comboProductDataResponse.slug)
            val productListIds = listOfNotNull(product?.id, comboProductDataResponse.id)
            val bottomSheet =
                FrequentlyBoughtProductBottomSheetFragment.newInstance(
                    productList,
                    productListIds,
                    comboProductDataResponse.comboId,
                    false,
                    null,
                    productResponse = productInfo
                )
            bottomSheet.show(
                childFragmentManager,
                FrequentlyBoughtProductBottomSheetFragment::class.java.name
            )
        } else {
            viewModel.addComboProductToCart(comboProductDataResponse)
        }
    }

    /**
     * The share count is incremented only when post is explicitly false. Null or true skips it.
     * The progress bar is shown while the share link is prepared, and the generated link is saved
     * through the view model.
     */
    override fun onSharePost(
        postId: String,
        postType: PostType,
        url: String?,
        shareHashMap: HashMap<String, String>,
        post: Boolean?,
        postIndex : Int
    ) {
        post?.let {
            if(post == false) {
                viewModel.incrementShareCount(postId, it, postIndex)
            }
        }


        G3ShareUtil.share(
            context = requireContext(),
            shareInfo = ShareInfo(postId, postType, url, shareHashMap),
            copyOnly = false,
            showLoading = { bindingAdapter?.progressBar?.visibility= View.VISIBLE },
            hideLoading = { bindingAdapter?.progressBar?.visibility= View.GONE },
            addLinkToPost = { branchUrl -> viewModel.postShareLink(postType, postId, branchUrl)  }
        )
    }

    override fun fetchPhotoslurpCarouselChildItem(key: String?, adapter: PhotoslurpCarouselAdapter) {
        // If addProductFilter returns null, the raw key is used as the query. A null key skips the
        // fetch entirely.
        val apiQuery = PhotoslurpActivity.addProductFilter(key, listOf(product?.sku)) ?: key
        // A page is requested only when the loaded count is an exact multiple of the page size.
        // With a page size of 10, a count of 20 requests page 2, 0 requests page 0, and 15
        // requests nothing. Fetched items are appended to the same adapter.
        if (key != null && apiQuery != null) {
            val photoslurpPageSize = PhotoslurpDataSource.readPageLimit(key)
            if(adapter.currentList.size % photoslurpPageSize == 0) {
                val page = adapter.currentList.size / photoslurpPageSize
                viewModel.fetchPhotoslurpChildItem(
                    apiQuery,
                    page
                ) { items -> adapter.addItems(items) }
            }
        }
    }

    companion object {
        /**
         * The keys match the ones initializeArguments reads. The background color is stored only
         * when it is not null, which is what the containsKey check relies on.
         */
        fun newInstance(
            slug: String?,
            widgetTopSpacing: Int,
            recyclerViewBackground: Int?,
            showUserHeader: Boolean = false,
            useSwipeRefreshLayout: Boolean = true,
            identifier: String? = null,
            destinationTab: String? = null,
            socialUserId: String? = null
        ): IxdaRoXoWallFragment {
            return IxdaRoXoWallFragment().apply {
                this.arguments = Bundle().apply {
                    putString("slug", slug)
                    putString("identifier", identifier)
                    putString("destination_tab", destinationTab)
                    putString("social_user_id", socialUserId)
                    putBoolean("show_user_header", showUserHeader)
                    putBoolean("use_swipe_refresh_layout", useSwipeRefreshLayout)
                    putInt("widget_top_spacing", widgetTopSpacing)
                    recyclerViewBackground?.let {
                        putInt("recyclerview_background_color", it)
                    }
                }
            }
        }
    }
}
