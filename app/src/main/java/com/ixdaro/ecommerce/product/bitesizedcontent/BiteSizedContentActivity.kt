/*
 * Hosts the quickie content screens in one fragment container, choosing the first screen from an
 * intent extra. That screen is either the tag fragment, with a description fragment stacked on top
 * when a detail id is given, or the description fragment alone. Every fragment is added to the
 * back stack. A back-stack listener then rebuilds the toolbar for whichever fragment is current:
 * it hides all menu items and re-enables only the ones that screen uses. The binding is released
 * in onDestroy, and every later access goes through safe calls.
 */
package com.ixdaro.ecommerce.product.bitesizedcontent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.databinding.ActivityBiteSizedContentBinding
import com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentag.BiteSizedContentTagFragment
import com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentdescription.BiteSizedContentDescriptionFragment
import com.ixdaro.ecommerce.product.cart2.CartFragment
import com.ixdaro.ecommerce.product.category.ProductCategoryTabsFragment
import com.ixdaro.ecommerce.wishlist.WishlistProductsListingFragment

class BiteSizedContentActivity : BaseActivityCustomer() {

    private var binding : ActivityBiteSizedContentBinding? = null

    private var quickieTag: String? = null
    private var quickieDetailId: String? = null

    companion object {
        /**
         * The extra keys written here must match the ones onCreate reads, or the activity falls
         * back to its defaults.
         */
        fun createIntent(
            context: Context,
            biteSizeContentFragmentType: BiteSizeContentFragmentType,
            quickieTag: String?,
            quickieDetailId: String?
        ) : Intent {
            return Intent(context, BiteSizedContentActivity::class.java).apply {
                putExtra("biteSizeContentFragmentType", biteSizeContentFragmentType)
                putExtra("quickieTag", quickieTag)
                putExtra("quickieDetailId", quickieDetailId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bite_sized_content)
        setupTransitions()
        // The safe cast yields null when the extra is missing or of another type, and the when
        // below treats null like the tag case.
        val biteSizeContentFragmentType = intent.getSerializableExtra("biteSizeContentFragmentType") as? BiteSizeContentFragmentType
        quickieTag = intent.getStringExtra("quickieTag")
        quickieDetailId = intent.getStringExtra("quickieDetailId")
        when (biteSizeContentFragmentType) {
            null, BiteSizeContentFragmentType.BiteSizedContentTag -> {
                addInitialFragments()
            }
            BiteSizeContentFragmentType.BiteSizedContentDescription -> {
                openBiteSizeDescription(null)
            }
        }
        setupBackNavigation()
        // This fires for every back stack change, including the initial transactions since they
        // use addToBackStack, so the toolbar always follows the top fragment.
        supportFragmentManager.addOnBackStackChangedListener { restoreAppBar(this) }
    }

    private fun addInitialFragments() {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragmentContainer,
                BiteSizedContentTagFragment.newInstance(quickieTag),
                BiteSizedContentTagFragment::class.java.name
            )
            .addToBackStack(BiteSizedContentTagFragment::class.java.name)
            .commit()
        // The description is added, not replaced, so the tag fragment stays underneath. With id
        // "abc" the stack holds two entries and back reveals the tags; with a null or blank id
        // only the tag fragment is shown.
        if(!quickieDetailId.isNullOrBlank()) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.fragmentContainer,
                    BiteSizedContentDescriptionFragment.newInstance(quickieDetailId),
                    BiteSizedContentDescriptionFragment::class.java.name
                )
                .addToBackStack(BiteSizedContentDescriptionFragment::class.java.name)
                .commit()
        }
    }

    /**
     * The parameter shadows the quickieDetailId field, so this path uses only the value passed in.
     */
    private fun openBiteSizeDescription(quickieDetailId: String?) {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragmentContainer,
                BiteSizedContentDescriptionFragment.newInstance(quickieDetailId),
                BiteSizedContentDescriptionFragment::class.java.name
            )
            .addToBackStack(BiteSizedContentDescriptionFragment::class.java.name)
            .commit()
    }

    /**
     * updateAppBar calls this first, so each branch there only has to turn on what its screen
     * needs.
     */
    private fun resetMenuItems() {
        setCartMenuVisible(false)
        setSearchMenuVisible(false)
        setShareMenuVisible(false)
        setOffersMenuVisible(false)
        setWishlistMenuVisible(false)
        setInfoMenuVisible(false)
        setMoreMenuVisible(false)
    }

    private fun showShopMenuItems() {
        setCartMenuVisible(true)
        setSearchMenuVisible(true)
        setWishlistMenuVisible(true)
    }

    private fun restoreAppBar(activity: BiteSizedContentActivity) {
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        activity.updateAppBar(fragment)
    }

    override fun onShareClicked() {

    }

    /**
     * Makes the toolbar the action bar, shows the logo image and routes the back icon to
     * onBackPressed, so toolbar back and system back pop the same stack. It is called again for
     * quickie fragments to bring back the cart item hidden by resetMenuItems.
     */
    private fun setupBackNavigation() {
        binding?.appBarLayout?.apply {
            setSupportActionBar(toolbar)
            setCartMenuVisible(true)
            supportActionBar?.title = ""
            imgToolbar.setImageDrawable(ContextCompat.getDrawable(this@BiteSizedContentActivity, R.drawable.mg_quickies))
            imgToolbar.visibility = View.VISIBLE
            toolbar.setNavigationIcon(R.drawable.ic_back)
            toolbar.setNavigationOnClickListener { onBackClicked(this@BiteSizedContentActivity, it) }
        }
    }

    private fun onBackClicked(activity: BiteSizedContentActivity, view: View) {
        activity.onBackPressed()
    }

    /**
     * The when has no else branch, so a null or unlisted fragment leaves every menu item hidden
     * and the title text unchanged.
     */
    private fun updateAppBar(fragment: Fragment?) {
        resetMenuItems()
        binding?.appBarLayout?.tvToolbar?.let {
            when (fragment) {
                is ProductCategoryTabsFragment -> {
                    showToolbarTitle()
                    it.text = getString(R.string.shop)
                    showShopMenuItems()
                }
                is CartFragment -> {
                    showToolbarTitle()
                    it.setText(R.string.shopping_bag)
                    setCartMenuVisible(false)
                }
                is BiteSizedContentTagFragment, is BiteSizedContentDescriptionFragment -> {
                    it.text = ""
                    setupBackNavigation()
                }
                is WishlistProductsListingFragment -> {
                    showToolbarTitle()
                    it.setText(getTranslatedString("myWishlist", R.string.my_wishlist))
                    setCartMenuVisible(true)
                    setSearchMenuVisible(false)
                    setOffersMenuVisible(false)
                }
            }
        }
    }

    /**
     * Swaps the logo for the text title; screens with a named title call this before setting their
     * text.
     */
    private fun showToolbarTitle() {
        binding?.appBarLayout?.apply {
            tvToolbar.visibility = View.VISIBLE
            imgToolbar.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        // The binding is dropped before super so later safe calls through binding do nothing.
        binding = null
        super.onDestroy()
    }

}
