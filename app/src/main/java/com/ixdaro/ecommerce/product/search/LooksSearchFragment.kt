/*
 * Shows lookbook search results for a query passed in the arguments, and pages through them as the
 * user scrolls. onViewCreated reads the query and the manual flag, asks the view model for page 1,
 * and observes two LiveData streams. The result count drives first-page analytics, and the looks
 * result switches between the progress, list and empty states. The page counter and the loading
 * flag are shared by the fetch, the scroll listener and the result observer: a fetch sets loading,
 * results clear it, and each non-empty success advances the page. An empty success shows a
 * no-results panel and a remotely configured widget.
 */
package com.ixdaro.ecommerce.product.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.BaseFragmentCustomerWidget
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeEventData
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.router.Router2
import com.ixdaro.ecommerce.common.router.RouterSlug
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.databinding.FragmentLooksSearchBinding
import com.ixdaro.ecommerce.newwidget.NewWidgetFragment
import com.ixdaro.ecommerce.product.search.viewmodel.LooksSearchViewModel
import com.ixdaro.ecommerce.userdb.UserDatabase
import com.ixdaro.ecommerce.userdb.recentsearches.UserSearch
import com.ixdaro.ecommerce.v2.product.models.Product
import javax.inject.Inject
import kotlinx.coroutines.launch

class LooksSearchFragment : BaseFragmentCustomerWidget() {

    /**
     * Nulled in onDestroyView, so every later use goes through ?. and does nothing once the view
     * is gone.
     */
    private var binding: FragmentLooksSearchBinding? = null

    /**
     * Lazy, so viewModelFactory, which is filled by injection in onCreate, is first read when
     * onViewCreated touches the view model.
     */
    private val viewModel: LooksSearchViewModel by lazy {
        ViewModelProvider(this@LooksSearchFragment, viewModelFactory).get(
            LooksSearchViewModel::class.java
        )
    }

    /**
     * Set by readArguments, and stays empty when the "query" key is missing or holds null.
     */
    private var query: String = ""
    /**
     * The next page to request. It starts at 1 and goes up only after a successful non-empty
     * result, so after an error the next fetch asks for the same page again.
     */
    private var page: Int = 1
    /**
     * Defaults to true when the argument is absent, and only chooses "manual" or "selection" in
     * the search analytics.
     */
    private var manualSearch = true

    override var adobeEventData: AdobeEventData? = AdobeEventData(
        newPageName = AdobeAnalytics.pageNamePrefix + "|search|search initiated",
        pageName = AdobeAnalytics.pageNamePrefix + "|search|search initiated",
        eventName = "search initiated",
        subSection = "search",
        screenName = ""
    )

    @Inject
    lateinit var imageLoaderGlide: ImageLoaderGlide


    /**
     * Stops requests from overlapping. fetchLooks and LOADING set it, SUCCESS and ERROR clear it,
     * and the scroll listener fetches only while it is false.
     */
    private var loading = false

    @Inject
    lateinit var userDatabase: UserDatabase

    /**
     * Lazy because requireContext needs the fragment to be attached; tapping a look routes to the
     * lookbook detail screen by its slug.
     */
    private val adapter by lazy {
        LooksAdapter(emptyList(), requireContext(), listener = object : LooksAdapter.Listener {
            override fun onLookClick(data: Product) {
                Router2.route(
                    requireActivity() as BaseActivityCustomer,
                    "lookbook-detail",
                    "show",
                    RouterSlug(slug = data.slug),
                    false
                )
            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run here, before onViewCreated reads viewModelFactory, userDatabase or
        // imageLoaderGlide.
        App.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentLooksSearchBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before fetchLooks, which sends the query it fills in.
        readArguments()
        fetchLooks()
        observeViewModel()
        setupRecyclerView()
        setupScrollListener()
    }

    private fun readArguments() {
        // Checking arguments for null first keeps requireArguments from throwing when the fragment
        // was built without newInstance.
        query = if (arguments != null && requireArguments().containsKey("query")) {
            requireArguments().getString("query") ?: ""
        } else {
            ""
        }
        manualSearch = if (arguments != null && requireArguments().containsKey("isManualSearch")) {
            requireArguments().getBoolean("isManualSearch")
        } else {
            true
        }
    }

    private fun fetchLooks() {
        loading = true
        viewModel.fetchLooksFromQuery(
            query = query,
            page = page,
            searchIndex = "lookbook"
        )
    }

    /**
     * Stores the query in the local recent-searches table only for a logged-in user with a
     * non-blank user id and a non-blank query, and the !! below relies on that check. The write
     * runs in lifecycleScope, so it is cancelled if the fragment is destroyed first.
     */
    private fun saveSearchTerm() {
        if (sharedPreferencesManager.isLoggedIn() && query.isNotBlank() && !sharedPreferencesManager.user?.userId.isNullOrBlank()) {
            lifecycleScope.launch {
                userDatabase.userSearchDao().saveSearch(
                    UserSearch(
                        0,
                        memberId = sharedPreferencesManager.user?.userId!!,
                        searchTerm = query,
                        searchCategory = SEARCH_CATEGORY.LOOKS.ordinal,
                        createdAt = System.currentTimeMillis()
                    )
                )
            }
        }
    }

    private fun setupRecyclerView() {
        binding?.searchedLooks?.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
    }

    private fun setupScrollListener() {
        binding?.searchedLooks?.let {
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only downward scrolls can trigger paging.
                    if (dy > 0) {
                        val layoutManager = it.layoutManager as? LinearLayoutManager ?: return
                        val lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()
                        // Fetches when the last fully visible item is within two of the end. For
                        // example, with 10 items, a last fully visible index of 8 gives 10 <= 10
                        // and triggers a fetch; while loading is true, more scroll events are
                        // ignored.
                        if (layoutManager.itemCount <= lastVisibleItem + 2 && !loading) {
                            fetchLooks()
                        }
                    }
                }
            })
        }
    }

