/*
 * Shows a paged list of Result items, either as a single column for community use or as a
 * two-column staggered grid under a title and description header. onCreate first reads the bundle
 * that newInstance writes, then observes the view model's paged list. That order matters because
 * the lazy view model and adapter capture those argument fields when they are first built. Each
 * new list goes to the swipe adapter and makes sure load-status and loading-state observers are
 * registered. Those observers show or hide the list, the bottom progress bar and an error message.
 * Item taps open a detail fragment or a product screen, and retry invalidates the current data
 * source.
 */
package com.ixdaro.ecommerce.photoslurp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.paging.PagedList
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseToolBarViewModel
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.BaseViewModelFactory
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.TransparentAdapter
import com.ixdaro.ecommerce.databinding.FragmentPhotoslurpListBinding
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsActivity
import com.ixdaro.ecommerce.social.communityxo.CommunityXoHostFragment
import com.ixdaro.ecommerce.v2.product.models.Result
import javax.inject.Inject
import kotlin.jvm.JvmStatic

class PhotoslurpListFragment : BaseFragmentCustomer(),
        ListInteractor, PhotoSlurpSwipeInteractor {

    private var param1: String? = null
    private var param2: String? = null
    var apiQueryString: String? = null
    /**
     * Replaced in onCreate by the argument value, which can be null if the key is absent;
     * onViewCreated then falls back to the default again.
     */
    var headerTextGravity: String? = PhotoslurpListHeaderViewHolder.getDefaultGravity()

    private var forCommunity = false
    private var forCommunityXo = false
    private var profilePic: String? = null
    private var username: String? = null


    @Inject
    lateinit var imageLoader: ImageLoaderGlide
    /**
     * Built on first access through a factory that captures vendorCode and apiQueryString, so
     * nothing may touch it before onCreate has read the arguments. The first access is the observe
     * call at the end of onCreate.
     */
    val viewModel: PhotoslurpViewmodel by lazy {
        ViewModelProviders.of(this, BaseViewModelFactory {
            PhotoslurpViewmodel(vendorCode, apiQueryString)
        })[PhotoslurpViewmodel::class.java]
    }
    private var binding: FragmentPhotoslurpListBinding? = null
    private var vendorCode: String? = null
    /**
     * Lazy so that imageLoader is already injected and forCommunity, profilePic and username are
     * already read when it is built. The fragment passes itself as both the list and the swipe
     * interactor, and null profile values become empty strings.
     */
    private val listAdapter: PhotoslurpSwipeAdapter by lazy {
        PhotoslurpSwipeAdapter(
            imageLoader,
            viewModel,
            if (forCommunity) 1003 else 1001,
            this,
            mPrefs = sharedPreferencesManager,
            profilePic = profilePic ?: "",
            username = username ?: "",
            photoSlurpSwipeInteractor = this,
            firebaseRC =  firebaseRemoteConfig
        )
    }

    /**
     * Runs for every new PagedList. observeViewModel skips registration while an observer is
     * already active, so calling it on each list does not stack active observers.
     */
    private fun onListChanged(list: PagedList<Result>) {
        observeViewModel()
        listAdapter.submitList(list)
    }

    /**
     * Only the position and this fragment reach the detail screen, not the tapped item itself; the
     * four animations cover entering and popping back.
     */
    override fun openDetail(item: Result, position: Int) {
        showFragmentWithAnimation(
            PhotoslurpDetailFragment.newInstance(
                position,
                false,
                forCommunity = forCommunity, listFragment = this
            ),
            R.anim.enter_from_right, R.anim.exit_to_left,
            R.anim.enter_from_left, R.anim.exit_to_right
        )
    }

    override fun openProductDetails(slug: String) {
        startActivity(ProductDetailsActivity.createProductIntent(activity, slug, "Other"))
    }

    override fun onRetry() {
        reloadData()
    }

    /**
     * Status observers are added lazily from the first list delivery rather than in onCreate, and
     * each one is guarded separately.
     */
    fun observeViewModel() {
        if (!viewModel.getInitialLoadStatus().hasActiveObservers()) {
            viewModel.getInitialLoadStatus().observe(this, this::onInitialLoadStatus)
        }
        if (!viewModel.loadingState.hasActiveObservers()) {
            viewModel.loadingState.observe(this, this::onLoadingChanged)
        }
    }

    private fun onInitialLoadStatus(status: InitialLoadStatus) {
        if (status.isSuccess) {
            showContent()
        } else {
            showError()
        }
    }

    /** Drops the loaded pages and loads the list again from the first page (the retry action). */
    private fun reloadData() {
        // Does nothing when the factory has no data source yet; otherwise invalidating the current
        // source is what starts the reload.
        if (viewModel.dataSourceFactory.hasPhotoslurpDataSource()) {
            viewModel.dataSourceFactory.photoslurpDataSource.invalidate()
        }
    }

    /** The first page arrived: the list shows and the bottom loader hides. */
    private fun showContent() {
        binding?.run {
            rvPhotoslurpList.visibility = View.VISIBLE
            bottomProgress.visibility = View.GONE
        }
    }

    /** The first page failed: the loader hides and the error is shown as a message. */
    private fun showError() {
        binding?.bottomProgress?.visibility = View.GONE
        showErrorMessage(getString(R.string.something_went_wrong))
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        // Drives only the bottom progress bar; the list's own visibility is changed by
        // showContent.
        binding?.bottomProgress?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
        // The keys must match the ones newInstance writes. A missing key leaves strings null and
        // booleans false.
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
            it.getInt("gridcount")
            apiQueryString = it.getString("apiquerystring")
            headerTextGravity = it.getString("headerTextGravity")
            forCommunity = it.getBoolean("FOR_COMMUNITY")
            forCommunityXo = it.getBoolean("FOR_COMMUNITY_XO")
            profilePic = it.getString("PROFILE_PIC")
            username = it.getString("USERNAME")
            vendorCode = it.getString("vendorCode")
        }

        // Must stay after the argument reads above, because this line creates the view model with
        // vendorCode and apiQueryString.
        viewModel.resultsPagedList.observe(this, this::onListChanged)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPhotoslurpListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared before super so the destroyed view is not kept. Later callbacks see null and
        // skip their updates through the safe calls.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Community variants leave the toolbar alone; the standalone list sets it on every resume.
        if (!forCommunity && !forCommunityXo) {
            setToolBarInfo(
                BaseToolBarViewModel.ToolBarInfo(true, true, false, false)
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Tracks the title argument, or an empty string when no title was given.
        AdobeAnalytics.trackPhotoslurpListingView(param1 ?: "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            // Community mode uses one linear column. Otherwise the list uses two vertical
            // staggered columns, with side margins set when the params allow it.
            if (forCommunity) {
                rvPhotoslurpList.layoutManager = LinearLayoutManager(requireContext())
            } else {
                val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                rvPhotoslurpList.layoutManager = manager
                if (rvPhotoslurpList.layoutParams is ViewGroup.MarginLayoutParams) {
                    val params = rvPhotoslurpList.layoutParams as ViewGroup.MarginLayoutParams
                    params.setMargins(8, 0, 8, 0)
                    rvPhotoslurpList.layoutParams = params
                }
            }
            if (forCommunity) {
                // The adapter is set only when none is attached, so an existing one is not
                // replaced.
                if (rvPhotoslurpList.adapter == null) {
                    rvPhotoslurpList.adapter = listAdapter
                }
            } else {
                // Header comes first, so it sits at position 0 ahead of the paged items; a null
                // gravity falls back to the default.
                val headerAdapter =
                    PhotoslurpListHeaderAdapter(param1 ?: "", param2 ?: "", headerTextGravity ?: PhotoslurpListHeaderViewHolder.getDefaultGravity())
                // Inside the drawer a TransparentAdapter is appended after the list items;
                // elsewhere there are just the header and the list.
                val concatAdapter =
                    if (isShownInDrawer()) ConcatAdapter(headerAdapter, listAdapter, TransparentAdapter()) else ConcatAdapter(headerAdapter, listAdapter)
                if (rvPhotoslurpList.adapter == null) {
                    rvPhotoslurpList.adapter = concatAdapter
                }
            }
            // In the drawer the bottom progress bar is lifted by the _60sdp dimension, converted
            // to whole pixels.
            if (isShownInDrawer()) {
                (bottomProgress.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = resources.getDimension(R.dimen._60sdp).toInt()
            }
        }
    }

    /**
     * True only inside a DrawerActivity, and only when one of two things holds: this fragment's
     * simple class name is in App.visibleFragments, or the parent is a CommunityXoHostFragment
     * whose name is listed there. A null visibleFragments counts as false.
     */
    fun isShownInDrawer() =
        (activity is DrawerActivity && (App.visibleFragments?.contains(PhotoslurpListFragment::class.java.simpleName) == true))
                || (activity is DrawerActivity && parentFragment is CommunityXoHostFragment && (App.visibleFragments?.contains(CommunityXoHostFragment::class.java.simpleName) == true))


    companion object {

        // Packs every argument under the keys onCreate reads. isHeader is stored as gridcount, and
        // the community flags and profile strings default to off and empty.
        @JvmStatic
        fun newInstance(
            apiQueryString: String?,
            title: String?,
            description: String?,
            isHeader: Int = 2,
            headerTextGravity: String = PhotoslurpListHeaderViewHolder.getDefaultGravity(),
            forCommunity: Boolean = false,
            profilePic: String = "",
            username: String = "",
            forCommunityXo: Boolean = false,
            vendorCode: String? = null
        ): PhotoslurpListFragment {
            var photoslurpListFragment: PhotoslurpListFragment = PhotoslurpListFragment()
            val bundle = Bundle()
            bundle.putString("param1", title)
            bundle.putString("param2", description)
            bundle.putInt("gridcount", isHeader)
            bundle.putString("apiquerystring", apiQueryString)
            bundle.putString("headerTextGravity", headerTextGravity)
            bundle.putBoolean("FOR_COMMUNITY", forCommunity)
            bundle.putBoolean("FOR_COMMUNITY_XO", forCommunityXo)
            bundle.putString("PROFILE_PIC", profilePic)
            bundle.putString("USERNAME", username)
            bundle.putString("vendorCode", vendorCode)
            photoslurpListFragment.arguments = bundle
            return photoslurpListFragment
        }

    }
}
