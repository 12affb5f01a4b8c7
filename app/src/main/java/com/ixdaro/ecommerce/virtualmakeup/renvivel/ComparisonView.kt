package com.ixdaro.ecommerce.virtualmakeup.renvivel

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The layer of the try-on page that sits between the camera view and the face overlay while the
 * made-up and bare faces are compared; it draws nothing of its own.
 */
class ComparisonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs)
