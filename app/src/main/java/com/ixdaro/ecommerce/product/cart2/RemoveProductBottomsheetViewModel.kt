/*
 * Fetches wishlisted product IDs for one product and reports progress, success or error as a
 * Resource<Boolean> through a single LiveData. refreshWishlist posts loading(true), runs the
 * repository call on the io scheduler and handles the result on the main thread. Both callbacks
 * post loading(false) first, so the observer hides the progress bar before it sees the outcome. A
 * successful response also updates the wishlist IDs and wishlist id held by App. The subscription
 * is handed to addDisposable.
 */
package com.ixdaro.ecommerce.product.cart2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.common.utility.livedatautil.Resource
import com.ixdaro.ecommerce.v2.product.models.WishlistedProductIdsResponse
import com.ixdaro.ecommerce.wishlist.WishlistProductsRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RemoveProductBottomsheetViewModel: BaseViewModel() {

    private val wishlistRepository = WishlistProductsRepository()

    fun getResourceLiveData(): LiveData<Resource<Boolean>> {
        return resourceLiveData
    }
    /**
     * Starts as loading(false), so a new observer receives a value that hides the progress bar.
     */
    private var resourceLiveData: MutableLiveData<Resource<Boolean>> = MutableLiveData(Resource.loading(false))

    fun refreshWishlist(productId: String) {
        // setValue must run on the main thread, which holds because this is called from a click
        // handler.
        resourceLiveData.setValue(Resource.loading(true))
        val disposable = wishlistRepository
                .getWishlistedProductIds(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            onWishlistResponse(it)
                        },
                        {
                            onWishlistError(it)
                        }
                )
        addDisposable(disposable)
    }

    private fun onWishlistError(it: Throwable) {
        resourceLiveData.setValue(Resource.loading(false))
        // handleErrorWithFlow runs before the error is published, between the two emissions.
        handleErrorWithFlow(it)
        resourceLiveData.setValue(Resource.error(NetworkUtil.getErrorMessage(it), it))
    }

    private fun onWishlistResponse(wishlistedProductIdsResponse: WishlistedProductIdsResponse) {
        resourceLiveData.setValue(Resource.loading(false))
        // A null or empty list leaves the stored IDs unchanged instead of clearing them; likewise,
        // a null id keeps the previous wishlist id.
        if (!(wishlistedProductIdsResponse.productIds.isNullOrEmpty())) {
            App.setWishlistProductIds(wishlistedProductIdsResponse.productIds)
        }
        wishlistedProductIdsResponse.id?.let {
            App.setWishlistId(it)
        }
        // Success is reported for any response, even one with no IDs.
        resourceLiveData.setValue(Resource.success(true))
    }
}
