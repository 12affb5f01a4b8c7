package com.ixdaro.ecommerce.common.terms

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** The page a web view returns to after login: its address and title. */
@Parcelize
data class WebViewData(var url: String, var title: String) : Parcelable
