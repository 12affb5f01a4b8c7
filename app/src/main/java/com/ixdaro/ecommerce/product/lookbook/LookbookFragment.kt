/*
 * Shows a paged two-column grid of lookbook looks for one category, fetched through the injected
 * presenter. onCreate reads the category id and binds the fragment as the presenter's view.
 * onViewCreated asks for the first page and installs a scroll listener that requests later pages.
 * The presenter replies through showLookbooks, which builds the grid and its adapter over the
 * items list, and through appendLookbooks, which adds a page and reports the inserted range. The
 * loading and lastLoadedCount fields decide when another page may be requested.
 */
package com.ixdaro.ecommerce.product.lookbook

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.utility.GridDividerItemDecoration
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.FragmentLookbookBinding
import com.ixdaro.ecommerce.product.model.LookbookCategory
import com.ixdaro.ecommerce.v2.lookbook.models.LookDataResponse
import com.ixdaro.ecommerce.xostudio.XoStudioHostFragment
import com.orhanobut.logger.Logger
import javax.inject.Inject
import org.parceler.Parcels

class LookbookFragment : BaseFragmentCustomer(), LookBookChildContract.View {

    @Inject
    lateinit var imageLoader: ImageLoaderGlide
    @Inject
    lateinit var lookBookCategoryChildPresenter: LookBookCategoryChildPresenter
    private var adapter: LookbookAdapter? = null
    private var binding: FragmentLookbookBinding? = null

    /**
     * Start index of the latest load-more request, set to items.size just before that request is
     * sent.
     */
    private var offset = 0
    /**
     * Set in loadPage when a request goes out and cleared by either view callback, so the scroll
     * listener cannot send a second request for the same page.
     */
    private var loading: Boolean = false
    /**
     * Size of the last page received. It is compared with pageSize to decide whether more pages
     * may exist.
     */
    private var lastLoadedCount: Int = 0
    private val pageSize = 10
    /**
     * Every look received so far, in arrival order. It is handed to the adapter in showLookbooks
     * and cleared when the view is destroyed.
     */
    private val items = arrayListOf<LookDataResponse>()
    private var categoryId: String = ""

    /**
     * The inserted range starts at the old list size. With 10 looks held and 10 arriving,
     * positions 10 to 19 are announced.
     */
    override fun appendLookbooks(lookDataResponseBookChildList: List<LookDataResponse>) {
        loading = false
        val offset = items.size
        items.addAll(lookDataResponseBookChildList)
        lastLoadedCount = lookDataResponseBookChildList.size
        adapter?.notifyItemRangeInserted(offset, lastLoadedCount)
    }

