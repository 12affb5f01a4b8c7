package com.ixdaro.ecommerce.product.productdetails.productdetailbottomsheet

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixdaro.ecommerce.R

/** Told the height a bottom sheet's content needs. */
interface BottomSheetHeightListener {
    fun onBottomSheetHeight(height: Int, padding: Int)
}

/** Gives the dialog's design bottom sheet this height and opens it expanded; no sheet, no change. */
fun setBottomSheetHeight(fragment: DialogFragment, height: Int) {
    val bottomSheet = fragment.dialog?.findViewById<View>(R.id.design_bottom_sheet) as? ViewGroup ?: return
    bottomSheet.layoutParams = bottomSheet.layoutParams.apply { this.height = height }
    BottomSheetBehavior.from(bottomSheet).apply {
        peekHeight = height
        state = BottomSheetBehavior.STATE_EXPANDED
    }
}
