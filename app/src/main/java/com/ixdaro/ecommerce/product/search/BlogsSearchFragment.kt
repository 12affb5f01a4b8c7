/*
 * Shows blog search results for one query and loads further pages as the user scrolls down.
 * newInstance puts the query and a manual-search flag into the arguments. onViewCreated reads
 * them, asks the view model for the first page, observes the count and result LiveData, and wires
 * up the list and its scroll listener. The fields page and isSearchLoading are shared between the
 * result handler and the scroll listener: together they decide which page comes next and whether a
 * new fetch may start. Only the first page reports search analytics and saves the term; an empty
 * result shows an empty state and a widget driven by remote config.
 */
package com.ixdaro.ecommerce.product.search

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.android.shared.utility.Utility
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseFragmentCustomerWidget
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeEventData
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.VideoPlayerActivity
import com.ixdaro.ecommerce.common.utility.intOrZero
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.databinding.FragmentBlogsSearchBinding
import com.ixdaro.ecommerce.newwidget.NewWidgetFragment
import com.ixdaro.ecommerce.product.glammstudio.BlogWebViewActivity
import com.ixdaro.ecommerce.product.search.viewmodel.BlogsSearchViewModel
import com.ixdaro.ecommerce.userdb.UserDatabase
import com.ixdaro.ecommerce.userdb.recentsearches.UserSearch
import com.ixdaro.ecommerce.v2.product.models.Product
import javax.inject.Inject
import kotlinx.coroutines.launch

class BlogsSearchFragment : BaseFragmentCustomerWidget() {

    @Inject
    lateinit var userDatabase: UserDatabase
    /**
     * Set to true before each request and on LOADING, and cleared on SUCCESS or ERROR. While it is
     * true, the scroll listener does not start another fetch.
     */
    private var isSearchLoading = false


    @Inject
    lateinit var imageLoaderGlide: ImageLoaderGlide


    /**
     * Nullable because it is cleared in onDestroyView. Handlers that may run after that return
     * early or skip their work when it is null.
     */
    private var binding : FragmentBlogsSearchBinding? = null

    override var adobeEventData: AdobeEventData? = AdobeEventData(
            "SEARCH",
            """${AdobeAnalytics.pageNamePrefix}|search|search initiated""",
            """${AdobeAnalytics.pageNamePrefix}|search|search initiated""",
            "search initiated",
            "search",
            "search",
            ""
    )

