/*
 * Shows one blog category's items as a paged list inside a host activity, reading the category id
 * and title from the arguments built by newInstance. The fragment is the view side of
 * V2GlammStudioViewAllContract. loadItems asks the injected presenter for items, and setItems
 * takes each result and records whether another page exists. Scrolling near the end requests more
 * only while that flag is true, and pull-to-refresh clears the scroll state before fetching with
 * refresh set. If the host implements BaseActivityCustomerEvent, it supplies the adapter's image
 * loader and the toolbar, and it can call back to rebuild the screen.
 */
package com.ixdaro.ecommerce.product.glammstudio

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomerEvent
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.EndlessRecyclerViewScrollListener
import com.ixdaro.ecommerce.databinding.FragmentGlammStudioCategoryBinding
import com.ixdaro.ecommerce.v2.single_blog_category.models.GlammStudioItemResponse
import javax.inject.Inject

class V2GlammStudioCategoryFragment : BaseFragmentCustomer(), V2GlammStudioViewAllContract.View {
    companion object {
        @JvmStatic
        fun newInstance(categoryId: String, categoryTitle: String?): V2GlammStudioCategoryFragment {
            // A null title falls back to "ixdaroSTUDIO", so the toolbar subtitle and the tracked
            // page name are never blank for callers who pass no title.
            val bundle = Bundle().apply {
                putString("category_id", categoryId)
                putString("category_title", categoryTitle ?: "ixdaroSTUDIO")
            }
            return V2GlammStudioCategoryFragment().also {
                it.arguments = bundle
            }
        }
    }

    @Inject
    lateinit var presenter: V2GlammStudioViewAllPresenter
    /**
     * Null until setupAdapter runs with a host that implements BaseActivityCustomerEvent. Every
     * use goes through a safe call, so without such a host the list gets no adapter.
     */
    private var adapter: V2GlammStudioViewAllAdapter? = null

    private var eventListener: BaseActivityCustomerEvent? = null
    var categoryId: String = ""
        private set
    private var categoryTitle: String = ""
    private var binding: FragmentGlammStudioCategoryBinding? = null

    private lateinit var scrollListener: EndlessRecyclerViewScrollListener
    /**
     * This is the last paging flag from setItems. It is false until the first response, so
     * scrolling starts no fetch before then.
     */
    private var hasNextPage: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)

        (context as? BaseActivityCustomerEvent)?.let {
            this.eventListener = it
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read before injection and before any view exists, so categoryId and
        // categoryTitle are set by the time onViewCreated uses them.
        readArguments(arguments)
        App.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_glamm_studio_category,
            container,
            false
        )
        return binding?.root
    }

    override fun onDestroyView() {
        // The presenter is released along with the view. binding is cleared so the destroyed view
        // hierarchy is not held until a later onCreateView.
        presenter.dispose()
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        AdobeAnalytics.trackBlogCategoryView(categoryTitle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)

        setupAdapter()
        setupRecyclerview()
        setupSwipeRefresh()
        (eventListener as? com.ixdaro.ecommerce.common.drawer.ToolbarProvider)?.setToolbarSubtitle(categoryTitle)
        // Rebuilds the screen from the fragment's arguments when the activity calls back for this fragment class
        (requireActivity() as? BaseActivityCustomerEvent)?.registerFragmentCallback(V2GlammStudioCategoryFragment::class.java) {
            readArguments(it.arguments)

            setupAdapter()
            setupRecyclerview()
            setupSwipeRefresh()
            (eventListener as? com.ixdaro.ecommerce.common.drawer.ToolbarProvider)?.setToolbarSubtitle(categoryTitle)
            adapter?.setBlogCategoryName(categoryTitle)
            // Fetches with refresh set, the same flag pull-to-refresh uses.
            loadItems(true)
            replaceDrawerFragment(this)
        }

        loadItems(false)
    }

    private fun setupAdapter() {
        eventListener?.let {
            adapter =
                V2GlammStudioViewAllAdapter(it.imageLoaderGlide, it, blogCategoryName = categoryTitle)
        }
    }

    /**
     * Reads from the fragment's own arguments through requireArguments, which throws if none were
     * set. A missing key becomes an empty string.
     */
    private fun readArguments(args: Bundle?) = requireArguments().run {
        categoryId = getString("category_id") ?: ""
        categoryTitle = getString("category_title") ?: ""
    }

    private fun setupRecyclerview() {
        val manager = LinearLayoutManager(requireContext())
        binding?.recyclerView?.run {
            layoutManager = manager
            setHasFixedSize(true)
            adapter = this@V2GlammStudioCategoryFragment.adapter
            itemAnimator = DefaultItemAnimator()
            scrollListener = object : EndlessRecyclerViewScrollListener(manager) {
                override fun onLoadMore(
                    page: Int,
                    totalItemsCount: Int,
                    view: RecyclerView?
                ) {
                    // The page numbers from the listener are not passed on. The presenter is asked
                    // again with the same category id, and only while the last response reported a
                    // next page.
                    if (hasNextPage) {
                        loadItems(false)
                    }
                }
            }
            addOnScrollListener(scrollListener)
        }
    }

    private fun setupSwipeRefresh() {
        binding?.swipeRefreshLayout?.run {
            setColorSchemeColors(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.sand
                )
            )
            setOnRefreshListener {
                // scrollListener is assigned in setupRecyclerview, so that method has to have run
                // before a refresh can fire.
                scrollListener.resetState()
                loadItems(true)
            }
        }
    }

    override fun handleBackPress() {
        super.handleBackPress()
        binding?.swipeRefreshLayout?.isRefreshing = false
    }


    fun loadItems(refresh: Boolean) {
        presenter.fetchItems(categoryId, refresh)
    }

    override fun setItems(items: List<GlammStudioItemResponse?>?, hasNextPage: Boolean) {
        this.hasNextPage = hasNextPage
        // A null list becomes an empty one and null entries are dropped, so [a, null, b] reaches
        // the adapter as [a, b].
        adapter?.setItems(items?.filterNotNull() ?: emptyList())
    }
}
