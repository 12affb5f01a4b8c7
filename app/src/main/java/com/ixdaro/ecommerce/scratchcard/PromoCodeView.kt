/*
 * A view that shows a promo code behind a tap-to-reveal layout and takes its styling from XML
 * attributes. On construction it inflates ViewCopyCodeBinding into itself, applies the text sizes
 * and paddings from the PromoCodeView styleable, and then wires debounced clicks. Tapping the
 * hidden code either reveals the copy text and reports the scratch as completed, or, while the
 * card is inactive, reports the stored message instead. Tapping the copy text reports a copy
 * request. Every event goes through the optional listener set by setInteractions and is dropped
 * while that listener is null.
 */
package com.ixdaro.ecommerce.scratchcard

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.customview.setOnDebouncedClickListener
import com.ixdaro.ecommerce.databinding.ViewCopyCodeBinding

class PromoCodeView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    int: Int = 0,
    defStyleRes: Int = 0
) :
    ConstraintLayout(context, attributeSet, int, defStyleRes) {

    private var paddingLeft = 0f
    private var paddingRight= 0f
    private var paddingTop= 0f
    private var paddingBottom= 0f
    private var containerPadding = 0f
    private var interactions: PromoCodeInteractions? = null
    private var promoCodeTextSize = 20f
    private var ctaTextSize = 18f
    /**
     * This flag decides what onCodeClicked does. It defaults to active, so a tap reveals the code
     * unless setScratchCardActive(false) has been called.
     */
    private var scratchCardActive = true
    private var scratchCardNotActiveMsg = ""
    internal var binding: ViewCopyCodeBinding? = null
    init {
        // Inflation must happen first, because both the attribute reading and the listener wiring
        // reach the views through binding.
        binding = ViewCopyCodeBinding.inflate(LayoutInflater.from(context), this, true)
        readStyledAttributes(context, attributeSet)
        attachListeners()
    }

    internal fun onCodeClicked() {
        if(scratchCardActive) {
            interactions?.onScratchCompleted()
            // INVISIBLE keeps the hidden layout's space, whereas setRevealed uses GONE and gives
            // that space up.
            binding?.copyCodeLayout?.visibility = View.INVISIBLE
            binding?.copyCouponText?.visibility = View.VISIBLE
        } else {
            interactions?.onNotActiveMessage(scratchCardNotActiveMsg)
        }

    }

    private fun readStyledAttributes(context : Context, attributeSet: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.PromoCodeView)
        // A dimension of 0 marks the attribute as unset, so the text size from the layout is kept
        // unless a positive value was supplied.
        promoCodeTextSize = typedArray.getDimension(6, 0f)
        if(promoCodeTextSize > 0)
            binding?.promoCodeText?.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                promoCodeTextSize)
        ctaTextSize = typedArray.getDimension(0, 0f)
        if(ctaTextSize >0 )
            binding?.copyCouponText?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ctaTextSize)
        paddingTop = typedArray.getDimension(5, 0f)
        paddingBottom = typedArray.getDimension(2, 0f)
        paddingLeft = typedArray.getDimension(3, 0f)
        paddingRight = typedArray.getDimension(4, 0f)
        // Dimensions are truncated to whole pixels; for example, 12.7 px becomes 12.
        binding?.promoCodeText?.setPadding(paddingLeft.toInt(), paddingTop.toInt(), paddingRight.toInt(), paddingBottom.toInt())
        containerPadding = typedArray.getDimension(1, 0f)
        binding?.copyCouponImage?.setPadding(containerPadding.toInt(), containerPadding.toInt(), containerPadding.toInt(), containerPadding.toInt())
        // The TypedArray must be recycled once reading is finished and must not be read after this
        // point.
        typedArray.recycle()
    }

    internal fun notifyCopy() {
        interactions?.onCopyRequested("")
    }

    private fun attachListeners() {
        binding?.copyCodeLayout?.setOnDebouncedClickListener {
            onCodeClicked()
        }
        binding?.copyCouponText?.setOnDebouncedClickListener {
            notifyCopy()
        }
    }

    fun setCopyCouponCodeCTAText(ctaText: String) {
        binding?.copyCouponText?.text = ctaText
    }

    fun setInteractions(promoCodeInteractions: PromoCodeInteractions) {
        interactions = promoCodeInteractions
    }

    fun setPromoCode(promoCode: String) {
        binding?.promoCodeText?.text = promoCode
    }

    fun setRevealed(value: Boolean) {
        if (value) {
            binding?.copyCouponText?.visibility = View.VISIBLE
            binding?.copyCodeLayout?.visibility = View.GONE
        } else {
            binding?.copyCouponText?.visibility = View.GONE
            binding?.copyCodeLayout?.visibility = View.VISIBLE
        }
    }

    fun setScratchCardNotActiveMsg(msg: String) {
        scratchCardNotActiveMsg = msg
    }

    fun setScratchCardActive(active: Boolean) {
        scratchCardActive = active
    }

    interface PromoCodeInteractions {
        fun onScratchCompleted()
        fun onCopyRequested(code: String)
        fun onNotActiveMessage(message: String)
    }
}
