/*
 * Hosts the offers screen in a single fragment container and starts with the offers host fragment.
 * An intent extra tells that fragment whether to open the "for you" section. A back-stack listener
 * reads whichever fragment sits in the container after each change and sets the toolbar title,
 * menu items and back navigation to match it.
 */
package com.ixdaro.ecommerce.product.offers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.databinding.ActivityOffersBinding
import com.ixdaro.ecommerce.product.cart2.CartFragment
import com.ixdaro.ecommerce.wishlist.WishlistProductsListingFragment

class OffersActivity : BaseActivityCustomer() {

    /**
     * Stays false unless the launching intent carries the SHOULD_OPEN_FOR_YOU extra.
     */
    private var shouldOpenForYou: Boolean = false

    private var binding: ActivityOffersBinding? = null

    companion object {
        /**
         * Always sets the flag to true. Intents built another way get false.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, OffersActivity::class.java).apply {
                putExtra("SHOULD_OPEN_FOR_YOU", true)
            }
        }
    }

    /**
     * Left empty. updateToolbarForFragment hides the share menu for every fragment it handles.
     */
    override fun onShareClicked() {}

    /**
     * Runs from the back-stack listener. A fragment of any other type keeps the previous menus and
     * title, apart from share being hidden.
     */
    private fun updateToolbarForFragment(fragment: Fragment?) {
        setShareMenuVisible(false)
        when (fragment) {
            is OffersHostFragment -> {
                showOffersToolbar()
            }
            is CartFragment -> {
                setCartMenuVisible(false)
                setSearchMenuVisible(false)
                supportActionBar?.setTitle(getTranslatedString("shoppingBag", R.string.shopping_bag))
            }
            is WishlistProductsListingFragment -> {
                setCartMenuVisible(true)
                setOffersMenuVisible(false)
                supportActionBar?.setTitle(getTranslatedString("myWishlist", R.string.my_wishlist))
                binding?.let { b ->
                    b.toolbar.setNavigationIcon(R.drawable.ic_back)
                    b.toolbar.setNavigationOnClickListener { onBackPressed() }
                }
            }
        }
    }

    private fun showOffersToolbar() {
        setCartMenuVisible(true)
        setOffersMenuVisible(false)
        supportActionBar?.setTitle(getString(R.string.offers_menu_action))
        // The binding is null after onDestroy, so the toolbar is touched only while the layout
        // still exists.
        binding?.let { b ->
            b.toolbar.setNavigationIcon(R.drawable.ic_back)
            b.toolbar.setNavigationOnClickListener { onBackPressed() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityOffersBinding>(this, R.layout.activity_offers)

        intent?.extras?.let { extras ->
            if (extras.containsKey("SHOULD_OPEN_FOR_YOU")) {
                shouldOpenForYou = extras.getBoolean("SHOULD_OPEN_FOR_YOU")
            }
        }

        setSupportActionBar(binding?.toolbar)
        // Registered before the first fragment is shown, so the toolbar is updated on each later
        // back-stack change.
        supportFragmentManager.addOnBackStackChangedListener {
            updateToolbarForFragment(supportFragmentManager.findFragmentById(R.id.fragmentContainer))
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        showFragment(OffersHostFragment.newInstance(shouldOpenForYou))
    }

    override fun onDestroy() {
        // Dropping the binding releases the inflated views. The nullable accesses elsewhere depend
        // on this.
        binding = null
        super.onDestroy()
    }
}
