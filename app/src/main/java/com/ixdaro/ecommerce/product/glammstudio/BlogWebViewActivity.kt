/*
 * Hosts a blog page in a standalone activity. createIntent packs the URL, title, share URL, tag
 * and back flag into extras, which are read lazily; onCreate then places an IxdaRoWebViewFragment
 * built from them in the container. After each back stack change, the toolbar is reset for
 * whatever fragment is on top. A back press goes first to the top fragment if it implements
 * OnBackPressed and reaches the default dispatcher only when that fragment does not consume it.
 * Sharing builds its configuration from the same extras plus a stored message template.
 */
package com.ixdaro.ecommerce.product.glammstudio

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.share.ShareBottomSheetConfig
import com.ixdaro.ecommerce.common.share.ShareType
import com.ixdaro.ecommerce.common.terms.IxdaRoWebViewFragment
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.ActivityBlogWebViewBinding
import com.ixdaro.ecommerce.product.cart2.CartFragment
import com.ixdaro.ecommerce.wishlist.WishlistProductsListingFragment

class BlogWebViewActivity : BaseActivityCustomer() {
    private var binding: ActivityBlogWebViewBinding? = null

    /**
     * Each extra is read on first access and may be null. It becomes an empty string wherever it
     * is passed to the web fragment.
     */
    private val blogWebUrl: String? by lazy { intent.getStringExtra("blogWebUrl") }
    private val title: String? by lazy { intent.getStringExtra("title") }
    private val shareUrl: String? by lazy { intent.getStringExtra("shareUrl") }
    private val urlTag: String? by lazy { intent.getStringExtra("urlTag") }
    private val canGoBack: Boolean by lazy { intent.getBooleanExtra("canGoBack", false) }

    /**
     * Fills the stored template with title and shareUrl on first use. A missing template is read
     * as an empty string, and a null result also becomes empty.
     */
    private val whatsAppMsgProduct by lazy {
        IxdaRoUtility.replaceShareMessagePlaceholders(
            sharedPreferencesManager.getString("blogWhatsappShareMsg", ""),
            title,
            shareUrl,
            sharedPreferencesManager
        ).orEmpty()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_blog_web_view)
        binding?.let { binding ->
            setSupportActionBar(binding.toolbarLayout.toolbar)

            binding.toolbarLayout.toolbar.navigationIcon = ContextCompat.getDrawable(this,R.drawable.ic_back)
            binding.toolbarLayout.toolbar.setNavigationOnClickListener { navigateBack() }

            // Every back stack change looks up the fragment now in the container and applies its
            // toolbar setup.
            fragmentManager?.addOnBackStackChangedListener {
                updateToolbarTitle(supportFragmentManager.findFragmentById(R.id.fragmentContainer))
            }

            binding.toolbarLayout.toolbar.setNavigationOnClickListener { navigateBack() }
            binding.toolbarLayout.toolbar.setNavigationIcon(R.drawable.ic_back)

            // The blog web fragment is the first content. canGoBack is false unless the intent set
            // it.
            replaceFragment(
                IxdaRoWebViewFragment.newBlogWebInstance(
                    title.orEmpty(),
                    blogWebUrl.orEmpty(),
                    shareUrl.orEmpty(),
                    urlTag.orEmpty(),
                    canGoBack = canGoBack
                )
            )
        }
    }

    companion object {
        fun createIntent(
            context: Context,
            blogWebUrl: String,
            title: String,
            shareUrl: String,
            urlTag: String,
            canGoBack: Boolean = false
        ): Intent {
            return Intent(
                context, BlogWebViewActivity::class.java
            ).apply {
                putExtra("blogWebUrl", blogWebUrl)
                putExtra("title", title)
                putExtra("shareUrl", shareUrl)
                putExtra("urlTag", urlTag)
                putExtra("canGoBack", canGoBack)
                // FLAG_ACTIVITY_NEW_TASK allows the intent to be started from a Context that is
                // not an Activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returning true marks the item as handled, so the base class does not also process
            // it.
            R.id.glammStudioShare -> {
                onShareClicked()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onShareClicked() {
        baseShareViewModel.share(
            ShareType.BLOG_TYPE,
            ShareBottomSheetConfig(
                shareTitle = title,
                shareMessage = whatsAppMsgProduct,
                shareUrl = shareUrl,
                screenName = "Blog"
            )
        )
    }

    private fun updateToolbarTitle(fragment: Fragment?) {
        // Share is hidden for every fragment. Only the cart and wishlist cases change the other
        // menu items, and other fragment types keep the current title.
        setShareMenuVisible(false)
        binding?.let { binding ->
            when (fragment) {
                is IxdaRoWebViewFragment -> {
                    binding.toolbarLayout.toolbar.title = title
                }
                is CartFragment -> {
                    hideProfileIcon()
                    setCartMenuVisible(false)
                    setMoreMenuVisible(false)
                    binding.toolbarLayout.toolbar.title = getTranslatedString(
                        "shoppingBag",
                        R.string.shopping_bag
                    )
                }
                is WishlistProductsListingFragment -> {
                    hideProfileIcon()
                    setCartMenuVisible(true)
                    setMoreMenuVisible(false)
                    setOffersMenuVisible(false)
                    setSearchMenuVisible(false)
                    binding.toolbarLayout.toolbar.title = getTranslatedString(
                        "myWishlist",
                        R.string.my_wishlist
                    )
                }
            }
        }
    }

    /**
     * Enabled from the start, so it receives every back press while the activity is active.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // If the fragment did not consume the press, this callback is disabled first so the
            // dispatcher skips it and runs the next handler or the default finish. Calling the
            // dispatcher while still enabled would re-enter this method.
            if (!handleBackPress()) {
                // Temporarily disable the callback
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                // Re-enable the callback for future
                isEnabled = true
            }
        }
    }

    /**
     * Returns true when the press was consumed. The fragment's onBackPressed returns true when it
     * has nothing to go back to, so that result is inverted. Fragments without OnBackPressed never
     * consume the press.
     */
    private fun handleBackPress(): Boolean {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        return when (fragment) {
            is OnBackPressed -> {
                !fragment.onBackPressed()
            }
            else -> {
                false
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared after super so the activity no longer holds the binding once it is destroyed.
        binding = null
    }
}
