/*
 * Shows a paged list of articles in a RecyclerView built from a ConcatAdapter: a header adapter
 * holding the articles, a footer while further pages load, and a transparent adapter when this
 * fragment's class name is in App.visibleFragments. The view model's articles and loading flows
 * are collected in the view lifecycle scope. Articles feed the header adapter, and loading toggles
 * either the progress bar or the footer. Scrolling near the end asks the view model for the next
 * page. An article tap opens a custom tab built from a stored base URL, and a category tap
 * replaces this fragment with a category list.
 */
package com.ixdaro.ecommerce.article.articlelist

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.g3.community_core.util.extensions.ifBlankOrDefault
import com.g3.community_ui.util.extension.openInCustomTab
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.article.articlecategorylist.ArticleCategoryListFragment
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.BaseFragmentViewModelWidget
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeEventData
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.utility.EndlessRecyclerViewScrollListener
import com.ixdaro.ecommerce.common.utility.FooterAdapter
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.TransparentAdapter
import com.ixdaro.ecommerce.databinding.FragmentArticleListBinding
import com.ixdaro.ecommerce.v2.popxo.model.CategoryDetails
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ArticleListFragment : BaseFragmentViewModelWidget(), ArticleListInteractor {
    /**
     * Cached by getHeaderAdapter and cleared in onDestroyView, so a recreated view builds a new
     * header adapter.
     */
    private var headerAdapters: ArticleListHeaderAdapter? = null
    /**
     * Set only between onCreateView and onDestroyView; every use goes through ?. so code running
     * after the view is destroyed does nothing.
     */
    private var binding: FragmentArticleListBinding? = null
    override fun getViewModel(): BaseViewModel = obtainViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentArticleListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Resolved once, on first use, with the injected factory, and scoped to the fragment, so it
     * outlives view recreation.
     */
    private val viewmodel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ArticleListVM::class.java)
    }

    private val footerAdapter = FooterAdapter()

    override val adobeEventData: AdobeEventData? = AdobeEventData()
    private val concatAdapter = ConcatAdapter()
    private fun getHeaderAdapter() = headerAdapters ?: ArticleListHeaderAdapter(
        this,
        imageLoaderGlide
    ).also {
        headerAdapters = it
    }

    @Inject
    lateinit var imageLoaderGlide: ImageLoaderGlide

    private fun obtainViewModel(): ArticleListVM = viewmodel

    //This function will observe the change of articleList in ViewModel
    private fun setupArticleListObserver() {
        obtainViewModel().articles.onEach {
            getHeaderAdapter().submitList(it.filterNotNull())
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    //This function will observe the change of loading in ViewModel
    private fun setupArticleLoadingStateObserver() {
        // While loading with no articles yet, the full-screen progress bar shows; once articles
        // exist, the footer is appended instead. For example, the first page loads over an empty
        // list and shows the bar, while a later page loads over 10 articles, hides the bar and
        // adds the footer. When loading ends, both are removed.
        obtainViewModel().loading.onEach {
            if (it) {
                binding?.progressView?.progressBar?.visibility =
                    if (obtainViewModel().articles.value.isEmpty()) View.VISIBLE else View.GONE
                if (obtainViewModel().articles.value.isNotEmpty()) {
                    concatAdapter.addAdapter(footerAdapter)
                }
            } else {
                binding?.progressView?.progressBar?.visibility = View.GONE
                concatAdapter.removeAdapter(footerAdapter)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The RecyclerView is wired to the concat adapter before the observers start, so the first
        // emitted list lands in an adapter already on screen.
        setupViews()
        setupObservers()
    }

    //This function will setup RecyclerView
    private fun setupArticleRecyclerview() {
        binding?.rvArticle?.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            // Added first so articles come before the footer and transparent adapter added
            // afterwards.
            concatAdapter.addAdapter(getHeaderAdapter())
            it.adapter = concatAdapter
            val recyclerViewVersion = it.layoutManager
            it.addOnScrollListener(object :
                EndlessRecyclerViewScrollListener(recyclerViewVersion as LinearLayoutManager) {
                override fun onLoadMore(
                    page: Int,
                    totalItemsCount: Int,
                    recyclerView: RecyclerView?
                ) {
                    // Skips the request while a page is already loading, so repeated scroll
                    // callbacks do not start overlapping fetches.
                    if (!obtainViewModel().loading.value) {
                        obtainViewModel().getLifestageArticleList()
                    }
                }
            })
            if (App.visibleFragments?.contains(this@ArticleListFragment::class.java.simpleName) == true) {
                concatAdapter.addAdapter(TransparentAdapter())
            }
        }
    }

    fun callDrawerActivity() {
        (activity as? DrawerActivity)?.openDrawer()
    }



    //This function will setup views
    private fun setupViews() {
        setupArticleRecyclerview()
    }

    private fun setupObservers() {
        setupArticleLoadingStateObserver()
        setupArticleListObserver()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs in onAttach, before onCreateView, so imageLoaderGlide is set by the time
        // getHeaderAdapter passes it to the header adapter.
        App.appComponent.inject(this)
    }

    override fun onDestroyView() {
        // Only view-bound references are dropped; the view model, footer and concat adapter stay
        // on the fragment.
        binding = null
        headerAdapters = null
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            ArticleListFragment().apply {
                arguments = Bundle().apply {
                }
            }
    }

    //`this` will open categories of articles
    override fun redirectToArticleCategory(categoryDetails: CategoryDetails?) {
        // A null category or blank slug is ignored. The name goes through ifBlankOrDefault with
        // the stored "articles" preference string as its fallback.
        val slug = categoryDetails?.slug
        if (categoryDetails != null && !slug.isNullOrBlank()){
           replaceFragment(
               ArticleCategoryListFragment.newInstance(
                   slug, categoryDetails.name.ifBlankOrDefault {
                       getPreferenceString(
                           "articles", R.string.articles
                       )
                   }
               )
           )
        }
    }

    //this function will navigate to a specific article
    override fun openArticle(slug: String?) {
        // The context check keeps requireContext below from throwing when the fragment is not
        // attached.
        if(slug.isNullOrBlank().not() && context != null){
            var articleBaseUrl = sharedPreferencesManager.getString("articleBaseUrl","")
            // Appending a missing slash makes the slug its own path segment. For example, a base
            // ending in "/blog" becomes "/blog/" and then "/blog/abc" for slug "abc". An empty
            // stored base becomes "/", giving "/abc".
            if(!articleBaseUrl.endsWith("/")){
                articleBaseUrl+="/"
            }
            val url = Uri.parse("${articleBaseUrl}${slug}")
            url.openInCustomTab(requireContext())
        }
    }
}
