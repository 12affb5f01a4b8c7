/*
 * Shows a feed screen made of a ViewPager2 and a TabLayout, where each page is a fragment created
 * from a navigation destination. newInstance stores the arguments, onCreate reads them back, and
 * once the view exists setupFeed chooses the content. A known tab value gives one page, either a
 * poll feed or a feed filtered by post type. Any other value falls back to showDefaultTabs, which
 * builds pages from a JSON array taken from remote config or a string resource. Both paths end in
 * setupTabs, which does nothing once the view has been destroyed.
 */
package com.g3.community_ui.screen.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.g3.community_core.data.model.post.PostType
import com.g3.community_core.navigation.AllFeedDestination
import com.g3.community_core.navigation.NavigationDestination
import com.g3.community_core.navigation.NavigationPostType
import com.g3.community_core.navigation.NavigationUtil
import com.g3.community_core.navigation.PollDestination
import com.g3.community_core.util.extensions.ifBlankOrDefault
import com.g3.community_core.util.extensions.isValidJsonArray
import com.g3.community_core.util.extensions.isValidJsonObject
import com.g3.community_core.util.remoteconfig.RemoteConfig
import com.g3.community_ui.R
import com.g3.community_ui.databinding.FragmentG3StaticFeedBinding
import com.g3.community_ui.screen.base.BaseFragment
import com.g3.community_ui.util.extension.toObjectArray
import com.g3.community_ui.util.navigation.NavigationFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.json.JSONArray
import org.json.JSONObject

class G3StaticFeedFragment : BaseFragment() {
    private var topicName: String? = null
    private var topicSlug: String? = null
    private var hashTagId: String? = null
    private var userIdentifier: String? = null
    private var tab: String? = null
    private var shouldAddBottomPadding: Boolean = false
    /**
     * Non-null only between onCreateView and onDestroyView, so every method that touches views
     * returns early when it is null.
     */
    private var binding: FragmentG3StaticFeedBinding? = null

    fun getTopicName(): String? {
        return topicName
    }

    fun getHashTagId(): String? {
        return hashTagId
    }

    private fun setupTabs(tabs: List<TabItem>) {
        val binding = this.binding ?: return
        binding.viewPagerStaticFeed.adapter = G3FeedViewPagerAdapter(this, tabs)
        // The mediator reads each tab's text from the same list the adapter got, so titles and
        // pages line up by position.
        TabLayoutMediator(binding.tabLayoutStaticFeed, binding.viewPagerStaticFeed) { tab: TabLayout.Tab, position: Int ->
            bindTabTitle(
                tabs,
                tab,
                position
            )
        }.attach()
        // Four or more tabs scroll and are centered, while one to three tabs share the full width
        // equally.
        if (tabs.size > 3) {
            binding.tabLayoutStaticFeed.tabMode = TabLayout.MODE_SCROLLABLE
            binding.tabLayoutStaticFeed.tabGravity = TabLayout.GRAVITY_CENTER
        } else {
            binding.tabLayoutStaticFeed.tabMode = TabLayout.MODE_FIXED
            binding.tabLayoutStaticFeed.tabGravity = TabLayout.GRAVITY_FILL
        }
        // Keeps every page's fragment alive instead of recreating it when it scrolls out of view.
        // Callers never pass an empty list, which matters because ViewPager2 rejects a limit of
        // zero.
        binding.viewPagerStaticFeed.offscreenPageLimit = tabs.size
    }

    private fun bindTabTitle(tabs: List<TabItem>, tab: TabLayout.Tab, position: Int) {
        tab.text = tabs.get(position).title
    }

    private fun setupFeed() {
        val binding = this.binding ?: return
        val postType = NavigationPostType.fromValue(tab)
        // A blank tab argument, or a value that fromValue does not recognize, falls back to the
        // configurable default tabs.
        if (tab.isNullOrBlank() || postType == null) {
            showDefaultTabs()
            return
        }
        // A single page needs no tab strip, which is also why its empty title below is never seen.
        binding.tabLayoutStaticFeed.visibility = View.GONE
        val destination: NavigationDestination
        // Poll is checked against the raw tab string before the post-type mapping, which has no
        // poll case.
        if (tab == PostType.POLL.value) {
            destination = PollDestination(
                topicSlug = topicSlug,
                hashTagName = hashTagId,
                userIdentifier = userIdentifier,
                shouldAddBottomPadding = shouldAddBottomPadding
            )
        } else {
            // Only POST, QUESTION and LIVE_VIDEO become a PostType filter, and any other
            // recognized value passes null. The add-post button is turned off for this single
            // feed.
            destination = AllFeedDestination(
                topicSlug = topicSlug,
                hashTagName = hashTagId,
                userIdentifier = userIdentifier,
                postType = when (postType.value) {
                    PostType.POST.value -> PostType.POST
                    PostType.QUESTION.value -> PostType.QUESTION
                    PostType.LIVE_VIDEO.value -> PostType.LIVE_VIDEO
                    else -> null
                },
                showFabAddPost = false,
                shouldAddBottomPadding = shouldAddBottomPadding
            )
        }
        val framgent = NavigationFragment.createFragment(destination)
        val list = listOf(
            TabItem("", framgent)
        )
        setupTabs(list)
    }

