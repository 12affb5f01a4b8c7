package com.fentavio.storyly.external

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.Keep

/**
 * Storyly loading view abstract class
 */
@Keep
abstract class StorylyLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * shows loading view
     */
    abstract fun show()

    /**
     * hides loading view
     */
    abstract fun hide()
}
