/*
 * Binds one product tile's concern and ingredient tags and a "+N" label for the tags that are not
 * shown. Calling the closure fills the concern row through a helper closure and puts the first
 * entry of secondIngredients in the ingredient row. Both rows add to one shared AtomicReference
 * count, and the label is shown when that count is above zero. A posted callback runs after layout
 * and adds one more if the concern text was ellipsized.
 */
package com.ixdaro.ecommerce.product.category

import android.view.View
import android.widget.TextView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.utility.showOrHide
import com.ixdaro.ecommerce.common.utility.ellipsizeText
import com.ixdaro.ecommerce.databinding.ViewPlpItemConcernIngredientsBinding
import java.util.concurrent.atomic.AtomicReference

internal class CategoryItemViewHolderBindToClosure1x12x1x1(
    private val binding: ViewPlpItemConcernIngredientsBinding,
    private val useBullets: Boolean,
    private val ingredients: List<String>,
    private val holder: CategoryItemViewHolder,
    private val showSecond: Boolean,
    private val secondIngredients: List<String>,
): () -> Unit {

    /**
     * Only sets the label text. The label's visibility has already been decided in invoke, before
     * this runs.
     */
    private fun updateHiddenCount(textView: TextView, totalCount: AtomicReference<Int?>, binding: ViewPlpItemConcernIngredientsBinding) {
        // The layout is null before the first layout pass, so nothing is counted then.
        val layout = textView.layout ?: return
        val lineCount = layout.lineCount
        if (lineCount <= 0) return

        val lastLineIndex = lineCount - 1
        val ellipsisCount = layout.getEllipsisCount(lastLineIndex)

        if (ellipsisCount > 0) {
            val count = (totalCount.get() ?: 0) + 1
            totalCount.set(count)
            binding.tvSkinConcernCount.text = "+$count"
        }
    }

    /**
     * Reports the holder's current adapter position with the fixed source label "Ingredients Tag".
     */
    private val onIngredientTagClicked: (holder: CategoryItemViewHolder, skinConcernTag: String, view: View) -> Unit = { holder, skinConcernTag, view ->
        holder.listener?.onConcernTagClicked(holder.bindingAdapterPosition, skinConcernTag, "Ingredients Tag")
    }

    override fun invoke() {
        // Starts at 0 and is shared by the helper closure, the ingredient row and the posted
        // callback.
        val totalCount = AtomicReference<Int?>(0)

        with(binding) {
            tvConcern.showOrHide(useBullets, doOnVisible = CategoryItemViewHolderBindToClosure1x12x1x1x1x1(ingredients, tvConcern, totalCount, holder))

            // When showSecond is true, secondIngredients must not be empty, because first() throws
            // on an empty list.
            tvIngredient.showOrHide(showSecond, doOnVisible = {
                secondIngredients.first().let { ing ->
                    tvIngredient.text = ing.ellipsizeText()
                    if (useBullets) {
                        tvIngredient.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bullet_image_small, 0, 0, 0)
                        tvIngredient.compoundDrawablePadding = tvIngredient.resources.getDimensionPixelSize(R.dimen._4sdp)
                    } else {
                        tvIngredient.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    }
                    // Only the first ingredient is shown, so the rest count as hidden: three
                    // ingredients add 2.
                    totalCount.set((totalCount.get() ?: 0) + secondIngredients.size - 1)
                    tvIngredient.setOnClickListener { v -> onIngredientTagClicked(holder, ing, v) }
                }
            })


            // Once laid out, an ellipsized concern line counts as one more hidden tag
            tvConcern.post {updateHiddenCount(tvConcern,totalCount,binding) }

            // This runs now, before the posted callback, so the check leaves out any ellipsized
            // concern line.
            tvSkinConcernCount.showOrHide((totalCount.get() ?: 0) > 0, doOnVisible = {
                tvSkinConcernCount.text = "+${totalCount.get()}"

            })
        }

    }
}
