/*
 * Holds the header row's title and description views and fills them from plain strings. Alignment
 * comes in as a string: "center" centres both texts, while "left" and any other value align them
 * to the start. An empty title or description hides its view instead of leaving a blank line. The
 * companion creates holders and exposes "left" as the default that the fragment and its factory
 * use.
 */
package com.ixdaro.ecommerce.photoslurp

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.ItemPhotoslurpListHeaderBinding

class PhotoslurpListHeaderViewHolder(val binding: ItemPhotoslurpListHeaderBinding) : RecyclerView.ViewHolder(binding.root){

    /**
     * The else branch makes unknown gravity strings behave like "left", so a bad argument never
     * leaves stale alignment.
     */
    fun applyGravity(gravity: String) {
        when (gravity) {
            GRAVITY_CENTER -> {
                binding.titleText.gravity = Gravity.CENTER
                binding.descriptionText.gravity = Gravity.CENTER
            }
            GRAVITY_LEFT -> {
                binding.titleText.gravity = Gravity.START
                binding.descriptionText.gravity = Gravity.START
            }
            else -> {
                binding.titleText.gravity = Gravity.START
                binding.descriptionText.gravity = Gravity.START
            }
        }
    }

    fun bind(title: String, description: String, gravity: String) {
        if(title.isNotEmpty()) {
            // The title goes through getPaddedSpannable with a centre-or-start choice that mirrors
            // applyGravity, e.g. "center" gives CENTER and "left" gives START.
            binding.titleText.text = IxdaRoUtility.getPaddedSpannable(
                title,
                if (gravity == GRAVITY_CENTER) Gravity.CENTER else Gravity.START
            )
        }else{
            binding.titleText.visibility = View.GONE
        }

        if (description.isNotEmpty()){
            binding.descriptionText.text = description
        }else{
            binding.descriptionText.visibility = View.GONE
        }
    }

    companion object {

        private val GRAVITY_CENTER = "center"
        private val GRAVITY_LEFT = "left"

        fun getDefaultGravity(): String = GRAVITY_LEFT

        fun create(parent: ViewGroup): PhotoslurpListHeaderViewHolder {
            // Inflated against the parent for layout params but not attached, because RecyclerView
            // attaches item views itself.
            val binding = ItemPhotoslurpListHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PhotoslurpListHeaderViewHolder(binding)
        }
    }
}
