/*
 * Shows the bite-sized tips of one tag in a two-column paged grid and opens the tips pager at the
 * tip that was tapped. The view model turns the tag argument into a paged list, which
 * TagListAdapter diffs first by id and then by equality. onCreate injects the image loader the
 * adapter uses, and openTip stores the tapped index in the view model before it starts the pager
 * activity.
 */
package com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentag.bitesizedcontenttaglist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.base.BaseFragmentViewModel
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.FragmentBiteSizedContentTagListBinding
import com.ixdaro.ecommerce.databinding.ItemBiteSizedContentBinding
import com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentdescription.BiteSizeDescriptionActivity
import com.ixdaro.ecommerce.product.bitesizedcontent.tagListFragment
import com.ixdaro.ecommerce.v2.bitesizedcontent.models.BiteSizedContentTagListDataResponse
import javax.inject.Inject

/** Same item when the ids match; same content when every field matches. */
fun biteSizeContentTagDiffCallback() = object : DiffUtil.ItemCallback<BiteSizedContentTagListDataResponse>() {
    // Equal ids mean the same tip, so a changed tip is redrawn in place instead of being removed
    // and inserted.
    override fun areItemsTheSame(oldItem: BiteSizedContentTagListDataResponse, newItem: BiteSizedContentTagListDataResponse) =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: BiteSizedContentTagListDataResponse, newItem: BiteSizedContentTagListDataResponse) =
        oldItem == newItem
}

/**
 * The bite-sized tips of one tag ("" for all of them), two to a row; a tap opens the tips pager at
 * that tip. While shown it is the tagListFragment whose view model the pager shares.
 */
class BiteSizedContentTagListFragment : BaseFragmentViewModel() {
    @Inject
    lateinit var imageLoader: ImageLoaderGlide

    private var binding: FragmentBiteSizedContentTagListBinding? = null

    /**
     * Lazy, so the view model is built on first access, which in this class happens in
     * onViewCreated, after onCreate has run.
     */
    private val viewModel: BiteSizedContentTagListViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(BiteSizedContentTagListViewModel::class.java)
    }

    companion object {
        fun newInstance(tag: String, position: Int) = BiteSizedContentTagListFragment().apply {
            arguments = bundleOf("tag" to tag, "position" to position)
        }
    }

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here, before onViewCreated creates the adapter whose row binding reads
        // imageLoader.
        App.appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBiteSizedContentTagListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = TagListAdapter()
        binding?.tagList?.layoutManager = GridLayoutManager(requireContext(), 2)
        binding?.tagList?.adapter = adapter
        // Observing with viewLifecycleOwner ends the subscription along with the view, so a
        // recreated view has one observer, not two.
        viewModel.pagedTagList.observe(viewLifecycleOwner) { adapter.submitList(it) }
        // A missing tag argument becomes "".
        viewModel.setTagName(arguments?.getString("tag") ?: "")
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so the shared reference points at the list fragment that resumed
        // last when the pager opens.
        tagListFragment = this
    }

    override fun onDestroyView() {
        // Cleared before the view goes, so the fragment holds no views while it outlives them on
        // the back stack.
        binding = null
        super.onDestroyView()
    }

    private fun openTip(position: Int) {
        // Stored before startActivity, so the index is already set when the new screen starts.
        viewModel.setPageIndex(position)
        startActivity(BiteSizeDescriptionActivity.createIntent(requireContext()))
    }

    private inner class TagListAdapter :
        PagedListAdapter<BiteSizedContentTagListDataResponse, TagViewHolder>(biteSizeContentTagDiffCallback()) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            TagViewHolder(ItemBiteSizedContentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
            // Paging can return null for a row that has not loaded yet. Such a row is left as it
            // was last bound.
            val item = getItem(position) ?: return
            imageLoader.loadImageWithOption(item.thumbnailImage?.url, holder.binding.biteSizeImage, true)
            holder.binding.biteSizeImageDescription.text = item.label ?: ""
            // The position is read at tap time, not at bind time, so it stays correct after items
            // shift.
            holder.binding.itemParent.setOnClickListener { openTip(holder.bindingAdapterPosition) }
        }
    }

    private class TagViewHolder(val binding: ItemBiteSizedContentBinding) : RecyclerView.ViewHolder(binding.root)
}
