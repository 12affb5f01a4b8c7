/*
 * Binds one choice row to the shared SkinPreferencesViewModel and decides from that view model's
 * selection list whether the choice is chosen. The static helpers read the state at the moment
 * they run, so a row shows a new selection only after it is bound again.
 */
package com.ixdaro.ecommerce.product.myaccount.skinpreferences

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.request.ChoiceData
import com.ixdaro.ecommerce.databinding.ChoiceItemBinding

/**
 * One choice of a skin preference question; label is the question id. The binding adapters mark
 * the card and title of a chosen answer as selected.
 */
class ItemSelectorViewHolder(val binding: ChoiceItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(viewModel: SkinPreferencesViewModel, questionId: String?, choiceData: ChoiceData) {
        binding.setViewModel(viewModel)
        binding.setLabel(questionId)
        binding.setChoiceData(choiceData)
        // Applies the new values at once, so a recycled row does not keep the previous choice's
        // state until the next frame.
        binding.executePendingBindings()
    }

    companion object {
        /**
         * False when the choice, label, view model or selection list is missing. For example,
         * selection ["Dry"] under the row's question id makes the "Dry" choice chosen.
         */
        private fun isChosen(viewModel: SkinPreferencesViewModel?, label: String?, choiceData: ChoiceData?): Boolean {
            val choice = choiceData?.choice ?: return false
            val questionId = label ?: return false
            return viewModel?.getSelectionLiveData(questionId)?.value?.contains(choice) == true
        }

        @JvmStatic
        fun bindCard(view: View, viewModel: SkinPreferencesViewModel?, label: String?, choiceData: ChoiceData?) {
            view.isSelected = isChosen(viewModel, label, choiceData)
        }

        @JvmStatic
        fun bindTitle(textView: TextView, viewModel: SkinPreferencesViewModel?, label: String?, choiceData: ChoiceData?) {
            val chosen = isChosen(viewModel, label, choiceData)
            textView.isSelected = chosen
            // With a null family, the default typeface is used in bold or normal style.
            textView.setTypeface(null, if (chosen) Typeface.BOLD else Typeface.NORMAL)
        }
    }
}
