package com.ixdaro.ecommerce.product.glammstudio

import com.ixdaro.ecommerce.v2.single_blog_category.models.GlammStudioItemResponse

/** A glamm studio category's "view all" list and the presenter that pages it. */
interface V2GlammStudioViewAllContract {
    interface View {
        fun showLoading() {}
        fun hideLoading() {}

        /** The items loaded so far; hasNextPage tells whether another page may follow. */
        fun setItems(items: List<GlammStudioItemResponse?>?, hasNextPage: Boolean)
        fun showErrorSnackbar(error: String)
    }

    interface Presenter {
        fun dispose()
    }
}
