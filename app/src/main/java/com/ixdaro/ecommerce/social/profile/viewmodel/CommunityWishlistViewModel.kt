/*
 * Fetches wishlist products through the repository on an IO thread and publishes each result on
 * the main thread into a LiveData. The screen can also set that value itself through
 * setWishlistResponse.
 */
package com.ixdaro.ecommerce.social.profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.social.profile.repository.CommunityWishlistRepo
import com.ixdaro.ecommerce.v2.product.models.WishlistProductResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Pages of a member's community wishlist; each loaded page is handed to the screen as it comes.
 */
class CommunityWishlistViewModel @Inject constructor(
    private val communityWishlistRepo: CommunityWishlistRepo,
    gson: Gson
) : BaseViewModel() {

    /**
     * Has no initial value, so observers see nothing until the first page or a set call. Each new
     * page replaces the last one rather than adding to it.
     */
    private val wishlistData = MutableLiveData<WishlistProductResponse>()

    fun getWishlistLiveData(): LiveData<WishlistProductResponse> = wishlistData

    fun setWishlistResponse(response: WishlistProductResponse) {
        wishlistData.value = response
    }

    /**
     * A blank wishlist tag asks for the member's default wishlist.
     */
    fun fetchWishlist(memberId: String, wishlistTag: String, limit: Int, offset: Int, vendorCode: String?) {
        // For example, a wishlistTag of "" or "  " sends memberId as the identifier; any other tag
        // is sent as it is.
        val identifier = if (wishlistTag.isBlank()) memberId else wishlistTag
        addDisposable(
            communityWishlistRepo.fetchWishlistProducts(identifier, offset, limit, vendorCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    wishlistData.value = it
                }, {
                    handleError(it)
                })
        )
    }
}
