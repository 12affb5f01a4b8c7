/*
 * Shows a scrollable page of server-driven widgets for a slug and handles the click, cart,
 * wishlist, share and navigation requests those widgets send back through the interactor
 * overrides. The companion builders store options in the arguments bundle. onCreate reads them,
 * pushes them into NewWidgetViewModel and registers the LiveData observers. onCreateView and
 * onViewCreated then inflate one of two layouts, build NewWidgetPageAdapter and chain it behind
 * optional header adapters in one ConcatAdapter. View-model results arrive as Result values whose
 * LOADING, ERROR and SUCCESS states drive the progress bar, swipe refresh, footer row and
 * messages, while the views themselves exist only between onCreateView and onDestroyView.
 */
package com.ixdaro.ecommerce.newwidget

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentavio.storyly.Story
import com.fentavio.storyly.StoryComponent
import com.fentavio.storyly.StoryGroup
import com.fentavio.storyly.StorylyView
import com.fentavio.storyly.analytics.StorylyEvent
import com.g3.community_core.data.model.media.MediaResponse
import com.g3.community_core.data.model.post.PostResponse
import com.g3.community_core.data.model.post.PostType
import com.g3.community_core.data.model.user.UserResponse
import com.g3.community_core.navigation.FeedTabsDestination
import com.g3.community_core.navigation.LiveVideoDetailDestination
import com.g3.community_core.navigation.MediaDetailsDestination
import com.g3.community_core.navigation.PollDetailsDestination
import com.g3.community_core.navigation.PostDetailDestination
import com.g3.community_core.navigation.QuestionDetailDestination
import com.g3.community_core.navigation.UserProfileDestination
import com.g3.community_core.util.network.getErrorMessage
import com.g3.community_core.util.ui.ReplaceFragment
import com.g3.community_ui.screen.profile.ProfileFragment
import com.g3.community_ui.util.exoplayer.ExoPlayerLifecycleObserver
import com.g3.community_ui.util.extension.openUri
import com.g3.community_ui.util.navigation.navigateTo
import com.g3.community_ui.util.share.G3ShareUtil
import com.g3.community_ui.util.share.ShareInfo
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.android.shared.utility.Utility
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.bbc.onboarding.BabyOnboardingContainerFragment
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.BaseDialogFragment
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeEventData
import com.ixdaro.ecommerce.common.analytics.clevertap.ClevertapAnalytics
import com.ixdaro.ecommerce.common.analytics.clevertap.PrepareAnalyticsMap
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.authentication.AuthenticationActivity
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.router.Router2
import com.ixdaro.ecommerce.common.router.RouterUrl
import com.ixdaro.ecommerce.common.router.buildRouterJson
import com.ixdaro.ecommerce.common.share.ShareBottomSheetConfig
import com.ixdaro.ecommerce.common.share.ShareObject
import com.ixdaro.ecommerce.common.share.ShareType
import com.ixdaro.ecommerce.common.utility.ContainerActivity
import com.ixdaro.ecommerce.common.utility.EndlessRecyclerViewScrollListener
import com.ixdaro.ecommerce.common.utility.FooterAdapter
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.ShareUtil
import com.ixdaro.ecommerce.common.utility.VideoPlayerActivity
import com.ixdaro.ecommerce.common.utility.resolveRouterDestination
import com.ixdaro.ecommerce.newwidget.utility.getDestinationObject
import com.ixdaro.ecommerce.common.utility.isClevertapEnabled
import com.ixdaro.ecommerce.common.utility.isUrl
import com.ixdaro.ecommerce.common.utility.isValidJson
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.contest.ContestantDetailsFragment
import com.ixdaro.ecommerce.databinding.FragmentNewWidgetBinding
import com.ixdaro.ecommerce.databinding.FragmentNewWidgetSwipeRefreshBinding
import com.ixdaro.ecommerce.newwidget.photoslurpcarousel.PhotoslurpCarouselAdapter
import com.ixdaro.ecommerce.newwidget.photoslurpgridtwo.PhotoSlurpGridTwoChildAdapter
import com.ixdaro.ecommerce.newwidget.utility.ClickListenerData
import com.ixdaro.ecommerce.newwidget.utility.ClickListenerDestination
import com.ixdaro.ecommerce.newwidget.utility.EventsData
import com.ixdaro.ecommerce.newwidget.utility.WidgetDataType
import com.ixdaro.ecommerce.newwidget.utility.WidgetDesign
import com.ixdaro.ecommerce.newwidget.viewholder.redeemedRewards.RedeemedRewardsBottomSheet
import com.ixdaro.ecommerce.photoslurp.PhotoslurpActivity
import com.ixdaro.ecommerce.photoslurp.PhotoslurpDataSource
import com.ixdaro.ecommerce.photoslurp.PhotoslurpPDPAdapter
import com.ixdaro.ecommerce.product.blogsearch.PerformSearch
import com.ixdaro.ecommerce.product.cart2.CartFragment
import com.ixdaro.ecommerce.product.collection.CollectionDetailsActivity
import com.ixdaro.ecommerce.product.glammstudio.BlogBottomSheetDialogFragment
import com.ixdaro.ecommerce.product.glammstudio.BlogWebViewActivity
import com.ixdaro.ecommerce.product.glammstudio.V2GlammStudioViewAllActivity
import com.ixdaro.ecommerce.product.lookbook.LookBookDetailsActivity
import com.ixdaro.ecommerce.product.model.ProductBannerItem
import com.ixdaro.ecommerce.product.offers.OffersActivity
import com.ixdaro.ecommerce.product.productdetails.NotifyMeDialogFragment
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsActivity
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsFragment
import com.ixdaro.ecommerce.product.productdetails.ScreenName
import com.ixdaro.ecommerce.product.productdetails.trackFacebookAddToCart
import com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection.FrequentlyBoughtProductBottomSheetFragment
import com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection.MiniPDPCalledFrom
import com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet.FreeGiftBottomSheetInteractor
import com.ixdaro.ecommerce.product.response.ANALYTICS
import com.ixdaro.ecommerce.product.response.ShareData
import com.ixdaro.ecommerce.userdb.UserDatabase
import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse
import com.ixdaro.ecommerce.v2.community.models.InfluencersListItem
import com.ixdaro.ecommerce.v2.product.models.CategoryType
import com.ixdaro.ecommerce.v2.product.models.ComboProductDataResponse
import com.ixdaro.ecommerce.product.productdetails.preorder.PreOrderDialogFragment
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.ixdaro.ecommerce.xowall.BaseInteractorFragment
import com.orhanobut.logger.Logger
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Passes itself as interactor and analyticsInteractor to NewWidgetPageAdapter and as
 * freeGiftInteractor to several mini-PDP sheets, so the override methods below are how widgets
 * reach the rest of the app; it also receives the pre-order invite-code callbacks.
 */
class NewWidgetFragment : BaseInteractorFragment(), PreOrderDialogFragment.OnInviteCodeApplicable {

    /**
     * Receives the text of an offer whose description a widget requests; only newProductInstance
     * sets one, and onOfferDescriptionRequested does nothing without it. Being a fun interface,
     * callers may pass a lambda.
     */
    fun interface OffersInteractor {
        fun onOfferClicked(cta: String)
    }

    /**
     * Set together in addComboProductToCart, and only when a ProductResponse comes with the combo;
     * handleCartResult checks comboProductResponse to decide whether to send combo add-to-bag
     * analytics, which find the bought item by comboProductId.
     */
    private var comboProductId: String? = null
    private var comboProductResponse: ProductResponse? = null
    /**
     * The last pre-order product clicked, kept so onInviteCodeApplied can send the same product
     * again.
     */
    private var preOrderProduct: Product? = null
    private var offersInteractor: OffersInteractor? = null

