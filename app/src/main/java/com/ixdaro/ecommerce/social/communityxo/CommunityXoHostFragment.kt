/*
 * Shows community content as swipeable pages, each built from a menu item that the view model
 * loads for a community slug, with tab titles from either a TabLayout or a horizontal chip list.
 * onAttach injects dependencies, onCreate reads the arguments, starts the menu fetch and may open
 * a detail fragment, and onViewCreated observes the menu LiveData. Each emission passes the first
 * response's details to setupViewPager, which builds the pager adapter, binds tabs, jumps to the
 * requested initial tab and switches swiping per page. Chip clicks come back through onTabClicked
 * and are routed into the TabLayout, which drives the pager.
 */
package com.ixdaro.ecommerce.social.communityxo

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.g3.community_core.navigation.NavigationDestination
import com.g3.community_core.navigation.NavigationUtil
import com.g3.community_ui.util.navigation.NavigationFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseFragmentViewModel
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.parseDestination
import com.ixdaro.ecommerce.common.utility.fragmentFromBottomNav
import com.ixdaro.ecommerce.databinding.FragmentCommunityXoHostBinding
import com.ixdaro.ecommerce.social.communityxo.adapter.CommunityChipTabAdapter
import com.ixdaro.ecommerce.social.communityxo.adapter.TabClickListener
import com.ixdaro.ecommerce.social.communityxo.viewmodel.CommunityXoViewModel
import com.ixdaro.ecommerce.v2.product.models.bottomnavmenus.BottomNavMenuDetail
import com.ixdaro.ecommerce.v2.product.models.bottomnavmenus.toBottomNavMenuDetails
import com.orhanobut.logger.Logger
import javax.inject.Inject
import org.json.JSONObject

/**
 * Host fragment for community XO content with tabs built from bottom nav menu details
 */
class CommunityXoHostFragment : BaseFragmentViewModel(), TabClickListener {

    @Inject
    lateinit var communityXoRepository: CommunityXoRepository

    @Inject
    lateinit var imageLoaderGlide: ImageLoaderGlide

    /**
     * Null until onCreateView inflates it, so every access goes through a safe call.
     */
    private var binding: FragmentCommunityXoHostBinding? = null

    /**
     * Returns the lazily created view model, so the first call builds it with viewModelFactory.
     */
    override fun getViewModel(): BaseViewModel = communityXoViewModel

