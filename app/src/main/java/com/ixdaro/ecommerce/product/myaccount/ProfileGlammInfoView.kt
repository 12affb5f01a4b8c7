/*
 * Shows a title with a leading drawable above a description. The initial values are read from
 * ProfileGlammInfoView styleable attributes at construction, and setTitle and setDescription can
 * replace them later. The binding is cleared when the view is detached, so the setters do nothing
 * afterwards.
 */
package com.ixdaro.ecommerce.product.myaccount

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.databinding.ViewProfileGlammInfoBinding
import com.orhanobut.logger.Logger

class ProfileGlammInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    private var binding: ViewProfileGlammInfoBinding? = null
    init {
        binding = ViewProfileGlammInfoBinding.inflate(LayoutInflater.from(context), this, true)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProfileGlammInfoView)
        binding?.let {
            // If reading or applying the drawable fails, the error is logged and skipped, so the
            // two text values are still set.
            try {
                it.tvGlammInfoTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    typedArray.getDrawable(1), null, null, null
                )
            } catch (e: Exception) {
                Logger.d("Exception occurred is", e.stackTrace)
            }
            it.tvGlammInfoDescription.text = typedArray.getString(0)
            it.tvGlammInfoTitle.text = typedArray.getString(2)
            // Recycle is called only after all three indexes have been read.
            typedArray.recycle()
        }
    }

    fun setDescription(description: String) {
        binding?.tvGlammInfoDescription?.text = description
    }

    fun setTitle(title: String) {
        binding?.tvGlammInfoTitle?.text = title
    }

    override fun onDetachedFromWindow() {
        binding = null
        super.onDetachedFromWindow()
    }
}
