/*
 * Shows bite-sized content cards in a ViewPager2. The cards come either from the paged tag list in
 * a view model shared with tagListFragment, or as one card fetched by quickieDetailId. The id
 * travels through the arguments bundle from newInstance to onCreate, which starts the single
 * fetch. onViewCreated then attaches the adapter, and loadContent picks which LiveData to observe.
 * Both lazy properties read injected state, so they must first be touched after onAttach has run
 * the injection. In list mode, the window's shared element enter transition, once finished,
 * installs a touch handler and plays the one-time swipe hint from animateViewPager.
 */
package com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentdescription

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.AsyncTask
import android.os.Bundle
import android.transition.Transition
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.share.ShareBottomSheetConfig
import com.ixdaro.ecommerce.common.share.ShareObject
import com.ixdaro.ecommerce.common.share.ShareType
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.ListDataSource
import com.ixdaro.ecommerce.common.utility.TransitionCallback
import com.ixdaro.ecommerce.common.utility.UiThreadExecutor
import com.ixdaro.ecommerce.databinding.FragmentBiteSizedContentDescriptionBinding
import com.ixdaro.ecommerce.product.bitesizedcontent.emptyToAll
import com.ixdaro.ecommerce.product.bitesizedcontent.tagListFragment
import com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentag.bitesizedcontenttaglist.BiteSizedContentTagListViewModel
import com.ixdaro.ecommerce.product.response.ShareData
import com.ixdaro.ecommerce.v2.bitesizedcontent.models.BiteSizedContentTagListDataResponse
import com.orhanobut.logger.Logger
import javax.inject.Inject

/**
 * Passes itself to the adapter as its BiteSizedContentDescriptionInteractor, so share actions from
 * a card come back through shareQuickie.
 */
class BiteSizedContentDescriptionFragment : BaseFragmentCustomer(), BiteSizedContentDescriptionInteractor {

