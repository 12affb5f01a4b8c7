/*
 * Data-binding adapter that sets a TextView's text to a translated shade-count label.
 */
package com.ixdaro.ecommerce.v2.product.databindingutils

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager

@BindingAdapter("bind:shadeCount", "bind:shadeCountMPrefs")
fun TextView.bindShadeCount(shadeCount: Int, mPrefs: SharedPreferencesManager) {
    // Looks up the "xShades" key with R.string.x_shades as placeHolderValue, and passes the count
    // under the name "shadeCount"; the spread operator unpacks the array into the vararg.
    text = mPrefs.getStringWithPlaceholders(translationKey = "xShades",
            placeHolderValue = R.string.x_shades,
            placeholders = *arrayOf("shadeCount" to shadeCount))
}
