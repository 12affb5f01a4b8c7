/*
 * Shows the looks a member can share in a scrolling list and loads more from the presenter as the
 * user reaches the bottom. The first page (0) is requested when the view is created. The presenter
 * answers with showLooks, which replaces the list, or appendLooks, which adds a page and advances
 * pageNo. isLoading is set before each request and cleared only in hideLoading, so only one
 * request runs at a time. Tapping a look sends it to the hosting activity's share view model.
 */
package com.ixdaro.ecommerce.product.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.share.ShareBottomSheetConfig
import com.ixdaro.ecommerce.common.share.ShareType
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.FragmentShareShareBinding
import com.ixdaro.ecommerce.product.share.looksshare.LooksShareAdapter
import com.ixdaro.ecommerce.product.share.looksshare.LooksShareContract
import com.ixdaro.ecommerce.product.share.looksshare.LooksSharePresenter
import com.ixdaro.ecommerce.v2.lookbook.models.LookDataResponse
import javax.inject.Inject

/**
 * Looks the member can share, newest first, loaded a page at a time as the list scrolls.
 */
class ShareShareFragment : BaseFragmentCustomer(), LooksShareContract.View {

    companion object {
        fun newInstance(): ShareShareFragment {
            return ShareShareFragment().apply { arguments = Bundle() }
        }
    }

    @Inject
    lateinit var imageLoaderGlide: ImageLoaderGlide

    @Inject
    lateinit var looksSharePresenter: LooksSharePresenter

    private var binding: FragmentShareShareBinding? = null
    /**
     * Passed to the adapter when the view is built; each change here is followed by a notify call
     * on that adapter.
     */
    private val looks = ArrayList<LookDataResponse>()
    /**
     * The last page appended; a bottom-of-list request asks for pageNo + 1. After the first page
     * and two appended pages it is 2, so the next request is for page 3.
     */
    private var pageNo = 0
    private var isLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
        // Attached before any view exists; the callbacks reach views only through binding?., so
        // they do nothing while there is no view.
        looksSharePresenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentShareShareBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.shareRecyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = LooksShareAdapter(looks, imageLoaderGlide, requireActivity(), ::shareLook)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // canScrollVertically(1) is false once the list cannot move further down,
                    // which is also the case when the items do not fill the screen.
                    if (!isLoading && !recyclerView.canScrollVertically(1)) {
                        isLoading = true
                        looksSharePresenter.loadLooks(pageNo + 1, false)
                    }
                }
            })
        }
        pageNo = 0
        isLoading = true
        looksSharePresenter.loadLooks(pageNo, true)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun showLoading() {
        binding?.progressViewBinding?.root?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        isLoading = false
        binding?.progressViewBinding?.root?.visibility = View.GONE
    }

    override fun showLooks(looks: List<LookDataResponse>) {
        pageNo = 0
        this.looks.clear()
        this.looks.addAll(looks)
        binding?.shareRecyclerView?.adapter?.notifyDataSetChanged()
    }

    override fun appendLooks(looks: List<LookDataResponse>) {
        // Advances even when the page is empty.
        pageNo += 1
        // Taken before adding, so the inserted range starts at the old end: 10 looks plus 5 new
        // ones notifies positions 10 to 14.
        val start = this.looks.size
        this.looks.addAll(looks)
        binding?.shareRecyclerView?.adapter?.notifyItemRangeInserted(start, looks.size)
    }

    private fun shareLook(look: LookDataResponse?) {
        look ?: return
        (activity as? BaseActivityCustomer)?.baseShareViewModel?.share(
            ShareType.LOOKBOOK,
            ShareBottomSheetConfig(
                shareName = look.cmsText,
                shareUrl = look.urlManagerValue,
                slug = look.urlManagerValue,
                screenName = "Share",
                from = "Looks Share"
            )
        )
    }
}
