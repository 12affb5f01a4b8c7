/*
 * Hosts the lookbook screen as tabs over a ViewPager, with one LookbookFragment per page. A
 * LookbookPresenter, created in onViewCreated, loads the data and calls back either
 * showCategories, which builds pages from LookbookCategory items, or showProducts, which builds
 * pages from Product ids. Each of these calls replaces the pager adapter, sends analytics when a
 * page is selected, links the tab layout to the pager and restores savedPosition if one was
 * recorded. onRefresh records the current page before reloading, and onDestroyView unsubscribes
 * the presenter before dropping the view binding.
 */
package com.ixdaro.ecommerce.product.lookbook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.databinding.FragmentLookbookContainerBinding
import com.ixdaro.ecommerce.product.model.LookbookCategory
import com.ixdaro.ecommerce.common.utility.SectionsPagerAdapter
import com.ixdaro.ecommerce.v2.product.models.Product
import com.orhanobut.logger.Logger
import javax.inject.Inject
import kotlin.jvm.JvmStatic

class LookbookContainerFragment : BaseFragmentCustomer(), LookbookContract.View,
    SwipeRefreshLayout.OnRefreshListener {

    private var presenter: LookbookContract.Presenter? = null

    companion object {
        @JvmStatic
        fun newInstance(isXoStudio: Boolean) =
            LookbookContainerFragment().apply {
                // The flag is stored in the arguments so that it survives recreation of the
                // fragment; onCreate reads it back and leaves xoStudio false when it is absent.
                arguments = Bundle().apply {
                    putBoolean("isXoStudio", isXoStudio)
                }
            }
    }

    @Inject
    lateinit var v2RemoteDataStore: V2RemoteDataStore

    private var xoStudio: Boolean = false
    /**
     * The binding is non-null only between onCreateView and onDestroyView; every access goes
     * through ?. so that view updates are skipped once the view is gone.
     */
    private var binding: FragmentLookbookContainerBinding? = null
    var pagerAdapter: SectionsPagerAdapter? = null
        private set
    /**
     * -1 means there is no page to restore; onRefresh sets it so that the rebuilt pager reopens on
     * the same tab.
     */
    var savedPosition = -1
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before onViewCreated, which passes v2RemoteDataStore to the
        // presenter.
        App.appComponent.inject(this)
        arguments?.let {
            if (it.containsKey("isXoStudio")) {
                xoStudio = it.getBoolean("isXoStudio")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLookbookContainerBinding.inflate(
            inflater, container, false
        )
        return binding?.root
    }

    override fun onDestroyView() {
        presenter?.unsubscribe()
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new presenter is created each time the view is created, so coming back to this
        // fragment reloads the lookbooks.
        presenter = LookbookPresenter(this@LookbookContainerFragment, v2RemoteDataStore)
        presenter?.loadLookbooks()
        applyTabLayoutStyle()
    }

    private fun applyTabLayoutStyle() {
        // Only the xoStudio variant gets the custom indicator drawable, accent colour, 2sdp height
        // and divider background; otherwise the layout's defaults apply.
        if (xoStudio) {
            context?.let { context ->
                binding?.tablayoutWithViewpager?.tabLayout?.apply {
                    setSelectedTabIndicator(
                        ContextCompat.getDrawable(context, R.drawable.ic_tab_indicator)
                    )
                    setSelectedTabIndicatorColor(
                        ContextCompat.getColor(context, R.color.colorAccent)
                    )
                    setSelectedTabIndicatorHeight(
                        resources.getDimension(R.dimen._2sdp).toInt()
                    )
                    background = this.context?.getDrawable(R.drawable.ic_tab_divider)
                }
            }
        }
    }

    override fun showCategories(data: MutableList<LookbookCategory>) {
        // A fresh adapter on the child fragment manager replaces any earlier one each time data
        // arrives, for example after a refresh.
        pagerAdapter = SectionsPagerAdapter(childFragmentManager)
        for (i in 0 until data.size) {
            pagerAdapter?.addFragmentWithTitle(
                LookbookFragment.newInstance(data[i]), data[i].name ?: ""
            )
        }
        binding?.tablayoutWithViewpager?.apply {
            this.viewPager.adapter = pagerAdapter
            // Keeps every page except the current one alive, so switching tabs does not recreate
            // pages; for example, 5 categories give a limit of 4.
            this.viewPager.offscreenPageLimit = data.size - 1
            this.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int, positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Analytics use the selected category's name; nothing is sent for the first page
                // here, because ViewPager does not report its initial page as selected.
                override fun onPageSelected(position: Int) {
                    WebEngageAnalytics.trackCategoryViewed(data[position].name, "Look")
                    firebase.logCategoryViewed(data[position].name, "Look")

                }
            })
            this.tabLayout.setupWithViewPager(this.viewPager)
            // The saved page is restored after setupWithViewPager so that the tab strip follows
            // the pager to the saved tab.
            if (savedPosition != -1) {
                this.viewPager.currentItem = savedPosition
            }
        }
    }

    override fun onRefresh() {
        // currentItem is always an Int, so the run branch is reached only when the binding or the
        // pager is gone; in that case the first page is used.
        binding?.tablayoutWithViewpager?.viewPager?.currentItem?.let { position ->
            savedPosition = position
        } ?: run {
            savedPosition = 0
        }
        presenter?.loadLookbooks()
    }

    override fun showProducts(lookBookCategoryList: MutableList<Product>) {
        val data = lookBookCategoryList
        Logger.d("product data " + data)

        // Each product becomes a page loaded by its id and titled with its first CMS entry's name,
        // or with an empty title if there is none.
        pagerAdapter = SectionsPagerAdapter(childFragmentManager)
        for (i in 0 until data.size) {
            val lookBook = data[i]
            val parentCategories = lookBook.cms
            val contentId = lookBook.id
            pagerAdapter?.addFragmentWithTitle(
                LookbookFragment.newInstanceByCategoryId(contentId),
                parentCategories?.firstOrNull()?.content?.name ?: ""
            )
        }
        binding?.tablayoutWithViewpager?.apply {
            this.viewPager.adapter = pagerAdapter
            // Unlike showCategories, this keeps a fixed limit of 3 pages on each side of the
            // current one.
            this.viewPager.offscreenPageLimit = 3
        }
        val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Tab titles come from the CMS content, but analytics use categoryName, with an
                // empty string when it is missing.
                val categoryName =
                    data[position].categoryName ?: ""
                AdobeAnalytics.trackLookbookCategory(categoryName)
                WebEngageAnalytics.trackCategoryViewed(categoryName, "Look")
                firebase.logCategoryViewed(categoryName, "Look")
            }
        }
        binding?.tablayoutWithViewpager?.viewPager?.addOnPageChangeListener(pageChangeListener)
        // Calling the listener directly records a view of the first page, which ViewPager does not
        // report on its own.
        pageChangeListener.onPageSelected(0)

        binding?.tablayoutWithViewpager?.apply {
            this.tabLayout.setupWithViewPager(this.viewPager)
            if (savedPosition != -1) {
                this.viewPager.currentItem = savedPosition
            }
        }
    }
}
