/*
 * Shows either countries or languages, fixed by selectionType, with a separate layout per mode:
 * item_country for COUNTRY and item_language_selection otherwise. onCreateViewHolder and
 * onBindViewHolder branch on the same flag, so a holder is always bound in the mode it was made
 * for. The setters only swap the list reference and call no notify method, so new data appears
 * once the caller triggers a redraw. Rows show a name and, for countries, a flag image; taps go to
 * the optional listener for that mode.
 */
package com.ixdaro.ecommerce.country.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.customview.setDebouncedClickListener
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.country.interfaces.CountrySelectionListener
import com.ixdaro.ecommerce.country.model.CountryAndLanguageResponseItem
import com.ixdaro.ecommerce.country.model.Language
import com.ixdaro.ecommerce.databinding.ItemCountryBinding
import com.ixdaro.ecommerce.databinding.ItemLanguageSelectionBinding
import com.ixdaro.ecommerce.language.interfaces.LanguageSelectionListener

class CountryAndLanguageSelectionAdapter(
    private var countryList: List<CountryAndLanguageResponseItem> = listOf(),
    private var languageList: List<Language?> = listOf(),
    private val selectionType: SelectionType,
    private val imageLoader: ImageLoaderGlide,
    private val countryListener: CountrySelectionListener? = null,
    private val languageListener: LanguageSelectionListener? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    fun setCountryList(countries : List<CountryAndLanguageResponseItem>){
        this.countryList = countries
    }

    fun setLanguageList(language : List<Language?>){
        this.languageList = language
    }

    override fun getItemCount(): Int  = if(selectionType==SelectionType.COUNTRY) countryList.size else languageList.size


    /**
     * The casts match because onCreateViewHolder picks the holder type from the same selectionType
     * check.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (selectionType==SelectionType.COUNTRY)
            (holder as CountryViewHolder).bind(position)
        else
            (holder as LanguageViewHolder).bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder{
        // Any value other than COUNTRY gets the language layout, which agrees with getItemCount
        // using languageList for every non-COUNTRY mode.
        if (selectionType==SelectionType.COUNTRY)
        {
            val binding= DataBindingUtil.inflate<ItemCountryBinding>(LayoutInflater.from(parent.context), R.layout.item_country,parent,false)
            return CountryViewHolder(binding)
        }
        else{
            val binding= DataBindingUtil.inflate<ItemLanguageSelectionBinding>(LayoutInflater.from(parent.context), R.layout.item_language_selection,parent,false)
            return LanguageViewHolder(binding)
        }
    }

    inner class CountryViewHolder(private val binding : ItemCountryBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(position: Int){
            // The tap handler reads countryList[position] when the tap happens, using the position
            // from bind time. It therefore reports whatever item sits at that index in the list
            // current at that moment.
            binding.root.setDebouncedClickListener {
                countryListener?.onCountrySelected(countryList[position])
            }
            // The flag image is loaded through the shared ImageLoaderGlide into the row's image
            // view.
            imageLoader.loadImageWithRadius(countryList[position].countryFlag,binding.ivCountryFlag)
            binding.tvCountryName.text=countryList[position].countryName

        }
    }

    inner class LanguageViewHolder(private val binding : ItemLanguageSelectionBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(position: Int){
            binding.root.setDebouncedClickListener {
                // A null language entry makes the tap do nothing.
                languageList[position]?.let { it1 ->
                    languageListener?.onLanguageSelected(it1)
                }
            }
            // A null entry or a null translatedLabel shows an empty label.
            binding.tvLanguage.text=languageList[position]?.translatedLabel?:""
        }
    }
}
