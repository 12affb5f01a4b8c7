/*
 * Shows gamification contests as RecyclerView rows, one per contest. setContestList replaces the
 * whole list and redraws every row. onCreateViewHolder inflates the item layout through data
 * binding, and each holder's bind fills the title, subtitle and image from one contest. The title
 * comes from the preferences manager, which receives the raw title, an inviteCount entry carrying
 * the contest count, and the pink and black colors.
 */
package com.ixdaro.ecommerce.product.booking.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemOrderSmmryGameLevelBinding
import com.ixdaro.ecommerce.product.orders.MasterViewHolder
import com.ixdaro.ecommerce.v2.gamification.models.GamificationContestData
import javax.inject.Inject

class GamificationContestAdapter @Inject constructor(
    private val imageLoader: ImageLoaderGlide,
    private val mPrefs: SharedPreferencesManager
) :
    RecyclerView.Adapter<GamificationContestAdapter.GamificationContestViewHolder>() {

    /**
     * Starts empty, so the list shows no rows until setContestList is called.
     */
    private var contestList: ArrayList<GamificationContestData> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GamificationContestViewHolder {
        val mBinding: ItemOrderSmmryGameLevelBinding = DataBindingUtil
            .inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_order_smmry_game_level,
                parent,
                false
            )
        return GamificationContestViewHolder(mBinding)
    }

    override fun onBindViewHolder(
        holder: GamificationContestViewHolder,
        position: Int
    ) {
        holder.bind(contestList[position])
    }

    override fun getItemCount(): Int {
        return contestList.size
    }

    inner class GamificationContestViewHolder(private val binding: ItemOrderSmmryGameLevelBinding) :
        MasterViewHolder(binding.root) {
        fun bind(gameContestData: GamificationContestData) {
            val pinkColor = ContextCompat.getColor(App.getContext(), R.color.lighter_salmon)
            val blackColor = ContextCompat.getColor(App.getContext(), R.color.black)
            // A null title becomes an empty string and a null count becomes 0, so the formatter
            // always receives values.
            val contestTitle =
                mPrefs.getFormattedSpannable(
                    gameContestData.title ?: "",
                    arrayOf(
                        "inviteCount" to Pair(
                            gameContestData.count ?: 0,
                            true
                        )
                    ),
                    pinkColor,
                    blackColor
                )
            binding.levelTitleText.text = contestTitle
            binding.levelSubtitleText.text = gameContestData.subtitle
            imageLoader.loadImageRounded(gameContestData.image, binding.productImage, 5)
        }
    }

    fun setContestList(contestList: ArrayList<GamificationContestData>) {
        // Keeps the passed list itself, not a copy; notifyDataSetChanged then rebinds every row,
        // since no per-item changes are computed.
        this.contestList = contestList
        notifyDataSetChanged()
    }
}
