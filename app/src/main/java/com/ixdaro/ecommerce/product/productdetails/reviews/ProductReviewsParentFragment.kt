/*
 * Shows a product page's reviews block. Arguments hold two lists of product ids. The fragment is
 * injected when it attaches, and it reads its arguments and the hosting ProductDetailsFragment's
 * product when the view is created. The view model's average rating LiveData fills the summary
 * views. The header replaces the screen with the full reviews list, and "write a review" opens a
 * bottom sheet built from the host's product.
 */
package com.ixdaro.ecommerce.product.productdetails.reviews

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.FragmentProductReviewsParentBinding
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsFragment
import com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.ProductReviewsParentViewModel
import javax.inject.Inject

/** The product's reviews section: ratings summary, review images and the reviews list. */
class ProductReviewsParentFragment : BaseFragmentCustomer() {

    @Inject
    lateinit var viewModel: ProductReviewsParentViewModel

    @Inject
    lateinit var adapter: ProductReviewsAdapter

    @Inject
    lateinit var imageLoader: ImageLoaderGlide

    private var binding: FragmentProductReviewsParentBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens in onAttach, before onCreateView and onViewCreated, so the lateinit
        // fields are set by the time the view code reads viewModel.
        App.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Attaching is left to the fragment manager, so attachToParent is false.
        binding = FragmentProductReviewsParentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /** Shows the rating of the product's shades; the header opens all their reviews; "write a review" opens the review sheet. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments give empty lists, not null, so the fetch and the click handlers always
        // get a list.
        val productIds = arguments?.getStringArrayList("productIds") ?: arrayListOf()
        val selectedProductIds = arguments?.getStringArrayList("selectedProductIds") ?: arrayListOf()
        // The result is null when the parent is not a ProductDetailsFragment. Every later use of
        // product goes through ?. or orEmpty.
        val product = (parentFragment as? ProductDetailsFragment)?.product()
        // Observing with the view lifecycle owner drops this observer in onDestroyView, so the
        // null-safe binding here is only a second guard. A response with null data leaves the
        // views as they were.
        viewModel.averageRatingLiveData.observe(viewLifecycleOwner) { response ->
            val rating = response.data ?: return@observe
            binding?.run {
                tvAverageRating.text = rating.avgRating.toString()
                ratingProduct.rating = rating.avgRating
                tvNoOfRatings.text = sharedPreferencesManager.getStringWithSpans("pdpBasedOnRating", R.string.lbl_based_on_rating,
                    "ratingCount" to Pair(rating.totalCount.toString(), false))
            }
        }
        // The fetch is started after the observer is registered.
        viewModel.fetchAverageRating(productIds)
        binding?.tvReviewsHeader?.setOnClickListener {
            // The page's own fragment replaces the screen: this section sits one level deeper.
            (parentFragment as? BaseFragmentCustomer)?.replaceFragment(AllReviewsFragment.newInstance(productIds, selectedProductIds, product?.productTag.orEmpty(), product?.vendorCode))
        }
        binding?.writeAReview?.root?.setOnClickListener {
            // The second argument is the first selected id when there is one, otherwise the
            // product's id. For example, selected ["B"] with product id "A" gives "B", and an
            // empty selection gives "A". With no host product, it gives an empty string.
            WriteReviewBottomSheet.newInstance(
                product?.managerUrlText.orEmpty(), selectedProductIds.firstOrNull() ?: product?.id.orEmpty(),
                product?.id.orEmpty(), product?.productNameOrEmpty.orEmpty(), "", "",
                product?.productTag.orEmpty(), product, product?.vendorCode
            ).show(childFragmentManager, "WriteReview")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view tree, and every later binding?. call becomes a
        // no-op.
        binding = null
    }

    companion object {
        /** The reviews of the product page: productIds are all its shades, selectedProductIds the shown one. */
        fun newInstance(productIds: ArrayList<String>, selectedProductIds: ArrayList<String>) =
            ProductReviewsParentFragment().apply {
                // These keys must match the ones onViewCreated reads. Kept in arguments, the lists
                // come back when the fragment is recreated.
                arguments = Bundle().apply {
                    putStringArrayList("productIds", productIds)
                    putStringArrayList("selectedProductIds", selectedProductIds)
                }
            }
    }
}
