/*
 * Shows one list, either countries or languages, in rows built from a single item layout. Which
 * one is fixed by selectionType: getItemCount counts countryList only for COUNTRY and languageList
 * otherwise, and CountryViewHolder fills the row from the matching list. Setters swap a whole list
 * and redraw every row. Row taps go to the optional listener for that mode, and each row shows a
 * checked or unchecked mark from the item's isSelected flag.
 */
package com.ixdaro.ecommerce.country.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.customview.setDebouncedClickListener
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.country.interfaces.CountrySelectionListener
import com.ixdaro.ecommerce.country.model.CountryAndLanguageResponseItem
import com.ixdaro.ecommerce.country.model.Language
import com.ixdaro.ecommerce.databinding.ItemChangeSelectedCountryBinding
import com.ixdaro.ecommerce.language.interfaces.LanguageSelectionListener

class ChangeSelectedCountryAndLanguageAdapter(
    private var countryList: List<CountryAndLanguageResponseItem> = listOf(),
    private var languageList: List<Language?> = listOf(),
    private val selectionType: SelectionType,
    private val imageLoader: ImageLoaderGlide,
    private val countryListener: CountrySelectionListener? = null,
    private val languageListener: LanguageSelectionListener? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Replaces the list and calls notifyDataSetChanged so every visible row is rebound, which is
     * how a changed isSelected flag reaches the screen.
     */
    fun setCountryList(countries : List<CountryAndLanguageResponseItem>){
        this.countryList = countries
        notifyDataSetChanged()
    }

    /**
     * Does the same full redraw as setCountryList; null entries are kept and shown as blank,
     * unselected rows.
     */
    fun setLanguageList(language : List<Language?>){
        this.languageList = language
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int  = if(selectionType==SelectionType.COUNTRY) countryList.size else languageList.size


    /**
     * The cast holds in both modes because onCreateViewHolder only ever builds a
     * CountryViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CountryViewHolder).bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder{
        val binding= ItemChangeSelectedCountryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CountryViewHolder(binding)
    }

    inner class CountryViewHolder(private val binding : ItemChangeSelectedCountryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            if (selectionType==SelectionType.COUNTRY)
            {
                // The item object is captured here, so a later tap reports this object even if the
                // list is replaced before the tap.
                val country = countryList[position]
                binding.root.setDebouncedClickListener {
                    countryListener?.onCountrySelected(country)
                }
                imageLoader.loadImageWithRadius(country.countryFlag, binding.icon)
                binding.label.text=country.countryName
                if (country.isSelected)
                    binding.selectedIcon.setImageResource(R.drawable.ic_period_tracker_questionnaire_checked_rb)
                else
                    binding.selectedIcon.setImageResource(R.drawable.ic_period_tracker_questionnaire_unchecked_rb)
            }
            else if(selectionType==SelectionType.LANGUAGE)
            {
                val language = languageList[position]
                binding.root.setDebouncedClickListener {
                    // A null entry makes the row tap do nothing.
                    language?.let { it1 ->
                        languageListener?.onLanguageSelected(it1)
                    }
                }
                // In language mode the flag is hidden and the label's margins are zeroed so the
                // text starts at the row's edge. selectionType never changes, so no holder here is
                // later rebound as a country row that would need them back.
                binding.icon.visibility=View.GONE
                binding.label.text= language?.translatedLabel?:""
                val params=binding.label.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0,0,0,0)
                // A null language counts as unselected.
                if(language?.isSelected==true)
                    binding.selectedIcon.setImageResource(R.drawable.ic_period_tracker_questionnaire_checked_rb)
                else
                    binding.selectedIcon.setImageResource(R.drawable.ic_period_tracker_questionnaire_unchecked_rb)
            }

        }
    }
}
