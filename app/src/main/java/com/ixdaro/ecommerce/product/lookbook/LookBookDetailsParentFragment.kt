/*
 * Shows one lookbook inside a drawer activity. It reads which lookbook to load from its arguments,
 * which hold a parcelled Lookbook, a slug with an optional referral code, or a numeric id. It
 * places a LookBookDetailsFragment as its child and owns a bottom add-to-bag button that forwards
 * taps to that child. The child and the video slider call back through the listener methods to
 * reveal, recolour or relabel that button. A back-stack listener on the child fragment manager
 * reports the top child to the activity and hides the button when a cart or wishlist listing is on
 * top. When the screen is reopened, a callback registered with the activity swaps in the new
 * arguments and reloads the child.
 */
package com.ixdaro.ecommerce.product.lookbook

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.BaseActivityCustomerEvent
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiverImpl
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.share.ShareBottomSheetConfig
import com.ixdaro.ecommerce.common.share.ShareType
import com.ixdaro.ecommerce.databinding.ActivityLookBookDetailsBinding
import com.ixdaro.ecommerce.product.cart2.CartFragment
import com.ixdaro.ecommerce.product.model.Lookbook
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsFragment
import com.ixdaro.ecommerce.product.productdetails.v2changes.videos.VideoSlider
import com.ixdaro.ecommerce.wishlist.WishlistProductsListingFragment
import org.parceler.Parcels