    private val communityXoViewModel: CommunityXoViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(CommunityXoViewModel::class.java)
    }

    /**
     * Label or destination to open first; consumed once by setupViewPager and then cleared.
     */
    private var initialTab: String? = null
    private var communitySlug: String? = null
    private var xoDetailsId: String? = null
    private var design: String ?= null
    private var tabArgument: String?= null
    private val fragments: ArrayList<Fragment> = arrayListOf()

    /**
     * Builds one child fragment per menu item; an item for which fragmentFromBottomNav returns
     * null is dropped, so the adapter can hold fewer pages than the list has items.
     */
    private fun createViewPagerAdapter(list: List<BottomNavMenuDetail>): RecyclerView.Adapter<*> {
        val list1Fragment = arrayListOf<Fragment>()
        list.forEach {
            fragmentFromBottomNav(
                it, forCommunity = true,
                shouldAddBottomPadding = shouldAddBottomPadding()
            )?.also { fragment ->
                list1Fragment.add(fragment)
            }
        }
        return object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun createFragment(position: Int) = list1Fragment[position].also {
                // Records each page fragment as ViewPager2 asks for it.
                fragments.add(it)
            }

            override fun getItemCount() = list1Fragment.size
        }
    }

    private fun onMenuDetailsLoaded(list: List<BottomNavMenuDetail>?) {
        list?.let { setupViewPager(it) }
    }

    private fun observeBottomNavMenus() {
        communityXoViewModel.bottomNavMenus.observe(viewLifecycleOwner) { response ->
            response?.let {
                Logger.d("response $it")
                // Only the first element of the response supplies menu details; an empty response
                // yields a null list and no pager setup.
                onMenuDetailsLoaded(it.firstOrNull()?.details.toBottomNavMenuDetails())
            }
        }
    }

    private fun setupViewPager(list: List<BottomNavMenuDetail>) {
        // Chips appear only when design matches CHIPS case-insensitively; any other value,
        // including the empty default, shows the TabLayout.
        binding?.apply {
            // Optionally show chips UI if design says so
            if (design.equals(CommunityTabDesign.CHIPS.name, true)) {
                rvTabs.visibility = View.VISIBLE
                tabLayout.visibility = View.GONE
                // Marks the first chip as selected so the chip row starts in step with page 0.
                list.firstOrNull()?.isSelected = true
                rvTabs.apply {
                    layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                    adapter = CommunityChipTabAdapter(list, this@CommunityXoHostFragment, imageLoaderGlide)
                }
            } else {
                rvTabs.visibility = View.GONE
                tabLayout.visibility = View.VISIBLE
            }
        }
        val pagerAdapter = createViewPagerAdapter(list)
        binding?.apply {
            tabLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
            viewPager.adapter = pagerAdapter
            // ViewPager2 rejects an offscreen limit of 0, so an empty list keeps the default;
            // otherwise every page stays alive off screen.
            if(list.isNotEmpty()){
                viewPager.offscreenPageLimit = list.size
            }
            // The TabLayout is attached even in chip mode, where it is hidden but still selects
            // pages for onTabClicked.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                bindTabTitle(list, tab, position)
            }.attach()
        }
        // A missing argument was stored as an empty string, so no jump happens then.
        if (initialTab.isNullOrEmpty().not()) {
            val itemPosition = list.indexOfFirst {
                // The value "community" is matched against each item's parsed URL destination; any
                // other value is matched against item labels ignoring case.
                if (initialTab == "community") {
                    parseDestination(it.url ?: "")?.destination.equals(initialTab, ignoreCase = true) == true
                } else {
                    it.label.equals(initialTab, ignoreCase = true)
                }
            }
            // If nothing matches, indexOfFirst gives -1, which ViewPager2 clamps to the first
            // page.
            binding?.viewPager?.setCurrentItem(itemPosition)
            // Cleared so later menu emissions do not jump back to this tab.
            initialTab = null
        }
        binding?.apply {
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    val jsonString = list[position].url ?: ""
                    val implicitTypeString = parseDestination(jsonString)?.destination
                    // Swiping between pages is turned off only while a "community" destination
                    // page is showing, and turned back on for any other page, including one with
                    // no parseable URL.
                    if (implicitTypeString == "myglammxo-wall") {
                        viewPager.isUserInputEnabled = true
                    } else if (implicitTypeString == "community") {
                        viewPager.isUserInputEnabled = false
                    } else {
                        viewPager.isUserInputEnabled = true
                    }
                    super.onPageSelected(position)
                }
            })
        }
    }

    private fun bindTabTitle(listOfFragments: List<BottomNavMenuDetail>, tab: TabLayout.Tab, position: Int) {
        tab.text = listOfFragments[position].label
    }

    private fun shouldAddBottomPadding(): Boolean {
        // True only when the host is a DrawerActivity and App.visibleFragments lists this class's
        // simple name.
        return if ((activity as? DrawerActivity) != null && (App.visibleFragments?.contains(CommunityXoHostFragment::class.java.simpleName) == true)) {
            true
        } else {
            false
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens here because onCreate, which runs next, already uses the view model
        // and the injected fields.
        App.appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Parse incoming arguments
        arguments?.let {
            // Absent arguments become empty strings, not null, which later checks rely on.
            communitySlug = it.getString(KEY_COMMUNITY_XO_SLUG) ?: ""
            initialTab = it.getString(KEY_TAB) ?: ""
            xoDetailsId = it.getString(KEY_XO_DETAILS_ID) ?: ""
            it.getString(KEY_FEED_NAME)
            it.getString(KEY_SOCIAL_USER_ID)
            design = it.getString(KEY_DESIGN) ?: ""
            tabArgument = it.getString(KEY_TAB2) ?: ""
        }
        // Set community slug in view model
        if(communitySlug.isNullOrBlank()){
            communityXoViewModel.fetchBottomNavMenus("community-navigation")
        } else {
            communityXoViewModel.fetchBottomNavMenus(communitySlug ?: "")
        }
        // At most one destination is built; the post arguments are checked before the XO details
        // id, and with neither nothing is opened.
        var navigationDestination: NavigationDestination? = null
        val postTypeArgument = arguments?.getString("postType")
        val slugArgument = arguments?.getString("postSlug")
        if(postTypeArgument.isNullOrBlank().not() && slugArgument.isNullOrBlank()){
            navigationDestination = NavigationUtil
                .routeToDestination(
                    JSONObject().apply {
                        put("postType", postTypeArgument)
                        put("slug", slugArgument)
                        put("shouldAddBottomPadding", shouldAddBottomPadding())
                        // The lowercase "tab" argument is forwarded to the destination, unlike
                        // KEY_TAB, which selects a page here.
                        put("tab", tabArgument)
                    })
        } else if(xoDetailsId.isNullOrBlank().not()){
            navigationDestination = NavigationUtil
                .routeToDestination(
                    JSONObject().apply {
                        put("identifier", xoDetailsId)
                        put("shouldAddBottomPadding", shouldAddBottomPadding())
                        put("tab", tabArgument)
                    })
        }
        navigationDestination?.also {
            val fragment = NavigationFragment.createFragment(it)
            // Opens the resolved detail fragment on top of this host with slide animations, before
            // this host's own view exists.
            showFragmentWithAnimation(fragment, R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCommunityXoHostBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeBottomNavMenus()
    }

    /**
     * Called from the chip adapter. Selecting the hidden TabLayout tab lets the mediator move the
     * pager, and the full refresh redraws the chips' selected state.
     */
    override fun onTabClicked(position: Int) {
        binding?.apply {
            tabLayout.getTabAt(position)?.select()
            rvTabs.smoothScrollToPosition(position)
            rvTabs.adapter?.notifyDataSetChanged()
        }
    }


    companion object {
        /**
         * Argument keys
         */
        private const val KEY_COMMUNITY_XO_SLUG = "COMMUNITY_XO_SLUG"
        /**
         * The "TAB" and "tab" keys are distinct: "TAB" feeds initialTab, and "tab" feeds
         * tabArgument.
         */
        private const val KEY_TAB = "TAB"
        private const val KEY_TAB2 = "tab"
        private const val KEY_XO_DETAILS_ID = "XO_DETAILS_ID"
        private const val KEY_FEED_NAME = "FEED_NAME"
        private const val KEY_SOCIAL_USER_ID = "SOCIAL_USER_ID"
        private const val KEY_DESIGN = "design"

        /**
         * Factory method to create the fragment with its arguments.
         */
        @JvmStatic
        fun create(
            slug: String? = null,
            tabPosition: String? = null,
            socialUserId: String? = null,
            xoDetailsId: String? = null,
            feedName: String? = null,
            postType: String? = null,
            postSlug: String? = null,
            design: String? = null,
            tab: String?
        ): CommunityXoHostFragment {
            // Null arguments are stored as null and later read back as empty strings. Despite its
            // name, tabPosition is matched against labels or destinations, not used as an index.
            return CommunityXoHostFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_XO_DETAILS_ID, xoDetailsId)
                    putString(KEY_SOCIAL_USER_ID, socialUserId)
                    putString(KEY_FEED_NAME, feedName)
                    putString(KEY_COMMUNITY_XO_SLUG, slug)
                    putString(KEY_TAB, tabPosition)
                    putString("postType", postType)
                    putString("postSlug", postSlug)
                    putString(KEY_DESIGN, design)
                    putString(KEY_TAB2, tab)
                }
            }
        }
    }

    @Keep
    enum class XoTabType {
        COMMUNITY, QUESTIONS, POLLS
    }

    /**
     * Returns the fallback only when no arguments were set; with arguments but no slug, it returns
     * the empty string stored in onCreate.
     */
    fun getCommunitySlug(): String {
        return communitySlug ?: "community-navigation"
    }
}
