/*
 * Bottom sheet that lists best-price offer lines. It reads a JSON array of offer strings and two
 * numbers from sharedPreferencesManager and passes them to BestPriceOfferAdapter, which fills the
 * numbers into each line. The binding exists only between onCreateView and onDestroyView, so every
 * view access goes through the nullable _binding.
 */
package com.ixdaro.ecommerce.product.productdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseBottomSheetDialogFragment
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.FragmentBestPriceBinding
import org.json.JSONArray

class BestPriceFragment : BaseBottomSheetDialogFragment() {

    companion object {
        fun newInstance(): BestPriceFragment{
            val fragment = BestPriceFragment()
            return fragment
        }
    }

    private var _binding: FragmentBestPriceBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // Injection runs here in onCreate, before any of the view callbacks below.
        App.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentBestPriceBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (context != null) {
            _binding?.txtGlammpointTitle?.text = IxdaRoUtility.formatText(
                getLocalizedString("ixdaroPoints",
                    R.string.glamm_points)
            )
        }
        // When the stored offer string is empty, this return exits onViewCreated early, so no
        // adapter is attached and the list stays empty.
        val offerJson = (sharedPreferencesManager.getStringOrDefault("pdpGuestOffer", "").let{
            if(it.isEmpty()){
                return
            }else{
                JSONArray(sharedPreferencesManager.getStringOrDefault("pdpGuestOffer", ""))
            }
        })
        // Copies each array element as a string; a two-element array gives a two-item list.
        val jsonArray = MutableList(offerJson.length()) {""}
        for (i in 0..offerJson.length() - 1){
            jsonArray[i] = offerJson.getString(i)
        }

        // The stored minimum is parsed as an integer, converted by paiseToRupees, and then
        // truncated to Int when it is handed to the adapter.
        val minAmount = IxdaRoUtility.paiseToRupees(sharedPreferencesManager.getStringOrDefault("firstOrderMinAmount", "-1").toInt())

        _binding?.rvBestPriceInfo?.adapter = BestPriceOfferAdapter(jsonArray, sharedPreferencesManager.getStringOrDefault("welcomeOfferPoints", "-1").toInt(), minAmount.toInt())
    }
}
