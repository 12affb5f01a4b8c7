/*
 * Shows a help row whose phone number, call label and heading come from XML attributes, and dials
 * that number when the call icon or heading is tapped. The init block inflates the binding, fills
 * the three texts from the styled attributes, then sets one shared listener on both views. The
 * listener reads the number from the displayed text at click time.
 */
package com.ixdaro.ecommerce.social.askforhelp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.ixdaro.android.shared.utility.Utility
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.databinding.CustomViewAskForHelpBinding

class AskForHelpCustomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Nullable so that it can be cleared on detach.
     */
    private var binding: CustomViewAskForHelpBinding? = null

    init {
        binding =
            CustomViewAskForHelpBinding.inflate(LayoutInflater.from(context), this, true)

        // attrs defaults to null when the view is built from code, and then each getString below
        // yields null.
        val attributes = context.obtainStyledAttributes(
            attrs, R.styleable.AskForHelpCustomView
        )

        binding?.apply {

            phoneNumber.text = attributes.getString(R.styleable.AskForHelpCustomView_phoneNumberText)
            callHere.text = attributes.getString(R.styleable.AskForHelpCustomView_callHereText)
            tvForAllWomen.text = attributes.getString(R.styleable.AskForHelpCustomView_askHeading)
            // Recycled after the last read; reading attributes after this is not allowed.
            attributes.recycle()

            // Both views share this one listener, so a later change to phoneNumber's text changes
            // what either tap dials.
            val onClickListener = View.OnClickListener {
                startHelpIntent(context, this@apply, it)
            }


            callIcon.setOnClickListener(onClickListener)
            tvForAllWomen.setOnClickListener(
                onClickListener
            )
        }



    }

    private fun startHelpIntent(
        context: Context,
        binding: CustomViewAskForHelpBinding,
        it: View?
    ) {
        // The number dialled is taken from phoneNumber's text.
        context.startActivity(Utility.createDialIntent(binding.phoneNumber.text.toString()))
    }




    override fun onDetachedFromWindow() {
        // Dropping the binding on detach means a click after detach does nothing instead of
        // touching released views.
        binding = null
        super.onDetachedFromWindow()
    }
}