    private fun observeViewModel() {
        // Reports only while page is 1. The looks observer increments page, so this relies on the
        // count arriving before page 1's success is handled.
        viewModel.resultCountLiveData.observe(viewLifecycleOwner) {
            if (page == 1) {
                AdobeAnalytics.searchSuggestionOnLoad(
                    searchQuery = query,
                    resultCount = it,
                    searchCategory = SEARCH_CATEGORY.LOOKS.ordinal,
                    searchType = if (manualSearch) "manual" else "selection",
                    searchAlgo = firebaseRemoteConfig.getSearchSortingAlgo(),
                    filterSortAction = FilterAndSortAction.EMPTY,
                    filters = emptyList(),
                    priceFilter = emptyList(),
                    sortModel = null,
                    isFilterVisible = null
                )
                // WebEngage is only told whether looks were found, whatever manualSearch holds.
                WebEngageAnalytics.trackSearched(
                    keyword = query,
                    pageMatches = false,
                    productMatches = false,
                    lookMatches = it > 0
                )
            }
        }


        viewModel.looksResultLiveData.observe(viewLifecycleOwner) { resource ->
            binding?.let { binding ->
                when (resource.status) {
                    // Hides the empty-state panel and sets loading so scrolling can't start a
                    // second request.
                    Result.Status.LOADING -> {
                        showProgress()
                        binding.looksContainer.visibility = View.GONE
                        loading = true
                    }

                    Result.Status.SUCCESS -> {
                        loading = false
                        hideProgress()
                        // A null list is treated the same as an empty one.
                        if ((resource.data?.size ?: 0) > 0) {
                            binding.searchedLooks.visibility = View.VISIBLE
                            binding.looksContainer.visibility = View.GONE
                            adapter.submitList(resource.data)
                            // The search term is stored once per query, on the first page that
                            // returns looks.
                            if (page == 1) {
                                saveSearchTerm()
                            }
                            page++
                        } else {
                            // Any empty success, on page 1 or a later page, hides the list and
                            // shows the empty state.
                            showNoResults()
                            showSearchWidget()
                            AdobeAnalytics.trackSearchNoResults(query)
                        }
                    }

                    Result.Status.ERROR -> {
                        hideProgress()
                        loading = false
                        binding.searchedLooks.visibility = View.GONE
                        binding.looksContainer.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun showNoResults() {
        binding?.let { binding ->
            binding.searchedLooks.visibility = View.GONE
            binding.looksContainer.visibility = View.VISIBLE
            // The title comes from a preference-backed string, with the query put in for its
            // searchQuery placeholder.
            binding.emptySearchImage.title.text = sharedPreferencesManager.getStringWithArgs(
                "searchNoLooksFound",
                R.string.search_no_looks_found,
                "searchQuery" to (query to true)
            )
            binding.emptySearchImage.subtitle.text =
                getPreferenceString("noLooksFound", R.string.no_looks_found)
            val imageUrl = sharedPreferencesManager.getImageUrl("nsSearch")
            imageLoaderGlide.loadImageWithOption(
                imageUrl,
                binding.emptySearchImage.image
            )
        }
    }

    /**
     * Reads the empty-search widget slug from remote config. A blank slug hides progressView;
     * otherwise a NewWidgetFragment for that slug replaces the contents of blogNoSearchWidget and
     * progressView is shown.
     */
    private fun showSearchWidget() {
        binding?.let { binding ->
            val slug = firebaseRemoteConfig.getEmptySearch()
            if (slug.isEmpty() || slug.isBlank()) {
                binding.progressView?.visibility = View.GONE
            } else {
                // The 7sdp dimension, cut to whole pixels, becomes the widget's top spacing.
                val elevation = binding.root.resources.getDimension(R.dimen._7sdp).toInt()
                val widgetFragment = NewWidgetFragment.newInstance(
                    slug = slug,
                    widgetTopSpacing = elevation,
                    recyclerViewBackgroundColor = null,
                    searchCategory = SEARCH_CATEGORY.LOOKS.ordinal,
                    adobeEventData = this@LooksSearchFragment.adobeEventData
                )
                fragmentManager?.beginTransaction()
                    ?.replace(R.id.blogNoSearchWidget, widgetFragment)
                    ?.commit()
                binding.progressView?.visibility = View.VISIBLE
            }
        }
    }


    /**
     * newInstance sets both argument keys that readArguments looks for.
     */
    companion object {
        @JvmStatic
        fun newInstance(query: String, isManualSearch: Boolean): LooksSearchFragment {
            val f = LooksSearchFragment()
            val args = Bundle()
            args.putString("query", query)
            args.putBoolean("isManualSearch", isManualSearch)
            f.arguments = args
            return f
        }
    }
}
