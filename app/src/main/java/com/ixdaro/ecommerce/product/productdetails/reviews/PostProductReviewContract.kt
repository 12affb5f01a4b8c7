/*
 * The presenter's postReview takes the review as a ProductReviewsResponse, and the view hears the
 * outcome through onReviewPosted or onReviewPostFailed.
 */
package com.ixdaro.ecommerce.product.productdetails.reviews

import com.ixdaro.android.shared.BasePresenter
import com.ixdaro.android.shared.BaseView
import com.ixdaro.ecommerce.common.response.product.ProductReviewsResponse

/** Posting a member's review of a product. */
interface PostProductReviewContract {

    interface View : BaseView<Presenter> {
        fun onReviewPosted()
        fun onReviewPostFailed()
    }

    interface Presenter : BasePresenter {
        fun postReview(postProductReviewsRequest: ProductReviewsResponse)
    }
}