    /**
     * Lazy, so the view model is first created inside fetchBlogs, which runs after onCreate has
     * performed injection.
     */
    private val viewModel: BlogsSearchViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(BlogsSearchViewModel::class.java)
    }

    /**
     * Starts with no items; all of its content arrives through submitList in onResultChanged.
     */
    private val blogsAdapter: BlogsAdapter by lazy {
        BlogsAdapter(emptyList(), requireContext(), object : BlogsAdapter.Listener {
            override fun onBlogClick(data: Product) {
                // A missing URL becomes an empty string before getCompleteUrl runs. The
                // request_source query parameter is then replaced with mobile_app.
                startActivity(
                    BlogWebViewActivity.createIntent(
                        context!!,
                        with(Utility) { Uri.parse(IxdaRoUtility.getCompleteUrl(data.urlManager?.url.orEmpty())).replaceQueryParam("request_source", "mobile_app") }.toString(),
                        "", data.genericUrlShortner?.shortUrl ?: "", ""
                    )
                )
            }

            // Plays the URL of the first asset, or an empty string when the product has no assets.
            override fun onVideoClick(data: Product) {
                startActivity(
                    VideoPlayerActivity.createIntent(
                        context!!, data.assets?.firstOrNull()?.url ?: ""
                    )
                )
            }
        })
    }

    private var query = ""
    /**
     * The page number of the next request; it is raised only after a successful non-empty page.
     */
    private var page = 1
    private var isManualSearch = true

    companion object {
        @JvmStatic
        fun newInstance(query: String, isManualSearch: Boolean) = BlogsSearchFragment().apply {
            arguments = Bundle().apply {
                putString("query", query)
                putBoolean("isManualSearch", isManualSearch)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBlogsSearchBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        fetchBlogs()
        observeViewModel()
        setupRecyclerView()
        setupScrollListener()
    }

    private fun readArguments() {
        // Falls back to an empty query when no arguments were given or the key is missing.
        query = arguments?.takeIf { it.containsKey("query") }?.getString("query").orEmpty()
        // Treated as a manual search unless the argument says otherwise.
        isManualSearch = arguments?.takeIf { it.containsKey("isManualSearch") }?.getBoolean("isManualSearch") ?: true
    }

    private fun fetchBlogs() {
        isSearchLoading = true
        // Sends the current page number.
        viewModel.fetchBlogsFromQuery(query, page, "pages")
    }

    private fun observeViewModel() {
        // Observing starts after the first request has been made; LiveData hands an observer its
        // latest value once that observer becomes active.
        viewModel.resultCountLiveData.observe(viewLifecycleOwner) { onCountChanged(it) }
        viewModel.blogsResultLiveData.observe(viewLifecycleOwner) { onResultChanged(it) }
    }

    private fun onCountChanged(count: Int) {
        // Limited to page 1 so that later pages do not report the search again.
        if (page == 1) {
            AdobeAnalytics.searchSuggestionOnLoad(
                query,
                count,
                SEARCH_CATEGORY.BLOGS.ordinal,
                if (isManualSearch) "manual" else "selection",
                firebaseRemoteConfig.getSearchSortingAlgo(), FilterAndSortAction.EMPTY, emptyList(), emptyList(), null, null
            )
            // The second argument is whether the count was positive.
            WebEngageAnalytics.trackSearched(query, count > 0, false, false)
        }
    }

    private fun onResultChanged(result: Result<List<Product>?>) {
        // Results that arrive after the view is destroyed are ignored.
        val binding = binding ?: return
        when (result.status) {
            Result.Status.LOADING -> {
                showProgress()
                binding.contentLayout.visibility = View.GONE
                isSearchLoading = true
            }
            Result.Status.SUCCESS -> {
                hideProgress()
                isSearchLoading = false
                // Example: a successful first page with 10 items is submitted to the adapter, the
                // term is saved, and page becomes 2, so the next scroll-triggered fetch asks for
                // page 2.
                if ((result.data?.size ?: 0) > 0) {
                    binding.blogList.visibility = View.VISIBLE
                    binding.contentLayout.visibility = View.GONE
                    blogsAdapter.submitList(result.data)
                    if (page == 1) {
                        saveSearchTerm()
                    }
                    page++
                } else {
                    // The page number is left unchanged in this branch.
                    showEmptyState()
                    showNoSearchWidget()
                    AdobeAnalytics.trackSearchNoResults(query)
                }
            }
            Result.Status.ERROR -> {
                isSearchLoading = false
                hideProgress()
                // On an error, both the list and the empty-state layout are hidden.
                binding.blogList.visibility = View.GONE
                binding.contentLayout.visibility = View.GONE
            }
            else -> {
            }
        }
    }

    private fun saveSearchTerm() {
        // Needs the user to be logged in, a non-blank query and a non-blank user id; the !! below
        // relies on this check.
        if (sharedPreferencesManager.isLoggedIn && query.isNotBlank() && sharedPreferencesManager.user?.userId?.isNotBlank() == true) {
            // The database write runs in a coroutine tied to the fragment's lifecycle.
            lifecycleScope.launch {
                userDatabase.userSearchDao().saveSearch(
                    UserSearch(index = 0, memberId = sharedPreferencesManager.user?.userId!!,
                        searchTerm = query, searchCategory = SEARCH_CATEGORY.BLOGS.ordinal,
                        createdAt = System.currentTimeMillis()
                    )
                )
            }
        }
    }

    private fun setupRecyclerView() {
        binding?.blogList?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = blogsAdapter
        }
    }

    private fun setupScrollListener() {
        binding?.blogList?.apply {
            this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only downward scrolls can trigger paging.
                    if (dy > 0) {
                        val layoutManager =
                            this@apply.layoutManager as? LinearLayoutManager ?: return
                        // Despite the name, this holds the position of the last fully visible
                        // item.
                        val firstVisibleItemPosition =
                            layoutManager.findLastCompletelyVisibleItemPosition().intOrZero()
                        // Example: with 20 items, a last fully visible position of 18 gives 20 <=
                        // 20 and starts a fetch; at 17 it gives 20 <= 19 and does nothing.
                        if (layoutManager.itemCount.intOrZero() <= (firstVisibleItemPosition + 2) && !isSearchLoading) {
                            fetchBlogs()
                        }
                    }
                }
            })
        }
    }

    private fun showEmptyState() {
        binding?.let{
            it.blogList.visibility = View.GONE
            it.contentLayout.visibility = View.VISIBLE
            // The title comes from preferences under searchNoBlogsFound, with the string resource
            // as a fallback, and the query is filled in for searchQuery.
            it.emptySearchView.title.text = sharedPreferencesManager.getStringWithSpans(
                "searchNoBlogsFound",
                R.string.search_no_blogs_found,
                "searchQuery" to Pair(query, true)
            )
            it.emptySearchView.description.text =
                getPreferenceString("noBlogsFound", R.string.no_blogs_found)

            imageLoaderGlide.loadImageWithOption(sharedPreferencesManager.getImageUrl("nsSearch"), it.emptySearchView.image)
        }
    }

    private fun showNoSearchWidget() {
        binding?.let{
            val remoteConfigSection = firebaseRemoteConfig.getEmptySearch()
            // A blank config (which includes an empty one) hides the widget container and stops
            // here.
            if (remoteConfigSection.isEmpty() || remoteConfigSection.isBlank()) {
                it.blogNoSearchWidget.visibility = View.GONE
                return
            }
            // The corner radius is read as a dimension in pixels and truncated to an Int.
            val radius = it.root.resources.getDimension(R.dimen._7sdp).toInt()

            // opening widget fragment in widget container
            val fragment = NewWidgetFragment.newInstance(
                remoteConfigSection, radius, null, searchCategory = SEARCH_CATEGORY.BLOGS.ordinal, adobeEventData = adobeEventData)

            // replace swaps out any fragment already in the container, so repeated empty results
            // do not stack widgets. commit schedules the transaction rather than running it at
            // once.
            fragmentManager?.beginTransaction()?.replace(R.id.blogNoSearchWidget, fragment)?.commit()
            it.blogNoSearchWidget.visibility = View.VISIBLE
        }
    }


}
