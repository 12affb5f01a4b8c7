/*
 * Binds the logged-out daily-tips prompt. It shows an optional title header, three text lines
 * resolved through SharedPreferencesManager by key with a string resource passed alongside, and
 * one click handler on the whole card. The click routes by login state: users who are not logged
 * in are sent to login, and logged-in users whose stored user lacks baby details go to baby
 * onboarding. In every other case the click does nothing.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.dailytip

import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.customview.setDebouncedClickListener
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.common.utility.setVisibleOrGone
import com.ixdaro.ecommerce.databinding.ItemDailyTipsLoggedOutBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.createTitleView
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor

class DailyTipLoggedOutViewHolder(
    private val binding: ItemDailyTipsLoggedOutBinding
) : PersonalizedWidgetBaseViewHolder(binding.root){

    override fun bind(
        item: PersonalizedWidget,
        basePageInteractor: BasePageInteractor,
        imageLoader: ImageLoaderGlide,
        sharedPreferencesManager: SharedPreferencesManager,
        position: Int,
        product: Product?,
        extra: String?,
        firebaseRC: FirebaseRemoteConfig
    ) {
        // The container is emptied before the title is added again, because this holder may have
        // been bound before.
        binding.container.removeAllViews()
        binding.container.setVisibleOrGone(item.title.isNullOrBlank().not(), onVisible = {
            binding.container.addView(
                createTitleView(
                    widgetMetaInfo = item.widgetMetaInfo,
                    context = itemView.context,
                    title = item.title ?: ""
                )
            )
        })
        binding.thirdText.text = sharedPreferencesManager.getStringResolved("dailyTipsParentingHacks", R.string.daily_tips_parenting_hacks)
        binding.secondText.text = sharedPreferencesManager.getStringResolved("getPersonalisedDailyTips", R.string.get_personalised_daily_tips)
        binding.firstText.text = sharedPreferencesManager.getStringResolved("completeProfile", R.string.complete_profile)
        // Login state and user data are read when the click happens, not at bind time, so a login
        // that completes after binding changes the route.
        binding.root.setDebouncedClickListener(debounceTime = 1000) {
            if (sharedPreferencesManager.isLoggedIn().not()){
                basePageInteractor.onLoginRequired()
            }else{
                if (sharedPreferencesManager.isLoggedIn()) {
                    // The safe-call chain treats a null user, a null meta or null baby details
                    // alike as missing, and each of these leads to onboarding.
                    val hasMetaInfo = sharedPreferencesManager
                        .getUser()?.meta
                        ?.babyDetails != null
                    if (!hasMetaInfo) {
                        basePageInteractor.navigateToBabyOnboarding()
                    }
                }
            }
        }
    }
}
