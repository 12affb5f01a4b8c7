package com.ixdaro.ecommerce.common.drawer

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.fentavio.storyly.StorylyInit
import com.fentavio.storyly.StorylyListener
import com.fentavio.storyly.StorylyView
import com.g3.community_ui.util.extension.openUri
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.gson.reflect.TypeToken
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.bbc.onboarding.BabyOnboardingContainerFragment
import com.ixdaro.ecommerce.common.BaseActivityCustomerEvent
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiverImpl
import com.ixdaro.ecommerce.common.drawer.menu.DrawerAdapter
import com.ixdaro.ecommerce.common.drawer.menu.HeaderItem
import com.ixdaro.ecommerce.common.router.Router2
import com.ixdaro.ecommerce.common.router.buildRouterJson
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.VerloopUtil
import com.ixdaro.ecommerce.common.utility.isUrl
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseG3Callback
import com.ixdaro.ecommerce.databinding.ActivityDrawerSlidingBinding
import com.ixdaro.ecommerce.databinding.DrawerHeaderProfileSectionBinding
import com.ixdaro.ecommerce.product.cart2.CartFragment
import com.ixdaro.ecommerce.product.category.ProductCategoryTabsFragment
import com.ixdaro.ecommerce.product.category.sort_filter.filter.PriceRange
import com.ixdaro.ecommerce.product.category.sort_filter.sort.SortModel
import com.ixdaro.ecommerce.product.collection.CollectionDetailsFragment
import com.ixdaro.ecommerce.product.glammstudio.GlammCategoryFragment
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.DashboardContract
import com.ixdaro.ecommerce.product.myaccount.editprofile.loadProfileImage
import com.ixdaro.ecommerce.product.productdetails.SearchTagsListener
import com.ixdaro.ecommerce.product.referearn.ReferEarnUpdateHostFragment
import com.ixdaro.ecommerce.product.referearn.referraldashboard.freemakeup.CodeCopyBottomSheet
import com.ixdaro.ecommerce.skinanalyser.SkinAnalyserActivity
import com.orhanobut.logger.Logger
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.ArrayList
import kotlin.coroutines.suspendCoroutine

