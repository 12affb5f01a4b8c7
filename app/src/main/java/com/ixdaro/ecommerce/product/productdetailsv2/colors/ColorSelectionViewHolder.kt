/*
 * Binds one colour swatch cell in a RecyclerView. applyColors sizes the root layout and fills the
 * shade image with a colour parsed from a comma-separated string of colour codes.
 * setOutOfStockVisible toggles an image's visibility. The two methods share no state, so they can
 * be called in any order on each bind.
 */
package com.ixdaro.ecommerce.product.productdetailsv2.colors

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.databinding.ItemProductSquareColorSelectionBinding

/**
 * fixedSize is read on every applyColors call to choose between a fixed square cell and one that
 * stretches to its parent's width.
 */
class ColorSelectionViewHolder (val binding : ItemProductSquareColorSelectionBinding, private val fixedSize: Boolean) : RecyclerView.ViewHolder(binding.root) {
    private val rootLayout = binding.rootLayout
    val colorLayout = binding.colorLayout
    val outOfStockView = binding.outOfStockImage
    private var colorVariantSelected = ContextCompat.getDrawable(binding.root.context, R.drawable.color_variants_background)
    private var colorVariantNotSelected = ContextCompat.getDrawable(binding.root.context, R.drawable.color_variant_not_selected)

    fun setOutOfStockVisible(visible : Boolean){
        binding.wishlistHeartImage.visibility = if(visible) View.VISIBLE else View.GONE
    }

    fun applyColors(color: String) {
        if (fixedSize) {
            // Both sides use the same dimension, so the swatch is square.
            rootLayout.layoutParams.height = binding.root.context.resources.getDimension(R.dimen._44sdp).toInt()
            rootLayout.layoutParams.width = binding.root.context.resources.getDimension(R.dimen._44sdp).toInt()
        }
        else {
            rootLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            rootLayout.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        try {
            // Example: "#FF0000, #00FF00" splits into two codes, and each is trimmed before
            // parsing. Any code that cannot be parsed throws IllegalArgumentException, which the
            // catch logs. In that case setImageDrawable is never reached, and a recycled holder
            // keeps its previous image.
            val shadesColorCodeStringArray = color.split(",").toTypedArray()
            val shadesColorCode = IntArray(shadesColorCodeStringArray.size)
            for (j in shadesColorCode.indices) {
                shadesColorCode[j] = Color.parseColor(shadesColorCodeStringArray[j].trim { it <= ' ' })
            }
            // The swatch shows only the first code of the list, as a flat colour.
            binding.productShadeColorImage.setImageDrawable(ColorDrawable(Color.parseColor(shadesColorCodeStringArray[0])))
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
    }
}
