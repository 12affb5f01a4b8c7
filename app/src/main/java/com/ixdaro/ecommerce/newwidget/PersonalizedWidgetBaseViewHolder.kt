/*
 * Base for RecyclerView holders that render a PersonalizedWidget, where each subclass fills its
 * own views in bind using the presenter, image loader, prefs and remote config the caller passes
 * in. The base only looks up an optional countdown view shared by these layouts and exposes calls
 * that dispose its timer.
 */
package com.ixdaro.ecommerce.newwidget

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.CountdownTimerWithCustomLayout
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor

abstract class PersonalizedWidgetBaseViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {


    /**
     * Nullable lookup: layouts without countDownCustomView leave this null, and both countdown
     * calls then do nothing.
     */
    private val countDownCustomView = itemView.findViewById<CountdownTimerWithCustomLayout>(
        R.id.countDownCustomView
    )
    /**
     * Callers can invoke this on any subclass, since holders whose layout lacks the countdown view
     * simply skip it.
     */
    fun stopCountdown() {
        countDownCustomView?.disposeTimer()
    }
    fun startCountdown() {
        countDownCustomView?.disposeTimer()
    }

    /**
     * Each subclass fills its views from widget here, and must accept null for shop and source.
     */
    abstract fun bind(
        widget: PersonalizedWidget,
        presenter: BasePageInteractor,
        imageLoader: ImageLoaderGlide,
        prefs: SharedPreferencesManager,
        widgetPosition: Int,
        shop: Product?,
        source: String?,
        remoteConfig: FirebaseRemoteConfig
    )

    /**
     * Empty, but lets companion extension functions be declared on this class.
     */
    companion object

}
