package com.ixdaro.ecommerce.common.drawer

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentavio.storyly.StorylyListener
import com.google.gson.reflect.TypeToken
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.article.articlelist.ArticleListFragment
import com.ixdaro.ecommerce.common.BaseActivityCustomerEvent
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.drawer.menu.DrawerAdapter
import com.ixdaro.ecommerce.common.drawer.menu.HeaderItem
import com.ixdaro.ecommerce.common.home.CelebrityFragment
import com.ixdaro.ecommerce.common.home.HomeFragment
import com.ixdaro.ecommerce.common.router.filterPathSegments
import com.ixdaro.ecommerce.common.router.mapUrlDestination
import com.ixdaro.ecommerce.common.terms.IxdaRoWebViewFragment
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseG3Callback
import com.ixdaro.ecommerce.country.ChangeSelectedCountryFragment
import com.ixdaro.ecommerce.databinding.ActivityDrawerSlidingBinding
import com.ixdaro.ecommerce.personalizedpage.PersonalizedPageFragment
import com.ixdaro.ecommerce.photoslurp.PhotoSlurpParentFragment
import com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentag.BiteSizedContentTagFragment
import com.ixdaro.ecommerce.product.cart2.CartFragment
import com.ixdaro.ecommerce.product.category.ProductCategoryTabsFragment
import com.ixdaro.ecommerce.product.collection.CollectionDetailsFragment
import com.ixdaro.ecommerce.product.gamification.GamificationTrackingFragment
import com.ixdaro.ecommerce.product.glammstudio.V2GlammStudioCategoryFragment
import com.ixdaro.ecommerce.product.lookbook.LookBookDetailsParentFragment
import com.ixdaro.ecommerce.product.lookbook.LookbookFragment
import com.ixdaro.ecommerce.product.myaccount.MyAccountsFragment
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.DashboardFragment
import com.ixdaro.ecommerce.product.myaccount.skinpreferences.SkinPreferencesParentFragment
import com.ixdaro.ecommerce.product.offers.OffersHostFragment
import com.ixdaro.ecommerce.product.orders.OrderSummaryFragment
import com.ixdaro.ecommerce.product.orders.OrdersFragment
import com.ixdaro.ecommerce.product.productdetails.PDPViewPagerFragment
import com.ixdaro.ecommerce.product.productdetails.SearchTagsAdapter
import com.ixdaro.ecommerce.product.productdetails.SearchTagsListener
import com.ixdaro.ecommerce.product.referearn.ReferEarnUpdateHostFragment
import com.ixdaro.ecommerce.product.referearn.referraldashboard.freemakeup.CodeCopyBottomSheet
import com.ixdaro.ecommerce.product.scan.ScanFragment
import com.ixdaro.ecommerce.scratchcard.ScratchCardListingFragment
import com.ixdaro.ecommerce.social.communityxo.CommunityXoHostFragment
import com.ixdaro.ecommerce.support.SupportFragment
import com.ixdaro.ecommerce.wishlist.WishlistProductsListingFragment
import com.ixdaro.ecommerce.xostudio.XoStudioHostFragment
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class DrawerActivity : BaseActivityCustomerEvent(), ToolbarProvider, DrawerAdapter.OnItemSelectedListener, DrawerScreenContract.View, HeaderItem.OnClickListener, BottomBarProvider, CodeCopyBottomSheet.OnRedeemClickListener, RootItemSelectedListener, FirebaseG3Callback, SearchTagsListener, StorylyListener {

    private var drawerBinding: ActivityDrawerSlidingBinding? = null
    private var searchTagsAdapter: SearchTagsAdapter? = null
    /**
     * While this is null, the check that adds the bare category tag never passes.
     */
    private var bottomBarFragmentNames: ArrayList<String>? = null

    /**
     * Ordered tags may repeat, for example when two URLs resolve to the same key.
     */
    private val fragmentTags = arrayListOf<String>()
    /**
     * Maps a tag to the menu URL it came from. For the scanner it holds only the host, and for
     * home it holds "/".
     */
    private val fragmentTagToUrl = HashMap<String, String>()

    /**
     * Turns each menu URL in App.savedAddressIds into a fragment tag. It fills fragmentTags in
     * menu order and maps each tag back to its source URL. A null list adds nothing, but the
     * pending list is still replaced.
     */
    private fun buildFragmentTagsFromMenuUrls() {
        Logger.c("check_home => All Menu Urls : " + App.savedAddressIds)
        App.savedAddressIds?.forEach {
            val uri = Uri.parse(it)
            val pathSegments = filterPathSegments(it, uri)
            // URLs without a routable path: the verify host opens the scanner, anything else maps to home
            if (pathSegments == null || pathSegments.isEmpty()) {
                // A URL with no host fails this comparison and falls through to the home tag. For
                // the scanner, the host is stored rather than the full URL.
                if ("verify.shop.example" == uri.host) {
                    fragmentTags.add(ScanFragment::class.java.simpleName)
                    fragmentTagToUrl[ScanFragment::class.java.simpleName] = uri.host.toString()
                } else {
                    fragmentTags.add(HomeFragment::class.java.simpleName)
                    fragmentTagToUrl[HomeFragment::class.java.simpleName] = "/"
                }
                return@forEach
            }
            val deepLinkStr = mapUrlDestination(pathSegments[0])
            // If no branch assigns a key (unmapped destination, unmatched dashboard segment, or
            // too few glamm-studio segments), nothing is added to fragmentTags, yet the URL is
            // still stored in fragmentTagToUrl under this empty key.
            var key = ""
            when (deepLinkStr) {
                "product-detail" -> {
                    // Including both segments keeps tags for different products apart, for example
                    // "PDPViewPagerFragment_/p/some-slug".
                    key = if (pathSegments.size > 1) {
                        "${PDPViewPagerFragment::class.java.simpleName}_/${pathSegments[0]}/${pathSegments[1]}"
                    } else {
                        PDPViewPagerFragment::class.java.simpleName
                    }
                    fragmentTags.add(key)
                }
                "landing-page" -> {
                    // Only the second segment is appended here, with no leading slash, unlike the
                    // product and collection keys.
                    key = if (pathSegments.size > 1) {
                        "${CelebrityFragment::class.java.simpleName}_${pathSegments[1]}"
                    } else {
                        CelebrityFragment::class.java.simpleName
                    }
                    fragmentTags.add(key)
                }
                "lookbook-category" -> {
                    key = LookbookFragment::class.java.simpleName
                    fragmentTags.add(key)
                }
                "collection" -> {
                    key = if (pathSegments.size > 1)
                        "${CollectionDetailsFragment::class.java.simpleName}_/${pathSegments[0]}/${pathSegments[1]}"
                    else
                        CollectionDetailsFragment::class.java.simpleName
                    Logger.c("check_home => Selected Key : $key")
                    fragmentTags.add(key)
                }
                "photoslurp-listing" -> {
                    key = PhotoSlurpParentFragment::class.java.simpleName
                    fragmentTags.add(key)
                }
                "help-support" -> {
                    key = SupportFragment::class.java.simpleName
                    fragmentTags.add(key)
                }
                "shopping-bag" -> {
                    key = CartFragment::class.java.simpleName
                    fragmentTags.add(key)
                }
                "community" -> {
                    // The tag is the runtime class name of whatever getCommunityFragment()
                    // returns, so it follows that choice.
                    key = getCommunityFragment()::class.java.simpleName
                    fragmentTags.add(key)
                }
                "product-category" -> {
                    // The key carries the whole path, so each category URL gets its own tag.
                    // Segments ["c","lips"] give "ProductCategoryTabsFragment_/c/lips".
                    key = ProductCategoryTabsFragment::class.java.simpleName +
                            "_/${pathSegments.joinToString(separator = "/")}"
                    fragmentTags.add(key)
                    // Also lists the bare class name when the bottom bar hosts this fragment, so
                    // the untagged bottom-bar instance counts as pending. No URL is mapped for
                    // that bare tag.
                    if (bottomBarFragmentNames?.contains(ProductCategoryTabsFragment::class.java.simpleName) == true) {
                        fragmentTags.add(ProductCategoryTabsFragment::class.java.simpleName)
                    }
                }
                "my-wishlist" -> {
                    key = WishlistProductsListingFragment::class.java.simpleName
                    fragmentTags.add(key)
                }
                "account" -> {
                    key = MyAccountsFragment::class.java.simpleName
                    fragmentTags.add(key)
                }
                "skin-preference" -> {
                    key = SkinPreferencesParentFragment::class.java.simpleName
                    fragmentTags.add(key)
                }
                "dashboard" -> {
                    // The sub-screen is chosen from the raw first segment, not the mapped
                    // destination name. Any other segment adds no tag.
                    when {
                        "my-network" == pathSegments[0] -> {
                            key = "${DashboardFragment::class.java.simpleName}_MyNetwork"
                            fragmentTags.add(key)
                        }
                        "glamm-point-history" == pathSegments[0] -> {
                            key = "${DashboardFragment::class.java.simpleName}_RewardPoints"
                            fragmentTags.add(key)
                        }
                        "membership-level" == pathSegments[0] -> {
                            key = "${DashboardFragment::class.java.simpleName}_RewardLevel"
                            fragmentTags.add(key)
                        }
                    }
                }
                "offers" -> {
                    key = OffersHostFragment::class.java.simpleName
                    fragmentTags.add(key)
                }
                "order-detail" -> {
                    key = OrderSummaryFragment::class.java.simpleName
                    fragmentTags.add(key)
                }
                "referral-dashboard" -> {
                    key = "${ReferEarnUpdateHostFragment::class.java.simpleName}_dashboard"
                    fragmentTags.add(key)
                }
                "profile" -> {
                    key = MyAccountsFragment::class.java.simpleName
                    fragmentTags.add(key)
                }
                "bite-size" -> {
                    key = BiteSizedContentTagFragment::class.java.simpleName
                    fragmentTags.add(key)
                }
                "learn" -> {
                    key = ArticleListFragment::class.java.simpleName
                    fragmentTags.add(key)
                }
                "refer" -> {
                    key = ReferEarnUpdateHostFragment::class.java.simpleName
                    fragmentTags.add(key)
                }
                "lookbook-detail" -> {
                    key = LookBookDetailsParentFragment::class.java.simpleName
                    fragmentTags.add(key)
                }
                "gamification" -> {
                    key = GamificationTrackingFragment::class.java.simpleName
                    fragmentTags.add(key)
                }
                "glamm-studio-category" -> {
                    // Three non-empty segments open the web view, and two open the category
                    // screen. Anything shorter leaves the key empty.
                    if (pathSegments.size > 2
                        && !pathSegments[1].isNullOrEmpty()
                        && !pathSegments[2].isNullOrEmpty()
                    ) {
                        key = IxdaRoWebViewFragment::class.java.simpleName
                        fragmentTags.add(key)
                    } else if (pathSegments.size > 1
                        && !pathSegments[1].isNullOrEmpty()
                    ) {
                        // Appending the id separates category instances. "?id=12" gives
                        // "V2GlammStudioCategoryFragment_12". An "id" given with no value leaves a
                        // trailing underscore.
                        key = V2GlammStudioCategoryFragment::class.java.simpleName
                        if (uri.queryParameterNames.contains("id")) {
                            key += "_${uri.getQueryParameter("id") ?: ""}"
                        }
                        fragmentTags.add(key)
                    }
                }
                "scratchCardListing" -> {
                    key = ScratchCardListingFragment::class.java.simpleName
                    fragmentTags.add(key)
                }
                "webview" -> {
                    val tag = uri.getQueryParameter("tag")
                    // A null tag equals neither string resource, so it falls through to the "url"
                    // checks. Otherwise the raw "url" value becomes part of the tag, making each
                    // web page distinct.
                    key = when {
                        tag == getString(R.string.store_locator) -> {
                            IxdaRoWebViewFragment::class.java.simpleName + "_store_locator"
                        }
                        tag == getString(R.string.about_glamm_parties) -> {
                            IxdaRoWebViewFragment::class.java.simpleName + "_about_glamm_parties"
                        }
                        uri.getQueryParameter("url")
                            .isNullOrBlank() -> {
                            IxdaRoWebViewFragment::class.java.simpleName
                        }
                        else -> {
                            IxdaRoWebViewFragment::class.java.simpleName + "_" + uri.getQueryParameter(
                                "url"
                            )
                        }
                    }
                    fragmentTags.add(key)
                }
                "my-orders" -> {
                    key = OrdersFragment::class.java.simpleName
                    fragmentTags.add(key)
                }
                "personalized-landing-page" -> {
                    key = if (pathSegments.size > 1) {
                        "${PersonalizedPageFragment::class.java.simpleName}_${pathSegments[1]}"
                    } else {
                        PersonalizedPageFragment::class.java.simpleName
                    }
                    fragmentTags.add(key)
                }
                "side-nav-menu" -> {
                    key = HamburgerMenuFragment::class.java.simpleName
                    fragmentTags.add(key)
                }
                "change-country" -> {
                    key = ChangeSelectedCountryFragment::class.java.simpleName
                    fragmentTags.add(key)
                }
                "dynamic-navigation" -> {
                    // Both conditions are needed for the community host. getBooleanQueryParameter
                    // reads "false" or "0" as false and any other value as true, so
                    // "showProfileIcon=yes" counts as true.
                    key = if (uri.queryParameterNames.contains("showProfileIcon") && uri.getBooleanQueryParameter(
                            "showProfileIcon",
                            false
                        )
                    ) {
                        if (pathSegments.size > 1) {
                            "${CommunityXoHostFragment::class.java.simpleName}_${pathSegments[1]}"
                        } else {
                            CommunityXoHostFragment::class.java.simpleName
                        }
                    } else {
                        if (pathSegments.size > 1) {
                            "${XoStudioHostFragment::class.java.simpleName}_${pathSegments[1]}"
                        } else {
                            XoStudioHostFragment::class.java.simpleName
                        }

                    }
                    fragmentTags.add(key)
                }
            }
            // Every URL is recorded under its key, and later URLs with the same key overwrite
            // earlier ones. "account" and "profile" both produce MyAccountsFragment, so the later
            // entry's URL wins.
            fragmentTagToUrl[key] = it
        }
        // Replaces the shared pending list with everything collected in fragmentTags, in menu
        // order, duplicates included.
        App.pendingFragments.clear()
        App.pendingFragments.addAll(fragmentTags)
    }


    private fun addTagsToSearchBar() {
        var tags: ArrayList<String>
        // Any parsing exception falls back to an empty list, which leaves the tag row untouched.
        try {
            tags =
                gson.fromJson(getFirebaseRemoteConfig().getSearchTagsJson(), object : TypeToken<ArrayList<String>>() {}.type)
        } catch (e: Exception) {
            tags = arrayListOf()
        }

        // The listener captures this local, so the once-only guard is scoped to this adapter
        // setup.
        var isSearchTextVisible = false
        if (tags.isNotEmpty()) {
            searchTagsAdapter = SearchTagsAdapter(this, true)
            val searchRecyclerView = drawerBinding?.appBarDrawer?.recyclerView
            if (searchRecyclerView != null) {
                searchRecyclerView.layoutManager =
                    LinearLayoutManager(searchRecyclerView.context, LinearLayoutManager.HORIZONTAL, false)
                searchRecyclerView.adapter = searchTagsAdapter
                searchTagsAdapter?.setTags(tags)
                searchRecyclerView.visibility = View.VISIBLE

                searchRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // This cast holds because a horizontal LinearLayoutManager was
                            // installed on this RecyclerView above.
                            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                            val lastCompletelyVisible = layoutManager.findLastCompletelyVisibleItemPosition()
                            // The flag allows the delayed text update to be scheduled only once.
                            // It is scheduled only after an idle scroll leaves item position 3 or
                            // later fully visible; -1, meaning nothing is fully visible, does not
                            // qualify.
                            if (!isSearchTextVisible && lastCompletelyVisible > 2) {
                                isSearchTextVisible = true
                                Handler(Looper.getMainLooper()).postDelayed({
                                    addTagsTextToSearchBar(this@DrawerActivity, tags)
                                },3000)
                            }
                        }
                    }
                })
            }
        }
    }

    private var firstJob : Job? = null
    private fun setupSearchBox(listOfSearchTags: List<String>) {
        val searchBox: EditText? = drawerBinding?.appBarDrawer?.searchEditText
        searchBox?.apply {
            // Focusing the box must not raise the keyboard; a click opens the Search screen
            // instead of typing in place.
            setShowSoftInputOnFocus(false)
            requestFocus()
            setOnClickListener {
                // If Search is already in the pending list, it is switched to with the change
                // call; otherwise it is added. Neither path adds a back-stack entry.
                if (App.pendingFragments.contains(BottomNavigationDestinations.Base.Search::class.java.simpleName)) {
                    BottomBarUtils.changeFragmentWithFragmentManager(
                        fragmentManager = supportFragmentManager,
                        containerId = binding.frameLayoutContainer.id,
                        fragment = BottomNavigationDestinations.Base.Search,
                        previousFragment =
                        supportFragmentManager.findFragmentById(
                            binding.frameLayoutContainer.id
                        ),
                        addToBackStack = false
                    )
                } else {
                    BottomBarUtils.addFragmentWithFragmentManager(
                        fragmentManager = supportFragmentManager,
                        containerId = binding.frameLayoutContainer.id,
                        fragment = BottomNavigationDestinations.Base.Search,
                        previousFragment =
                        supportFragmentManager.findFragmentById(
                            binding.frameLayoutContainer.id
                        ),
                        addToBackStack = false
                    )
                }
                gaUtil.pushEvent(
                    GAVariables.CategoryHome,
                    GAVariables.ActionSearchTap,
                    GAVariables.LabelSearchTap,
                    this@DrawerActivity
                )
            }
        }
        // Keeping the Job allows this work to be referenced later. lifecycleScope cancels it when
        // the activity is destroyed.
        firstJob = lifecycleScope.launch {
            // updateSearchTags runs on the IO dispatcher, starting from index 0.
            val deferredPrintWordsJob = async(Dispatchers.IO) {
                updateSearchTags(0, listOfSearchTags, 0)
            }
            deferredPrintWordsJob.await()
        }
    }

}
