@file:JvmName("DebouncedClick")

package com.ixdaro.ecommerce.common.customview

import android.view.View

/** Sets [action] as [view]'s debounced tap handler. */
fun setOnDebouncedClickListener(view: View, action: (View) -> Unit) = view.setOnDebouncedClickListener(action)
