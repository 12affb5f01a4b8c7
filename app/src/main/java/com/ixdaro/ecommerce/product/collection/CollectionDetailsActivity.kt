/*
 * Hosts a collection detail screen. The companion builds launch intents keyed by id or slug, and
 * onCreate reads those extras back to add a CollectionDetailsFragment. A back-stack listener
 * restyles the toolbar whenever the fragment in fragmentContainer changes, first resetting its
 * state and then applying per-fragment menu and title settings. The binding lives from onCreate to
 * onDestroy, and calls made through it do nothing once it is null.
 */
package com.ixdaro.ecommerce.product.collection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.drawer.ToolbarProvider
import com.ixdaro.ecommerce.common.share.ShareBottomSheetConfig
import com.ixdaro.ecommerce.common.share.ShareType
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.ActivityCollectionDetailsBinding
import com.ixdaro.ecommerce.product.cart2.CartFragment
import com.ixdaro.ecommerce.product.category.ProductCategoryTabsFragment
import com.ixdaro.ecommerce.wishlist.WishlistProductsListingFragment

class CollectionDetailsActivity : BaseActivityCustomer(), ToolbarProvider,
    CollectionDetailsFragment.CollectionFragmentListener {
    companion object {
        /**
         * Extra key shared by both intent factories and onCreate, so writer and reader always
         * agree.
         */
        val entryLocationKey: String = "entry_location"

        /**
         * Always writes the id and vendorCode extras, even when null. The entry location is added
         * only when non-empty, so without it onCreate chooses the fragment factory that takes no
         * entry location.
         */
        fun createIntentById(
            context: Context?,
            id: Long?,
            entryLocation: String = "",
            vendorCode: String? = null
        ): Intent {
            return Intent(context, CollectionDetailsActivity::class.java).apply {
                putExtra("id", id)
                putExtra("vendorCode", vendorCode)
                if (entryLocation.isNotEmpty()) {
                    putExtra(entryLocationKey, entryLocation)
                }
            }
        }

        /**
         * Slug counterpart of createIntentById with the same extra rules; it never writes an id,
         * so only the slug branch of onCreate runs.
         */
        fun createIntentBySlug(
            context: Context?,
            slug: String?,
            entryLocation: String = "",
            vendorCode: String? = null
        ): Intent {
            return Intent(context, CollectionDetailsActivity::class.java).apply {
                putExtra("slug", slug)
                putExtra("vendorCode", vendorCode)
                if (entryLocation.isNotEmpty()) {
                    putExtra(entryLocationKey, entryLocation)
                }
            }
        }
    }

    /**
     * Filled from the intent extras in onCreate; a non-null slug or collectionId decides which
     * fragment factory is used.
     */
    var slug: String? = null
    var collectionId: Long? = null
    var entryLocation: String? = null

    // The vendor code from the intent, passed on to the collection fragment.
    private var searchQuery: String? = null

    private var binding: ActivityCollectionDetailsBinding? = null

    override fun refreshToolbar() {
        invalidateOptionsMenu()
    }

    private fun updateToolbarForFragment(fragment: Fragment?) {
        // Clears flags left by the previous fragment; a fragment type not matched below keeps only
        // this reset state.
        resetToolbarState()
        when (fragment) {
            is CartFragment -> {
                showToolbar()
                setCartMenuVisible(false)
                setSearchMenuVisible(false)
                setToolbarTitle(getTranslatedString("shoppingBag", R.string.shopping_bag))
            }
            is CollectionDetailsFragment -> {
                showToolbar()
                setCartMenuVisible(true)
                setOffersMenuVisible(true)
                setRetakeMenuVisible(false)
                setInfoMenuVisible(false)
                setSearchMenuVisible(true)
            }
            is WishlistProductsListingFragment -> {
                showToolbar()
                setToolbarTitle(getTranslatedString("myWishlist", R.string.my_wishlist))
                setCartMenuVisible(true)
                setOffersMenuVisible(false)
                setSearchMenuVisible(false)
                setInfoMenuVisible(false)
                setShareMenuVisible(false)
            }
            is ProductCategoryTabsFragment -> {
                // The category tabs screen also hides the profile icon and the app bar shadow, and
                // asks the fragment to close its drawer.
                hideProfileIcon()
                showToolbar()
                hideToolbarShadow(binding?.appBar)
                fragment.closeDrawerActivity()
                setToolbarTitle(getTranslatedString("shop", R.string.shop))
            }
        }
    }

    private fun showToolbar() {
        binding?.appBarNoScroll?.apply {
            tvToolbar.visibility = View.VISIBLE
            imgToolbar.visibility = View.GONE
        }
    }

    override fun onShareClicked() {
        // Shares only when the shown fragment is a collection, a referral query is stored in
        // preferences, and the first data entry has both a short URL and CMS content; otherwise
        // the click does nothing.
        if (currentFragment is CollectionDetailsFragment) {
            (currentFragment as? CollectionDetailsFragment)?.collectionMaster?.let { collectionMaster ->
                if(sharedPreferencesManager.getString("deepLinkReferQuery", "").isNotEmpty()) {
                    val urlShortDeeplink = collectionMaster.collectionDataResponse?.data?.firstOrNull()?.genericUrlShortner
                    val contentMaster = collectionMaster.collectionDataResponse?.data?.firstOrNull()?.collectionDataCms
                    if (urlShortDeeplink != null && contentMaster != null) {
                        // The stored referral query is added to the short URL, with a null result
                        // or slug turned into an empty string. The name and image come from the
                        // first CMS entry and data entry.
                        baseShareViewModel.share(
                            ShareType.COLLECTION,
                            ShareBottomSheetConfig(
                                shareName = contentMaster.firstOrNull()?.content?.name,
                                shareUrl = IxdaRoUtility.buildDeepLinkWithReferral(
                                    urlShortDeeplink.shortUrl ?: "",
                                    sharedPreferencesManager,
                                    sharedPreferencesManager.getString("deepLinkReferQuery", "")
                                )?: "",
                                slug = urlShortDeeplink.slug ?: "",
                                imageUrlToLoad = collectionMaster.collectionDataResponse?.data?.firstOrNull()?.imageUrl,
                                screenName = "Collection"
                            )
                        )
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_collection_details) as ActivityCollectionDetailsBinding
        App.appComponent.inject(this)

        // The toolbar becomes the support action bar, so setToolbarTitle and invalidateOptionsMenu
        // act on it; its back arrow delegates to onSupportNavigateUp.
        binding?.appBarNoScroll?.toolbar?.let {
            setSupportActionBar(it)
            it.setNavigationOnClickListener {
                onSupportNavigateUp()
            }
            it.setNavigationIcon(R.drawable.ic_back)

        }


        // Re-runs updateToolbarForFragment on each back-stack change, using whichever fragment
        // then sits in fragmentContainer.
        supportFragmentManager?.addOnBackStackChangedListener {
            updateToolbarForFragment(supportFragmentManager?.findFragmentById(R.id.fragmentContainer))
        }

        // Each field is set only when its key exists, so a key absent from the intent leaves the
        // field null.
        intent?.extras?.apply {
            if (containsKey("slug")) {
                slug = getString("slug")
            }

            if (containsKey("id")) {
                collectionId = getLong("id")
            }

            if (containsKey(entryLocationKey)) {
                entryLocation = getString(entryLocationKey)
            }

            if (containsKey("vendorCode")) {
                searchQuery = getString("vendorCode")
            }
        }

        // An entry location selects the AndEntry factory, and without one the plain factory is
        // used. Each companion factory writes only one of slug or id, so for those intents only
        // one of these two blocks adds a fragment.
        slug?.let { slug ->
            entryLocation?.let {
                addFragment(
                    CollectionDetailsFragment.newInstanceBySlugAndEntry(
                        slug,
                        it,
                        searchQuery
                    )
                )
            } ?: kotlin.run {
                addFragment(CollectionDetailsFragment.newInstanceBySlug(slug, searchQuery))
            }
        }


        collectionId?.let { id ->
            entryLocation?.let {
                addFragment(CollectionDetailsFragment.newInstanceByIdAndEntry(id, it, searchQuery))
            } ?: kotlin.run {
                addFragment(CollectionDetailsFragment.newInstanceById(id, searchQuery))
            }
        }
    }

    override fun onDestroy() {
        // Dropped before super.onDestroy so the binding is not held past the activity's lifetime.
        binding = null
        super.onDestroy()
    }

    override fun setToolbarTitle(title: String) {
        supportActionBar?.title = title
    }
}