class DrawerActivity : BaseActivityCustomerEvent(), ToolbarProvider,
    DrawerAdapter.OnItemSelectedListener, DrawerScreenContract.View,
    HeaderItem.OnClickListener, BottomBarProvider, CodeCopyBottomSheet.OnRedeemClickListener,
    RootItemSelectedListener,FirebaseG3Callback, SearchTagsListener, StorylyListener {
    private var drawerBinding: ActivityDrawerSlidingBinding? = null
    private var profileSectionBinding: DrawerHeaderProfileSectionBinding? = null
    private var printCharactersJob: Job? = null
    private var eraseCharactersJob: Job? = null
    private var updateType: Int = 0

    private fun openDefaultFragment() {
        // Verloop starts only for a non-empty client id, with the stored customer id and name.
        val clientId = intent.getStringExtra("verloopClientId")
        if (!clientId.isNullOrEmpty()) {
            VerloopUtil.startVerloop(this, sharedPreferencesManager.getCustomerId(), sharedPreferencesManager.getCustomerName())
        }


        // Deep links are dispatched on "type", ignoring case. A null type matches no case and ends
        // in the final else branch.
        if (intent.getBooleanExtra(BranchDeepLinkReceiverImpl.isDeepLinkKey, false)) {
            if (intent.getStringExtra("type").equals("collection", true)) {
                addFragment(
                    CollectionDetailsFragment.newInstanceBySlug(
                        intent.getStringExtra("slug") ?: ""
                    )
                )
            } else if (intent.getStringExtra("type").equals("page", true) &&
                sharedPreferencesManager.getStringValue("webUrl", "").isNotEmpty()
            ) {
                IxdaRoUtility.openGlammStudioWebView(
                    this,
                    intent.getStringExtra("slug") ?: "",
                    intent.getStringExtra("share_url"),
                    sharedPreferencesManager.getStringValue("webUrl", ""),
                    null
                )
            } else if (intent.getStringExtra("type").equals("search_blog", true)) {
                // The back toolbar and hidden header are set up even when no "webUrl" is stored
                // and no web view opens.
                setupBackToolbar()
                setShareMenuVisible(true)
                hideHeaderSections()
                setFabVisible(false)
                drawerBinding?.floatingActionButton?.visibility = View.GONE
                if (sharedPreferencesManager.getStringValue("webUrl", "").isNotEmpty()) {
                    IxdaRoUtility.openWebViewFragment(
                        this,
                        intent.getStringExtra("slug") ?: "",
                        intent.getStringExtra("share_url"),
                        sharedPreferencesManager.getStringValue("webUrl", ""),
                        null
                    )
                }
            } else if (intent.getStringExtra("type").equals("product_category", true)) {
                var priceRangeList: ArrayList<PriceRange>
                // A missing or malformed "priceRange" JSON leaves an empty list, so the category
                // still opens unfiltered by price.
                try {
                    priceRangeList =
                        gson.fromJson<ArrayList<PriceRange>>(
                            intent.getStringExtra("priceRange"),
                            object : TypeToken<ArrayList<PriceRange>>() {}.type
                        )
                } catch (e: Exception) {
                    priceRangeList = arrayListOf()
                }
                var sortModel: SortModel? = null
                try {
                    sortModel = gson.fromJson(
                        intent.getStringExtra("sortModel"),
                        SortModel::class.java
                    )
                } catch (e: Exception) {
                    // an unreadable sort model leaves the default sorting
                }
                // Any "filter_tag", even an empty one, selects the filtered constructor.
                if (intent.getStringExtra("filter_tag") != null) {
                    Logger.c("check_task => Getting Filter Tag : ${intent.getStringExtra("filter_tag")}")
                    addFragment(
                        ProductCategoryTabsFragment.createWithFilters(
                            intent.getStringExtra("category_id"),
                            intent.getStringExtra("filter_tag"),
                            priceRangeList,
                            sortModel
                        )
                    )
                } else {
                    Logger.c("check_task => Not Getting Filter Tag")
                    addFragment(
                        ProductCategoryTabsFragment.createWithCategory(
                            intent.getStringExtra("category_id"),
                            priceRangeList = priceRangeList,
                            sortModel = sortModel
                        )
                    )
                }
            } else if (intent.getStringExtra("type").equals("glamm_studio_category", true)) {
                addFragment(
                    GlammCategoryFragment.newInstance(
                        intent.getLongExtra("category_id", -1),
                        intent.extras?.getString("title", "") ?: ""
                    )
                )
            } else if (intent.getStringExtra("type").equals("Referral Dashboard", true)) {
                // The dashboard needs both a login flag and a stored user. Otherwise login starts
                // with this fragment and "Referral Dashboard" as its target.
                if (sharedPreferencesManager.isLoggedIn() && sharedPreferencesManager.getUser() != null) {
                    addFragment(
                        ReferEarnUpdateHostFragment.newInstance(true)
                    )
                } else {
                    logIn(
                        LOGIN_FROM.DRAWER,
                        ReferEarnUpdateHostFragment::class.java.name,
                        "Referral Dashboard",
                        DashboardContract.ReferEarnDashBoard.DASHBOARD
                    )
                }
            } else {
                // The fallback opens the Branch web-only URL. A value that is not a URL routes an
                // empty JSON object, and routing errors are logged rather than thrown.
                val branchUrl = intent.getStringExtra("branch_web_only_url")
                if(!branchUrl.isNullOrBlank()) {
                    try {
                        Router2.routeFromJson(
                            this,
                            intent.getStringExtra("branch_web_only_url")
                                .let {
                                    if (it.isUrl())
                                        buildRouterJson(it, "chrometab")
                                    else
                                        JSONObject()
                                }
                        )
                    } catch (e: Exception) {
                        ExceptionLogger.logException(e)
                    }
                }
            }
        } else {
            // Without the deep-link flag, "start_position" picks the screen. A missing extra gives
            // -1; any number without its own case goes straight to openDestination.
            when (val startPosition = intent.getIntExtra("start_position", -1)) {
                33 -> {
                    if (intent.hasExtra("product_ids")) {
                        // hasExtra guards this assertion, but an extra of another type still reads
                        // as null.
                        val productList = intent.getStringArrayExtra("product_ids")!!
                        replaceFragment(
                            CartFragment.newInstanceForProducts(
                                productList
                            )
                        )
                    } else {
                        replaceFragment(CartFragment.newInstance())
                    }
                }
                74 -> {
                    // A base screen is opened only when no fragment is shown yet, so an existing
                    // stack is kept under the screen opened next. Home data decides between root
                    // item 0 and destination 19.
                    if (currentFragment == null) {
                        if (App.getHomeData() != null) {
                            openRootItemAt(0)
                        } else {
                            openDestination(19)
                        }
                    }
                    // The base screen is set first so this replacement lands on top of it.
                    replaceFragment(
                        BabyOnboardingContainerFragment.newInstance()
                    )
                }
                73 -> {
                    if (currentFragment == null) {
                        if (App.getHomeData() != null) {
                            openRootItemAt(0)
                        } else {
                            openDestination(19)
                        }
                    }
                    // A blank or missing "url" opens the base screen only.
                    if (intent.hasExtra("url")) {
                        val videoUrl = intent.getStringExtra("url") ?: ""
                        if (videoUrl.isNotBlank()) {
                            openUri(Uri.parse(videoUrl), this)
                        }
                    }
                }
                69 -> {
                    if (currentFragment == null) {
                        if (App.getHomeData() != null) {
                            openRootItemAt(0)
                        } else {
                            openDestination(19)
                        }
                    }
                    startActivity(SkinAnalyserActivity.newIntent(this))
                }
                68 -> {
                    if (currentFragment == null) {
                        if (App.getHomeData() != null) {
                            openRootItemAt(0)
                        } else {
                            openDestination(19)
                        }
                    }

                    if (intent.hasExtra("token") && intent.hasExtra("url")) {
                        val token = intent.getStringExtra("token") ?: ""
                        val gotoUrl = intent.getStringExtra("url") ?: ""

                        if (token.isNotBlank() && gotoUrl.isNotBlank()) {
                            // The view is built without being attached to a layout. Callbacks come
                            // back to this activity as StorylyListener. It runs only when token
                            // and url are both non-blank.
                            StorylyView(this).apply {
                                setStorylyInit(StorylyInit(token))
                                setStorylyListener(this@DrawerActivity)
                                run {
                                    openStory(Uri.parse(gotoUrl))
                                }
                            }
                        }
                    }
                }
                -1 -> {
                    if (App.getHomeData() != null) {
                        openRootItemAt(0)
                    } else {
                        openDestination(19)
                    }
                }
                else -> openDestination(startPosition)
            }
        }
    }

    private fun updateProfileHeader() {
        // When logged out or without a stored user, the header is left as it was.
        if (sharedPreferencesManager.isLoggedIn() && sharedPreferencesManager.getUser() != null) {
            profileSectionBinding?.run {
                loadProfileImage(
                    sharedPreferencesManager.getUser(),
                    navProfileImage,
                    imageLoaderGlide,
                    sharedPreferencesManager
                )
                // Users that IxdaRoUtility treats as anonymous get the localized "anonymous"
                // label instead of their display name.
                navProfileName.text = if (IxdaRoUtility.isAnonymousUser(
                        sharedPreferencesManager.getUser()?.displayName, sharedPreferencesManager)
                )
                    sharedPreferencesManager.getLocalizedString("anonymous", R.string.anonymous)
                else
                    sharedPreferencesManager.getUser()?.displayName
                navProfileEditIcon.isVisible = true
            }
        }
    }

    private suspend fun printCharacters(text: String): Boolean {
        // The caller stays suspended until printCharactersRoutine resumes the continuation.
        // Cancelling the stored job first leaves it suspended for good.
        return suspendCoroutine { continuation ->
            printCharactersJob = lifecycleScope.launch {
                printCharactersRoutine(text = "", input = text,  coroutineScope = this@DrawerActivity, continuation = continuation)
            }
        }
    }

    private suspend fun eraseCharacters(text: String): Boolean {
        return suspendCoroutine {
            // The same contract holds here: eraseCharactersRoutine must resume the continuation
            // exactly once, or the caller never returns.
            eraseCharactersJob = lifecycleScope.launch {
                eraseCharactersRoutine(text = text, coroutineScope = this@DrawerActivity, continuation = it)
            }
        }
    }

    private fun refreshDrawer() {
        // Reloads the menu items and the profile header together so they reflect the same login
        // state.
        drawerPresenter.loadDrawerItems()
        updateProfileHeader()
    }

    private fun fetchAdvertisingId() {
        // The id lookup blocks, so it runs on the IO scheduler and results are handled on the main
        // thread. Failures are only logged.
        Observable.fromCallable { AdvertisingIdClient.getAdvertisingIdInfo(this).id }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onNext(androidAdvertisingId: String) {
                    Logger.c("Advertising Id : $androidAdvertisingId")
                    // Empty ids are skipped so a stored id is not overwritten.
                    if (androidAdvertisingId.isNotEmpty()) {
                        sharedPreferencesManager.setAdvertisingId(androidAdvertisingId)
                    }
                }

                override fun onError(e: Throwable) {
                    ExceptionLogger.logError(e)
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }
            })
    }
    
    private suspend fun printWords(words: List<String>): Boolean {
        return suspendCoroutine {
            // This launch is not stored, so it is cancelled only with lifecycleScope.
            lifecycleScope.launch {
                printWordsRoutine(words, it, this@DrawerActivity)
            }
        }
    }

    private suspend fun fetchImage(url: String, showPlaceholder: Boolean = true): Drawable? {
        // submit().get() blocks, which is why this runs on Dispatchers.IO.
        return withContext(Dispatchers.IO) {
            try {
                // A null glideRequestManager returns null without using the placeholder.
                glideRequestManager?.asDrawable()?.load(url)?.submit()?.get()
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
                // On a load failure the caller gets the square placeholder, or null when
                // showPlaceholder is false.
                if (showPlaceholder) {
                    ContextCompat.getDrawable(this@DrawerActivity, R.drawable.ic_placeholder_square)
                } else null

            }
        }
    }

    private fun setupBackToolbar() {
        // In screen mode 2 the menus and navigation icon are left untouched, yet the mode is still
        // set to 1 below.
        if (screenMode != 2) {
            setCartMenuVisible(false)
            setShareMenuVisible(false)
            setRetakeMenuVisible(false)
            setInfoMenuVisible(false)
            drawerBinding?.appBarDrawer?.toolbar?.apply {
                setNavigationIcon(R.drawable.ic_back)
                setNavigationOnClickListener { handleBackNavigation() }
            }

        }
        screenMode = 1
    }
}
