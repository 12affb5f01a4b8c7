/*
 * Shows a horizontal pager of product detail pages driven by a launch Intent that newInstance
 * stores in the arguments and readArguments unwraps in onCreate. onCreate seeds page 0 from the
 * intent. onViewCreated then turns the pdp_action extra into boolean extras, installs the adapter
 * and starts collecting swipeProducts from the view model. Each page is a ProductDetailsFragment
 * built from the same intent's extras plus that page's slug. Only page 0 receives the one-shot
 * actions (add to cart, share, scroll to video, write review). Each collected list goes to
 * PDPViewPagerSlugListener, and setSlugs appends slugs and may run a fake-drag swipe tutorial.
 */
package com.ixdaro.ecommerce.product.productdetails

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseFragmentCustomerWidget
import com.ixdaro.ecommerce.common.analytics.adobe.BlogData
import com.ixdaro.ecommerce.common.constants.Constants
import com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiverImpl
import com.ixdaro.ecommerce.databinding.FragmentPDPViewPagerBinding
import com.ixdaro.ecommerce.product.cart2.CartFragment
import com.ixdaro.ecommerce.product.myaccount.skinpreferences.SkinPreferencesActivity
import com.ixdaro.ecommerce.product.productdetails.viewmodel.PDPViewModel
import com.orhanobut.logger.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.parceler.Parcels
import kotlin.jvm.JvmStatic
import kotlin.jvm.internal.Ref

// Pager of product detail pages, starting with the product described by the launch intent
// and extended with the slugs published by the PDP view model.
class PDPViewPagerFragment : BaseFragmentCustomerWidget() {

    /**
     * Null when newInstance received a null intent; every lookup below then falls back to its
     * default. It is also mutated: several methods write boolean extras into it as flags.
     */
    private var launchIntent :Intent? = null
    /**
     * These fields are overwritten on every buildProductFragment call, so they hold the values
     * used for the most recently built page.
     */
    private var vendorCode: String? = null
    private var addToCartRequested: Boolean = false
    private var scrollToVideoRequested: Boolean = false
    private var writeReviewRequested: Boolean = false
    /**
     * Only overwritten when the extra is present; otherwise it keeps its previous value, initially
     * false.
     */
    private var isSurveyFreeProduct = false
    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through ?. so view work
     * does nothing while there is no view.
     */
    private var binding: FragmentPDPViewPagerBinding? = null
    /**
     * Kept so the tutorial's touch listener can cancel a running swipe animation.
     */
    private var swipeAnimator: ValueAnimator? = null

    // slugs shown by the pager, one page each
    private val slugs = mutableListOf<String>()

    // shared with the host activity when it is a ProductDetailsActivity
    private val pdpViewModel by lazy {
        // The lazy delegate resolves on first access, so it must first be read while the fragment
        // is attached. Under ProductDetailsActivity the model is activity-scoped; otherwise it is
        // scoped to this fragment.
        if (activity is ProductDetailsActivity) {
            ViewModelProvider(activity as ProductDetailsActivity, viewModelFactory).get(PDPViewModel::class.java)
        } else {
            ViewModelProvider(this, viewModelFactory).get(PDPViewModel::class.java)
        }
    }

    /**
     * onCreate always adds the resolved initial slug, so this is null only before onCreate has
     * run.
     */
    fun getFirstSlug() : String? {
        return slugs.firstOrNull()
    }

    /**
     * Decides whether the tutorial overlay appears. canShowSwipeTutorial adds one more preference
     * check and decides whether the drag animation also runs.
     */
    private fun shouldShowSwipeTutorial(): Boolean =
        !(launchIntent?.getBooleanExtra("navigate_to_write_review", false) ?: false)
                && sharedPreferencesManager.pdpSwipeTutorialCount < getSwipeThreshold() && firebaseRemoteConfig.getBoolean("showPDPSwipe")


    /**
     * When the animation is allowed, post defers its start until the pager has processed the
     * current message, after setSlugs' notifyDataSetChanged. Otherwise the overlay stays up for 2
     * seconds and then fades.
     */
    private fun scheduleSwipeHint() {
        if (canShowSwipeTutorial()) {
            binding?.pager?.post {
                startSwipeAnimation()
            }
        } else {
            // lifecycleScope cancels the delay if the fragment is destroyed first.
            lifecycleScope.launch {
                delay(2000L)
                fadeOutTutorial()
            }
        }
    }