    private fun showDefaultTabs() {
        val configKey = R.string.feed_default_tabs
        val remoteConfig = RemoteConfig.config.feedDefaultTabs
        val tabString = RemoteConfig.resolveString(remoteConfig, configKey)
        // The remote value is used only when it parses as a JSON array. Otherwise the string
        // resource with the same key is parsed, and JSONArray throws if that resource is not a
        // valid array.
        val tabsArray =
            if (tabString.isValidJsonArray()) JSONArray(tabString) else JSONArray(getString(configKey))
        val tabs = tabsArray.toObjectArray()
        val tabItems = mutableListOf<TabItem>()

        for (rawTab in tabs) {
            // Any exception thrown while building an entry, for example from routing, turns that
            // entry into null so it is left out.
            val tabItem: TabItem? = runCatching {
                val tabJson: JSONObject = if (rawTab.toString().isValidJsonObject()) {
                    JSONObject(rawTab.toString())
                } else {
                    null
                } ?: return

                // Writes this screen's context into every entry, replacing keys with the same
                // names, so the routed destination is scoped to this topic, hashtag and user. In
                // org.json, putting a null value removes the key.
                with(tabJson) {
                    put("identifier", userIdentifier.ifBlankOrDefault { null })
                    put("name", getTopicName())
                    put("topicSlug", topicSlug)
                    put("hashTag", getHashTagId())
                }
                TabItem(
                    tabJson.optString("title"),
                    NavigationFragment.createFragment(NavigationUtil.routeToDestination(tabJson))
                )
            }.getOrNull()

            // add valid tabItem to list
            if (tabItem != null) {
                tabItems.add(tabItem)
            }
        }
        // The strip is hidden for zero or one page, for example a single configured tab, and shown
        // for two or more.
        binding?.tabLayoutStaticFeed?.setVisibility(if (tabItems.size <= 1) View.GONE else View.VISIBLE)
        // With no valid entries nothing is attached and the pager stays empty. A destroyed view
        // also stops here.
        if (tabItems.isEmpty() || binding == null) {
            return
        }
        setupTabs(tabItems)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These keys must match the ones written in newInstance. Missing keys leave the fields
        // null and the padding flag false.
        arguments?.let {
            topicName = it.getString("topicName")
            topicSlug = it.getString("topicSlug")
            hashTagId = it.getString("hashTagId")
            userIdentifier = it.getString("userIdentifier")
            shouldAddBottomPadding = it.getBoolean("shouldAddBottomPadding")
            tab = it.getString("tab", null)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentG3StaticFeedBinding.inflate(getLayoutInflater(), container, false)
        return binding?.getRoot()
    }

    /**
     * Clearing the binding first lets the early returns detect that the views are gone.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than in onCreate because setupFeed needs the binding.
        setupFeed()
    }

    companion object {
        @JvmStatic
        fun newInstance(
            topicName: String?,
            topicSlug: String?,
            hashTagId: String?,
            userIdentifier: String?,
            tab: String?,
            shouldAddBottomPadding: Boolean
        ): G3StaticFeedFragment {
            val fragment = G3StaticFeedFragment()
            val args = Bundle()
            args.putString("topicName", topicName)
            args.putString("topicSlug", topicSlug)
            // Hashtags are stored with a leading #: "news" becomes "#news", "#news" stays as it
            // is, and null or blank values pass through unchanged.
            args.putString("hashTagId", if (hashTagId.isNullOrBlank() || hashTagId.startsWith("#")) hashTagId else "#$hashTagId")
            args.putString("userIdentifier", userIdentifier)
            args.putBoolean("shouldAddBottomPadding", shouldAddBottomPadding)
            args.putString(
                "tab", tab
            )
            fragment.setArguments(args)
            return fragment
        }
    }
}