    /**
     * Created lazily with this fragment as the ViewModelStoreOwner, so it outlives any single view
     * and is shared by all observers registered in onCreate.
     */
    internal val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(NewWidgetViewModel::class.java)
    }

    init {
        PhotoslurpPDPAdapter()
    }

    /**
     * Filled from the ADOBE_EVENT_DATA argument in readArguments and also handed to the view
     * model; its pageName switches trackPersonalizedWidget off on the cart page.
     */
    override var adobeEventData: AdobeEventData? = null
    private var slug: String? = null
    private var vendorCode: String? = null
    private var collectionId: String? = null
    private var categoryId: String? = null
    /**
     * Read only when a category id is present; newSearchInstance is the only builder that stores
     * combine_widget, and it stores true.
     */
    private var combineWidget = false
    /**
     * Built per view in setupUI and dropped in onDestroyView; onSwipeRefresh resets its state
     * after a pull-to-refresh.
     */
    private var endlessScrollListener: EndlessRecyclerViewScrollListener? = null
    /**
     * Backing value for the product override, set through setProduct; newProductInstance calls it
     * before any lifecycle method, so readArguments can forward it to the view model.
     */
    private var product2: Product? = null
    private var productResponse: ProductResponse? = null
    private var showUserHeader: Boolean = false
    private var useSwipeRefreshLayout: Boolean = false
    /**
     * The true default holds only when there are no arguments; readArguments overwrites it with
     * getBoolean, which yields false for an absent key.
     */
    private var widgetLoader: Boolean = true
    private var widgetTopSpacing: Int = 0
    private var widgetBottomSpacing: Int = 0
    /**
     * A color resource id resolved with ContextCompat.getColor in setupUI; stays null when the
     * builder was given none, since the bundle key is then missing.
     */
    private var recyclerViewBackgroundColor: Int? = null
    private var searchCategory: Int = 0
    /**
     * Copied from the initializeExoPlayer argument; when false initExoPlayerObserver returns null
     * and the page adapter gets no observer.
     */
    private var initializeExoPlayer: Boolean = false
    private var exoPlayerObserver: ExoPlayerLifecycleObserver? = null

    /**
     * Wraps whichever layout createBindingAdapter inflated and exposes recyclerView, progressBar
     * and swipeRefreshLayout, all of which the code treats as nullable; it exists only between
     * onCreateView and onDestroyView.
     */
    private var bindingAdapter: NewWidgetDataBindingAdapter? = null

    /**
     * Holds the widget list; rebuilt in every onViewCreated and set to null in onDestroyView.
     */
    private var pageAdapter: NewWidgetPageAdapter? = null

    /**
     * Set only by newProductInstance and passed to the view model in onCreate.
     */
    private var productBannerItems: ArrayList<ProductBannerItem>? = null

    @Inject
    lateinit var userDatabase: UserDatabase


    /**
     * Runs each time userSegmentLiveData or guestUserLiveData reaches ERROR or SUCCESS, so it can
     * fire more than once; only newInstance sets it.
     */
    private var loadCompleteCallback: (() -> Unit)? = null

    /**
     * Optional header adapter placed first in concatAdapter; it is a plain field, not an argument,
     * so only an instance built through newInstance carries it.
     */
    private var extraAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null

    /**
     * Cleared after the first non-empty widget list schedules the delayed block in
     * handleWidgetList.
     */
    private var firstWidgetLoad = true

    /**
     * Lives as long as the fragment, not the view; setupUI appends extraAdapter,
     * profileViewAdapter and pageAdapter in that order, and toWidgetPosition treats every adapter
     * other than the page adapter as a header.
     */
    private val concatAdapter = ConcatAdapter()
    /**
     * Appended while a pull-to-refresh reloads a list that already has rows, and removed again on
     * ERROR or SUCCESS.
     */
    private val footerAdapter = FooterAdapter()

    /**
     * Created on first use, which happens only when showUserHeader is true.
     */
    private val profileViewAdapter: ProfileViewAdapter by lazy {
        ProfileViewAdapter(sharedPreferencesManager)
    }

    /**
     * True only when the host activity is DrawerActivity and the simple class name of the parent
     * fragment or of the grandparent appears in App.visibleFragments; onViewCreated uses it to add
     * bottom padding.
     */
    private fun isInDrawerHome(): Boolean {

        // When there is no parent or no grandparent, this fragment itself is checked instead.
        val parentParentFragment = parentFragment?.parentFragment ?: this

        val fragment = parentFragment ?: this

        if (activity is DrawerActivity) {
            // The bottom bar entries the drawer built, by fragment name.
            val bottomNavFragments = App.visibleFragments
            // Either ancestor level counts; with no parent at all, both checks compare this
            // fragment's own simple name.
            return bottomNavFragments?.contains(fragment.javaClass.simpleName) == true ||
                bottomNavFragments?.contains(parentParentFragment.javaClass.simpleName) == true
        }
        return false
    }

    /**
     * Used for LOADING of the widget list, user segment and guest user streams; the other handlers
     * set the bar visible directly and ignore widgetLoader.
     */
    private fun showProgressBar() {
        if(widgetLoader)
            bindingAdapter?.progressBar?.visibility = View.VISIBLE
    }

    /**
     * Only toggles the progress bar for productResponseLiveData; the data is not read, and any
     * status other than the three listed is ignored.
     */
    private fun handleRefreshState(b: NewWidgetFragment, result: Result<*>) {
        when (result.status) {
            Result.Status.LOADING -> {
                bindingAdapter?.progressBar?.visibility = View.VISIBLE
            }
            Result.Status.ERROR, Result.Status.SUCCESS -> {
                bindingAdapter?.progressBar?.visibility = View.GONE
            }
            else -> {
            }
        }
    }

    /**
     * Callers pass this as b. LOADING shows the bar without checking widgetLoader; SUCCESS hands
     * the product to onProductAddedToBag, and ERROR shows the message, or an empty one when it is
     * null.
     */
    private fun handleProductResult(b: NewWidgetFragment, result: Result<Product>) {
        when (result.status) {
            Result.Status.LOADING -> {
                b.bindingAdapter?.progressBar?.visibility = View.VISIBLE
            }
            Result.Status.ERROR -> {
                b.bindingAdapter?.progressBar?.visibility = View.GONE
                b.showMessage(result.message.orEmpty())
            }
            Result.Status.SUCCESS -> {
                b.bindingAdapter?.progressBar?.visibility = View.GONE
                b.onProductAddedToBag(result.data)
            }
            else -> {
            }
        }
    }

    /**
     * LOADING goes through showProgressBar and so respects widgetLoader, but ERROR and SUCCESS
     * hide the bar unconditionally and run loadCompleteCallback.
     */
    private fun handleLoadingState(b: NewWidgetFragment, result: Result<*>) {
        when (result.status) {
            Result.Status.LOADING -> showProgressBar()
            Result.Status.ERROR, Result.Status.SUCCESS -> {
                bindingAdapter?.progressBar?.visibility = View.GONE
                loadCompleteCallback?.invoke()
            }
            else -> {
            }
        }
    }

    /**
     * Same handling as handleLoadingState, applied to guestUserLiveData, so loadCompleteCallback
     * runs once per finished result on each of the two streams.
     */
    private fun handleLoadCompletion(b: NewWidgetFragment, result: Result<*>) {
        when (result.status) {
            Result.Status.LOADING -> showProgressBar()
            Result.Status.ERROR, Result.Status.SUCCESS -> {
                bindingAdapter?.progressBar?.visibility = View.GONE
                loadCompleteCallback?.invoke()
            }
            else -> {
            }
        }
    }

    /**
     * Handles productCartLiveData: the bar shows on LOADING, ERROR shows the message, and SUCCESS
     * shows the returned text as a message.
     */
    private fun handleCartResult(b: NewWidgetFragment, result: Result<String>) {
        when (result.status) {
            Result.Status.LOADING -> {
                b.bindingAdapter?.progressBar?.visibility = View.VISIBLE
            }
            Result.Status.ERROR -> {
                b.bindingAdapter?.progressBar?.visibility = View.GONE
                b.showMessage(result.message.orEmpty())
            }
            Result.Status.SUCCESS -> {
                b.bindingAdapter?.progressBar?.visibility = View.GONE
                // A stored combo response means the last add came through addComboProductToCart,
                // so combo analytics are sent before the message appears.
                if (b.comboProductResponse != null) {
                    trackComboProductView()
                }
                b.showMessage(result.data ?: "")

                // Moves to the cart only when this fragment is embedded in ProductDetailsFragment
                // and the host is BaseActivityCustomer; elsewhere the success message is all that
                // happens.
                if (activity is BaseActivityCustomer && parentFragment is ProductDetailsFragment) {
                    (activity as BaseActivityCustomer).run {
                        replaceFragment(CartFragment.newInstance())
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Creates the observer at most once per fragment and only when initializeExoPlayer is true; it
     * reads bindingAdapter, so it must run after onCreateView, as setupPageAdapter in
     * onViewCreated does.
     */
    private fun initExoPlayerObserver() : ExoPlayerLifecycleObserver? {
        if (this.exoPlayerObserver == null && this.initializeExoPlayer) {
            this.exoPlayerObserver = ExoPlayerLifecycleObserver(bindingAdapter?.recyclerView)
            // Added to the view lifecycle, so it receives the view's start, stop and destroy
            // events rather than the fragment's.
            viewLifecycleOwner.lifecycle.addObserver(exoPlayerObserver!!)
        }
        return this.exoPlayerObserver
    }

    /**
     * Turns a ConcatAdapter position into an index in the page adapter's list by subtracting the
     * rows of all other adapters. Example: a one-row extraAdapter and a one-row profile header
     * give headerCount 2, so position 5 becomes 3 and position 1 becomes NO_POSITION.
     */
    private fun toWidgetPosition(position: Int): Int {
        var widgetPosition = position

        var headerCount = 0
        concatAdapter.adapters.forEach { adapter ->
            if (adapter !is NewWidgetPageAdapter) {
                headerCount += adapter.itemCount
            }
        }

        // With no other adapters the position passes through unchanged, NO_POSITION included.
        if (headerCount > 0) {
            if (widgetPosition >= headerCount) {
                widgetPosition -= headerCount
            } else {
                widgetPosition = RecyclerView.NO_POSITION
            }
        }

        return widgetPosition
    }

    /**
     * Reports a view event for one widget on screen, taking a ConcatAdapter position and mapping
     * it through toWidgetPosition.
     */
    private fun trackPersonalizedWidget(position: Int) {
        try {
            val adapterPosition = toWidgetPosition(position)

            // Nothing is reported on the cart page; equals with ignoreCase returns false for a
            // null pageName, so a missing pageName still tracks.
            if (adobeEventData?.pageName.equals("CART", true)) {
                return
            }

            val adapter = pageAdapter ?: return
            // Header rows map to NO_POSITION (-1) and are dropped here, as are positions past the
            // submitted list such as the footer row.
            if (adapterPosition <= -1 || adapterPosition >= adapter.currentList.size) {
                return
            }

            val widget = adapter.currentList[adapterPosition] ?: return
            val widgetMeta = widget.widgetMetaInfo
            // Only widgets whose meta is valid JSON with algorithm exactly "api" are reported;
            // widgets without meta or with another algorithm are skipped.
            if (widgetMeta != null &&
                widgetMeta.isValidJson() &&
                JSONObject(widgetMeta).optString("algorithm", "") == "api"
            ) {

                AdobeAnalytics.trackPageLoad(
                    dsWidgetTitle = widget.title.orEmpty(),
                    dsWidgetType = widget.eventData?.type?.type ?: "",
                    screenName = "",
                    data = widget.eventData?.adobeEventData,
                    dSUpsellVariant = widget.eventData?.variant,
                    extraValue = widget.eventData?.variantKey,
                    extraKey = null,
                    upsellTagsVisibility = null,
                    productTagsFlag = widget.eventData?.dsProductFlag,
                    personalisedPicksForYou = null,
                    personalisedPicksShowTags = null
                )
            }
        } catch (e: Exception) {
            // Any failure, including JSON parsing, is only logged so scrolling continues.
            Logger.d("Exception: ${e.message}")
        }
    }

    /**
     * Runs when scrolling settles. GridLayoutManager extends LinearLayoutManager, so both layouts
     * built in setupUI pass the check; only completely visible rows count, and none are tracked
     * when no row is fully visible.
     */
    internal fun trackVisibleWidgets() {
        val recyclerView = bindingAdapter?.recyclerView ?: return
        val layoutManager = recyclerView.layoutManager

        if (layoutManager is LinearLayoutManager) {
            val firstItem = layoutManager.findFirstCompletelyVisibleItemPosition()
            val lastItem = layoutManager.findLastCompletelyVisibleItemPosition()

            if (firstItem == RecyclerView.NO_POSITION) return
            // Example: first 3 and last 6 track 3, 4, 5 and 6; when last equals first, only that
            // single row is tracked.
            if (lastItem > firstItem) {
                for (i in firstItem..lastItem) {
                    trackPersonalizedWidget(i)
                }
            } else {
                trackPersonalizedWidget(firstItem)
            }
        }
    }

    /**
     * Drives the loading indicators for widgetListLiveData and, on SUCCESS, pushes the view
     * model's current widget list into the page adapter.
     */
    private fun handleWidgetList(b: NewWidgetFragment, result: Result<Any?>) {
        when (result.status) {
            Result.Status.LOADING -> {
                b.bindingAdapter?.swipeRefreshLayout?.run {
                    if (this.isRefreshing) {
                        // During a pull-to-refresh an empty page shows the full progress bar,
                        // while a page with rows gets the footer row instead.
                        if (b.concatAdapter.itemCount < 1) {
                            b.showProgressBar()
                        } else {
                            b.concatAdapter.addAdapter(b.footerAdapter)
                        }
                    }
                } ?: run {
                    if (b.concatAdapter.itemCount < 1) {
                        b.showProgressBar()
                    }
                }
            }
            Result.Status.ERROR -> {
                b.bindingAdapter?.swipeRefreshLayout?.isRefreshing = false
                b.bindingAdapter?.progressBar?.visibility = View.GONE
                b.concatAdapter.removeAdapter(b.footerAdapter)
            }
            Result.Status.SUCCESS -> {
                b.bindingAdapter?.swipeRefreshLayout?.isRefreshing = false
                b.bindingAdapter?.progressBar?.visibility = View.GONE
                b.concatAdapter.removeAdapter(b.footerAdapter)

                // The list is read from the view model, not result.data, so SUCCESS only signals
                // that getWidgetResultsList is current.
                val widgetList = b.viewModel.getWidgetResultsList()
                b.pageAdapter?.submitList(widgetList)

                // Happens once per fragment instance: the flag is cleared as soon as the block is
                // scheduled, so later loads, refreshes and recreated views do not schedule it
                // again.
                if (firstWidgetLoad && widgetList.isNotEmpty()) {
                    // lifecycleScope belongs to the fragment, so the delayed block is cancelled if
                    // the fragment is destroyed within the 2000 ms wait.
                    lifecycleScope.launch {
                        delay(2000)
                        withContext(Dispatchers.Main, NewWidgetFragmentSetupWidgetListObserverClosure1x1x1(b))
                    }

                    firstWidgetLoad = false
                }
            }
            else -> {
            }
        }
    }

    /**
     * Uses request code 125, the value onActivityResult checks to reload the page after login;
     * nothing happens while detached from a context.
     */
    private fun openLoginForResult() {
        context?.let {
            val intent = AuthenticationActivity.createIntent(
                it, DrawerActivity.LOGIN_FROM.WIDGET,
                "Widget"
            )
            startActivityForResult(intent, 125)
        }
    }

    /**
     * The string must be JSON; hideShopBottomBar is set to true only when absent, so an explicit
     * false from the caller is kept. Malformed JSON is logged and nothing opens.
     */
    private fun openDeepLink(deepLink: String) {
        try {
            val jsonObject = JSONObject(deepLink)
            if (!jsonObject.has("hideShopBottomBar")) {
                jsonObject.put("hideShopBottomBar", true)
            }
            val receiver = branchDeepLinkReceiver
            val baseActivity = activity as BaseActivityCustomer?
            receiver.handleDeepLink(null, jsonObject, baseActivity!!, "IxdaRo", false)
        } catch (e: JSONException) {
            ExceptionLogger.logException(e)
        }
    }

    /**
     * Called from onCreate with the fragment, not viewLifecycleOwner, as owner, so each observer
     * is registered once and outlives any single view.
     */
    private fun observeViewModel() {
        setupWidgetListObserver()
        observeProductResult()
        observeMessageResult()
        observeCartResult()
        setupRecentSearchObserver()
        observeLoadCompletion()
        observeLoadingState()
        observeWishlistResults()
        observeRefreshState()
    }

    /**
     * launchWhenCreated starts the block once the fragment reaches CREATED; the DAO LiveData for
     * searchCategory then delivers every change, and an empty or null list is never forwarded to
     * the view model.
     */
    private fun setupRecentSearchObserver() {
        lifecycleScope.launchWhenCreated {
            userDatabase
            .userSearchDao()
            .observeSearches(searchCategory)
            .observe(this@NewWidgetFragment) {
                if (!(it.isNullOrEmpty())) {
                    viewModel.updateRecentUserSearchChip(it.toList())
                }
            }
        }
    }

    /**
     * Keeps the app-wide wishlist id and product ids in step with add and remove results while
     * toggling the progress bar.
     */
    private fun observeWishlistResults() {
        viewModel.wishlistLiveData.observe(this) { result ->
            when (result.status) {
                Result.Status.LOADING -> {
                    bindingAdapter?.progressBar?.visibility = View.VISIBLE
                }
                Result.Status.ERROR -> {
                    bindingAdapter?.progressBar?.visibility = View.GONE
                }
                Result.Status.SUCCESS -> {
                    result.data?.let {
                        // After an add, the stored product ids are replaced only when the response
                        // carries a non-empty list.
                        if (!it.productIds.isNullOrEmpty()) {
                            App.setWishlistProductIds(it.productIds)
                        }
                        it.id?.let {
                            App.setWishlistId(it)
                        }
                    }
                    bindingAdapter?.progressBar?.visibility = View.GONE
                }
                else -> {
                }
            }
        }

        viewModel.removeWishlistLiveData.observe(this) { result ->
            when (result.status) {
                Result.Status.LOADING -> {
                    bindingAdapter?.progressBar?.visibility = View.VISIBLE
                }
                Result.Status.ERROR -> {
                    bindingAdapter?.progressBar?.visibility = View.GONE
                }
                Result.Status.SUCCESS -> {
                    result.data?.let {
                        it.id?.let {
                            App.setWishlistId(it)
                        }
                        // After a removal the product ids are stored whatever the list holds, so
                        // removing the last wishlisted product leaves an empty list.
                        App.setWishlistProductIds(it.productIds)
                    }
                    bindingAdapter?.progressBar?.visibility = View.GONE
                }
                else -> {
                }
            }
        }
    }

    /**
     * Every widgetListLiveData result goes through handleWidgetList.
     */
    private fun setupWidgetListObserver() {
        viewModel.widgetListLiveData.observe(this) { result ->
            handleWidgetList(this, result)
        }
    }

    /**
     * Chooses the layout manager, wires scroll listeners and the adapter chain, and applies
     * padding, background and swipe-refresh settings; it expects pageAdapter to be built already.
     */
    private fun setupUI() {
        // The two-column grid applies only when the slug matches the remote-config grid slug,
        // ignoring case; any other slug, null included, gets a single column.
        val layoutManager = if (slug.equals(firebaseRemoteConfig.getGridWidgetSlug(), true)) {
            GridLayoutManager(context, 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Every row spans both columns except the last two, which sit side by side.
                    // Example: with 5 items, positions 3 and 4 take one column each; with a single
                    // item it spans both.
                    override fun getSpanSize(position: Int): Int {
                        val itemCount = pageAdapter?.itemCount ?: 0
                        return if (
                            itemCount > 1 && (position == itemCount - 1 || position == itemCount - 2)
                        ) {
                            1
                        } else {
                            2
                        }
                    }
                }
            }
        } else {
            LinearLayoutManager(requireContext())
        }

        // NewWidgetFragmentSetupUIClosure receives the same layout manager and this fragment; it
        // is added to the RecyclerView below and reset by onSwipeRefresh.
        endlessScrollListener = NewWidgetFragmentSetupUIClosure(layoutManager, this)

        bindingAdapter?.recyclerView?.run {
            this.layoutManager = layoutManager

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Tracking waits for the list to come to rest, so a fling reports only the
                    // rows where it stops.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        trackVisibleWidgets()
                    }
                }
            })

            // Header adapters must be added before pageAdapter, because toWidgetPosition subtracts
            // their rows from the front of the position space.
            adapter = concatAdapter
            extraAdapter?.let {
                concatAdapter.addAdapter(it)
            }

            slug?.let { s ->
                if (s.equals(firebaseRemoteConfig.getStickyHeaderSlug())) {
                    val imageUrl = IxdaRoUtility.getTvcConfig(
                        gson, sharedPreferencesManager
                    ).stickyHeader?.imageUrl.orEmpty()
                    if (imageUrl.isNotBlank()) {
                        setPadding(0, 0, 0, resources.getDimension(R.dimen._100sdp).toInt())
                    }
                }
            }

            // The profile header sits after extraAdapter and before the widgets, and the
            // RecyclerView gets the rounded-top background.
            if (showUserHeader) {
                concatAdapter.addAdapter(profileViewAdapter)
                setBackgroundResource(R.drawable.top_2_rounded_rect)
            }

            pageAdapter?.let {
                concatAdapter.addAdapter(it)
            }

            endlessScrollListener?.let {
                addOnScrollListener(it)
            }

            // Applied after the rounded drawable, so a given color replaces that background.
            recyclerViewBackgroundColor?.let {
                setBackgroundColor(ContextCompat.getColor(requireContext(), it))
            }
        }

        bindingAdapter?.swipeRefreshLayout?.run {
            setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.sand))
        }
        // Both swipe blocks are skipped when the inflated layout provides no swipeRefreshLayout.
        bindingAdapter?.swipeRefreshLayout?.run {
            setOnRefreshListener {
                onSwipeRefresh()
            }
        }
    }

    /**
     * Asks the view model to reload and resets the endless scroll listener's state.
     */
    private fun onSwipeRefresh() {
        viewModel.refreshWidgets(true)
        endlessScrollListener?.resetState()
    }

    /**
     * Must run before setupUI, which adds pageAdapter to concatAdapter and reads its item count
     * for grid spans. slug is read again from arguments under the same key as the field,
     * widgetTopSpacing is passed as widgetSpacing, and the trailing positional argument passes
     * this fragment once more.
     */
    private fun setupPageAdapter() {
        pageAdapter = NewWidgetPageAdapter(
            imageLoader = imageLoaderGlide,
            sharedPreferencesManager = sharedPreferencesManager,
            currentDate = "",
            firebase = firebase,
            gson = gson,
            interactor = this,
            analyticsInteractor = this,
            widgetSpacing = widgetTopSpacing,
            product = product,
            slug = arguments?.getString("slug"),
            remoteConfig = firebaseRemoteConfig,
            widgetBottomSpacing = widgetBottomSpacing,
            exoPlayerObserver = initExoPlayerObserver(),
            this
        )
    }

    /**
     * comboCartLiveData: both ERROR and SUCCESS end in a message, the error text or the returned
     * text.
     */
    private fun observeMessageResult() {
        viewModel.comboCartLiveData.observe(this) { result ->
            when (result.status) {
                Result.Status.LOADING -> {
                    bindingAdapter?.progressBar?.visibility = View.VISIBLE
                }
                Result.Status.ERROR -> {
                    bindingAdapter?.progressBar?.visibility = View.GONE
                    showMessage(result.message ?: "")
                }
                Result.Status.SUCCESS -> {
                    bindingAdapter?.progressBar?.visibility = View.GONE
                    showMessage(result.data ?: "")
                }
                else -> {
                }
            }
        }
    }

    /**
     * productDetailLiveData results go through handleProductResult.
     */
    private fun observeProductResult() {
        return viewModel.productDetailLiveData.observe(this) { result ->
            handleProductResult(this, result)
        }
    }

    /**
     * Sends the combo add-to-bag events once a cart add succeeds for a stored combo response.
     */
    private fun trackComboProductView() {
        comboProductResponse?.let { comboProductResponse ->
            AdobeAnalytics.trackProductAddToBag(comboProductResponse)

            // Beyond the add-to-bag event on the response, nothing is sent when comboProductId is
            // null or no product in the response has that id.
            comboProductId?.let { id ->
                val product = comboProductResponse.findProductById(id)
                if (product != null) {
                    viewModel.trackSnowplowProduct(product)

                    val propertiesMap = PrepareAnalyticsMap.prepareProductProperties(
                        product,
                        null,
                        "minipdp"
                    )

                    WebEngageAnalytics.trackProductAddedToCart(
                        propertiesMap,
                    )
                    // The block runs only when isClevertapEnabled returns non-null; removeKeys is
                    // given "Invite Code" and "Shade" after the previous add-to-cart call has
                    // already received propertiesMap.
                    isClevertapEnabled()?.run {
                        PrepareAnalyticsMap.removeKeys(
                            propertiesMap,
                            listOf("Invite Code", "Shade")
                        )
                        ClevertapAnalytics.trackProductAddedToCart(
                            propertiesMap,
                        )
                    }

                    // The three remaining calls all get the child category name and an empty
                    // string for a missing product name.
                    logFirebaseAddToCartEvent(
                        product, comboProductResponse.getCategoryName(CategoryType.CHILD),
                        productName = product.productName ?: ""

                    )

                    logBranchAddToCartEvent(
                        product, comboProductResponse.getCategoryName(CategoryType.CHILD),
                        product.productName ?: ""

                    )

                    facebookAnalytics.trackFacebookAddToCart(
                        product,
                        comboProductResponse.getCategoryName(CategoryType.CHILD),
                        product.productName ?: "",
                        sharedPreferencesManager
                    )
                }
            }
        }
    }


    /**
     * Copies the bundle into fields and into the view model; it runs in onCreate, before
     * createBindingAdapter reads useSwipeRefreshLayout and before setupUI reads the slug.
     */
    private fun readArguments() {
        arguments?.let { bundle ->
            searchCategory = bundle.getInt("search_category", 0)
            initializeExoPlayer = bundle.getBoolean("initializeExoPlayer", false)

            viewModel.setSearchCategory(searchCategory)

            slug = bundle.getString("slug")
            vendorCode = bundle.getString("vendorCode")
            // Every builder stores this key, possibly with a null value, and the cast accepts
            // null.
            adobeEventData = bundle.get("ADOBE_EVENT_DATA") as AdobeEventData?
            widgetTopSpacing = bundle.getInt("widget_top_spacing")
            widgetBottomSpacing = bundle.getInt("widget_bottom_spacing")
            // Copied only when the builder stored it, keeping null as the no-color case, since
            // getInt would otherwise return 0.
            if (bundle.containsKey("recyclerview_background_color")) {
                recyclerViewBackgroundColor = bundle.getInt("recyclerview_background_color")
            }
            showUserHeader = bundle.getBoolean("show_user_header")
            useSwipeRefreshLayout = bundle.getBoolean("use_swipe_refresh_layout")
            // Only newProductInstance stores widget_loader, so instances from newInstance and
            // newSearchInstance end with widgetLoader false and showProgressBar does nothing for
            // them.
            widgetLoader = bundle.getBoolean("widget_loader")

            val itemName = bundle.getString("item_name")

            // pre requisites
            product?.let {
                // product is available here only if setProduct ran before onCreate, as
                // newProductInstance does.
                viewModel.setProduct(it)
            }

            if (!itemName.isNullOrBlank())
                viewModel.setItemName(itemName)

            collectionId = bundle.getString("collection_id")
            // A null or blank collection id is not sent to the view model.
            if (!collectionId.isNullOrBlank())
                viewModel.setCollectionId(collectionId.orEmpty())

            categoryId = bundle.getString("category_id")
            if (!categoryId.isNullOrBlank()) {
                viewModel.setCategoryId(categoryId.orEmpty())
                // combine_widget is read only when a category id is present.
                combineWidget = bundle.getBoolean("combine_widget", false)
                viewModel.setCombineWidget(combineWidget)
            }

            val skinProblems = bundle.getSerializable("skinProblems")
            if (skinProblems != null) {
                // Unchecked cast of the serializable map; an absent or null value is skipped.
                viewModel.setScores(skinProblems as HashMap<String, Int>)
            }

            viewModel.setAdobeEventData(adobeEventData)
        }
    }

    /**
     * userSegmentLiveData goes through handleLoadingState.
     */
    private fun observeLoadingState() {
        viewModel.userSegmentLiveData.observe(this) { result ->
            handleLoadingState(this, result)
        }
    }

    /**
     * guestUserLiveData goes through handleLoadCompletion.
     */
    private fun observeLoadCompletion() {
        viewModel.guestUserLiveData.observe(this) { result ->
            handleLoadCompletion(this, result)
        }
    }

    /**
     * productCartLiveData goes through handleCartResult.
     */
    private fun observeCartResult() {
        viewModel.productCartLiveData.observe(this) { result ->
            handleCartResult(this, result)
        }
    }

    /**
     * productResponseLiveData goes through handleRefreshState.
     */
    private fun observeRefreshState() {
        viewModel.productResponseLiveData.observe(this) { result ->
            handleRefreshState(this, result)
        }
    }

    /**
     * Inflates with no parent and without attaching; the fragment manager attaches the returned
     * root view. newSearchInstance stores no use_swipe_refresh_layout, so it gets the plain
     * layout.
     */
    private fun createBindingAdapter(): NewWidgetDataBindingAdapter {
        val inflater = LayoutInflater.from(requireContext())
        return if (useSwipeRefreshLayout) {
            val binding = FragmentNewWidgetSwipeRefreshBinding.inflate(
                inflater,
                null, false
            )
            NewWidgetDataBindingAdapter(
                swipeRefreshBinding = binding
            )
        } else {
            val binding = FragmentNewWidgetBinding.inflate(
                inflater,
                null, false
            )
            NewWidgetDataBindingAdapter(
                widgetBinding = binding
            )
        }
    }

    /**
     * A null identifier opens nothing.
     */
    private fun openInfluencerProfile(identifier: String?) {
        if (identifier != null) {
            startActivity(
                ContainerActivity.createProfileIntent(context, ProfileFragment::class.java.name, identifier)
            )
        }
    }

    /**
     * Can be called before the fragment is added, as newProductInstance does; the view model
     * receives the product only in readArguments, so a later call changes what product returns
     * here but not the view model's copy.
     */
    fun setProduct(product: Product?) {
        this.product2 = product
    }

    override val product: Product? get() = product2


    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * Builds a share request from widget fields and hands it to the host activity's share view
     * model; nothing happens when the host is not BaseActivityCustomer.
     */
    override fun shareWidget(
        title: String?,
        imageUrl: String?,
        slug: String?,
        description: String?,
        type: String?
    ) {
        // Only type and slug vary in ShareData; the other text fields are empty and the source is
        // ANALYTICS.HOME.
        val shareData = ShareData(
            "", "", ANALYTICS.HOME, type ?: "", slug ?: "", "", ""
        )
        // Example: "page" and "pages" both map to PAGE, while a null or unknown type maps to
        // DEFAULT.
        val shareType = when (type) {
            "lookbook" -> ShareType.LOOKBOOK
            "page", "pages" -> ShareType.PAGE
            "video" -> ShareType.VIDEO
            "dailyTipInfo" -> ShareType.DAILY_TIP_INFO
            else -> ShareType.DEFAULT
        }
        (activity as? BaseActivityCustomer)?.baseShareViewModel?.share(
            shareType,
            ShareObject(
                shareType, shareData,
                ShareBottomSheetConfig(
                    slug = slug,
                    shareTitle = title,
                    shareMessage = description,
                    imageUrlToLoad = imageUrl,
                    screenName = "Personalized Landing Page"
                )
            )
        )
    }

    override fun onFollowClick(poll: PostResponse) {
        // A missing serverSlug opens the poll screen with an empty slug.
        navigateTo(PollDetailsDestination(poll.serverSlug ?: ""), ReplaceFragment(true))
    }

    /**
     * Opens the photo list at the tapped position; meta that is not valid JSON opens nothing.
     */
    override fun navigatePhotoslurpItem(position: Int, widgetMeta: String, initialItemsJSON: String) {
        if (widgetMeta.isValidJson()) {
            val jsonObject = JSONObject(widgetMeta)
            // When the meta has a queryparams object only that object is sent; otherwise the whole
            // meta string is the query.
            val queryParams = if (jsonObject.has("queryparams")) {
                jsonObject.getJSONObject("queryparams").toString()
            } else {
                widgetMeta
            }
            // On a product page the product's SKU is added as a filter, falling back to the
            // unfiltered query when addProductFilter returns null.
            val query = if (product != null) {
                PhotoslurpActivity.addProductFilter(queryParams, arrayListOf(product?.sku)) ?: queryParams
            } else {
                queryParams
            }
            startActivity(
                PhotoslurpActivity.newIntent(requireContext(), position, query, initialItemsJSON)
            )
        }
    }

    override fun addProductToCart(product: Product) {
        viewModel.addProductToCart(product)
    }

    /**
     * An empty router does nothing; any exception, including no app for the URI, is only logged.
     */
    override fun navigateRedeemedReward(router: String, vendor: String?) {
        try {
            if (router.isEmpty()) {
                return
            }
            // A vendor equal to the stored vendor code opens the router as an in-app deep link;
            // any other vendor, null included, opens it as a URI with ACTION_VIEW.
            if (vendor == sharedPreferencesManager.getVendorCode()) {
                openDeepLink(router)
            } else {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(router))
                context?.startActivity(intent)
            }
        } catch (e: Exception) {
            Logger.d("Exception while opening redeemed reward : $e")
        }
    }

    override fun addDsProductToCart(product: Product, widgetTitle: String, eventsData: EventsData?) {
        viewModel.addDSProductToCart(product, widgetTitle, eventsData)
    }

    /**
     * Copies the coupon code, then either opens a mini PDP for a product-detail route or follows
     * the deep link.
     */
    override fun openOfferWidgetShopNow(couponCode: String, deepLink: String) {
        ShareUtil.copyText(requireContext(), couponCode, false)
        val productSlugs = ArrayList<String>()
        // A blank or non-JSON deep link is replaced by a product-category show route.
        val jsonObject = if (!deepLink.isBlank() && deepLink.isValidJson()) {
            JSONObject(deepLink)
        } else {
            JSONObject("{\"destination\":\"product-category\",\"action\":\"show\"}")
        }
        var deepLinkJson = deepLink
        if (jsonObject.has("slug") && !jsonObject.getString("slug").isNullOrBlank()) {
            var productSlug = jsonObject.getString("slug")
            // Normalizes the slug to "/product/<name>.html". Example: "abc" becomes "abc.html" and
            // then "/product/abc.html"; "/abc" becomes "/product/abc" and then
            // "/product/abc.html"; "/product/x.html" stays as it is.
            if (!productSlug.contains("/product/") && productSlug.startsWith("/")) {
                productSlug = "/product/" + productSlug.removePrefix("/")
            }
            if (!productSlug.contains(".html")) {
                productSlug = "$productSlug.html"
            }
            if (!productSlug.contains("/product/")) {
                productSlug = "/product/$productSlug"
            }
            Logger.d("new slug is $productSlug")
            productSlugs.add(productSlug)
        } else {
            // Without a slug the route is the parsed JSON if it has a non-blank destination, else
            // the default category route.
            deepLinkJson = if (jsonObject.has("destination") && !jsonObject.getString("destination").isNullOrBlank()) {
                jsonObject.toString()
            } else {
                "{\"destination\":\"product-category\",\"action\":\"show\"}"
            }
        }
        val fragment = FrequentlyBoughtProductBottomSheetFragment.newInstance(
            productSlugs,
            freeGiftInteractor = this
        )
        // Only a product-detail destination opens the sheet, with an empty slug list if no slug
        // was given; every other route, even one with a slug, goes through openDeepLink.
        if (jsonObject.has("destination") && jsonObject.get("destination") == "product-detail") {
            fragment.show(childFragmentManager, fragment.javaClass.name)
        } else {
            openDeepLink(deepLinkJson)
        }
    }

    override fun onTopicClick(topicName: String, topicSlug: String) {
        navigateTo(FeedTabsDestination(topicName, topicSlug, null, null, null), ReplaceFragment(true))
    }

    /**
     * Unlike the redeemed-reward and coupon handlers, the vendor is not checked; any non-blank
     * router opens in the in-app webview route, and exceptions are logged.
     */
    override fun navigateMysteryRewards(router: String, vendor: String?) {
        try {
            if (router.isBlank()) {
                return
            }
            Router2.route(
                activity as BaseActivityCustomer,
                "webview",
                "show",
                RouterUrl(router)
            )
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
            Logger.d("Exception while opening mystery reward : $e")
        }
    }

    override fun navigateToOffersForYou() {
        context?.let {
            startActivity(OffersActivity.createIntent(it))
        }
    }

    /**
     * A null type or one not listed opens nothing.
     */
    override fun onPostOpen(postSlug: String, type: PostType?) {
        when (type) {
            PostType.QUESTION -> navigateTo(QuestionDetailDestination(postSlug), ReplaceFragment(true))
            PostType.POLL -> navigateTo(PollDetailsDestination(postSlug), ReplaceFragment(true))
            PostType.POST -> navigateTo(PostDetailDestination(postSlug), ReplaceFragment(true))
            PostType.LIVE_VIDEO -> navigateTo(LiveVideoDetailDestination(postSlug), ReplaceFragment(true))
            else -> {
            }
        }
    }

    override fun onOfferDescriptionRequested(data: String) {
        offersInteractor?.onOfferClicked(data)
    }

    override fun navigateToGlammStudioViewAll(slug: String, title: String) {
        startActivity(V2GlammStudioViewAllActivity.createIntent(requireContext(), slug, title))
    }

    /**
     * The product id (empty when null) and pre-order flag go to the dialog with the skin analyser
     * screen name. The dialog uses parentFragmentManager, unlike the mini-PDP sheets here, which
     * use childFragmentManager.
     */
    override fun onNotifyClicked2(product: Product) {
        val productId = product.id
        val isPreOrder = product.isPreOrderOrFalse
        val fragment = NotifyMeDialogFragment.newInstance(
            productId ?: "", isPreOrder,
            ScreenName.SKIN_ANALYSER.value
        )
        fragment.setListener(object : NotifyMeDialogFragment.NotifyMeDialogListener {
            override fun onDialogPositiveClick(dialog: BaseDialogFragment, emailAddress: String) {
                // A positive click only shows the localized confirmation text.
                val message = sharedPreferencesManager.getLocalizedString("notifyByEmail", R.string.notify_by_email)
                showMessage(message)
            }

            override fun onDialogNegativeClick(dialog: BaseDialogFragment) {
            }
        })
        fragment.show(parentFragmentManager, "NoticeDialogFragment")
    }

    /**
     * Opens a mini PDP sheet with its own interactor instead of this fragment.
     */
    override fun openGenericBottomSheet(
        productSlug: String?,
        fallbackSlug: String?,
        widgetTitle: String?,
        widgetPair: Pair<String, String>?,
        offerId: String?
    ) {
        // Local interactor: an error becomes a message, otherwise nothing happens, so unlike this
        // fragment's openCartAfterProductAdded it never opens the cart.
        val freeGiftInteractor = object : FreeGiftBottomSheetInteractor {
            override fun openCartAfterProductAdded(
                productResponse: ProductResponse?,
                isAdded: Boolean,
                cartMasterResponse: CartMasterResponse?,
                isFreeGift: Boolean,
                error: Throwable?
            ) {
                if (error != null) {
                    showMessage(getErrorMessage(error))
                }
            }
        }
        // productSlug takes priority and marks the sheet uiType "Free"; fallbackSlug opens it
        // without that flag; with both null no sheet is shown.
        val miniPdp = productSlug?.let {
            FrequentlyBoughtProductBottomSheetFragment.newInstance(
                listOf(it),
                freeGiftInteractor = freeGiftInteractor,
                uiType = "Free",
                calledFrom = MiniPDPCalledFrom.WIDGET,
                widgetTitle = widgetTitle,
                dsVariantsKeyPair = widgetPair,
                offerId = offerId
            )
        } ?: fallbackSlug?.let {
            FrequentlyBoughtProductBottomSheetFragment.newInstance(
                listOf(it),
                freeGiftInteractor = freeGiftInteractor,
                calledFrom = MiniPDPCalledFrom.WIDGET,
                widgetTitle = widgetTitle,
                dsVariantsKeyPair = widgetPair,
                offerId = offerId
            )
        }
        miniPdp?.show(childFragmentManager, FrequentlyBoughtProductBottomSheetFragment::class.java.name)
    }

    override fun navigateToBabyOnboarding() {
        addFragment(BabyOnboardingContainerFragment.newInstance(), true)
    }

    /**
     * Routes a coupon: for the stored vendor code, bounty rewards go through checkRouter and other
     * data types through the webview route; any other vendor opens the router as a URI. An empty
     * router does nothing.
     */
    override fun navigateCouponWidget(router: String, vendor: String?, dataType: String?) {
        try {
            if (router.isEmpty()) {
                return
            }
            if (vendor == sharedPreferencesManager.getVendorCode()) {
                if (dataType == WidgetDataType.BOUNTY_REWARDS.value) {
                    Router2.checkRouter(activity as BaseActivityCustomer, router)
                } else {
                    Router2.route(
                        activity as BaseActivityCustomer,
                        "webview",
                        "show",
                        RouterUrl(router)
                    )
                }
            } else {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(router))
                context?.startActivity(intent)
            }
        } catch (e: Exception) {
            Logger.d("Exception while opening coupon : $e")
        }
    }

    /**
     * Requests the next page of items for a two-column photo grid; a null meta does nothing.
     */
    override fun fetchPhotoslurpGridChildItem(widgetMeta: String?, adapter: PhotoSlurpGridTwoChildAdapter) {
        if (widgetMeta != null) {
            val jsonObject = JSONObject(widgetMeta)
            var queryParams = if (jsonObject.has("queryparams")) {
                jsonObject.getJSONObject("queryparams").toString()
            } else {
                widgetMeta
            }
            if (product != null) {
                PhotoslurpActivity.addProductFilter(queryParams, arrayListOf(product?.sku))?.let {
                    queryParams = it
                }
            }
            if (!queryParams.isBlank()) {
                val pageSize = PhotoslurpDataSource.readPageLimit(widgetMeta)
                // Fetches only when the list holds whole pages: with a page size of 10, 20 loaded
                // items request page 2, while 23 means the last page came back short and nothing
                // more is requested. An empty list requests page 0.
                if (adapter.currentList.size % pageSize == 0) {
                    val page = adapter.currentList.size / pageSize
                    viewModel.fetchPhotoslurpChildItem(
                        queryParams, page, vendorCode,
                        NewWidgetFragmentFetchPhotoSlurChildItemClosure2(adapter)
                    )
                }
            }
        }
    }

    override fun navigateMultimediaWidget(targetLink: String, onUnavailable: (() -> Unit)?) {
        try {
            // If the target names a destination that resolveRouterDestination marks unavailable
            // (first is false), the caller's onUnavailable runs and nothing opens; a target with
            // no resolvable destination skips this check.
            val availability = getDestinationObject(targetLink)?.destination?.resolveRouterDestination()
            if (availability != null && !availability.first) {
                onUnavailable?.invoke()
                return
            }
            // Plain URLs are wrapped into router JSON; anything else must already be JSON,
            // otherwise the JSONException is logged.
            val jsonObject = if (targetLink.isUrl()) {
                buildRouterJson(targetLink)
            } else {
                JSONObject(targetLink)
            }
            if (!jsonObject.has("hideShopBottomBar")) {
                jsonObject.put("hideShopBottomBar", true)
            }
            // Nothing opens when the host activity is not BaseActivityCustomer.
            if (activity is BaseActivityCustomer) {
                val receiver = branchDeepLinkReceiver
                receiver.handleDeepLink(
                    null, jsonObject, activity as BaseActivityCustomer, "IxdaRo", false
                )
            }
        } catch (e: JSONException) {
            ExceptionLogger.logException(e)
        }
    }

    override fun onProductClick(productSlug: String, post: PostResponse) {
        // Runs in the fragment's lifecycleScope, so the block is cancelled if the fragment is
        // destroyed first.
        lifecycleScope.launch(block = NewWidgetFragmentNavigateToProductClosure(productSlug, post))
    }

    /**
     * Opens the screen for a tapped widget item by destination type, using the slug and vendor
     * code from clickListenerData.
     */
    override fun navigateUsingRouter(
        clickListenerDestination: ClickListenerDestination,
        clickListenerData: ClickListenerData,
        item: Any?,
        showMiniPdp: Boolean,
        widgetTitle: String,
        widgetPair: Pair<String, String>?
    ) {
        val slug = clickListenerData.slug
        val source = clickListenerData.vendorCode
        // A null or blank slug opens nothing for any destination, even INFLUENCER_LISTING, which
        // does not use the slug.
        if (!slug.isNullOrBlank()) {
            when (clickListenerDestination) {
                ClickListenerDestination.PRODUCT_DETAILS -> {
                    // showMiniPdp keeps the user on this page with a bottom sheet; otherwise the
                    // full product screen opens with the item's vendor code.
                    if (showMiniPdp) {
                        val fragment = FrequentlyBoughtProductBottomSheetFragment.newInstance(
                            listOf(slug),
                            freeGiftInteractor = this,
                            calledFrom = MiniPDPCalledFrom.WIDGET,
                            widgetTitle = widgetTitle,
                            dsVariantsKeyPair = widgetPair
                        )
                        fragment.show(childFragmentManager, fragment.javaClass.name)
                    } else {
                        startActivity(
                            ProductDetailsActivity.createProductIntent(
                                requireContext(), slug, "ShopApp", vendorCode = source
                            )
                        )
                    }
                }
                ClickListenerDestination.BLOG_DETAILS -> {
                    // The slug becomes a mobile URL with request_source set to "mobile_app", e.g.
                    // a page URL gains "request_source=mobile_app" in its query.
                    val uri = Uri.parse(IxdaRoUtility.getValidMobileUrl(slug))
                    val blogUrl = with(Utility) { uri.replaceQueryParam("request_source", "mobile_app") }.toString()
                    // With no product the blog opens full screen; on a product page it opens in a
                    // bottom sheet.
                    if (product == null) {
                        startActivity(
                            BlogWebViewActivity.createIntent(requireContext(), blogUrl, "", "", "")
                        )
                    } else {
                        BlogBottomSheetDialogFragment.newInstance(blogUrl, "", "")
                            .show(childFragmentManager, BlogBottomSheetDialogFragment::class.simpleName)
                    }
                }
                ClickListenerDestination.LOOK_DETAILS -> {
                    startActivity(LookBookDetailsActivity.createIntent(requireContext(), slug))
                }
                ClickListenerDestination.COLLECTION_DETAILS -> {
                    startActivity(
                        CollectionDetailsActivity.createIntentBySlug(requireContext(), slug, vendorCode = source)
                    )
                }
                ClickListenerDestination.INFLUENCER_LISTING -> {
                    // An item that is not an InfluencersListItem yields a null id, and
                    // openInfluencerProfile then does nothing.
                    val influencer = item as? InfluencersListItem
                    openInfluencerProfile(influencer?.getMeta()?.getSocialId())
                }
                ClickListenerDestination.CONTESTANT_PROFILE -> {
                    startActivity(
                        ContainerActivity.createContestantIntent(
                            requireContext(), ContestantDetailsFragment::class.java.name, slug
                        )
                    )
                }
                else -> {
                }
            }
        }
    }

    override fun navigatePhotoslurpListScreen(
        queryParams: String,
        title: String,
        shortDescription: String,
        photoslurpItem: List<com.ixdaro.ecommerce.v2.product.models.Result>,
        position: Int
    ) {
        // The items are passed as JSON made by gson.
        startActivity(
            PhotoslurpActivity.newListIntent(
                requireContext(), queryParams, title, shortDescription,
                gson.toJson(photoslurpItem), position
            )
        )
    }

    /**
     * Toggles a product in the wishlist for logged-in users; others are sent to login, and a
     * product without id is ignored.
     */
    override fun onWishlistIconClicked(product: Product, widgetTitle: String, onComplete: (() -> Unit)?) {
        val productId = product.id
        if (productId != null) {
            if (sharedPreferencesManager.isLoggedIn()) {
                val wishlistIds = App.getWishlistProductIds()
                // A null cached id list is treated as not wishlisted, so the tap adds the product.
                if (wishlistIds != null) {
                    if (wishlistIds.contains(productId)) {
                        // onComplete runs only inside the view model's callbacks, after the
                        // analytics hook for that direction.
                        viewModel.removeProductFromWishlist(productId) {
                            onWishlistRemoved(product, widgetTitle)
                            onComplete?.invoke()
                        }
                    } else {
                        viewModel.addProductToWishlist(productId) {
                            onWishlistAdded(product, widgetTitle)
                            onComplete?.invoke()
                        }
                    }
                } else {
                    viewModel.addProductToWishlist(productId) {
                        onWishlistAdded(product, widgetTitle)
                        onComplete?.invoke()
                    }
                }
            } else {
                openLoginForResult()
            }
        }
    }

    override fun navigateUsingSlug(slug: String) {
        // The source passed to the product screen is always "Homepage".
        startActivity(ProductDetailsActivity.createProductIntent(requireContext(), slug, "Homepage"))
    }

    override fun onUserClick(identifier: String) {
        navigateTo(UserProfileDestination(identifier), ReplaceFragment(true))
    }

    /**
     * Adds a combo item to the cart, either directly or through a shade-selection sheet.
     */
    override fun addComboProductToCart(
        comboProductDataResponse: ComboProductDataResponse,
        productResponse: ProductResponse?
    ) {
        // The response and id are stored only when productResponse is non-null; handleCartResult
        // reads them on a later successful cart add.
        if (productResponse != null) {
            comboProductResponse = productResponse
            comboProductId = comboProductDataResponse.id
        }
        // With shade selection the sheet gets the current product first and the combo item second,
        // dropping either when null; without it the combo goes straight to the view model.
        if (comboProductDataResponse.productMeta?.allowShadeSelection == true) {
            val productSlugs = listOfNotNull(product?.slug, comboProductDataResponse.slug)
            val variantIds = listOfNotNull(product?.id, comboProductDataResponse.id)
            FrequentlyBoughtProductBottomSheetFragment.newInstance(
                productSlugs,
                variantIds,
                comboProductDataResponse.comboId,
                comboProductDataResponse.productMeta?.isPreOrder == true,
                null,
                productResponse = productResponse
            ).show(childFragmentManager, FrequentlyBoughtProductBottomSheetFragment::class.java.name)
        } else {
            viewModel.addComboProductToCart(comboProductDataResponse)
        }
    }

    /**
     * After login with request code 125, a page holding a daily tips widget is cleared and
     * reloaded instead of being passed to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 125 && sharedPreferencesManager.isLoggedIn()) {
            // reset daily tips widget post login
            val isDailyTipWidgetPresent = viewModel.getWidgetResultsList().any { widget ->
                widget?.designId == WidgetDesign.DAILY_TIPS
            }
            if (isDailyTipWidgetPresent) {
                // Clearing the list first removes the old widgets before the reloaded list
                // arrives.
                pageAdapter?.submitList(emptyList())
                viewModel.refreshWidgets(true) // load page post login
                return
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs before onCreate, so userDatabase and the other injected members are ready
        // when readArguments and the observers use them.
        App.appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read before banner items and observers, since both depend on the view
        // model state they set.
        readArguments()
        viewModel.setProductBannerItems(productBannerItems)
        this.observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindingAdapter = createBindingAdapter()
        // Returns the root of the layout createBindingAdapter just inflated.
        return bindingAdapter?.rootView!!
    }

    /**
     * Drops references to view-bound objects before super; concatAdapter and firstWidgetLoad keep
     * their state for the next view.
     */
    override fun onDestroyView() {
        endlessScrollListener = null
        pageAdapter = null
        bindingAdapter?.clearBindings()
        bindingAdapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The page adapter is built before setupUI chains it, and the slug is sent to the view
        // model only after the RecyclerView is wired.
        setupPageAdapter()
        setupUI()
        viewModel.setWidgetSlugAndRefresh(slug)

        // Extra bottom padding applies only inside the drawer home, and not for the remote-config
        // home slug or "app-category-widgets"; clipToPadding false lets rows scroll into that
        // padding.
        if (isInDrawerHome() && !slug.equals(firebaseRemoteConfig.getHome()) && !slug.equals("app-category-widgets")) {
            bindingAdapter?.recyclerView?.run {
                clipToPadding = false
                val padding = resources.getDimension(R.dimen._50sdp).toInt()
                setPadding(paddingLeft, paddingTop, paddingRight, padding)
            }
        }
    }

    override fun addProductResponseToCart(productResponse: ProductResponse) {
        // A missing first product or managerUrl opens the sheet with an empty slug.
        val productSlug = productResponse.firstProduct?.managerUrl
        val fragment = FrequentlyBoughtProductBottomSheetFragment.newInstance(
            listOf(productSlug ?: ""),
            freeGiftInteractor = this,
            calledFrom = MiniPDPCalledFrom.WIDGET
        )
        fragment.show(childFragmentManager, fragment.javaClass.name)
    }

    override fun onMediaClick(media: List<MediaResponse>, position: Int, user: UserResponse?) {
        navigateTo(MediaDetailsDestination(media, position, user), ReplaceFragment(true))
    }

    // A pre-order's details decide: the invite code dialog, the out-of-stock dialog, or the bag.
    override fun onPreOrderClicked(product: Product) {
        // Each click builds a new pair of callback objects, each holding this fragment in its
        // fragment property.
        preOrderProduct = product
        viewModel.fetchDetailsAndAddToCart(product, true,
            NewWidgetFragmentOnPreOrderClickedClosure().also { it.fragment = this },
            NewWidgetFragmentOnPreOrderClickedClosure2().also { it.fragment = this })
    }

    // The dialog has stored the valid code, so the same pre-order now goes into the bag.
    override fun onInviteCodeApplied() {
        preOrderProduct?.let { onPreOrderClicked(it) }
    }

    override fun onWaitlistJoined() {
    }

    override fun navigateToCart() {
        startActivity(ContainerActivity.createIntent(context, CartFragment::class.java.name))
    }

    override fun performSearch(searchQuery: String, searchWidgetTitle: String) {
        // Posted on the default EventBus, so any subscriber registered for PerformSearch handles
        // it; nothing here waits for a result.
        EventBus.getDefault().post(PerformSearch(searchQuery, searchWidgetTitle))
    }

    /**
     * After the base handling, each listed event sends one analytics call and a log line; the CTA
     * event also routes to the story's action URL.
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
                // A null or blank action URL only tracks the click; otherwise the URL is turned
                // into router JSON and routed, and the story view is dismissed only when the host
                // is BaseActivityCustomer.
                val actionUrl = story?.media?.actionUrl
                if (!actionUrl.isNullOrBlank()) {
                    val jsonObject = buildRouterJson(actionUrl)
                    if (activity is BaseActivityCustomer) {
                        Router2.routeFromJson(activity as BaseActivityCustomer, jsonObject)
                        storylyView.dismiss()
                    }
                }
            }
            StorylyEvent.StoryProductTagClicked -> {
                AdobeAnalytics.trackStorylyProductTagClick(story)
                Logger.d("Storyly --> StoryProductTagClicked --> Story: $story")
            }
            else -> {
            }
        }
    }

    override fun storylyLoadFailed(storylyView: StorylyView, errorMessage: String) {
        // The base handling runs first, then the failure message is tracked and logged.
        super.storylyLoadFailed(storylyView, errorMessage)
        AdobeAnalytics.trackStoryLoadFailure(errorMessage)
        Logger.d("Storyly --> storylyLoadFailed --> Error: $errorMessage")
    }

    override fun navigateToVideoPlayer(url: String) {
        startActivity(VideoPlayerActivity.newIntent(requireContext(), url))
    }

    override fun onLinkClick(uri: Uri) {
        uri.openUri(requireContext())
    }

    override fun onHashTagClick(hashTagId: String) {
        navigateTo(FeedTabsDestination(null, null, hashTagId, null, null), ReplaceFragment(true))
    }

    override fun openContainerScreen() {
        startActivity(ContainerActivity.createSearchIntent(requireContext()))
    }

    /**
     * Shown on the activity's support fragment manager rather than this fragment's
     * childFragmentManager; nothing is shown while detached.
     */
    override fun openRedeemedRewardBottomSheet(bottomSheet: RedeemedRewardsBottomSheet) {
        activity?.let {
            bottomSheet.show(it.supportFragmentManager, bottomSheet::class.java.simpleName)
        }
    }

    override fun onLoginRequired() {
        openLoginForResult()
    }

    /**
     * An error is shown as a message, but the cart still replaces the current screen whenever the
     * host is BaseActivityCustomer, whether or not the add succeeded.
     */
    override fun openCartAfterProductAdded(
        productResponse: ProductResponse?,
        isAdded: Boolean,
        cartMasterResponse: CartMasterResponse?,
        isFreeGift: Boolean,
        error: Throwable?
    ) {
        if (error != null) {
            showMessage(getErrorMessage(error))
        }
        if (activity is BaseActivityCustomer) {
            (activity as BaseActivityCustomer).replaceFragment(CartFragment.newInstance())
        }
    }

    /**
     * Same paging rule as fetchPhotoslurpGridChildItem, with the carousel's own result callback: a
     * page is requested only when the loaded count is a whole multiple of the page size.
     */
    override fun fetchPhotoslurpCarouselChildItem(widgetMeta: String?, adapter: PhotoslurpCarouselAdapter) {
        if (widgetMeta != null) {
            val jsonObject = JSONObject(widgetMeta)
            var queryParams = if (jsonObject.has("queryparams")) {
                jsonObject.getJSONObject("queryparams").toString()
            } else {
                widgetMeta
            }
            if (product != null) {
                PhotoslurpActivity.addProductFilter(queryParams, arrayListOf(product?.sku))?.let {
                    queryParams = it
                }
            }
            if (!queryParams.isBlank()) {
                val pageSize = PhotoslurpDataSource.readPageLimit(widgetMeta)
                if (adapter.currentList.size % pageSize == 0) {
                    val page = adapter.currentList.size / pageSize
                    viewModel.fetchPhotoslurpChildItem(
                        queryParams, page, vendorCode,
                        NewWidgetFragmentFetchPhotoSlurChildItemClosure(adapter)
                    )
                }
            }
        }
    }

    override fun onSharePost(
        postId: String,
        postType: PostType,
        caption: String?,
        shareHashMap: HashMap<String, String>,
        isShared: Boolean?,
        position: Int
    ) {
        // The share count is incremented before sharing starts, whatever the outcome.
        viewModel.incrementShareCount(postId, isShared, position)
        // The callbacks show the progress bar, hide it, and send the generated link to the view
        // model.
        G3ShareUtil.share(
            requireContext(),
            ShareInfo(postId, postType, caption, shareHashMap),
            false,
            {
                bindingAdapter?.progressBar?.visibility = View.VISIBLE
            },
            {
                bindingAdapter?.progressBar?.visibility = View.GONE
            },
            { branchUrl: String ->
                viewModel.postShareLink(postType, postId, branchUrl)
            }
        )
    }

    override fun onVoteOption(pollId: String, optionId: String) {
    }

    override fun onPostMenuClick(poll: PostResponse, view: View) {
    }

    /**
     * Three builders fill the arguments bundle that readArguments reads; keys a builder leaves out
     * fall back to getInt and getBoolean defaults of 0 and false.
     */
    companion object {
        /**
         * General builder. extraAdapter and loadCompleteCallback are set as fields rather than
         * arguments, so only an instance made by this method carries them.
         */
        fun newInstance(
            slug: String?,
            widgetTopSpacing: Int,
            recyclerViewBackgroundColor: Int?,
            showUserHeader: Boolean = false,
            useSwipeRefreshLayout: Boolean = true,
            searchCategory: Int = 0,
            adobeEventData: AdobeEventData?,
            extraAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null,
            vendorCode: String? = null,
            widgetBottomSpacing: Int = 0,
            loadCompleteCallback: (() -> Unit)? = null,
            skinProblems: HashMap<String, Int>? = null,
            initializeExoPlayer: Boolean =  true
        ): NewWidgetFragment {
            return NewWidgetFragment().apply {
                arguments = Bundle().apply {
                    putString("slug", slug)
                    putString("vendorCode", vendorCode)
                    putBoolean("show_user_header", showUserHeader)
                    putBoolean("use_swipe_refresh_layout", useSwipeRefreshLayout)
                    putInt("widget_top_spacing", widgetTopSpacing)
                    putInt("widget_bottom_spacing", widgetBottomSpacing)
                    putInt("search_category", searchCategory)
                    // Both serializable values are stored even when null; readArguments skips a
                    // null skinProblems.
                    putSerializable("ADOBE_EVENT_DATA", adobeEventData)
                    putSerializable("skinProblems", skinProblems)
                    putBoolean("initializeExoPlayer", initializeExoPlayer)

                    // The key is written only for a non-null color, so its absence is what
                    // readArguments treats as no color.
                    recyclerViewBackgroundColor?.let {
                        putInt("recyclerview_background_color", it)
                    }
                }
                this.extraAdapter = extraAdapter

                this.loadCompleteCallback = loadCompleteCallback
            }
        }

        /**
         * Builder for product pages; the product parameter is the banner item list, and
         * productResponse supplies the product through its first product.
         */
        fun newProductInstance(
            slug: String?,
            productResponse: ProductResponse,
            itemName: String?,
            product: ArrayList<ProductBannerItem>? = null,
            widgetTopSpacing: Int,
            recyclerViewBackgroundColor: Int?,
            showUserHeader: Boolean = false,
            useSwipeRefreshLayout: Boolean = true,
            interactor: OffersInteractor? = null,
            adobeEventData: AdobeEventData?,
            vendorCode: String? = null,
            widgetBottomSpacing: Int = 0,
            widgetLoader: Boolean = true,
            initializeExoPlayer: Boolean =  true
        ): NewWidgetFragment {
            return NewWidgetFragment().apply {
                arguments = Bundle().apply {
                    putString("slug", slug)
                    putString("vendorCode", vendorCode)
                    putString("item_name", itemName)
                    putBoolean("show_user_header", showUserHeader)
                    putBoolean("use_swipe_refresh_layout", useSwipeRefreshLayout)
                    putInt("widget_top_spacing", widgetTopSpacing)
                    putInt("widget_bottom_spacing", widgetBottomSpacing)
                    // The only builder that stores widget_loader, so only these instances can show
                    // the progress bar through showProgressBar.
                    putBoolean("widget_loader", widgetLoader)
                    putSerializable("ADOBE_EVENT_DATA", adobeEventData)
                    putBoolean("initializeExoPlayer", initializeExoPlayer)

                    recyclerViewBackgroundColor?.let {
                        putInt("recyclerview_background_color", it)
                    }
                }
                interactor?.let {
                    offersInteractor = it
                }
                // Set before the fragment is attached, so readArguments can pass the product to
                // the view model in onCreate.
                setProduct(productResponse.firstProduct)
                this.productResponse = productResponse
                this.productBannerItems = product
            }
        }

        /**
         * Search builder: combine_widget is always true, while the missing swipe, header, spacing
         * and loader flags fall back to false or 0, giving the plain layout with no progress bar
         * from showProgressBar.
         */
        fun newSearchInstance(
            slug: String?,
            itemName: String?,
            categoryId: String?,
            adobeEventData: AdobeEventData?
        ): NewWidgetFragment {
            return NewWidgetFragment().apply {
                arguments = Bundle().apply {
                    putString("slug", slug)
                    putString("item_name", itemName)
                    putString("category_id", categoryId)
                    putBoolean("combine_widget", true)
                    putSerializable("ADOBE_EVENT_DATA", adobeEventData)
                }
            }
        }
    }

}