    /**
     * A non-numeric setting yields 0, and then any count of 0 or more fails the "count <
     * threshold" test, so the tutorial stays hidden.
     */
    private fun getSwipeThreshold(): Int = try {
        sharedPreferencesManager
            .getStringResolved("pdpSwipeTutorialThreshold", R.string.default_pdp_swipe_count).toInt()
    } catch (e: Exception) {
        0
    }


    private fun getViewModel(): PDPViewModel {
        return pdpViewModel
    }

    /**
     * Precedence is deep link, then a "slug" extra, then a non-empty "v2_product_id". A
     * v2_product_id of "" fails the length test and yields "". When the deep-link flag is set, a
     * missing slug also gives "" without trying the other extras.
     */
    private fun resolveInitialSlug(): String {
        return when {
            launchIntent?.getBooleanExtra(BranchDeepLinkReceiverImpl.isDeepLinkKey, false) == true -> {
                launchIntent?.extras?.getString("slug") ?: ""
            }
            launchIntent?.getStringExtra("slug") != null -> {
                launchIntent?.getStringExtra("slug") ?: ""
            }
            launchIntent?.getStringExtra("v2_product_id") != null &&
                    launchIntent?.getStringExtra("v2_product_id")?.length ?: 0 > 0 -> {
                // Copying the id into "slug" means buildProductFragment's "slug" branch matches
                // from now on, because it is tested before the v2_product_id branch.
                launchIntent?.putExtra(
                    "slug",
                    launchIntent?.getStringExtra("v2_product_id") ?: ""
                )
                launchIntent?.getStringExtra("v2_product_id") ?: ""
            }
            else -> ""
        }
    }

    private fun normalizeSlug(slug: String?): String? {
        if (slug == null) return null
        var newSlug = slug

        if (!newSlug.startsWith("/product/") && newSlug.contains("/")) {
            newSlug =  newSlug.substringAfterLast("/")
            newSlug = "/product/$newSlug"
        }

        if (!newSlug.endsWith(".html"))
            newSlug += ".html"

        if (!newSlug.startsWith("/product/"))
            newSlug = "/product/$newSlug"

        Logger.d("new slug is $newSlug")
        return newSlug
    }

