/*
 * Binds a daily tip of the development kind into the shared tip layout. It shows the title image
 * and title, hides the description, shows the metric image and the development text, and removes
 * both generic CTA views. A "see development" CTA, whose text comes from sharedPreferencesManager
 * under the key "seeDevelopment", passes the whole tip to BasePageInteractor.showDailyTipDialog.
 * Only the English content is read, and a null content leaves the text views empty.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.dailytip

import android.view.View
import com.ixdaro.ecommerce.R
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemDailyTipsBinding
import com.ixdaro.ecommerce.v2.product.models.DailyTipResponse
import com.ixdaro.ecommerce.xowall.BasePageInteractor

class DailyTipDevelopmentViewHolder(
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val imageLoader: ImageLoaderGlide,
    private val basePageInteractor: BasePageInteractor,
    private val binding: ItemDailyTipsBinding
): RecyclerView.ViewHolder(
    binding.root
) {

    /**
     * bind passes this holder itself, so the dialog is opened through this holder's own
     * interactor.
     */
    private fun onDevelopmentCtaClick(
        holder: DailyTipDevelopmentViewHolder,
        dailyTip: DailyTipResponse,
        view: View
    ) {
        holder.basePageInteractor.showDailyTipDialog(dailyTip)
    }

    fun bind(dailyTip: DailyTipResponse) {
        val content = dailyTip.getEnglishContent()
        binding.apply {
            tvCtaDevelopment.visibility = View.VISIBLE
            tvCtaDevelopment.text = sharedPreferencesManager.getStringResolved(
                "seeDevelopment", R.string.see_development)
            // The listener is replaced on each bind, so a recycled holder opens the tip it
            // currently shows.
            tvCtaDevelopment.setOnClickListener {
                onDevelopmentCtaClick(
                    this@DailyTipDevelopmentViewHolder,
                    dailyTip,
                    it)
            }
            val titleImageUrl = content?.metricTitleImage
            // INVISIBLE rather than GONE keeps the image's space, so the title stays in place when
            // the URL is null or blank; the loader is called either way.
            ivTitleImage.visibility =
                if(titleImageUrl.isNullOrBlank().not()) View.VISIBLE
                else View.INVISIBLE
            imageLoader.loadImageWithOption(titleImageUrl, ivTitleImage)
            tvTitle.text = content?.metricTitle ?: ""
            // The description is made INVISIBLE, not GONE, so it still takes up its space in the
            // layout.
            tvDescription.visibility = View.INVISIBLE
            ivCtaImage.visibility = View.VISIBLE
            imageLoader.loadImageWithOption(content?.metricImage ?: "", ivCtaImage)
            tvDevelopmentText.visibility = View.VISIBLE
            tvDevelopmentText.text = content?.metricDescription ?: ""
            // These two views are GONE because this layout is shared with the metric-info rows.
            tvCtaOne.visibility = View.GONE
            tvCtaTwo.visibility = View.GONE
        }
    }
}
