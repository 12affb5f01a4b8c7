package com.ixdaro.ecommerce.common.utility

/** The app's list adapters are RecyclerView's diffing ListAdapter. */
typealias ListAdapter<T, VH> = androidx.recyclerview.widget.ListAdapter<T, VH>
