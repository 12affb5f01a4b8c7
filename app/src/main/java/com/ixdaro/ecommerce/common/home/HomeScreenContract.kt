package com.ixdaro.ecommerce.common.home

import com.ixdaro.android.shared.BasePresenter
import com.ixdaro.android.shared.BaseView
import com.ixdaro.ecommerce.v2.product.models.Product

/**
 * A page built from widgets and the presenter behind it. The widget view holders call the View
 * for their clicks; a page opens only what it offers, the rest does nothing.
 */
interface HomeScreenContract {

    interface View : BaseView<Presenter> {
        fun openTargetLink(targetLink: String?) {
            openDeepLink(targetLink)
        }

        fun openDeepLink(deepLink: String?) {}

        fun share(shareUrl: String?, imageUrl: String?, shareName: String?, slug: String?, type: String?) {}

        fun openProductCategory(productCategoryId: String) {}

        fun openCollection(collectionSlug: String) {}

        fun openLogin(loginRedirect: String?) {}

        fun openDrawer() {}

        fun onProductClicked(productId: String?) {}

        fun onBuyProductClicked(product: Product) {}

        fun onEmpty() {}
    }

    interface Presenter : BasePresenter {
        fun detach() {}
    }
}