class LookBookDetailsParentFragment : BaseFragmentCustomer(), FragmentManager.OnBackStackChangedListener,
        ProductDetailsFragment.ProductDetailsLoadedListener, VideoSlider.VideoInteractor {
    private var binding: ActivityLookBookDetailsBinding? = null
    private var slug: String? = null
    private var referralCode: String? = null
    /**
     * Assigned in onAttach only when the host is a DrawerActivity, and every later use, including
     * the casts to DrawerActivity and BaseActivityCustomer, depends on that host.
     */
    private lateinit var parentActivity: BaseActivityCustomerEvent
    /**
     * Set only by the non-deep-link branch of readArguments when no slug is supplied.
     */
    private var lookbookId: Long? = null
    private var lookbook: Lookbook? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DrawerActivity) {
            parentActivity = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
        // Registered before any child transaction, so the first child placed by
        // showLookBookFragment already triggers onBackStackChanged.
        childFragmentManager.addOnBackStackChangedListener(this)
        // Runs before the view exists so that showLookBookFragment in onViewCreated already knows
        // which source to load.
        readArguments(arguments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_look_book_details, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Every later binding access uses a safe call, so listener callbacks that arrive after the
        // view is gone do nothing.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.appBar?.visibility = View.GONE
        setupBagButton()
        // When this screen is opened again, reuse this fragment with the new instance's arguments
        parentActivity.registerFragmentCallback(LookBookDetailsParentFragment::class.java) {
            // The old bundle is emptied and then replaced, and the fields are re-read from the new
            // one before the child is rebuilt.
            arguments?.clear()
            arguments = it.arguments
            readArguments(arguments)
            showLookBookFragment()
            replaceDrawerFragment(this@LookBookDetailsParentFragment)
        }

        showLookBookFragment()
    }

    override fun refreshOptionsMenu() {
        activity?.invalidateOptionsMenu()
    }

    private fun setupBagButton() {
        binding?.btnAddToBag?.apply {
            text =
                getPreferenceString("addToBag", R.string.added_product_to_bag)
            setOnClickListener {
                onBagButtonClicked()
            }
        }
    }

    private fun onBagButtonClicked() {
        // Taps are forwarded only while the lookbook child is on top; with a cart or wishlist
        // child on top, the button does nothing.
        if (currentFragment is LookBookDetailsFragment) {
            val currentFragment = currentFragment
            (currentFragment as LookBookDetailsFragment).submitSelectedProducts()
        }
    }

    /**
     * Reveals the bag bar when a child reports its data, in cool grey; onPositionSelected later
     * switches the colour to black.
     */
    override fun onDataLoaded() {
        binding?.run {
            if (btnAddToBag.visibility == View.GONE) {
                btnAddToBag.visibility = View.VISIBLE
            }
            if (bagView.visibility == View.GONE) {
                bagView.visibility = View.VISIBLE
            }
            btnAddToBag.setBackgroundColor(ContextCompat.getColor(parentActivity, R.color.cool_grey))
        }
    }

    private fun hideActionViews() {
        binding?.run {
            if (btnAddToBag.visibility == View.VISIBLE) {
                btnAddToBag.visibility = View.GONE
            }
            if (bagView.visibility == View.VISIBLE) {
                bagView.visibility = View.GONE
            }
        }
    }

    /**
     * The sources are checked in a fixed order: a parcelled lookbook first, then a slug, then the
     * id. With none set, the id falls back to 0, so the child gets newInstanceWithId(0).
     */
    private fun showLookBookFragment() {
        // Replace child fragment
        if (lookbook != null) {
            replaceChildFragment(LookBookDetailsFragment.newInstance(lookbook!!))
        } else if (slug != null) {
            replaceChildFragment(LookBookDetailsFragment.newInstanceWithSlug(slug!!, referralCode))
        } else {
            replaceChildFragment(LookBookDetailsFragment.newInstanceWithId(lookbookId ?: 0))
        }
    }

    /**
     * Deep-link arguments yield only a slug, and a referral code is read only when that slug is
     * present. Other arguments yield a slug if present; otherwise they yield the id, which
     * Bundle.getLong returns as 0 when absent, plus the parcelled lookbook.
     */
    private fun readArguments(arguments: Bundle?) {
        arguments?.run {
            if (getBoolean(BranchDeepLinkReceiverImpl.isDeepLinkKey, false)) {
                getString("slug")?.let {
                    slug = it
                    getString("referralCode")?.let { code ->
                        referralCode = code
                    }
                }
            } else {
                if (getString("slug") != null) {
                    slug = getString("slug")
                } else {
                    lookbookId = getLong("id")
                    lookbook = Parcels.unwrap<Lookbook>(getParcelable<Parcelable>("lookbook"))
                }
            }
        }
    }

    /**
     * Lets the child replace the button label, overriding the preference text set in
     * setupBagButton.
     */
    override fun onMessage(text: String) {
        binding?.btnAddToBag?.text = text
    }

    override fun onLoadFailed() {
    }

    /**
     * Pops only when more than one entry exists, so the bottom child is never removed. With a
     * count of 1 it returns false without popping. It returns true only after a successful
     * immediate pop, which also restores the cart menu.
     */
    fun popChildFragment(): Boolean {
        return if (childFragmentManager.backStackEntryCount > 1) {
            if (childFragmentManager.popBackStackImmediate()) {
                (parentActivity as BaseActivityCustomer).setCartMenuVisible(true)
                true
            } else {
                false
            }
        } else {
            false
        }
    }

    /**
     * Shows the bag bar in black, then acts on the flags set by newInstanceAddToCart and
     * newInstanceShare.
     */
    override fun onPositionSelected(position: Int) {
        binding?.run {
            if (btnAddToBag.visibility == View.GONE) {
                btnAddToBag.visibility = View.VISIBLE
            }
            if (bagView.visibility == View.GONE) {
                bagView.visibility = View.VISIBLE
            }
            btnAddToBag.setBackgroundColor(ContextCompat.getColor(parentActivity, R.color.black))
        }
        getArguments()?.apply {
            if (getBoolean("add_to_cart", false)) {
                getBoolean("add_to_cart", false)
                // performClick runs the same listener as a user tap, so the submission goes
                // through onBagButtonClicked.
                binding?.btnAddToBag?.performClick()
            }
            if (getBoolean("share", false)) {
                getBoolean("share", false)
                (parentActivity as DrawerActivity).shareFragment(currentFragment)
            }
        }
    }

    override fun onVideoSelected(videoLabel: String, position: Int) {

    }

    /**
     * Reads whatever child now sits in fragmentContainer, which may be null, and passes it to the
     * activity. Children other than a cart or wishlist listing leave the bar's visibility as it
     * was.
     */
    override fun onBackStackChanged() {
        val fragment = childFragmentManager.findFragmentById(R.id.fragmentContainer)
        (parentActivity as DrawerActivity).setCurrentFragment(fragment)
        when (fragment) {
            is CartFragment -> {
                hideActionViews()
            }
            is WishlistProductsListingFragment -> {
                hideActionViews()
            }
        }
    }

    override fun onButtonsUpdated(isExpanded: Boolean, isDragging: Boolean) {

    }

    /**
     * Shares the video through the activity's share view model. The title and URL come from the
     * slider, and the screen name is fixed.
     */
    override fun onVideoShared(videoUrl: String, imageUrl: String, title: String) {
        (parentActivity as BaseActivityCustomer).baseShareViewModel
                .share(
                        ShareType.VIDEO,
                        ShareBottomSheetConfig(
                                shareUrl = videoUrl,
                                shareTitle = title,
                                screenName = "Home"
                        ))
    }

    companion object {
        @JvmStatic
        fun newInstanceWithId(lookBookId: Long): Fragment = LookBookDetailsParentFragment().apply {
            arguments = Bundle().apply {
                putLong("id", lookBookId)
            }
        }

        @JvmStatic
        fun newInstanceWithSlug(slug: String?): Fragment = LookBookDetailsParentFragment().apply {
            arguments = Bundle().apply {
                putString("slug", slug)
                putBoolean(BranchDeepLinkReceiverImpl.isDeepLinkKey, true)
            }
        }

        @JvmStatic
        fun newInstanceAddToCart(slug: String?): Fragment = Companion.newInstanceWithSlug(slug).apply {
            arguments?.apply {
                putBoolean("add_to_cart", true)
            }
        }
        @JvmStatic
        fun newInstanceShare(slug: String?): Fragment = newInstanceWithSlug(slug).apply {
            arguments?.apply {
                putBoolean("share", true)
            }
        }
    }
}
