/*
 * Asks the user for an email address so they can be notified about a product. newInstance stores
 * the product id, pre-order flag and screen name in the arguments; onCreate runs injection, picks
 * up a listener and reads those arguments. The view fills its labels from localized strings and
 * pre-fills the stored user's email, and tapping the end drawable clears the field. Submitting a
 * valid email sends notify-me analytics built from the arguments, dismisses the dialog and passes
 * the email to the positive callback. Cancel dismisses it and calls the negative callback.
 */
package com.ixdaro.ecommerce.product.productdetails

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseDialogFragment
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.clevertap.ClevertapAnalytics
import com.ixdaro.ecommerce.common.analytics.clevertap.PrepareAnalyticsMap
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.Validator
import com.ixdaro.ecommerce.common.utility.isCleverTapEnabled
import com.ixdaro.ecommerce.databinding.DialogNotifyMeBinding

class NotifyMeDialogFragment : BaseDialogFragment() {

    /**
     * Both callbacks fire after dismiss() has been called.
     */
    interface NotifyMeDialogListener {
        fun onDialogPositiveClick(dialog: BaseDialogFragment, emailAddress: String)
        fun onDialogNegativeClick(dialog: BaseDialogFragment)
    }

    private var binding: DialogNotifyMeBinding? = null
    /**
     * Set either from the target fragment in onCreate or through setListener. If a listener was
     * set earlier and the target fragment implements the interface, onCreate replaces it.
     */
    private var listener: NotifyMeDialogListener? = null
    private var productId: String? = null
    private var isPreOrder = false
    private var screenName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before the listener and arguments are read, so later steps can use
        // injected members.
        App.appComponent.inject(this)
        bindTargetListener()
        arguments?.let {
            // Bundle.getString with a default returns the default for a missing key or a null
            // value, so newInstance(null, …) yields an empty productId here.
            productId = it.getString(PRODUCT_ID, "")
            isPreOrder = it.getBoolean(IS_PRE_ORDER, false)
            // "Product Details" applies only when the key is missing or null; newInstance always
            // stores a non-null screen name.
            screenName = it.getString(SCREEN_NAME, "Product Details")
        }
    }

    private fun bindTargetListener() {
        if (targetFragment is NotifyMeDialogListener) {
            listener = targetFragment as NotifyMeDialogListener
        }
    }

    fun setListener(listener: NotifyMeDialogListener?) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<DialogNotifyMeBinding>(inflater, R.layout.dialog_notify_me, container, false)
        // The title must be removed before the dialog content is set, so it is done while the view
        // is being created.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return binding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Asks for the soft keyboard to be shown when the dialog window appears.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    override fun onResume() {
        super.onResume()
        // Applied in onResume so the window is full width and only as tall as its content each
        // time the dialog resumes.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            cancelText.text = sharedPreferences.getStringResolved("cancel", R.string.cancel)
            notifyMeText.text = sharedPreferences.getStringResolved("notifyMe", R.string.notify_me)
            emailInputEditText.hint = sharedPreferences.getStringResolved("email", R.string.email)
            submitText.text = sharedPreferences.getStringResolved("submit",R.string.submit)
            emailInputLayout.hint = sharedPreferences.getStringResolved("email", R.string.email)
            // Makes the end drawable act as a clear button, but only when the finger lifts.
            emailInputEditText.setOnTouchListener { _, event ->
                //Handle the touch event
                if(event.action == MotionEvent.ACTION_UP) {
                    //The drawable at the end of the editText
                    val drawable = emailInputEditText.compoundDrawablesRelative[2]
                    // The is_ltr resource picks the side: in left-to-right layouts, with right at
                    // 600 and a drawable 48 wide, taps at x ≥ 552 clear the text.
                    if(resources.getBoolean(R.bool.is_ltr)){
                        //Check if the user tapped on the drawable area
                        if (event.x >= (emailInputEditText.right - drawable.bounds.width())) {
                            emailInputEditText.setText("")
                            return@setOnTouchListener true
                        }
                    } else {
                        //Check if the user tapped on the drawable area
                        if (event.x <= (emailInputEditText.left + drawable.bounds.width())) {
                            emailInputEditText.setText("")
                            return@setOnTouchListener true
                        }
                    }
                }
                // Returning false leaves every other touch to the EditText's normal handling.
                false
            }
            // With no stored user, the field starts empty.
            sharedPreferences.user?.let {
                emailInputEditText.setText(it.email)
            }
            cancelText.setOnClickListener { onCancelClicked() }
            submitText.setOnClickListener { onSubmitClicked(this) }
        }
    }

    private fun onCancelClicked() {
        dismiss()
        // The dialog is dismissed first, then the listener is told, if there is one.
        listener?.onDialogNegativeClick(this@NotifyMeDialogFragment)
    }

    private fun onSubmitClicked(binding: DialogNotifyMeBinding) {
        binding.run {
            // Analytics, dismissal and the callback all happen only after Validator accepts the
            // text as typed, with no trimming.
            if (Validator.isValidEmail(emailInputEditText.text.toString())) {
                val eventProperties = PrepareAnalyticsMap.prepareNotifyMeProperties(
                        emailInputEditText.text.toString(),
                        isPreOrder,
                        productId,
                        screenName
                )
                WebEngageAnalytics.trackNotifyMe(eventProperties)
                // The CleverTap event is sent only when isCleverTapEnabled() returns non-null; the
                // WebEngage event is sent on every valid submit.
                isCleverTapEnabled()?.let {
                    ClevertapAnalytics.trackNotifyMe(eventProperties)
                }
                dismiss()
                listener?.onDialogPositiveClick(this@NotifyMeDialogFragment, emailInputEditText.text.toString())
            } else {
                // On an invalid email the dialog stays open so the user can correct it.
                showSnackBar(sharedPreferences.getStringResolved("validationValidEmailId", R.string.please_enter_valid_email_id))
            }
        }
    }

    companion object {
        const val PRODUCT_ID = "notifyme.productId"
        const val IS_PRE_ORDER = "notifyme.isPreOrder"
        const val SCREEN_NAME = "notifyme.screenName"

        fun newInstance(productId: String?, isPreOrder: Boolean, screenName: String) = NotifyMeDialogFragment().apply {
            arguments = Bundle().apply {
                putString(PRODUCT_ID, productId)
                putBoolean(IS_PRE_ORDER, isPreOrder)
                putString(SCREEN_NAME, screenName)
            }
        }
    }

    override fun onDestroyView() {
        // Clearing the binding keeps the fragment from holding destroyed views.
        binding = null
        super.onDestroyView()
        clearViews()
    }

    override fun clearViews() {
        viewCache.clear()
    }
}
