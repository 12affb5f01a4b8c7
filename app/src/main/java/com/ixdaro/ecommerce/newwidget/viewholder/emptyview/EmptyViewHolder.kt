/*
 * Supplies a widget view holder whose bind does nothing, so a widget routed here gets no data,
 * images or click handlers attached to its inflated view.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.emptyview

import android.view.View
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor

class EmptyViewHolder(itemView: View):PersonalizedWidgetBaseViewHolder(itemView) {
    /**
     * Every argument is ignored and nothing is reset, so the view shows only what its layout
     * defines plus anything an earlier bind left on it.
     */
    override fun bind(
        item: PersonalizedWidget,
        interactor: BasePageInteractor,
        imageLoader: ImageLoaderGlide,
        sharedPreferencesManager: SharedPreferencesManager,
        position: Int,
        product: Product?,
        extra: String?,
        firebaseRemoteConfig: FirebaseRemoteConfig
    ) {

    }
}
