/*
 * Dialog that asks for an invite code to pre-order a product, with a mobile-number field for
 * joining a waitlist instead. createInstance puts the product id into the arguments, and
 * onViewCreated reads it back and subscribes to the injected PreOrderViewModel's view-state
 * stream. Each state either shows an error under a field or calls back the parent fragment and
 * dismisses. The subscription is kept in a CompositeDisposable, which onDestroyView clears along
 * with the binding.
 */
package com.ixdaro.ecommerce.product.productdetails.preorder

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseDialogFragment
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.databinding.DialogPreOrderInviteCodeBinding
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class PreOrderDialogFragment : BaseDialogFragment() {
    companion object {
        /**
         * The id goes under "v2_product_id", which is the key onViewCreated reads into
         * v2ProductId, and vendorCode is stored as given, including null.
         */
        fun createInstance(productId: String, vendorCode: String? = null): PreOrderDialogFragment {
            val preOrderDialogFragment = PreOrderDialogFragment()
            val args = Bundle()
            args.putString("v2_product_id", productId)
            args.putString("vendorCode", vendorCode)
            preOrderDialogFragment.arguments = args
            return preOrderDialogFragment
        }
    }

    @Inject
    lateinit var preOrderViewModel: PreOrderViewModel
    private var binding: DialogPreOrderInviteCodeBinding? = null
    /**
     * renderViewState uses this on a valid code or number, so it must already be assigned by then,
     * and reading it unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var mListener: OnInviteCodeApplicable

    /**
     * Stays empty until onViewCreated copies the argument, and it is sent with the entered code to
     * verifyInviteCode.
     */
    var v2ProductId: String = ""

    val disposables = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Every screen that shows this dialog implements the interface and is told of a valid code
        // or mobile number through mListener.
        if (parentFragment is OnInviteCodeApplicable) {
            mListener = this.parentFragment as OnInviteCodeApplicable
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Injection happens here because, for a shown dialog, onCreateDialog runs before
        // onCreateView and onViewCreated, and onViewCreated subscribes to preOrderViewModel.
        App.appComponent.inject(this)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A window feature has to be requested before the dialog's content is set, which is why
        // this call comes before the view is returned.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = DialogPreOrderInviteCodeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Disposing the subscription stops states from being rendered into a released binding, and
        // clear leaves the container usable for a recreated view.
        disposables.clear()
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The window is widened in onStart, once the dialog has a window, so the dialog spans the
        // screen width and its height fits the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            tvPleaseEnterInviteCode.text = sharedPreferences.getLocalizedString("pleaseEnterInviteCodePre", R.string.please_enter_invite_code)
            tieInviteCode.hint = sharedPreferences.getLocalizedString("inviteCode", R.string.invite_code)
            btnSubmit.text = sharedPreferences.getLocalizedString("submit", R.string.submit)
            tvOr.text = sharedPreferences.getLocalizedString("or", R.string.or)
            tvDontInviteCode.text = sharedPreferences.getLocalizedString("dontHaveInviteCode", R.string.don_t_have_an_invite_code)

            tieMobileNumber.hint = sharedPreferences.getLocalizedString("enterYourMobileNumber", R.string.please_enter_mobile_number)
            btnRequestInviteCode.text = sharedPreferences.getLocalizedString("getOnWaitlist", R.string.get_on_the_waitlist)
            if (arguments?.containsKey("product_id") == true) {
                setProductId(arguments?.getLong("product_id") ?: -1)
            }
            if (arguments?.containsKey("v2_product_id") == true) {
                v2ProductId = arguments?.getString("v2_product_id") ?: ""
            }
            // An error on the stream is only logged, so the dialog stays open with its current
            // fields.
            disposables.add(
                preOrderViewModel.observeViewState().subscribe({
                    renderViewState(it)
                }, {
                    ExceptionLogger.logException(it)
                })
            )
            btnSubmit.setOnClickListener {
                submitInviteCode()
            }
            btnRequestInviteCode.setOnClickListener {
                submitWaitlist()
            }
        }
    }

    private fun renderViewState(it: PreOrderViewModel.ViewState?) {
        it?.let { viewState ->
            viewState.showLoading
            // A valid code reports success and closes the dialog, and otherwise a non-null message
            // is shown under the invite-code field. For example, validInviteCode false with a
            // message shows that message, and with a null message nothing changes.
            if (viewState.validInviteCode) {
                mListener.onInviteCodeApplied()
                dismiss()
            } else if (viewState.invalidCodeMessage != null) {
                binding?.tilInviteCode?.error = viewState.invalidCodeMessage
            }
            // The mobile-number result is checked separately from the invite-code result, so a
            // single state can trigger both callbacks.
            if (viewState.validMobileNumber) {
                mListener.onWaitlistJoined()
                dismiss()
            } else if (viewState.invalidMobileNumberMesage != null) {
                binding?.tilMobileNumber?.error = viewState.invalidMobileNumberMesage
            }
        }
    }

    fun setProductId(productId: Long) {
    }

    /**
     * Missing or empty text shows a localized prompt under the field instead of calling the view
     * model.
     */
    fun submitInviteCode() {
        val inviteCode = binding?.tieInviteCode?.text
        if (!inviteCode.isNullOrEmpty()) {
            preOrderViewModel.verifyInviteCode(inviteCode.toString(), v2ProductId)
        } else {
            binding?.tilInviteCode?.error = sharedPreferences.getLocalizedString("pleaseEnterInviteCode", R.string.pls_enter_invite_code)
        }
    }

    fun submitWaitlist() {
        val mobileNumber = binding?.tieMobileNumber?.text
        if (mobileNumber.isNullOrEmpty()) {
            binding?.tilMobileNumber?.error = sharedPreferences.getLocalizedString("validationEnterMobNo", R.string.please_enter_mobile_number)
        }
    }

    /**
     * The parent fragment implements this to learn that the code was accepted or that the waitlist
     * was joined.
     */
    interface OnInviteCodeApplicable {
        fun onInviteCodeApplied()
        fun onWaitlistJoined()
    }
}
