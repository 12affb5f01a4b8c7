/*
 * Shows the review images of a set of products in a three-column grid and opens
 * ReviewImageDetailsActivity at the tapped image. newInstance stores the product ids, tags and
 * vendor code as arguments. The lazily built view model reads those arguments and supplies a
 * LiveData list, which onViewCreated forwards to the adapter. The adapter reports taps through
 * onItemClicked, which hands the whole current list and the position on.
 */
package com.ixdaro.ecommerce.product.productdetails.reviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.ReviewImagesCollectionListViewModel
import com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.ReviewImagesCollectionListViewModelFactory
import javax.inject.Inject

/** A grid of every review image of the products; tapping one opens the images full screen from it. */
class ReviewImagesCollectionListFragment : BaseFragmentCustomer(), ReviewImageItemClickListener {

    @Inject
    lateinit var imageLoader: ImageLoaderGlide

    private var adapter: ReviewImagesCollectionListAdapter? = null

    /**
     * Built on first use, which is the observe call in onViewCreated, so the arguments must exist
     * by then or requireArguments throws. Missing ids become an empty list and a missing tag an
     * empty string; the secondary tag may stay null. ViewModelProvider returns the same instance
     * to this fragment across configuration changes.
     */
    private val viewModel by lazy {
        val args = requireArguments()
        ViewModelProvider(
            this,
            ReviewImagesCollectionListViewModelFactory(
                args.getStringArrayList(KEY_PRODUCT_IDS) ?: arrayListOf(),
                null,
                args.getString(KEY_PRODUCT_TAG).orEmpty(),
                args.getString(KEY_SECONDARY_TAG)
            )
        ).get(ReviewImagesCollectionListViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the lateinit imageLoader, which onCreateView reads next; without this, that read
        // throws.
        App.appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val imagesAdapter = ReviewImagesCollectionListAdapter(imageLoader, itemClickListener = this)
        adapter = imagesAdapter
        return RecyclerView(requireContext()).apply {
            layoutManager = GridLayoutManager(context, SPAN_COUNT)
            this.adapter = imagesAdapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so updates stop after onDestroyView; each emitted list
        // replaces the grid's contents.
        viewModel.getReviewImages().observe(viewLifecycleOwner) { adapter?.submitList(it) }
    }

    override fun onItemClicked(position: Int) {
        // The adapter is null once the view is destroyed, so a late tap does nothing.
        val images = adapter?.currentList ?: return
        startActivity(
            ReviewImageDetailsActivity.createIntent(
                requireContext(), ArrayList(images.filterNotNull()), position, requireArguments().getString(KEY_VENDOR_CODE)
            )
        )
    }

    override fun onDestroyView() {
        // Drops the adapter, which holds this fragment as its click listener, when the view goes
        // away.
        adapter = null
        super.onDestroyView()
    }

    companion object {
        private const val SPAN_COUNT = 3
        private const val KEY_PRODUCT_IDS = "pr.ric.product_ids"
        private const val KEY_PRODUCT_TAG = "pr.ric.product_tag"
        private const val KEY_SECONDARY_TAG = "pr.ric.secondary_tag"
        private const val KEY_VENDOR_CODE = "pr.ric.vendor_code"

        /**
         * Sets the arguments that viewModel and onItemClicked read with requireArguments.
         */
        fun newInstance(productIds: ArrayList<String>, productTag: String, secondaryTag: String?, vendorCode: String?) =
            ReviewImagesCollectionListFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList(KEY_PRODUCT_IDS, productIds)
                    putString(KEY_PRODUCT_TAG, productTag)
                    putString(KEY_SECONDARY_TAG, secondaryTag)
                    putString(KEY_VENDOR_CODE, vendorCode)
                }
            }
    }
}
