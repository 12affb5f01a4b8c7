/*
 * Shows one blog category's items as a full-screen paged list with its own toolbar, taking the
 * category id and title from the intent built by createIntent. It is the view side of
 * V2GlammStudioViewAllContract: loadItems asks the injected presenter for items, and setItems
 * takes each result and saves whether another page exists. The scroll listener loads more only
 * while that flag is true. Pull-to-refresh clears the listener's state before fetching with
 * refresh set.
 */
package com.ixdaro.ecommerce.product.glammstudio

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.EndlessRecyclerViewScrollListener
import com.ixdaro.ecommerce.databinding.ActivityV2GlammStudioViewAllBinding
import com.ixdaro.ecommerce.v2.single_blog_category.models.GlammStudioItemResponse
import javax.inject.Inject

class V2GlammStudioViewAllActivity : BaseActivityCustomer(), V2GlammStudioViewAllContract.View {
    companion object {
        @JvmStatic
        fun createIntent(context: Context, categoryId: String, categoryTitle: String?): Intent {
            return Intent().apply {
                putExtra("category_id", categoryId)
                // A null title falls back to "ixdaroSTUDIO", so the toolbar and analytics page
                // name are never blank.
                putExtra("category_title", categoryTitle ?: "ixdaroSTUDIO")
                setClass(context, V2GlammStudioViewAllActivity::class.java)
            }
        }
    }

    @Inject
    lateinit var presenter: V2GlammStudioViewAllPresenter
    private var binding: ActivityV2GlammStudioViewAllBinding? = null
    /**
     * Lazy so the intent is read on first use, once the activity has one, rather than during
     * construction. A missing extra becomes an empty string.
     */
    private val categoryIdLazy = lazy { intent.getStringExtra("category_id") ?: "" }
    private val categoryId by categoryIdLazy

    private val categoryLabelLazy = lazy { intent.getStringExtra("category_title") ?: "" }
    private val categoryLabel by categoryLabelLazy

    /**
     * Built on first access in setupRecyclerview, so imageLoaderGlide and categoryLabel are read
     * then rather than at construction.
     */
    private val glammStudioAdapterLazy =
        lazy { V2GlammStudioViewAllAdapter(imageLoaderGlide, this, blogCategoryName = categoryLabel) }
    private val glammStudioAdapter by glammStudioAdapterLazy

    private lateinit var scrollListener: EndlessRecyclerViewScrollListener
    private var hasNextPage: Boolean = false

    /**
     * Injection runs in the constructor, so presenter is set before onCreate uses it.
     */
    init {
        App.appComponent.inject(this)
    }

    override fun showErrorSnackbar(error: String) {

    }

    override fun onShareClicked() {
    }

    fun logout2() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_v2_glamm_studio_view_all)
        // setupRecyclerview runs before setupSwipeRefresh and before any refresh can happen,
        // because it assigns the lateinit scrollListener that the refresh listener reads.
        setupToolbar()
        setupRecyclerview()
        // The presenter is attached before the first fetch on the next line.
        presenter.attachView(this)
        loadItems(false)
        setupSwipeRefresh()
    }

    override fun onDestroy() {
        // The presenter is released before the base teardown, and binding is cleared afterwards.
        presenter.dispose()
        super.onDestroy()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        AdobeAnalytics.trackBlogCategoryView(categoryLabel)
    }

    private fun setupRecyclerview() {
        val manager = LinearLayoutManager(this)
        binding?.recyclerView?.run {
            layoutManager = manager
            setHasFixedSize(true)
            adapter = glammStudioAdapter
            itemAnimator = DefaultItemAnimator()
            scrollListener = object : EndlessRecyclerViewScrollListener(manager) {
                override fun onLoadMore(
                    page: Int,
                    totalItemsCount: Int,
                    view: RecyclerView?
                ) {
                    // Only the last response's hasNextPage decides whether to fetch; the page
                    // arguments are not used.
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
                    this@V2GlammStudioViewAllActivity,
                    R.color.sand
                )
            )
            setOnRefreshListener {
                scrollListener.resetState()
                loadItems(true)
            }
        }
    }

    private fun setupToolbar() {
        binding?.toolbar?.run {
            setSupportActionBar(this)
            navigationIcon =
                this@V2GlammStudioViewAllActivity.getDrawable(R.drawable.ic_back)
            // The back icon finishes the activity directly instead of going through onBackPressed.
            setNavigationOnClickListener { finish() }
        }
        supportActionBar?.title = categoryLabel
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        binding?.swipeRefreshLayout?.isRefreshing = false
    }

    override fun setItems(items: List<GlammStudioItemResponse?>?, hasNextPage: Boolean) {
        this.hasNextPage = hasNextPage
        // A null list becomes empty and null entries are dropped before the adapter sees them.
        glammStudioAdapter.setItems(items?.filterNotNull() ?: emptyList())
    }

    fun loadItems(refresh: Boolean) {
        presenter.fetchItems(categoryId, refresh)
    }
}
