package com.ixdaro.ecommerce.product.productdetails.reviews

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.FragmentProductReviewsParentBinding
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
        App.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentProductReviewsParentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        /** The reviews of the product page: productIds are all its shades, selectedProductIds the shown one. */
        fun newInstance(productIds: ArrayList<String>, selectedProductIds: ArrayList<String>) =
            ProductReviewsParentFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList("productIds", productIds)
                    putStringArrayList("selectedProductIds", selectedProductIds)
                }
            }
    }
}