    /**
     * The adapter's getItem calls this for each position, and calls it again whenever
     * FragmentStatePagerAdapter recreates a page. While SHOULD_OPEN_SKIN_PREF is true, every call
     * starts SkinPreferencesActivity, because nothing here clears that extra.
     */
    private fun buildProductFragment(index: Int): ProductDetailsFragment {

        if (launchIntent?.getBooleanExtra("SHOULD_OPEN_SKIN_PREF", false) == true) {
            val intent = Intent(context, SkinPreferencesActivity::class.java).apply {
                putExtra("SHOULD_SHOW_SKIP", true)
            }
            startActivity(intent)
        }

        Logger.d("***** handleIntent Called : $launchIntent")
        // Defaults to true both when the extra is absent and when there is no intent.
        val displaySiteWide = launchIntent?.getBooleanExtra("displaySiteWide", true) ?: true
        vendorCode = launchIntent?.getStringExtra("vendorCode")
        val blogData: BlogData? =
            launchIntent?.let {
                if (it.hasExtra("ADOBE_ANALYTIC_DATA")) {
                    Parcels.unwrap<BlogData>(it.getParcelableExtra("ADOBE_ANALYTIC_DATA"))
                } else null
            }
        launchIntent?.let { intent ->
            intent.hasExtra("isSurveyFreeProduct").takeIf { it }
                ?.let { isSurveyFreeProduct = intent.getBooleanExtra("isSurveyFreeProduct", false) }
        }
        var routerVideoUrl: String? = null
        val openWhatsApp: Boolean
        // Index 0 is the launched product and takes its action flags from the intent. Any other
        // index clears the flags in the fields and in the intent. Example: after page 1 is built,
        // a later rebuild of page 0 reads all four extras as false, so the actions do not fire
        // again.
        val isInitialProduct = index == 0
        if (isInitialProduct) {
            launchIntent?.let {
                // Only overwritten when the extra exists; otherwise the last built page's value is
                // reused.
                it.hasExtra("add_to_cart").takeIf { has_it -> has_it }
                    ?.let { _ -> addToCartRequested = it.getBooleanExtra("add_to_cart", false) }
            }
            // True only when the "share" extra exists and is true; false without the extra or
            // without an intent.
            openWhatsApp = launchIntent?.let {
                (it.hasExtra("share").takeIf { it0 -> it0 }?.let { it0 ->
                    it.getBooleanExtra(
                        "share",
                        false
                    )
                }) ?: false
            } ?: false
            launchIntent?.let {
                it.hasExtra("scroll_to_video").takeIf { has_it -> has_it }
                    ?.let { _ -> scrollToVideoRequested = it.getBooleanExtra("scroll_to_video", false) }
            }

            writeReviewRequested = launchIntent?.getBooleanExtra("navigate_to_write_review", false) ?: false

        } else {
            openWhatsApp =  false
            addToCartRequested = false
            scrollToVideoRequested = false
            writeReviewRequested = false

            // once opened don't open it again
            launchIntent?.putExtra("navigate_to_write_review", false)
            launchIntent?.putExtra("add_to_cart", false)
            launchIntent?.putExtra("share", false)
            launchIntent?.putExtra("scroll_to_video", false)
        }

        when {
            // Branches follow the same precedence as resolveInitialSlug. The slug comes from
            // slugs[index], not from the intent, so appended swipe slugs are built with the launch
            // intent's referral code, entry location and vendor code. The index stays in range
            // because getCount returns slugs.size.
            launchIntent?.getBooleanExtra(BranchDeepLinkReceiverImpl.isDeepLinkKey, false) == true -> {
                val extras = launchIntent!!.extras
                return if (extras != null) {
                    val referralCode = extras.getString("referralCode")
                    val slug = slugs[index]
                    val entryLocation =
                        if (launchIntent!!.hasExtra("pr.pr.entry_location")) {
                            launchIntent!!.getStringExtra("pr.pr.entry_location") ?: ""
                        } else {
                            "Other"
                        }
                    routerVideoUrl = launchIntent!!.getStringExtra("routerVideoUrl")
                    ProductDetailsFragment.createWithReferral(
                        slug,
                        referralCode,
                        entryLocation,
                        addToCartRequested,
                        openWhatsApp,
                        scrollToVideoRequested,
                        routerVideoUrl,
                        displaySiteWide,
                        isSurveyFreeProduct,
                        writeReviewRequested,
                        vendorCode
                    )
                } else {
                    // Deep link without extras: an empty-slug page with every option off.
                    ProductDetailsFragment.createDefault("", null, "", false, false)
                }
            }
            launchIntent?.getStringExtra("slug") != null -> {
                val slug = slugs[index]
                val entryLocation =
                    if (launchIntent!!.hasExtra("pr.pr.entry_location")) {
                        launchIntent!!.getStringExtra("pr.pr.entry_location") ?: ""
                    } else {
                        "Other"
                    }
                routerVideoUrl = launchIntent!!.getStringExtra("routerVideoUrl")
                return ProductDetailsFragment.createForSlug(
                    slug,
                    entryLocation,
                    addToCartRequested,
                    openWhatsApp,
                    scrollToVideoRequested,
                    blogData,
                    routerVideoUrl,
                    displaySiteWide,
                    isSurveyFreeProduct,
                    writeReviewRequested, vendorCode
                )
            }
            // Matches only when no "slug" extra exists. The page receives only the id, entry
            // location, add-to-cart flag, site-wide flag and vendor code.
            launchIntent?.getStringExtra("v2_product_id") != null &&
                    launchIntent?.getStringExtra("v2_product_id")?.length ?: 0 > 0 -> {
                val v2ProductId = slugs[index] ?: ""
                val entryLocation =
                    if (launchIntent!!.hasExtra("pr.pr.entry_location")) {
                        launchIntent!!.getStringExtra("pr.pr.entry_location") ?: ""
                    } else {
                        "Other"
                    }
                return ProductDetailsFragment.createForProductId(
                    v2ProductId,
                    entryLocation,
                    addToCartRequested,
                    displaySiteWide,
                    vendorCode
                )
            }
            else -> return ProductDetailsFragment.createDefault("", null, "", false, false)
        }
    }

    /**
     * Converts the pdp_action enum into the boolean extras that buildProductFragment reads for
     * page 0. It must run before setupPager so the first built page sees them; an absent or
     * unknown action changes nothing.
     */
    private fun applyPdpActions() {
        when (launchIntent?.getSerializableExtra("pdp_action") as? Constants.PDP_ACTIONS) {
            Constants.PDP_ACTIONS.ADD -> {
                launchIntent?.putExtra("add_to_cart", true)
            }
            Constants.PDP_ACTIONS.SHARE -> {
                launchIntent?.putExtra("share", true)
            }
            Constants.PDP_ACTIONS.SCROLL_TO_VIDEO -> {
                launchIntent?.putExtra("scroll_to_video", true)
            }
            Constants.PDP_ACTIONS.RATING -> {
                launchIntent?.putExtra("navigate_to_write_review", true)
            }
            else -> {}
        }
    }

