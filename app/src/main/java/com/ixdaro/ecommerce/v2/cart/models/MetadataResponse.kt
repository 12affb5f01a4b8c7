/*
 * Parcelable class with no properties, so its instances carry no data.
 */
package com.ixdaro.ecommerce.v2.cart.models

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
class MetadataResponse: Parcelable
