/*
 * Shows one Glamm Studio category as a vertical list of blog entries. The entries come either from
 * a blog data item passed in the arguments or from pages that GlammSingleCategoryViewModel
 * fetches. When no item is passed, the fragment subscribes to the view model's states and asks for
 * the first page, and each later page is requested by the scroll listener. The hasMore flag keeps
 * that listener from asking again until the next state arrives. Taps on an entry come back through
 * the adapter's click stream and open a blog web view.
 */
package com.ixdaro.ecommerce.product.glammstudio

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.base.BaseFragmentViewModel
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.drawer.ToolbarProvider
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.FragmentGlammCategoryBinding
import com.ixdaro.ecommerce.product.response.glammstudio.BlogDataItem
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription

/**
 * Needs a Bundle built by newInstance, since onCreate reads the category id and title from it.
 */
class GlammCategoryFragment : BaseFragmentViewModel() {
    private var binding: FragmentGlammCategoryBinding? = null
    /**
     * Stays -1 only until onCreate reads the arguments.
     */
    private var categoryId: Long = -1
    private var title = ""

    /**
     * These three scroll counters are written on each downward scroll and then compared to find
     * the end of the list.
     */
    var firstVisibleItemPosition: Int = 0
    var totalItemCount: Int = 0
    var childCount: Int = 0
    /**
     * Created fresh in each onCreate and cleared in onDestroyView.
     */
    lateinit var subscriptions: CompositeSubscription
    @Inject
    lateinit var glammStudioAdapter: GlammStudioAdapter
    @Inject
    lateinit var glammSingleCategoryViewModel: GlammSingleCategoryViewModel
    private var toolbarProvider: ToolbarProvider? = null
    /**
     * Cleared before a next-page request and set again when a state with page details arrives, so
     * one request is sent per reach of the list end.
     */
    private var hasMore: Boolean = true
    /**
     * When this is set, the list is filled from it and the view model is never asked for pages.
     */
    private var blogDataItem: BlogDataItem? = null

    companion object {
        /**
         * Keeps the argument keys that onCreate reads back, and "blog_data_item" is read only if a
         * caller has put it into the same Bundle.
         */
        fun newInstance(categoryId: Long, title: String): GlammCategoryFragment {
            val args = Bundle()
            val fragment = GlammCategoryFragment()
            args.putLong("category_id", categoryId)
            args.putString("TITLE", title)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getViewModel(): BaseViewModel = glammSingleCategoryViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ToolbarProvider) {
            toolbarProvider = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subscriptions = CompositeSubscription()
        // Injection runs before onViewCreated, which needs the adapter and view model.
        App.appComponent.inject(this)
        arguments?.let {
            categoryId = it.getLong("category_id")
            // A Bundle without "TITLE" makes this cast throw.
            title = it.getString("TITLE") as String
            if (it.containsKey("blog_data_item")) {
                blogDataItem = it.getParcelable("blog_data_item")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentGlammCategoryBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        subscriptions.clear()
        // The binding is dropped with the view, so later setupRecyclerView or scroll code finds a
        // null binding and skips its work.
        binding = null
        super.onDestroyView()
    }

    @SuppressLint("RxSubscribeOnError")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        disposables.add(glammStudioAdapter.observeClicks()
                .subscribe {
                    // A tapped entry opens only when both stored preferences are non-empty, and
                    // otherwise the tap does nothing.
                    if (sharedPreferencesManager.getString("webUrl", "").isNotEmpty() && sharedPreferencesManager.getString("deepLinkReferQuery", "").isNotEmpty()) {
                        IxdaRoUtility.openBlogWebView(activity as BaseActivityCustomer,
                                it.navigationLink ?: "",
                                sharedPreferencesManager.getString("webUrl", ""),
                                IxdaRoUtility.buildDeepLinkWithReferral(it.shareUrlV1, sharedPreferencesManager, sharedPreferencesManager.getString("deepLinkReferQuery", "")),
                                it.title,
                                title
                        )
                    }

                }
        )
        setupRecyclerView()
        toolbarProvider?.setToolbarTitle(title)
        val item = blogDataItem
        // The view model's relay starts with an empty state, so the first emission has no page
        // details and leaves the list as it is until a page loads.
        if (item == null) {
            disposables.add(
                    glammSingleCategoryViewModel.viewStates.subscribe {
                        showViewState(it)
                    }
            )

            // With no stored page this requests offset 0.
            glammSingleCategoryViewModel.loadPage(categoryId)

        } else {
            // An empty or null page list leaves the adapter with no items.
            item.pageDetails?.takeIf { category -> category.isNotEmpty() }?.let { category ->
                glammStudioAdapter.setItems(category.filterNotNull())
            }
        }
        AdobeAnalytics.trackGlammStudioView()
    }

    private fun showViewState(it: GlammSingleCategoryViewModel.ViewState) {
        // The view model sends the whole list gathered so far, so setItems replaces the list
        // instead of appending to it.
        it.pageDetails?.let {
                hasMore = true
                glammStudioAdapter.setItems(it.dataItems?.filterNotNull() ?: emptyList())
        }
    }

    /**
     * This only has an effect after onCreateView, when the binding holds the RecyclerView.
     */
    fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(requireContext())
        binding?.recyclerView?.let { refyBrandRecyclerView ->
            refyBrandRecyclerView.layoutManager = layoutManager
            refyBrandRecyclerView.setHasFixedSize(true)
            refyBrandRecyclerView.adapter = glammStudioAdapter
            refyBrandRecyclerView.itemAnimator = DefaultItemAnimator()
            refyBrandRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Upward scrolls and layout passes where dy is 0 never start a load.
                    if (dy > 0) {
                        childCount = layoutManager.childCount
                        totalItemCount = layoutManager.itemCount
                        firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                        // Load the next page once the end of the list comes into view
                        if (hasMore && childCount + firstVisibleItemPosition >= totalItemCount) {
                            hasMore = false
                            glammSingleCategoryViewModel.loadPage(categoryId)
                        }
                    }
                }
            }
            )
        }
    }
}
