/*
 * Holds the blog category screen's view state in a relay that starts from an all-default
 * ViewState, so loading is off and no blog items, banners or navigation target are set.
 */
package com.ixdaro.ecommerce.product.glammstudio

import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.data.AppRepository
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.product.response.glammstudio.BlogDataItem
import com.ixdaro.ecommerce.product.response.glammstudio.GlammStudioBannerWidget
import javax.inject.Inject

class BlogCategoryViewModel @Inject constructor(
    appRepository: AppRepository,
    mPrefs: SharedPreferencesManager
) : BaseViewModel() {
    data class ViewState(
        val showLoading:Boolean = false,
        val dateItems: List<BlogDataItem>? = null,
        val bannerDetails:List<GlammStudioBannerWidget>? = null,
        val gotoBlog : Boolean = false,
        val navigationLink : String? = null,
        val shareUrl : String? = null,
        val title : String? = null
    )
    /**
     * BehaviorRelay replays its latest value to each new subscriber and, unlike a subject, never
     * terminates.
     */
    private val viewStateRelay = BehaviorRelay.create<ViewState>()
    init {
        /**
         * Seeding here means the first observer receives a state immediately instead of waiting
         * for an update.
         */
        viewStateRelay.accept(ViewState())
    }
}
