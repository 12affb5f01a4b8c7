/*
 * Shows a paged list of articles for one category and opens a chosen article in a custom tab.
 * onCreate reads the slug and name from the arguments, passes the slug to the view model and
 * starts the first fetch. Once the view exists, the RecyclerView gets a ConcatAdapter holding the
 * listing adapter, and the view model's article and loading flows are collected in the view
 * lifecycle scope. Scrolling toward the end asks for another fetch only when no load is running,
 * and the binding exists only between onCreateView and onDestroyView.
 */
package com.ixdaro.ecommerce.article.articlecategorylist

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.g3.community_ui.util.LoadingFooterAdapter
import com.g3.community_ui.util.extension.openInCustomTab
import com.ixdaro.ecommerce.article.articlelist.ArticleListInteractor
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.BaseFragmentViewModelWidget
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeEventData
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.drawer.ToolbarProvider
import com.ixdaro.ecommerce.common.utility.EndlessRecyclerViewScrollListener
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.FragmentArticleCategoryListBinding
import com.ixdaro.ecommerce.v2.popxo.model.CategoryDetails
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ArticleCategoryListFragment : BaseFragmentViewModelWidget(), ArticleListInteractor {

    @Inject
    lateinit var imageLoaderGlide: ImageLoaderGlide

    override val adobeEventData: AdobeEventData? = AdobeEventData()

    private var toolbarProvider: ToolbarProvider? = null
    private var binding: FragmentArticleCategoryListBinding? = null
    private var categorySlug: String? = null
    private var categoryName: String? = null

    /**
     * Built on first access, which happens in onCreate, so the inject call in onAttach has already
     * run by then.
     */
    private val categoryListViewModel: ArticleCategoryListVM by lazy {
        ViewModelProvider(this, viewModelFactory).get(ArticleCategoryListVM::class.java)
    }

    private val concatAdapter = ConcatAdapter()
    private val loadingFooterAdapter = LoadingFooterAdapter()
    /**
     * Lazy because imageLoaderGlide is lateinit and set only in onAttach. Its first access is in
     * setupRecyclerView.
     */
    private val listingAdapter by lazy {
        ArticleCategoryListingAdapter(
            this,
            imageLoaderGlide
        )
    }

    /**
     * The argument keys written here must match the ones onCreate reads back.
     */
    companion object {
        @JvmStatic
        fun newInstance(categorySlug: String, categoryName: String?): ArticleCategoryListFragment {
            return ArticleCategoryListFragment().apply {
                arguments = Bundle().apply {
                    putString("categorySlug", categorySlug)
                    putString("categoryName", categoryName)
                }
            }
        }
    }

    private fun observeLoadingState() {
        categoryListViewModel.loadingState2.onEach { isLoading ->
            if (isLoading) {
                // Centered loader only for an empty list; further pages show the footer instead
                binding?.progressView?.progressBar?.isVisible = categoryListViewModel.articlesState.value.isEmpty()
                if(categoryListViewModel.articlesState.value.isNotEmpty()) {
                    concatAdapter.addAdapter(loadingFooterAdapter)
                }
            } else {
                binding?.progressView?.progressBar?.isVisible = false
                // This also runs when the footer was never added, such as after the first page
                // loads into an empty list.
                concatAdapter.removeAdapter(loadingFooterAdapter)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeCategories() {
        categoryListViewModel.articlesState.onEach {
            // Empty emissions are skipped, so an empty state never clears rows that are already
            // shown.
            if (it.isNotEmpty()) {
                listingAdapter.submitList(it)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupRecyclerView() {
        binding?.rvArticleCategories?.apply {
            this.layoutManager = LinearLayoutManager(requireContext())
            this.adapter = concatAdapter
            concatAdapter.addAdapter(listingAdapter)

            addOnScrollListener(object : EndlessRecyclerViewScrollListener(this.layoutManager as LinearLayoutManager) {
                // The page and count values are unused, because the view model's fetch call takes
                // no arguments.
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                    // Skipping the call while loadingState2 is true keeps scroll events from
                    // starting overlapping fetches for the same list.
                    if(!categoryListViewModel.loadingState2.value) {
                        categoryListViewModel.fetchArticleCategoryList()
                    }
                }
            })
        }
    }

    private fun setupToolbar() {
        // The recycler view is set up here, before setupObservers runs, so the listing adapter is
        // already in concatAdapter before the loading observer adds or removes the footer.
        setupRecyclerView()
        toolbarProvider?.run {
            if (!categoryName.isNullOrBlank()) {
                setToolbarTitle(categoryName ?: "")
            }
        }
    }

    private fun setupObservers() {
        observeLoadingState()
        observeCategories()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs here, before onCreate and onViewCreated, so imageLoaderGlide is set
        // before listingAdapter first reads it.
        App.appComponent.inject(this)
        if (context is ToolbarProvider) {
            toolbarProvider = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            categorySlug = it.getString("categorySlug")
            categoryName = it.getString("categoryName")
        }

        // A missing or blank slug is not passed on, but the fetch below still runs.
        if (!categorySlug.isNullOrBlank()) {
            categoryListViewModel.setCategorySlug(categorySlug ?: "")
        }

        categoryListViewModel.fetchArticleCategoryList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentArticleCategoryListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Clearing the binding drops the view references after the view is destroyed. The
        // binding?. calls elsewhere then do nothing.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupObservers()
    }

    override fun getViewModel(): BaseViewModel {
        return categoryListViewModel
    }

    /**
     * Left empty, so category redirects from the listing adapter have no effect here.
     */
    override fun redirectToArticleCategory(categoryDetails: CategoryDetails?) {
    }

    override fun openArticle(articleSlug: String?) {
        // The context check prevents requireContext from throwing when the fragment is not
        // attached.
        if (!articleSlug.isNullOrBlank() && context != null) {
            val articleBaseUrl = sharedPreferencesManager.getString("articleBaseUrl", "")
            // A slash is added only when the stored base lacks one: base "articles" with slug
            // "tips" gives "articles/tips", while base "articles/" gives the same result. An empty
            // base gives "/tips".
            val articleUrl = if (articleBaseUrl.endsWith("/")) "" else "/"
            val url = articleBaseUrl + articleUrl + articleSlug
            Uri.parse(url).openInCustomTab(requireContext())
        }
    }
}
