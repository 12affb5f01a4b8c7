/*
 * Drives the product listing screens under Robolectric against the rule's backend: category
 * listings reached through the router, a subcategory page and a widget landing page. openCategory
 * routes from the home screen and digs the listing fragment out of the tabs fragment's children.
 * prices() reads offer prices from the listing's adapter, and tapTileButton finds a product's tile
 * by its name text. Tests that change a Firebase Remote Config value undo it in a finally block.
 * The bag tests sign a member in on the backend first, then read her cart back from the backend
 * with bagHolds.
 */
package com.ixdaro.ecommerce.product.category

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.authentication.AccountTestBackend
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.router.RouterSlug
import com.ixdaro.ecommerce.common.splash.StubBackend
import com.ixdaro.ecommerce.common.splash.assertDrawnApart
import com.ixdaro.ecommerce.common.splash.shownTexts
import com.ixdaro.ecommerce.common.splash.idleUntil
import com.ixdaro.ecommerce.newwidget.NewWidgetFragment
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.product.category.sort_filter.filter.FilterBottomSheetFragment
import com.ixdaro.ecommerce.product.category.sort_filter.filter.brands.FilterBrandsFragment
import com.ixdaro.ecommerce.product.category.sort_filter.filter.price.FilterPriceFragment
import com.ixdaro.ecommerce.product.category.sort_filter.sort.SortBottomSheetFragment
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsActivity
import com.ixdaro.ecommerce.product.productdetails.preorder.PreOrderDialogFragment
import com.ixdaro.ecommerce.product.response.filter.PriceFilterRequest
import com.ixdaro.ecommerce.product.response.filter.PriceOffer
import com.ixdaro.ecommerce.common.splash.launch
import com.ixdaro.ecommerce.product.count
import com.ixdaro.ecommerce.product.descendants
import com.ixdaro.ecommerce.product.findFragment
import com.ixdaro.ecommerce.product.route
import com.ixdaro.ecommerce.product.startAtHome
import com.ixdaro.ecommerce.v2.product.models.Product
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Job 14: the router's category listing shows the backend's products of the category; sort and price narrow or reorder them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class CategoryListingTest {

    /**
     * The rule's server is what the sign-ins and bagHolds talk to, so every backend read in this
     * class goes through this field.
     */
    @get:Rule
    val backend = StubBackend()

    /**
     * Tests that set a remote flag start home themselves and pass it in, so the flag is set after
     * home starts and before the listing opens.
     */
    private fun openCategory(route: RouterSlug, home: DrawerActivity = startAtHome()): ProductCategoryFragment {
        // The route's screen is the drawer activity; the listing opens as one of its fragments,
        // not as a new activity.
        val drawer = home.route<DrawerActivity>("product-category", "show", route)
        var listing: ProductCategoryFragment? = null
        // The listing is a child of ProductCategoryTabsFragment, not of the drawer. The safe calls
        // keep the check false while the tabs fragment or its children are missing. It passes only
        // once the listing has a view.
        idleUntil("the category's listing") {
            listing = (drawer.currentFragment as? ProductCategoryTabsFragment)
                ?.childFragmentManager?.fragments?.filterIsInstance<ProductCategoryFragment>()?.firstOrNull()
            listing?.view != null
        }
        // The wait ends only after listing?.view was non-null, so the assertion here cannot fail.
        return listing!!
    }

    /** The offer prices of the listed products, top to bottom. */
    private fun ProductCategoryFragment.prices(): List<Int?> {
        // Items that are not a PersonalizedWidget wrapping a Product, and products with a null
        // offerPrice, are dropped by mapNotNull. A missing list or adapter gives an empty list
        // rather than an error.
        val adapter = requireView().findViewById<RecyclerView>(R.id.eachMakeupRecyclerview)?.adapter as? ListAdapter<*, *>
        return adapter?.currentList.orEmpty().mapNotNull { ((it as? PersonalizedWidget)?.actualItem as? Product)?.offerPrice }
    }

    @Test
    fun aCategoryListsItsProductsAndSortingByPriceReordersThem() {
        // The lips category holds three products in the backend's data, which the waits and sorted
        // list below depend on.
        val listing = openCategory(RouterSlug(slug = "lips"))
        // Waiting for all three prices makes sure the list has loaded before anything is drawn or
        // sorted.
        idleUntil("the lips products") { listing.prices().size == 3 }
        // The category's tab, Filter, Sort and a product's name, line and prices are drawn apart, inside the window.
        idleUntil("the product tiles") { shownTexts(listing.requireView()).any { it.first.text.toString() == "₹ 399" } }
        assertDrawnApart(listing.requireView(), "Lips", "Filter", "Sort", "Matte Lipstick", "Long-wear matte finish", "₹ 399", "₹ 499")
        // The no-result message and its button belong to the hidden no-result block.
        val noResult = listing.requireView().findViewById<View>(R.id.layout_no_result)!!
        // The no-result block is GONE while products are listed.
        assertEquals(View.GONE, noResult.visibility)
        // The clear button's parent is that block, so hiding the block hides the button too.
        assertEquals(noResult, listing.requireView().findViewById<View>(R.id.btn_clear)!!.parent)

        // Sort opens a bottom sheet in the listing's child fragment manager, tagged with its class
        // name.
        listing.requireView().findViewById<View>(R.id.txtSort)!!.performClick()
        var sheet: SortBottomSheetFragment? = null
        idleUntil("the sort sheet") {
            sheet = listing.childFragmentManager.findFragmentByTag("SortBottomSheetFragment") as? SortBottomSheetFragment
            sheet?.view != null
        }
        // Options are matched by the localized price_high_low string, not a fixed text. first()
        // throws if no radio button carries it.
        val options = sheet!!.requireView().descendants().filterIsInstance<RadioButton>()
        options.first { it.text == listing.getString(R.string.price_high_low) }.performClick()

        // High to low puts 44900 first. The two equal 39900 prices are alike, so the check does
        // not depend on how the sort orders ties.
        idleUntil("the listing sorted high to low") { listing.prices() == listOf(44900, 39900, 39900) }
    }

    @Test
    fun bothTilesOfARowDrawTheirNamesAndPrices() {
        val listing = openCategory(RouterSlug(slug = "eyes"))
        // The second tile's price is waited for before the check, so both tiles of the row have
        // been bound when they are measured.
        idleUntil("the second tile's price") { shownTexts(listing.requireView()).any { it.first.text.toString() == "₹ 599" } }
        assertDrawnApart(listing.requireView(), "Bold Kajal", "₹ 249", "Lift Mascara", "Volume and curl", "₹ 599")
    }

    @Test
    fun aPriceRangeFromASuggestionLinkNarrowsTheList() {
        // One PriceFilterRequest whose PriceOffer spans 0 to 40000, sent as Gson JSON in the
        // route. That bound admits the two 39900 lips products and leaves out the 44900 one.
        val upTo400 = Gson().toJson(listOf(PriceFilterRequest(PriceOffer(listOf(0, 40000)))))
        val home = startAtHome()
        // Links carry price ranges from the new search suggestions; the listing applies them while that feature is on.
        FirebaseRemoteConfig.getInstance().setValue("showNewSearchSuggestion", "true")
        try {
            val listing = openCategory(RouterSlug(slug = "lips", priceFilterList = upTo400), home)
            // Only the two 39900 products pass the range, so the expected list holds just those.
            idleUntil("the products up to 400") { listing.prices() == listOf(39900, 39900) }
        } finally {
            // The remote config stand-in outlives the test: other screens must see the flag off again.
            FirebaseRemoteConfig.getInstance().setValue("showNewSearchSuggestion", "false")
        }
    }

    @Test
    fun theFilterSheetOffersTheCategoriesPriceRangesAndBrands() {
        val home = startAtHome()
        // The brands filter is offered while the listing's brand tab is switched on remotely.
        FirebaseRemoteConfig.getInstance().setValue("plpBrandTab", """{"shouldShowTab": true, "url": "brands"}""")
        try {
            val listing = openCategory(RouterSlug(slug = "eyes"), home)
            // The eyes category holds two products. The filter sheet is opened only after they are
            // listed.
            idleUntil("the eyes products") { listing.prices().size == 2 }
            listing.requireView().findViewById<View>(R.id.txtFilter)!!.performClick()
            var sheet: FilterBottomSheetFragment? = null
            idleUntil("the filter kinds") {
                // The sheet lives in the listing's child fragment manager under its class name.
                // The wait passes once its kinds list has rows.
                sheet = listing.childFragmentManager.findFragmentByTag("FilterBottomSheetFragment") as? FilterBottomSheetFragment
                (sheet?.view?.findViewById<RecyclerView>(R.id.rvCategories)?.count ?: 0) > 0
            }
            // The four categories, then Price and Brands; a kind's row opens its choices.
            val kinds = sheet!!.requireView().findViewById<RecyclerView>(R.id.rvCategories)
            // Positions 0 to 3 are the categories, 4 is Price and 5 is Brands, which openKind's
            // label check relies on.
            assertEquals(6, kinds.count)
            fun openKind(position: Int) {
                // A view holder is created and bound straight through the adapter, so the row need
                // not be laid out or on screen. The label check indexes from position 4, so only
                // positions 4 and 5 work here.
                val adapter = kinds.adapter!!
                val row = adapter.createViewHolder(kinds, adapter.getItemViewType(position))
                adapter.bindViewHolder(row, position)
                assertEquals(listOf("Price", "Brands")[position - 4], row.itemView.findViewById<TextView>(R.id.labelText).text.toString())
                row.itemView.performClick()
            }
            openKind(4)
            // Price opens FilterPriceFragment inside the sheet's own child fragments, with one
            // checkbox for each of its three ranges.
            idleUntil("the price ranges") { findFragment(sheet!!.childFragmentManager.fragments, FilterPriceFragment::class.java)?.view?.descendants()?.filterIsInstance<CheckBox>()?.size == 3 }
            openKind(5)
            idleUntil("the brands") {
                // Brands lists exactly one brand's checkbox, compared by its text.
                findFragment(sheet!!.childFragmentManager.fragments, FilterBrandsFragment::class.java)?.view?.descendants()?.filterIsInstance<CheckBox>()?.map { it.text.toString() } == listOf("Ixdaro")
            }
        } finally {
            // Runs even when an assertion fails, so later tests do not see the brand tab switched
            // on.
            FirebaseRemoteConfig.getInstance().setValue("plpBrandTab", "")
        }
    }

    @Test
    fun aSubCategoryListsItsProducts() {
        // The subcategory page is its own activity, launched from the intent the factory builds
        // with home as its context.
        val page = launch<ProductDetailsActivity>(ProductDetailsActivity.createSubcategoryIntent(startAtHome(), "kajal", "eyes", "Kajal", "Shop")).get()
        idleUntil("the kajal products") { (page.findViewById<RecyclerView>(R.id.rvProductListingOfSubCategory)?.count ?: 0) > 0 }
        // After waiting for any row, the count must be exactly one: the kajal subcategory has a
        // single product.
        assertEquals(1, page.findViewById<RecyclerView>(R.id.rvProductListingOfSubCategory).count)
        // The action bar title must read Kajal, one of the names handed to the intent.
        assertEquals("Kajal", page.supportActionBar?.title)
    }

    /** Taps the shown button [buttonId] on the tile of the product [name], once the listing shows it. */
    private fun ProductCategoryFragment.tapTileButton(name: String, buttonId: Int) =
        tapTileButton({ requireView().findViewById<RecyclerView>(R.id.eachMakeupRecyclerview) }, name, buttonId)

    /** Taps the shown button [buttonId] on the tile of the product [name], once [screen] shows it. */
    private fun tapTileButton(screen: () -> View?, name: String, buttonId: Int) {
        // Every view that contains a name text equal to name passes the filter, the screen's outer
        // views included. lastOrNull keeps the last of these, in descendants' order, that also
        // holds the button. Only a shown button with that id is taken.
        var button: View? = null
        idleUntil("$name's button") {
            button = screen()?.descendants()
                ?.filter { it.findViewById<TextView>(R.id.tvProductName)?.text?.toString() == name }
                ?.lastOrNull { it.findViewById<View>(buttonId) != null }?.descendants()?.firstOrNull { it.id == buttonId && it.isShown }
            button != null
        }
        // The wait ended only once a button was found, so the assertion holds.
        button!!.performClick()
    }

    /**
     * Reads the member's cart from the backend and looks for the productId pair in the raw JSON
     * text. A null memberId goes into the query as the text null.
     */
    private fun bagHolds(memberId: String?, productId: String) =
        AccountTestBackend.get(backend.server, "cart-manager-ms/cart?identifier=$memberId").contains("\"productId\":\"$productId\"")

    @Test
    fun aValidInviteCodeTypedInThePreOrderDialogPutsThePreOrderInTheBag() {
        val member = AccountTestBackend.signIn(backend.server, "9876543210")
        // The skin category holds the night cream, p-402, a pre-order whose tile shows
        // btnPreOrder.
        val listing = openCategory(RouterSlug(slug = "skin"))
        // The night cream is a pre-order that takes invite codes: its tile offers pre-order.
        listing.tapTileButton("Night Cream", R.id.btnPreOrder)

        // A lambda, because the dialog is looked up again on each use: once it closes, the lookup
        // gives null, which the final wait relies on.
        val dialog = { listing.childFragmentManager.findFragmentByTag("PreOrderDialogFragment") as? PreOrderDialogFragment }
        idleUntil("the invite code dialog") { dialog()?.view?.isShown == true }
        val code = dialog()!!.requireView().findViewById<TextView>(R.id.tieInviteCode)
        // Checks that the field really takes typing before its text is set.
        assertTrue("the invite code field takes typing", code is EditText && code.onCheckIsTextEditor())
        // The reference code the backend gave at sign-in serves as a valid invite code.
        code.text = member.referenceCode
        dialog()!!.requireView().findViewById<View>(R.id.btnSubmit).performClick()

        // Both the dialog closing and the backend's bag holding p-402 must be true in the same
        // pass.
        idleUntil("the dialog closed and the night cream in the bag") { dialog() == null && bagHolds(member.getId(), "p-402") }
    }

    @Test
    fun aValidInviteCodeTypedInAWidgetPagesPreOrderDialogPutsThePreOrderInTheBag() {
        val member = AccountTestBackend.signIn(backend.server, "9876543210")
        // The landing page is routed to by its slug and opens as a FragmentActivity hosting
        // NewWidgetFragment.
        val page = startAtHome().route<FragmentActivity>("landing-page", "show", RouterSlug(slug = "app-v2-android-lit-landing-page"))
        // Lambdas, so the fragment and its feed are found afresh on every check rather than held
        // from before they exist.
        val widgets = { findFragment(page.supportFragmentManager.fragments, NewWidgetFragment::class.java) }
        val feed = { widgets()?.view?.findViewById<RecyclerView>(R.id.rvPersonalizedFeed) }
        // The member scrolls down to the page's Night care widget: the night cream, a pre-order that takes invite codes.
        idleUntil("the page's widgets") { (feed()?.adapter?.itemCount ?: 0) >= 3 }
        // Scrolling to the last item makes the feed lay out that widget, so its tiles can be found
        // among the views.
        feed()!!.scrollToPosition(feed()!!.adapter!!.itemCount - 1)
        // On the widget page the pre-order button id is preOrderButton, not the listing's
        // btnPreOrder.
        tapTileButton(feed, "Night Cream", R.id.preOrderButton)

        val dialog = { widgets()!!.childFragmentManager.findFragmentByTag("PreOrderDialogFragment") as? PreOrderDialogFragment }
        idleUntil("the invite code dialog") { dialog()?.view?.isShown == true }
        // Here the dialog belongs to the widget fragment's child fragment manager, not the
        // listing's.
        val code = dialog()!!.requireView().findViewById<EditText>(R.id.tieInviteCode)
        // The field is focused first, then given text through its input connection as a keyboard
        // commit. The 1 puts the cursor after the new text.
        code.requestFocus()
        code.onCreateInputConnection(EditorInfo())!!.commitText(member.referenceCode, 1)
        dialog()!!.requireView().findViewById<View>(R.id.btnSubmit).performClick()

        // The same product, p-402, must reach the bag as in the listing's pre-order test.
        idleUntil("the dialog closed and the night cream in the bag") { dialog() == null && bagHolds(member.getId(), "p-402") }
    }

    @Test
    fun theNightCareTileShowsTheBagsPrices() {
        val page = startAtHome().route<FragmentActivity>("landing-page", "show", RouterSlug(slug = "app-v2-android-lit-landing-page"))
        val feed = { findFragment(page.supportFragmentManager.fragments, NewWidgetFragment::class.java)?.view?.findViewById<RecyclerView>(R.id.rvPersonalizedFeed) }
        // The member scrolls down to the Night care widget: the night cream's tile reads as the bag does.
        idleUntil("the page's widgets") { (feed()?.adapter?.itemCount ?: 0) >= 3 }
        feed()!!.scrollToPosition(feed()!!.adapter!!.itemCount - 1)
        // containsAll ignores order and extra texts; the name and both prices must all be shown.
        idleUntil("the night cream's prices") { shownTexts(feed()!!).map { it.first.text.toString() }.containsAll(listOf("Night Cream", "₹ 1,299", "₹ 1,399")) }
    }

    @Test
    fun aTilesAddToBagPutsTheProductInTheBag() {
        val member = AccountTestBackend.signIn(backend.server, "9876543210")
        val listing = openCategory(RouterSlug(slug = "skin"))
        // The serum's tile has an add-to-bag button, whose tap must put p-401 in the member's
        // backend cart.
        listing.tapTileButton("Glow Serum", R.id.btnAddToBag)
        idleUntil("the glow serum in the bag") { bagHolds(member.getId(), "p-401") }
    }
}
