/*
 * Turns a fixed list of daily tips into RecyclerView rows whose view type is the ordinal of each
 * tip's MetricType. onCreateViewHolder maps that ordinal back to a MetricType and inflates the
 * same ItemDailyTipsBinding layout for METRIC_INFO and METRIC_DEVELOPMENT, each with its own
 * holder class. A tip with no metric type gets an EmptyViewHolder built on a bare View.
 * onBindViewHolder repeats the lookup from holder.itemViewType and binds through a safe cast.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.dailytip

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemDailyTipsBinding
import com.ixdaro.ecommerce.newwidget.viewholder.emptyview.EmptyViewHolder
import com.ixdaro.ecommerce.v2.product.models.DailyTipResponse
import com.ixdaro.ecommerce.v2.product.models.MetricType
import com.ixdaro.ecommerce.xowall.BasePageInteractor

class DailyTipAdapter(private val listOfDailyTips: List<DailyTipResponse>,
                      private val imageLoader: ImageLoaderGlide,
                      private val sharedPreferencesManager: SharedPreferencesManager,
                      private val basePageInteractor: BasePageInteractor
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The values array is in ordinal order, so indexing it by a view type recovers the MetricType
     * that getItemViewType encoded.
     */
    private val metricTypes = MetricType.values()

    /**
     * Only a list with exactly one tip makes the row full-width with wrapped height; the check
     * runs when a holder is created, against the list size at that moment.
     */
    private fun adjustSingleItemHeight(binding: ItemDailyTipsBinding) {
        if (listOfDailyTips.size == 1) {
            binding.root.layoutParams.apply {
                this.height = RecyclerView.LayoutParams.WRAP_CONTENT
                this.width = RecyclerView.LayoutParams.MATCH_PARENT
                binding.root.layoutParams = this
            }
        }
    }

    override fun getItemCount(): Int {
        return listOfDailyTips.count()
    }

    override fun getItemViewType(position: Int): Int {
        val dailyTip = listOfDailyTips.getOrNull(position)
        // A missing tip or a null metricType yields -1, which getOrNull in the lookups turns into
        // null and therefore into an EmptyViewHolder; for example, a tip with metricType null at
        // position 0 gets view type -1.
        return dailyTip?.metricType?.ordinal ?: -1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dailyTip = listOfDailyTips.getOrNull(position) ?: return
        // An EmptyViewHolder lands in the else branch, and a holder whose type does not match the
        // expected class is skipped by the as? cast.
        when (metricTypes.getOrNull(holder.itemViewType)) {
            MetricType.METRIC_INFO -> {
                (holder as? DailyTipMetricInfoViewHolder)?.bind(dailyTip)
            }
            MetricType.METRIC_DEVELOPMENT -> {
                (holder as? DailyTipDevelopmentViewHolder)?.bind(dailyTip)
            }
            else -> {}
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // This when is used as an expression, so it must cover null and every MetricType constant,
        // and a new constant needs its own branch here.
        return when(metricTypes.getOrNull(viewType)) {
            MetricType.METRIC_DEVELOPMENT -> {
                val binding = ItemDailyTipsBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)
                adjustSingleItemHeight(binding)
                DailyTipDevelopmentViewHolder(
                    sharedPreferencesManager,
                    imageLoader,
                    basePageInteractor,
                    binding)
            }
            null -> {
               EmptyViewHolder(View(parent.context))
            }
            MetricType.METRIC_INFO -> {
                val binding = ItemDailyTipsBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)
                adjustSingleItemHeight(binding)
                DailyTipMetricInfoViewHolder(
                    sharedPreferencesManager,
                    imageLoader,
                    basePageInteractor,
                    binding)
            }
        }
    }
}
