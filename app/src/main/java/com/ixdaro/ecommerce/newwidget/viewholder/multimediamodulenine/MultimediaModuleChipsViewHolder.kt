/*
 * Renders a row of topic chips from a widget's JSON meta info, with a title above them. The bind
 * parses the "topTopics" array into chip texts and sets single-line chips when
 * "chipScrollDirection" is "horizontal". Only when at least one topic exists does it add the title
 * view and rebuild the chip group. Tapping a chip asks the page interactor to search for that
 * chip's text, passing the widget title along. Parsing runs inside a try block, so a JSON error
 * ends the bind without further changes.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.multimediamodulenine

import android.view.LayoutInflater
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.ixdaro.ecommerce.common.utility.isValidJson
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.common.utility.setVisibleOrGone
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleChipsBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.createTitleView
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor
import org.json.JSONObject

class MultimediaModuleChipsViewHolder(
    private val binding: ItemMultimediaModuleChipsBinding
) : PersonalizedWidgetBaseViewHolder(binding.root) {
    override fun bind(
        item: PersonalizedWidget,
        basePageInteractor: BasePageInteractor,
        imageLoader: ImageLoaderGlide,
        sharedPreferencesManager: SharedPreferencesManager,
        position: Int,
        product: Product?,
        pageKey: String?,
        firebaseRC: FirebaseRemoteConfig
    ) {
        val optString = item.widgetMetaInfo ?: ""
        val list = ArrayList<String>()
        // The title is cleared before the validity check, so a recycled holder whose new meta info
        // is not valid JSON shows no stale title.
        binding.tvWidgetTitle.removeAllViews()
        if (optString.isValidJson().not()) {
            return
        }
        try {
            val pnObject = JSONObject(optString)
            // Without a "topTopics" key the list stays empty, which later hides the title and adds
            // no chips.
            if (pnObject.has("topTopics")) {
                list.clear()
                // Each array element is turned into text with toString, so a numeric topic such as
                // 42 becomes the chip text "42".
                for (i in 0 until pnObject.getJSONArray("topTopics").length())
                    list.add(pnObject.getJSONArray("topTopics").get(i).toString())
            }
            // The value must equal exactly "horizontal": "Horizontal", "vertical" or a missing key
            // all leave the group multi-line, so chips wrap onto further rows.
            binding.topTopicChipGroup.isSingleLine = pnObject.has("chipScrollDirection") && pnObject["chipScrollDirection"] == "horizontal"

            // The title and the chips are both produced inside this callback, so a widget with no
            // topics shows neither.
            binding.tvWidgetTitle.setVisibleOrGone(
                isVisible = list.isNotEmpty(), onVisible = {
                binding.tvWidgetTitle.addView(
                    createTitleView(
                        item.widgetMetaInfo,
                        binding.root.context,
                        item.title ?: ""
                    )
                )

                // Method for adding chips to chipgoruop
                binding.topTopicChipGroup.addChips(
                    inflater = LayoutInflater.from(itemView.context),
                    list = list,
                    isScrollable = true,
                    onClick = {
                        basePageInteractor.performSearch(it.text.toString(), item.title ?: "")
                    }
                )
            })

        } catch (e: Exception) {
        }
    }
}

/**
 * Replaces the group's chips with one clickable chip per text in [list]; a tap hands the tapped
 * chip to [onClick]. With [isScrollable] the chips are not checkable, so a tap never leaves one
 * selected.
 */
private fun ChipGroup.addChips(
    inflater: LayoutInflater,
    list: List<String>,
    isScrollable: Boolean,
    onClick: (Chip) -> Unit
) {
    // Clearing first makes a rebind replace the chips rather than append a second set.
    removeAllViews()
    list.forEach { text ->
        val chip = Chip(inflater.context).apply {
            this.text = text
            isCheckable = !isScrollable
            // The listener passes the chip it belongs to, so the click handler can read that
            // chip's text.
            setOnClickListener { onClick(this) }
        }
        addView(chip)
    }
}
