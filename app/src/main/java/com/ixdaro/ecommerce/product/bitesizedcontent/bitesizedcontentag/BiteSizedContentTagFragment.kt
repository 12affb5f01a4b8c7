/*
 * Shows bite-sized content tags as swipeable tabs. onViewCreated asks the view model to fetch the
 * tags and observes its response LiveData. Each non-empty result builds a pager whose first page
 * is the localized "all" entry, followed by the returned tags. The optional quickieTag argument,
 * read in onCreate, preselects a matching tab. Page changes are reported to AdobeAnalytics, and a
 * tab listener sets the selected tab's text to a semibold font. The binding exists only between
 * onCreateView and onDestroyView, so each access to it is null-safe.
 */
package com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentag

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseFragmentViewModel
import com.ixdaro.ecommerce.base.BaseToolBarViewModel
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.databinding.FragmentBiteSizedContentTagBinding
import com.ixdaro.ecommerce.v2.bitesizedcontent.models.BiteSizedContentTagResponse
import com.orhanobut.logger.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BiteSizedContentTagFragment : BaseFragmentViewModel() {
    /**
     * Set to null in onDestroyView so the fragment does not keep the destroyed view hierarchy.
     */
    private var binding: FragmentBiteSizedContentTagBinding? = null

    private val viewModel by lazy {
        ViewModelProvider(
            this,
    viewModelFactory
    )
            .get(BiteSizedContentTagViewModel::class.java)
    }

    /**
     * Compared against tab titles with case ignored; it stays null when the argument is absent.
     */
    private var selectedTag: String? = null

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectedTag = arguments?.getString("quickieTag")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBiteSizedContentTagBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The toolbar is configured on every resume and reset to a default ToolBarInfo in onStop,
        // so the next screen does not inherit this setup.
        setToolBarInfo(
            BaseToolBarViewModel.ToolBarInfo(true, true, false, false)
        )
    }

    override fun onStop() {
        super.onStop()
        setToolBarInfo(
            BaseToolBarViewModel.ToolBarInfo()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fetch finishes later on the main thread, and LiveData replays its latest value to a
        // new observer, so observing after starting the load still receives the result.
        loadTags()
        setupTags()
    }

    private fun loadTags() {
        viewModel.loadTags()
    }

    private fun trackTag(tagName: String) {
        AdobeAnalytics.trackBiteSizedTag(tagName)
    }

    private fun setupTags() {
        observeTags()
    }

    private fun observeTags() {
        // Because viewLifecycleOwner is used, the observer is removed with the view. A recreated
        // view gets the cached response again and rebuilds the pager.
        viewModel.response.observe(viewLifecycleOwner) { response ->
            onTagsLoaded(response)
        }
    }

    private fun onTagsLoaded(response: BiteSizedContentTagResponse) {
        // Null or empty data leaves the pager without an adapter.
        response.data?.let { tagList ->
            if (tagList.isNotEmpty()) {
                // Example: data ["Tips", null, "News"] becomes [all, "Tips", "News"]. The adapter
                // turns index 0 into an empty tag.
                val tmpTagList = mutableListOf(getString(R.string.all))
                tmpTagList.addAll(tagList.filterNotNull())
                setupViewPager(tmpTagList)
            }
        }
    }

    private fun setupViewPager(tagList: List<String>) {
        val pagerAdapter = BiteSizedContentTagViewPagerAdapter(
            childFragmentManager,
            tagList
        )
        binding?.apply {
            tagViewPager.adapter = pagerAdapter
            // Keeps up to 10 pages on each side of the current one alive.
            tagViewPager.offscreenPageLimit = 10
            tagTabLayout.setupWithViewPager(tagViewPager)
            val quickieIndex =
                tagList.indexOfFirst { tag -> tag.equals(selectedTag, ignoreCase = true) }
            if (quickieIndex != -1) {
                tagViewPager.setCurrentItem(quickieIndex, false)
            }
            // The listener is attached after the preselection, so that jump does not trigger
            // trackTag.
            tagViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    trackTag(tagList[position])
                }
            })
        }
        // Records the first entry once as the initial page.
        trackTag(tagList[0])
        binding?.tagTabLayout?.let { tabLayout ->
            val tabSelectedListener = object :
                TabLayout.ViewPagerOnTabSelectedListener(binding?.tagViewPager) {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                    val font =
                        ResourcesCompat.getFont(context!!, R.font.proxima_nova_semibold)
                    updateTabFont(tab?.position, font)
                }

                override fun onTabSelected(selectedTab: TabLayout.Tab) {
                    val font =
                        ResourcesCompat.getFont(context!!, R.font.proxima_nova_semibold)
                    updateTabFont(selectedTab.position, font)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    // A null typeface puts the text view back to its default font.
                    updateTabFont(tab?.position, null)
                }
            }
            tabLayout.addOnTabSelectedListener(tabSelectedListener)
        }
        // Apply the selected font once the tabs have been laid out
        lifecycleScope.launch {
            delay(1000)
            // Falls back to position 0 when the binding is gone by the time the delay ends.
            val position = binding?.tagTabLayout?.selectedTabPosition ?: 0
            val font = ResourcesCompat.getFont(context!!, R.font.proxima_nova_semibold)
            updateTabFont(position, font)
        }
    }


    /**
     * Walks TabLayout's child views: child 0 is the tab strip, the child at position is the tab,
     * and that tab's child 1 is treated as its TextView. A null position does nothing. A null
     * binding or a different layout makes a cast throw, which is caught and logged.
     */
    fun updateTabFont(position: Int?, typeface: Typeface?) {
        position?.let {
            try {
                val vg = binding?.tagTabLayout?.getChildAt(0) as ViewGroup
                val tabChild = vg.getChildAt(it) as LinearLayout
                val tabTextView = tabChild.getChildAt(1) as TextView
                tabTextView.typeface = typeface
            } catch (e: Exception) {
                Logger.d("couldn't find the tab", e)
            }
    }
    }



    companion object {
        /**
         * A null quickieTag is stored as is, and onCreate then reads it back as null.
         */
        fun newInstance(quickieTag: String? = null): BiteSizedContentTagFragment {
            val fragment = BiteSizedContentTagFragment()
            val bundle = Bundle()
            bundle.putString("quickieTag", quickieTag)
            fragment.arguments = bundle
            return fragment
        }
    }
}
