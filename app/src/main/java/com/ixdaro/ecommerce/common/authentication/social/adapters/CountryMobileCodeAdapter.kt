/*
 * Feeds a spinner of country dial codes with flags. `getView` fills the compact layout shown while
 * the spinner is closed. `getDropDownView` fills the list rows and makes each row clickable. Both
 * go through `bindItem`, which makes sure every code is shown with a leading "+". A row click
 * reports the item and its position to the callback, then sends a back key press to the root view
 * to close the dropdown.
 */
package com.ixdaro.ecommerce.common.authentication.social.adapters

import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.country.model.CountryAndLanguageResponseItem
import de.hdodenhof.circleimageview.CircleImageView

class CountryMobileCodeAdapter(
    context: Context,
    private var imageLoaderGlide : ImageLoaderGlide,
    private var countryCodeList: List<CountryAndLanguageResponseItem?>,
    private var onCountryCodeSelected: (CountryAndLanguageResponseItem?, Int) -> Unit
) : ArrayAdapter<CountryAndLanguageResponseItem?>(
    context, 0,
    countryCodeList
) {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * The callback runs before the back press, so the caller sees the selection before the
     * dropdown is dismissed.
     */
    private fun onItemClick(position: Int, parent: ViewGroup, view: View) {
        onCountryCodeSelected(countryCodeList[position], position)
        // Simulate a back press so the dropdown closes after a selection
        parent.rootView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        parent.rootView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    private fun bindItem(view: View, itemDesc: CountryAndLanguageResponseItem?) {
        val tvCountryMobileCode = view.findViewById<TextView>(R.id.tvCountryMobileCode)
        val ivCountryFlag = view.findViewById<CircleImageView>(R.id.ivCountryFlag)
        // A code already starting with "+" is shown as is ("+44"); otherwise one is prepended
        // ("91" becomes "+91").
        if(itemDesc?.countryCode?.startsWith("+", true) == true) {
            tvCountryMobileCode.text = itemDesc.countryCode
        } else {
            tvCountryMobileCode.text = "+"+ itemDesc?.countryCode
        }
        imageLoaderGlide.loadImageWithOption(itemDesc?.countryFlag, ivCountryFlag)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused when one is given; new rows are inflated against the parent
        // without attaching, as adapter views must be.
        val view = convertView ?: layoutInflater.inflate(R.layout.item_country_mobile_code, parent, false)
        val itemDesc = getItem(position)
        if(itemDesc != null) bindItem(view, itemDesc)
        // The listener is set again on every call, so a recycled row reports its current position,
        // not the one it was first built for.
        view.setOnClickListener {
            onItemClick(position, parent, it)
        }

        return view

    }


    /**
     * Uses a separate idle layout, so the closed spinner can look different from the open list
     * rows.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view : View = convertView ?: layoutInflater.inflate(R.layout.item_country_mobile_code_idle, parent, false)
        val itemDesc = getItem(position)
        if(itemDesc != null) bindItem(view, itemDesc)
        return view
    }

}
