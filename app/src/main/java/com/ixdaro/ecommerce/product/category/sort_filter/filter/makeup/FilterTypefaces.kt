package com.ixdaro.ecommerce.product.category.sort_filter.filter.makeup

import android.graphics.Typeface

/** Selected filter rows are drawn bold, the others in the normal face. */
fun getSelectedTypeface(): Typeface = Typeface.DEFAULT_BOLD

fun getUnselectedTypeface(): Typeface = Typeface.DEFAULT