    /**
     * Does nothing without a view. Setting the view to GONE at the end stops the invisible overlay
     * from consuming touches. Calling it again just restarts the fade and replaces the listener.
     */
    private fun fadeOutTutorial() {
        if (binding?.swipeTutorial?.root == null) return
        binding?.swipeTutorial?.root?.animate()
            ?.alpha(0f)
            ?.setDuration(500L)
            ?.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding?.swipeTutorial?.root?.visibility = View.GONE
                }
            })
    }

    /**
     * Value runs 0 to -40 over 1500 ms after a 1500 ms delay, then reverses once, so the hint
     * lasts about 4.5 s. fakeDragBy takes a per-frame offset, not a position, so each frame adds
     * factor times the current value. The drag begins at animation start, not during the delay.
     * isFakeDragging guards both endFakeDrag calls, because a cancel also reports end and
     * beginFakeDrag may not have started a drag.
     */
    private fun startSwipeAnimation() {
        // The shared IntRef lets PDPViewPagerAnimatorListener change the sign or scale of the drag while
        // the update listener is reading it between frames.
        val animFactor = Ref.IntRef().apply { element = 1 }

        swipeAnimator = ValueAnimator.ofFloat(0f, -40f).apply {
            repeatCount = 1
            duration = 1500L
            startDelay = 1500L
            repeatMode = ValueAnimator.REVERSE
            addUpdateListener {
                val factor = animFactor.element
                val dragBy = factor * (it.animatedValue as Float)
                Logger.d("Animator ---> $dragBy")
                binding?.pager?.fakeDragBy(dragBy)
            }
            addListener(PDPViewPagerAnimatorListener(animFactor))
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    binding?.pager?.beginFakeDrag()
                }

                override fun onAnimationEnd(animator: Animator) {}
                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}

                override fun onAnimationEnd(animator: Animator) {
                    binding?.pager?.takeIf { it.isFakeDragging }?.endFakeDrag()
                    fadeOutTutorial()
                }

                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}

                override fun onAnimationCancel(animator: Animator) {
                    binding?.pager?.takeIf { it.isFakeDragging }?.endFakeDrag()
                    fadeOutTutorial()
                }
            })
            start()
        }
    }

    /**
     * Same conditions as shouldShowSwipeTutorial, plus the shouldPerformPdpSwipeAnimation
     * preference.
     */
    private fun canShowSwipeTutorial(): Boolean = !(launchIntent?.getBooleanExtra("navigate_to_write_review", false) ?: false)
            && sharedPreferencesManager.pdpSwipeTutorialCount < getSwipeThreshold()
            && firebaseRemoteConfig.getBoolean("showPDPSwipe")
            && sharedPreferencesManager.shouldPerformPdpSwipeAnimation()

    // *********************** Fragment Lifecycle ********************************//
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must precede resolveInitialSlug, which reads launchIntent.
        readArguments()

        // the first page is always the product from the launch intent, even when its slug is empty
        val mainSlug = resolveInitialSlug()

        slugs.add(mainSlug)

    }


    /**
     * Appends without removing duplicates, so a repeated emission adds the same slugs again as new
     * pages. notifyDataSetChanged makes the adapter re-read getCount. Every call also re-evaluates
     * the tutorial.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setSlugs(listOfSlugs: List<String>) {
        Logger.d("listOfSlugs:ProductDetailsActivity:$listOfSlugs")
        listOfSlugs.forEach {
            slugs.add(it)
        }

        // The adapter is null until setupPager runs, so the notify is skipped then.
        binding?.pager?.adapter.let {
            it?.notifyDataSetChanged()
        }
        showSwipeTutorialIfNeeded()
    }

    /**
     * Missing arguments leave launchIntent null.
     */
    private fun readArguments() {
        arguments?.let { args ->
            launchIntent = Parcels.unwrap<Intent>(args.getParcelable("intent"))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_p_d_p_view_pager, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order matters: pdp_action flags are written before the adapter builds page 0, and
        // slug collection starts after the adapter exists so that setSlugs has something to
        // notify.
        applyPdpActions()
        setupPager()
        observeSlugs()
    }

    private fun observeSlugs() {
        lifecycleScope.launch {
            val slugListener = PDPViewPagerSlugListener(this@PDPViewPagerFragment)
            // collectLatest cancels handling of the previous list if a new one arrives before that
            // handling finishes.
            getViewModel().swipeProducts.collectLatest {
                slugListener.onSlugsReceived(it)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showSwipeTutorialIfNeeded() {
        // The counter grows each time the overlay is shown, whether or not the animation runs.
        // Example: with threshold 3, the overlay appears for the first three slug lists (counts 0,
        // 1, 2) and then not again.
        val shouldShow = shouldShowSwipeTutorial()
        if (shouldShow) {
            binding?.swipeTutorial?.let {
                it.root.visibility = View.VISIBLE
                scheduleSwipeHint()
                sharedPreferencesManager.pdpSwipeTutorialCount += 1
                // Any touch hides the overlay and cancels the hint. Returning true consumes that
                // touch, so the pager does not receive it.
                it.root.setOnTouchListener { _, _ ->
                    it.root.visibility = View.GONE
                    swipeAnimator?.cancel()
                    true
                }
                it.infoText.text = getPreferenceString("pdpSwipeText", R.string.swipe_left_to_see_next_product)
            }
        } else {
            fadeOutTutorial()
        }
    }

    private fun setupPager() {
        binding?.pager?.let {
            it.adapter = createPagerAdapter()
            // With the state adapter, pages more than one position away are destroyed with their
            // state saved, and later rebuilt through buildProductFragment.
            it.offscreenPageLimit = 1
        }
    }

    // ****************************** Helper Functions ********************************/
    fun refreshRecommendations(sku: String, productSlug: String?) {
        // Swipe products are requested only for the launched product. Example: launch slug "abc"
        // and productSlug "/product/abc.html" both normalize to "/product/abc.html". A null launch
        // slug with a null productSlug also matches.
        Logger.d("getRecommandedSlugs:sku:$sku, productSlug:$productSlug")
        val initialSlug = launchIntent?.getStringExtra("slug")
        if (normalizeSlug(initialSlug) == normalizeSlug(productSlug)) {
            getViewModel().getDSSwipeProducts(sku)
        }
    }

    /** The slug of the page the pager opened with (null before it is resolved). */
    val firstSlug: String?
        @JvmName("firstSlugValue") get() = getFirstSlug()

    /** The pager shows no bottom sheet of its own, so a back press never has one to collapse. */
    fun isBottomSheetExpanded() = false

    fun updateBottomSheetState() {}

    /**
     * The result reports whether a child entry was popped; false means the caller should handle
     * back itself. Example with CartFragment on top of [A, B, C, Cart]: popping inclusively from
     * entry 1 leaves only A. With exactly two entries, only the top is popped, immediately.
     */
    fun popChildFragment() : Boolean {
        return when {
            currentFragment is CartFragment -> {
                if(childFragmentManager.backStackEntryCount > 2) {
                    val id = childFragmentManager.getBackStackEntryAt(1).id
                    Logger.d("lkad.. going back $id")
                    childFragmentManager.popBackStack(id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    return true
                }
                (childFragmentManager.backStackEntryCount > 1) && childFragmentManager.popBackStackImmediate()
            }
            (childFragmentManager.backStackEntryCount > 1) -> childFragmentManager.popBackStackImmediate()
            else -> false
        }
    }

    fun isCurrentSlug(slug: String) : Boolean{
        // Without a binding the index is -1, getOrNull gives null, and any non-null slug then
        // compares unequal.
        val result = normalizeSlug(slug) == normalizeSlug(slugs.getOrNull(binding?.pager?.currentItem ?: -1))
        Logger.d("Checking Slug ---> ${normalizeSlug(slug)}  ${normalizeSlug(slugs.getOrNull(binding?.pager?.currentItem ?: -1))}  $result")
        return result
    }

    /**
     * Only the visible page is resumed; neighbours are held at STARTED. getCount reads the live
     * slugs list, so appended slugs become pages after notifyDataSetChanged.
     */
    private fun createPagerAdapter(): FragmentStatePagerAdapter {
        return object :
            FragmentStatePagerAdapter(childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                return slugs.size
            }
            override fun getItem(position: Int): Fragment {
                return buildProductFragment(position)
            }

        }
    }

    companion object {
        /** The swipe products' slugs are appended to the pager (see setSlugs). */
        internal fun updateSlugsOf(fragment: PDPViewPagerFragment, slugs: List<String>) = fragment.setSlugs(slugs)

        /**
         * Use this factory method to create a new instance of this fragment using the provided parameters.
         *
         * @return Pager fragment instance.
         */
        @JvmStatic
        fun newInstance(intent: Intent?): PDPViewPagerFragment =
            PDPViewPagerFragment()
                .apply {
                    // SOMETIMES THIS INTENT WILL BE NULL
                    arguments = Bundle().apply {
                        // The "intent" key must match readArguments, which unwraps it with
                        // Parceler.
                        putParcelable("intent", Parcels.wrap(intent))
                    }
                }

    }

}
