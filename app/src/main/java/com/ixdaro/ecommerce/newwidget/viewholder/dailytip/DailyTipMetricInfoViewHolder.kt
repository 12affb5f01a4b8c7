/*
 * Binds one daily-tip card in the metric-info style from the English content of a
 * DailyTipResponse. The title, a circular title image and the description are shown. The
 * development text is hidden but keeps its space, and the CTA image is hidden. The first CTA falls
 * back to a resolved "share" label and starts a share. The second CTA appears only when its text
 * is present and routes its deeplink through handleButtonClick. The adapter supplies the
 * preferences, image loader and interactor through the constructor.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.dailytip

import android.net.Uri
import android.webkit.URLUtil
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.g3.community_ui.util.extension.openInCustomTab
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemDailyTipsBinding
import com.ixdaro.ecommerce.v2.product.models.DailyTipContentResponse
import com.ixdaro.ecommerce.v2.product.models.DailyTipResponse
import com.ixdaro.ecommerce.xowall.BasePageInteractor

class DailyTipMetricInfoViewHolder(
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val imageLoader: ImageLoaderGlide,
    private val basePageInteractor: BasePageInteractor,
    private val binding: ItemDailyTipsBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Blank or null URLs are ignored. navigateMultimediaWidget gets the link first; the lambda opens a custom
     * tab only for a URL that URLUtil accepts.
     */
    private fun handleButtonClick(actionUrl: String?) {
        if (actionUrl.isNullOrBlank().not()) {
            basePageInteractor.navigateMultimediaWidget(actionUrl ?: "") {
                if (URLUtil.isValidUrl(actionUrl)) {
                    Uri.parse(actionUrl).openInCustomTab(binding.root.context)
                }
            }
        }
    }

    fun bind(dailyTip: DailyTipResponse) {
        // When no English content exists, feed is null, every text falls back to an empty string
        // and the second CTA is hidden.
        val feed: DailyTipContentResponse? = dailyTip.getEnglishContent()
        binding.tvTitle.text = feed?.metricTitle ?: ""
        binding.tvCtaDevelopment.isVisible = true

        // isInvisible keeps the image's layout space when no URL is present, so the text does not
        // shift. The loader is still called, with "".
        binding.ivTitleImage.isInvisible = feed?.metricTitleImage.isNullOrBlank()
        imageLoader.loadCircularImageFromUrl(feed?.metricTitleImage ?: "", binding.ivTitleImage)
        binding.tvDescription.isVisible = true
        binding.ivCtaImage.isVisible = false
        binding.tvDescription.text = feed?.metricDescription ?: ""
        binding.tvDevelopmentText.isInvisible = true
        // The first CTA is visible if either the tip's own text or the resolved share label is
        // non-blank.
        binding.tvCtaOne.isVisible = feed?.ctaFirstText.isNullOrBlank().not()
                || sharedPreferencesManager.getStringResolved("share", R.string.share).isBlank().not()
        // The elvis fallback applies only when ctaFirstText is null. An empty string is used
        // as-is, so "" produces an empty label.
        binding.tvCtaOne.text = feed?.ctaFirstText
            ?: sharedPreferencesManager.getStringResolved("share", R.string.share)
        // The click does not use the tip's content; it always shares the "dailyTipInfo" type.
        binding.tvCtaOne.setOnClickListener {
            basePageInteractor.shareWidget(null, null, null, null, "dailyTipInfo")
        }
        binding.tvCtaTwo.isVisible = feed?.ctaSecondText.isNullOrBlank().not()
        binding.tvCtaTwo.text = feed?.ctaSecondText ?: ""
        // The listener captures this bind's feed. Rebinding replaces the listener, so a reused
        // holder never opens an older tip's deeplink.
        binding.tvCtaTwo.setOnClickListener {
            handleButtonClick(feed?.ctaSecondDeeplink)
        }
    }


}
