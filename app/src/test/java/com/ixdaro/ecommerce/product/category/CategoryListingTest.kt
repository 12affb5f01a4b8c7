package com.ixdaro.ecommerce.product.category

import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.router.RouterSlug
import com.ixdaro.ecommerce.common.splash.StubBackend
import com.ixdaro.ecommerce.common.splash.idleUntil
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.product.category.sort_filter.sort.SortBottomSheetFragment
import com.ixdaro.ecommerce.product.response.filter.PriceFilterRequest
import com.ixdaro.ecommerce.product.response.filter.PriceOffer
import com.ixdaro.ecommerce.product.descendants
import com.ixdaro.ecommerce.product.route
import com.ixdaro.ecommerce.product.startAtHome
import com.ixdaro.ecommerce.v2.product.models.Product
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 14: the router's category listing shows the backend's products of the category; sort and price narrow or reorder them. */
@RunWith(RobolectricTestRunner::class)
class CategoryListingTest {

    @get:Rule
    val backend = StubBackend()

    private fun openCategory(route: RouterSlug, home: DrawerActivity = startAtHome()): ProductCategoryFragment {
        val drawer = home.route<DrawerActivity>("product-category", "show", route)
        var listing: ProductCategoryFragment? = null
        idleUntil("the category's listing") {
            listing = (drawer.currentFragment as? ProductCategoryTabsFragment)
                ?.childFragmentManager?.fragments?.filterIsInstance<ProductCategoryFragment>()?.firstOrNull()
            listing?.view != null
        }
        return listing!!
    }

    /** The offer prices of the listed products, top to bottom. */
    private fun ProductCategoryFragment.prices(): List<Int?> {
        val adapter = requireView().findViewById<RecyclerView>(R.id.eachMakeupRecyclerview)?.adapter as? ListAdapter<*, *>
        return adapter?.currentList.orEmpty().mapNotNull { ((it as? PersonalizedWidget)?.actualItem as? Product)?.offerPrice }
    }

    @Test
    fun aCategoryListsItsProductsAndSortingByPriceReordersThem() {
        val listing = openCategory(RouterSlug(slug = "lips"))
        idleUntil("the lips products") { listing.prices().size == 3 }

        listing.requireView().findViewById<View>(R.id.txtSort)!!.performClick()
        var sheet: SortBottomSheetFragment? = null
        idleUntil("the sort sheet") {
            sheet = listing.childFragmentManager.findFragmentByTag("SortBottomSheetFragment") as? SortBottomSheetFragment
            sheet?.view != null
        }
        val options = sheet!!.requireView().descendants().filterIsInstance<RadioButton>()
        options.first { it.text == listing.getString(R.string.price_high_low) }.performClick()

        idleUntil("the listing sorted high to low") { listing.prices() == listOf(44900, 39900, 39900) }
    }

    @Test
    fun aPriceRangeFromASuggestionLinkNarrowsTheList() {
        val upTo400 = Gson().toJson(listOf(PriceFilterRequest(PriceOffer(listOf(0, 40000)))))
        val home = startAtHome()
        // Links carry price ranges from the new search suggestions; the listing applies them while that feature is on.
        FirebaseRemoteConfig.getInstance().setValue("showNewSearchSuggestion", "true")
        try {
            val listing = openCategory(RouterSlug(slug = "lips", priceFilterList = upTo400), home)
            idleUntil("the products up to 400") { listing.prices() == listOf(39900, 39900) }
        } finally {
            // The remote config stand-in outlives the test: other screens must see the flag off again.
            FirebaseRemoteConfig.getInstance().setValue("showNewSearchSuggestion", "false")
        }
    }
}