    @Inject
    lateinit var imageLoader: ImageLoaderGlide
    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through a safe call, so
     * work arriving after the view is gone does nothing.
     */
    private var binding: FragmentBiteSizedContentDescriptionBinding? = null
    /**
     * Null or blank selects list mode; any other value selects single-card mode in onCreate,
     * onViewCreated and loadContent.
     */
    private var quickieDetailId: String? = null
    companion object {
        /**
         * A null id is stored as is and read back as null, which leaves the fragment in list mode.
         */
        fun newInstance(quickieDetailId: String? = null): BiteSizedContentDescriptionFragment {
            val fragment = BiteSizedContentDescriptionFragment()
            val bundle = Bundle()
            bundle.putString("quickieDetailId", quickieDetailId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * With tagListFragment set, the instance comes from that fragment's store, so its paged list,
     * page index, tag name and loading state are shared; otherwise this fragment gets its own
     * copy.
     */
    val viewModel: BiteSizedContentTagListViewModel by lazy {
        if (tagListFragment != null) {
            ViewModelProvider(tagListFragment!!, viewModelFactory).get(BiteSizedContentTagListViewModel::class.java)
        } else {
            ViewModelProvider(this, viewModelFactory).get(BiteSizedContentTagListViewModel::class.java)
        }
    }
    /**
     * Active position, tag index and tag name are read once, at first access, falling back to 0, 0
     * and an empty name when the LiveData has no value; later changes are not passed on.
     */
    private val adapter: BiteSizedContentDescriptionRecyclerViewAdapter by lazy {
        BiteSizedContentDescriptionRecyclerViewAdapter(
            Glide.with(context!!),
            biteSizedContentDescriptionInteractor = this,
            activePosition = viewModel.pageLoadingState.value?.first ?: 0,
            lifecycleScope = lifecycleScope,
            tagIndex = viewModel.pageIndex.value ?: 0,
            tagName = viewModel.tagName.value ?: "",
            mPrefs = sharedPreferencesManager
        )
    }
    /**
     * Makes the page callback registration and the position restore happen only on the first list
     * emission, not on each update.
     */
    private var firstLoad = true

    /**
     * Wraps a plain list in a PagedList whose page size equals the list size, so the whole list is
     * one page; a list of 3 gives pageSize 3. A null list is ignored, an empty result is never
     * submitted, and any builder exception is only logged.
     */
    private fun setPagedList(list: List<BiteSizedContentTagListDataResponse>?) {
        if (list != null) {
            try {
                val output = PagedList.Builder(ListDataSource(list), list.size)
                    .setNotifyExecutor(UiThreadExecutor())
                    .setFetchExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                    .build()
                if (!output.isEmpty()) {
                    adapter.submitList(output)
                }
            } catch (e: Exception) {
                Logger.d("Error creating single bite size paged list")
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs the component injection before onCreate, which may already need the view model.
        App.appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        quickieDetailId = arguments?.getString("quickieDetailId")
        // Only a non-blank id starts the fetch; its result is delivered through singleTagResponse.
        if (!quickieDetailId.isNullOrBlank()) {
            viewModel.fetchSingleTag(quickieDetailId!!)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBiteSizedContentDescriptionBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is set on the pager before any LiveData observer can submit data; the hint
        // transition is wired only in list mode.
        setupAdapter()
        loadContent()
        if (quickieDetailId.isNullOrBlank()) {
            setupSharedElementTransition()
        }
    }

    private fun setupSharedElementTransition() {
        // If the activity, window or enter transition is missing, no listener is added, so neither
        // the touch handler nor the hint runs.
        activity?.window?.sharedElementEnterTransition?.addListener(object : TransitionCallback() {
            // Ends the pager's fake drag once the user lifts a finger
            private fun onPagerTouch(pager: ViewPager2, view: View, event: MotionEvent): Boolean {
                // Only ACTION_UP ends the fake drag; every event, including it, is reported as
                // handled.
                when (event.action) {
                    MotionEvent.ACTION_UP -> pager.endFakeDrag()
                }
                return true
            }

            @SuppressLint("ClickableViewAccessibility")
            override fun onTransitionEnd(transition: Transition?) {
                // Installed on each transition end, while the hint below is gated by a stored flag
                // so it plays only until that flag is written.
                binding?.viewPager?.let { pager -> pager.setOnTouchListener { view, event -> onPagerTouch(pager, view, event) } }
                if (sharedPreferencesManager.introAnimationDone?.get("quickiesDetailAnimation") == true) return
                binding?.viewPager?.let { pager ->
                    animateViewPager(pager,  pager.currentItem)
                }
                // Written right after the animation is started, not when it finishes, so an
                // interrupted hint is not replayed.
                sharedPreferencesManager.introAnimationDone = mapOf("quickiesDetailAnimation" to true)
            }
        })
    }

    private fun loadContent() {
        when {
            quickieDetailId.isNullOrBlank() -> {
                observePagedList()
            }
            else -> {
                observeSingleResponse()
            }
        }
    }

    fun setSwipeEnabled(enabled: Boolean) {
        binding?.viewPager?.isUserInputEnabled = enabled
    }

    private fun observePagedList() {
        // Bound to the view lifecycle, so emissions stop at onDestroyView; every emission is
        // submitted to the adapter.
        viewModel.pagedTagList.observe(viewLifecycleOwner) { list ->
            adapter.submitList(list)
            if (firstLoad) {
                firstLoad = false
                binding?.viewPager?.let { pager ->
                    pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            try {
                                // Pages are found by the tag item_tag plus position; if the page
                                // or its image is not laid out yet, onPageSelected returns early
                                // and skips both tracking and setLoadingState.
                                val viewItem =
                                    pager.findViewWithTag<View>("item_tag$position") ?: return
                                // A null or other activity type throws here; the exception is
                                // logged and setLoadingState still runs.
                                val activity = activity as BaseActivityCustomer
                                val imageView =
                                    viewItem.findViewById<ImageView>(R.id.ivBiteSizeDescription) ?: return
                                (activity as? BiteSizeDescriptionActivity)?.prepareDescSharedElementTransition(imageView)
                                AdobeAnalytics.trackQuickiesCard(
                                    category = (viewModel.tagName.value ?: "").emptyToAll(),
                                    cardName = viewModel.pagedTagList.value?.getOrNull(position)?.label
                                        ?: ""
                                )
                            } catch (e: Exception) {
                                Logger.d("could not find element for transition", e)
                            }
                            viewModel.setLoadingState(position, true)
                        }
                    })
                    // Jumps without animation to the position stored in pageLoadingState, which
                    // persists in the shared view model.
                    viewModel.pageLoadingState.value?.first?.let { position ->
                        pager.setCurrentItem(position, false)
                    }
                }
            }
        }
    }

    /**
     * Does nothing unless the host is a BaseActivityCustomer with a share view model; the bitmap
     * may be null and is passed on as is.
     */
    override fun shareQuickie(shareData: ShareData, bitmap: Bitmap?) {
        (activity as? BaseActivityCustomer)?.let {
            it.baseShareViewModel?.let { shareViewModel ->
                val shareType = ShareType.BITE_SIZE
                val shareObj = ShareObject(
                    shareType, shareData, ShareBottomSheetConfig(
                        shareMessage = shareData.message,
                        screenName = "Bite Sized Content", bitmap = bitmap
                    )
                )
                shareViewModel.share(shareType, shareObj)
            }
        }
    }

    private fun setupAdapter() {
        binding?.viewPager?.adapter = adapter
    }

    private fun observeSingleResponse() {
        // A response without data becomes a null list, which setPagedList ignores; otherwise the
        // single item is shown as a one-element list.
        viewModel.singleTagResponse.observe(viewLifecycleOwner){
            setPagedList(
                it.data?.let { data -> listOf<BiteSizedContentTagListDataResponse>(data) }
            )
        }
    }
}
