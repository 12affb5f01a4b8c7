/*
 * Shows one row per feature in a RecyclerView. submitFeatures replaces the whole list and triggers
 * a full rebind. Each holder then writes the scaled score, name, icon and progress tint into its
 * row binding. Scores are divided by ten before they are shown, so the text and the progress bar
 * share the same small scale.
 */
package com.ixdaro.ecommerce.skinanalyser

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemSkinAnalyserResultBinding

class SkinAnalyserResultAdapter(private val imageLoader: ImageLoaderGlide) : RecyclerView.Adapter<SkinAnalyserResultAdapter.SkinAnalyserViewHolder>() {
    /**
     * Replaced as a whole by submitFeatures; it starts empty, so getItemCount returns 0 before the
     * first submit.
     */
    private var features: List<SkinAnalysisDataV2> = emptyList()

    inner class SkinAnalyserViewHolder(private val binding: ItemSkinAnalyserResultBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(feature: SkinAnalysisDataV2) {
            // Integer division: a score of 87 shows as 8 and sets progress 8, while a null score
            // becomes 0.
            val progress = (feature.score ?: 0) / 10
            binding.scoreText.text = progress.toString()
            binding.nameText.text = feature.name
            binding.progressBar.progress = progress

            imageLoader.loadImageCenterCrop(feature.iconUrl, binding.iconImage)
            // When present, progressColor must be a string Color.parseColor accepts, such as "#RRGGBB".
            // Otherwise parseColor throws IllegalArgumentException while binding. A missing colour clears the tint.
            binding.progressBar.progressTintList = feature.progressColor?.let { ColorStateList.valueOf(Color.parseColor(it)) }
        }
    }

    override fun onBindViewHolder(holder: SkinAnalyserViewHolder, position: Int) {
        holder.bind(features[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkinAnalyserViewHolder {
        val binding = ItemSkinAnalyserResultBinding.inflate(
            LayoutInflater.from(parent.context),parent,false
        )
        return SkinAnalyserViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return features.size
    }

    fun submitFeatures(featureList : List<SkinAnalysisDataV2>) {
        features = featureList
        // Redraws every row, because no diff is computed between the old and new lists.
        notifyDataSetChanged()
    }
}
