/*
 * Holds the amounts and display texts for the cross-border charges sheet. The fragment first
 * writes the four amounts, the revised flag and the total, then calls loadLabels and
 * formatAmounts, which turn that state into the text fields the layout binds to. Each label is
 * fetched from the preferences manager by key, with a string resource passed alongside. Closing
 * the sheet goes through a LiveData flag that the fragment observes.
 */
package com.ixdaro.ecommerce.common.address

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility

import javax.inject.Inject

class CrossBorderChargesViewModel @Inject constructor(
    private val mPrefs: SharedPreferencesManager
) : BaseViewModel() {

    var oldShoppingBagAmount = 0.0

    var shoppingBagAmount = 0.0

    var oldCrossBorderCharge: Double = 0.0

    /**
     * Chooses between the revised and the additional-charge wording in loadLabels.
     */
    private var revised: Boolean = false

    /**
     * Holds the charge passed in until readArguments replaces it with the difference from
     * oldCrossBorderCharge, which may be negative.
     */
    var crossBorderCharge: Double = 0.0

    /**
     * Set externally as bag amount plus charge difference and never recomputed here.
     */
    private var total: Double = 0.0

    /**
     * These three texts stay empty until formatAmounts runs.
     */
    var shoppingBagAmountText = ""
        private set

    var crossBorderChargeText = ""
        private set

    var totalText = ""
        private set

    var additionalChargesTitle = ""

    var additionalChargesInfo = ""
        private set

    /**
     * These labels stay empty until loadLabels runs.
     */
    var shoppingBagValueLabel = ""
        private set

    var crossBorderChargesLabel = ""
        private set

    var chargeInfoText = ""

    var amountToPayLabel = ""
        private set

    var proceedToPayLabel = ""
        private set

    private val dismissEvent = MutableLiveData(false)


    fun getDismissEvent(): LiveData<Boolean> {
        return dismissEvent
    }

    fun loadLabels() {
        with(mPrefs) {
            // revised is only set by readArguments, so it must be called first or the non-revised
            // texts are used.
            if (revised) {
                additionalChargesTitle = getStringResolved("amountRevised", R.string.amount_revised)
                chargeInfoText =
                    if (crossBorderCharge + oldCrossBorderCharge == 0.0) {
                        IxdaRoUtility.getCrossBorderMessage(
                            this,
                            "dutyRemoved",
                            R.string.cross_border_charges_info_na
                        )
                    } else {
                        IxdaRoUtility.getCrossBorderMessage(
                            this,
                            "dutyReduced",
                            R.string.cross_border_charges_info_revised
                        )
                    }
            } else {
                // Also reached when the old and new charges are equal, because readArguments then
                // leaves revised at its default of false.
                additionalChargesTitle = getStringResolved("additionalCharges", R.string.additional_charges)
                chargeInfoText =
                    IxdaRoUtility.getCrossBorderMessage(
                        this,
                        "additonalDutyApplied",
                        R.string.cross_border_charges_info
                    )
            }
            additionalChargesInfo = getStringResolved("additionalChargesInfo", R.string.additional_charges_info)
            shoppingBagValueLabel = getStringResolved("shoppinBagValue", R.string.shopping_bag_value)
            crossBorderChargesLabel = getStringResolved("crossBorderCharges", R.string.cross_border_charges)
            amountToPayLabel = getStringResolved("amountToPay", R.string.amount_to_pay)
            proceedToPayLabel = getStringResolved("proceedToPay", R.string.proceed_to_pay)
        }
    }

    fun formatAmounts() {
        with(IxdaRoUtility) {
            // Formats whatever the amounts hold at call time, so it must follow readArguments.
            shoppingBagAmountText = formatPrice(shoppingBagAmount)
            crossBorderChargeText = formatPrice(crossBorderCharge)
            totalText = formatPrice(total)
        }
    }

    fun setTotal(value: Double) {
        total = value
    }

    fun setRevised(value: Boolean) {
        revised = value
    }

    /**
     * Observed by the fragment, which closes the sheet when this becomes true.
     */
    fun dismiss() {
        dismissEvent.value = true
    }
}