    /**
     * Each call sets the grid up again with a 2-span layout manager, the divider decoration and a
     * new adapter over items. If binding is already null, the looks are still added to items but
     * the view is not touched.
     */
    override fun showLookbooks(lookDataResponseBookChildList: List<LookDataResponse>) {
        loading = false
        items.addAll(lookDataResponseBookChildList)
        lastLoadedCount = lookDataResponseBookChildList.size
        binding?.run {
            recyclerView.layoutManager = GridLayoutManager(context, 2)
            // Requires the fragment to be attached, because context!! throws when it is not.
            val horizontalDrawable = ContextCompat.getDrawable(context!!, R.drawable.divider_horizontal_gridview_lookbook_white)
            val verticalDrawable = ContextCompat.getDrawable(context!!, R.drawable.divider_vertical_gridview_lookbook_white)
            recyclerView.addItemDecoration(GridDividerItemDecoration(horizontalDrawable!!, verticalDrawable!!, 2))
            // The adapter stays null if the fragment has no activity, so the grid is left without
            // one.
            adapter = activity?.let { LookbookAdapter(imageLoader, items, it) }
            recyclerView.adapter = adapter
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(lookbookCategory: LookbookCategory): LookbookFragment {
            val fragment = LookbookFragment()
            val args = Bundle()
            // The category is wrapped with Parceler under the key my_account. Only
            // newInstanceByCategoryId supplies category_id, which is what loadPage needs.
            args.putParcelable("my_account", Parcels.wrap(lookbookCategory))
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun newInstanceByCategoryId(categoryId: String?): LookbookFragment {
            val fragment = LookbookFragment()
            val args = Bundle()
            args.putString("category_id", categoryId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val lookbookCategory = Parcels.unwrap<LookbookCategory>(arguments?.getParcelable<Parcelable>("my_account"))
        // A missing argument becomes an empty string, and loadPage then skips every request.
        categoryId = arguments?.getString("category_id") ?: ""
        Logger.d("Look Book Category ID $categoryId")
        // Injection has to run before setView, because the presenter is a lateinit field that is
        // filled here.
        App.appComponent.inject(this)
        with(lookBookCategoryChildPresenter) {
            setView(this@LookbookFragment)
        }
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        binding = FragmentLookbookBinding.inflate(layoutInflater, viewGroup, false)
        return binding?.root
    }

    /**
     * Clearing items keeps a recreated view from starting with the old looks. The adapter is
     * detached before binding is dropped.
     */
    override fun onDestroyView() {
        items.clear()
        binding?.recyclerView?.adapter = null
        binding = null
        super.onDestroyView()
    }

    /**
     * Sends a request only when a category id is known, and marks loading first so that scroll
     * events cannot send it twice.
     */
    private fun loadPage(limit: Int, start: Int, loadMore: Boolean) {
        if (categoryId.isNotEmpty()) {
            loading = true
            lookBookCategoryChildPresenter.fetchLookbooks(categoryId, limit, start, loadMore)
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding?.run {
            swipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorAccent))

            // Pull-to-refresh is handed to the parent fragment only when the parent implements the
            // listener.
            if (parentFragment is SwipeRefreshLayout.OnRefreshListener) {
                swipeRefresh.setOnRefreshListener(parentFragment as SwipeRefreshLayout.OnRefreshListener)
            }

            // The first page asks for 10 looks from start 0, with loadMore false.
            loadPage(pageSize, 0, false)

            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (dy > 0) { //check for scroll down
                        val layoutManager = recyclerView.layoutManager as? GridLayoutManager
                        val pastVisiblesItems = layoutManager?.findLastCompletelyVisibleItemPosition()
                        val totalItemCount: Int? = layoutManager?.itemCount
                        if (totalItemCount != null && pastVisiblesItems != null) {
                            // Fires near the end of the list. With 10 items and the last fully
                            // visible item at position 8, the check 10 <= 10 holds.
                            if (totalItemCount <= pastVisiblesItems + 2) {
                                // only ask for the next page when the last one came back full
                                if (!loading && lastLoadedCount == pageSize) {
                                    // The next page starts after every look already held, for
                                    // example 20 after two full pages. A page of 7 leaves
                                    // lastLoadedCount at 7, which stops further requests.
                                    offset = items.size
                                    recyclerView.stopScroll()
                                    loadPage(pageSize, offset, true)
                                }
                            }
                        }
                    }
                }
            })
            // While the XoStudio host is on top, the list gets _40sdp of bottom padding, and
            // clipToPadding false lets rows draw inside that padding as they scroll.
            if (isXoStudioVisible()) {
                recyclerView.clipToPadding = false
                val pad = resources.getDimension(R.dimen._40sdp).toInt()
                recyclerView.setPadding(
                    recyclerView.paddingLeft,
                    recyclerView.paddingTop,
                    recyclerView.paddingRight,
                    pad
                )
            }
        }
    }

    /**
     * Returns true only when the fragment is hosted in a DrawerActivity and App reports the
     * XoStudio host fragment, matched by its simple class name, as the top fragment.
     */
    fun isXoStudioVisible(): Boolean {
        if (activity is DrawerActivity) {
            return App.isTopFragment(XoStudioHostFragment::class.java.simpleName)
        }
        return false
    }

}
