/*
 * A RecyclerView adapter that shows each child of one personalized widget as a text card.
 * onBindViewHolder passes the parent widget's design name (or "" when absent), its position and
 * title, plus the child's own position, to the holder. The holder first runs the shared bindUI
 * from its base class. It then fills the date, category and share labels and wires the share tap
 * to the interactor. The category label is looked up in the parent widget's relationalDataResponse
 * map, keyed by the child's categoryId.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.textmodulesix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.customview.setOnDebouncedClickListener
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.DateUtil
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.showIf
import com.ixdaro.ecommerce.databinding.ItemTextModuleSixChildBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedPageInteractor
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidgetChild
import com.ixdaro.ecommerce.newwidget.viewholder.genericchildviewholder.GenericPersonalizedTextChildViewHolder
import com.ixdaro.ecommerce.v2.product.models.RelationalDataObjectResponse

class TextModuleSixChildAdapter(
        private val items: List<PersonalizedWidgetChild>,
        private val imageLoaderGlide: ImageLoaderGlide,
        private val interactor: PersonalizedPageInteractor,
        private val item: PersonalizedWidget,
        private val sharedPreferencesManager: SharedPreferencesManager,
        private val widgetPosition: Int
) :
        RecyclerView.Adapter<TextModuleSixChildAdapter.ModuleSixTextChildViewHolder>() {

    override fun onBindViewHolder(holder: ModuleSixTextChildViewHolder, position: Int) {
        // The customParameter argument receives the design's widgetName; a null design or name
        // becomes an empty string.
        holder.bindData(items[position], item.designId?.widgetName ?: "", widgetPosition, item.title ?: "", position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModuleSixTextChildViewHolder {
        val binding = ItemTextModuleSixChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ModuleSixTextChildViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ModuleSixTextChildViewHolder(private val binding: ItemTextModuleSixChildBinding) :
            GenericPersonalizedTextChildViewHolder(binding.root) {

        /**
         * The two Int parameters are, in order, the parent widget's position and this child's
         * adapter position, as passed from onBindViewHolder.
         */
        fun bindData(
                item: PersonalizedWidgetChild,
                customParameter: String,
                i: Int,
                widgetTitle: String,
                i1: Int
        ) {

            bindUI(item, imageLoaderGlide, interactor, customParameter,i,widgetTitle,i1)
            // Visibility is set on every path, including failure, so a recycled card never keeps
            // an earlier child's date showing; a parse error hides the date instead of crashing
            // the bind.
            try {
                if (!item.publishDate.isNullOrBlank()) {
                    binding.tvDate.text = DateUtil.formatDate(
                            item.publishDate,
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                            "MMM dd, yyyy"
                    )
                    binding.tvDate.visibility = View.VISIBLE
                } else {
                    binding.tvDate.visibility = View.GONE
                }
            } catch (e: Exception) {
                binding.tvDate.visibility = View.GONE
            }
            // Visibility follows whether shareUrl is non-blank, and View.GONE is passed as the
            // hidden state so the row takes no space.
            binding.llShare.showIf(!item.shareUrl.isNullOrBlank(), View.GONE)
            binding.tvCategory.text = getRelationalText(item.categoryId)
            binding.tvShareAnd.text = sharedPreferencesManager.getStringResolved("shareAnd",R.string.share_and)
            binding.tvEarn.text = sharedPreferencesManager.getStringResolved("earn",R.string.earn)

            // A single card stretches across the full width without margins
            if (items.size == 1){
                // The cast holds because the binding was inflated with the RecyclerView as parent,
                // which supplies RecyclerView.LayoutParams.
                val layoutParams = binding.root.layoutParams as RecyclerView.LayoutParams
                layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT
                layoutParams.setMargins(0,0,0,0)
                binding.root.layoutParams = layoutParams
            }
            binding.llShare.setOnDebouncedClickListener {
                // The deep link is built on each tap, so it uses whatever referral query is stored
                // at that moment; a missing one falls back to "".
                interactor.shareWidget(
                        IxdaRoUtility.buildDeepLinkWithReferral(
                                item.shareUrl,
                                sharedPreferencesManager,
                                sharedPreferencesManager.getStringOrDefault("deepLinkReferQuery", "")
                        ),
                        item.image,
                        item.name,
                        item.childSlug,
                        item.widgetType?.value
                )
            }

        }

        /**
         * Here item is not the bindData parameter. An empty string results when the map is null or
         * empty, the key is missing, or the value, its first cms entry, content or name is null.
         */
        fun getRelationalText(categoryId: String?): String {
            return if (item.relationalDataResponse.isNullOrEmpty().not() && item.relationalDataResponse?.containsKey(
                            categoryId
                    ) == true
            ) {
                (item.relationalDataResponse?.get(categoryId) as RelationalDataObjectResponse?)?.cms?.firstOrNull()?.content?.name
                        ?: ""
            } else ""

        }
    }
}
