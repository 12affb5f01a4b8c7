/*
 * Turns taps on one question's choice rows into edits of that question's selection list. The list
 * lives in an activity-scoped SkinPreferencesViewModel under the question id, and
 * ItemSelectorViewHolder reads the same list to mark rows, so every edit is followed by a rebind
 * of all rows.
 */
package com.ixdaro.ecommerce.product.myaccount.skinpreferences

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.data.BaseViewModelFactory
import com.ixdaro.ecommerce.common.request.Preference
import com.ixdaro.ecommerce.databinding.ChoiceItemBinding

/**
 * The choices of one skin preference question. A tap on a single-select question replaces the
 * answer; on a multi-select one it adds or removes the choice.
 */
class ItemSelectorAdapter(
    private val preference: Preference,
    private val singleSelect: Boolean,
    activity: BaseActivityCustomer
) : RecyclerView.Adapter<ItemSelectorViewHolder>() {

    /**
     * The factory runs only when the activity holds no instance yet. Otherwise the stored one is
     * returned, which is the same one SkinPrefAdapter gets on that activity.
     */
    private val viewModel = ViewModelProviders.of(activity, BaseViewModelFactory {
        SkinPreferencesViewModel()
    }).get(SkinPreferencesViewModel::class.java)

    private val choices = preference.questionData?.choices.orEmpty()
    /**
     * A null id turns every tap into a no-op, and no row is shown as chosen.
     */
    private val questionId = preference.questionData?.questionId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemSelectorViewHolder {
        return ItemSelectorViewHolder(ChoiceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ItemSelectorViewHolder, position: Int) {
        val choiceData = choices[position]
        holder.bind(viewModel, questionId, choiceData)
        holder.itemView.setOnClickListener {
            val choice = choiceData.choice ?: return@setOnClickListener
            val selection = questionId?.let { viewModel.getSelectionLiveData(it) } ?: return@setOnClickListener
            // Tapping B: single-select turns [A] into [B], and multi-select turns [A, B] into [A]
            // and [A] into [A, B]. An existing list is edited in place.
            val values = selection.value ?: arrayListOf()
            if (singleSelect) {
                values.clear()
                values.add(choice)
            } else if (!values.remove(choice)) {
                values.add(choice)
            }
            // Setting the value, even to the same list, notifies its observers.
            selection.value = values
            // Rebinds every row, so a replaced single choice loses its mark.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = choices.size
}
