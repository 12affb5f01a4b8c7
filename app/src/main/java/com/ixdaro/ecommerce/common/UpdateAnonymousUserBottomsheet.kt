/*
 * A bottom-sheet dialog that asks for a name and an email, with texts taken from
 * getLocalizedString. It checks the input and reports failures as snackbars, then submits through
 * ShareToAppsViewModel.editNameAndEmail. The view model's result, observed from onViewCreated,
 * shows or hides the progress bar and dismisses the sheet on success. The sheet opens fully
 * expanded, and its binding exists only between onCreateView and onDestroyView.
 */
package com.ixdaro.ecommerce.common

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.ixdaro.android.shared.utility.Debounce
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.utility.Validator
import com.ixdaro.ecommerce.common.utility.hideKeyboard
import com.ixdaro.ecommerce.databinding.FragmentUpdateAnonymousUserBottomsheetBinding
import com.orhanobut.logger.Logger
import android.app.Dialog

class UpdateAnonymousUserBottomsheet : BaseBottomSheetDialogFragment() {
    /**
     * Null outside the view lifecycle, so every access uses a safe call.
     */
    private var binding: FragmentUpdateAnonymousUserBottomsheetBinding? = null

    /**
     * Scoped to this fragment through ViewModelProvider(this). It is built on first use, which is
     * normally the observe call in onViewCreated.
     */
    val viewModel: ShareToAppsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ShareToAppsViewModel::class.java)
    }

    private fun setupNameLayout() {
        binding?.fetchNameBinding?.let {
            it.txtIntroduceYourself?.text = getLocalizedString("introduceYourself",R.string.introduce_yourself)

            // The keyboard is hidden before the sheet is dismissed.
            it.imgCloseButton.setOnClickListener(object : Debounce() {
                override fun onDebouncedClick(v: View) {
                    view?.let {view ->
                        context?.let {context ->
                            hideKeyboard(context, view)
                        }
                    }
                    dismiss()
                }
            })

            it.etxtName.hint = getLocalizedString("whatsYourName",R.string.whats_your_name)

            it.etxtEmail.hint = getLocalizedString("emailId",R.string.email_id)

            it.txtNameDesc.text = getLocalizedString("nameDescription",R.string.name_desc)

            it.txtSubmit.text = getLocalizedString("submit",R.string.submit)

            it.txtSubmit.setOnClickListener(object : Debounce() {
                override fun onDebouncedClick(v: View) {
                    Logger.d("submit clicked")
                    // Here it is the captured name-layout binding, not the clicked view.
                    val name = it.etxtName.text.toString()
                    // The checks run in order: a blank name, then a blank or invalid email. Only
                    // the first failure is shown, and nothing is submitted.
                    if (name.isBlank()) {
                        showSnackbar(getLocalizedString("validationEnterName"
                            ,R.string.please_enter_your_name))
                        return
                    }
                    val email = it.etxtEmail.text.toString()
                    if (email.isBlank() || !Validator.isValidEmail(email)) {
                        showSnackbar(getLocalizedString("validationValidEmailId",
                            R.string.please_enter_valid_email_id))
                        return
                    }
                    view?.let {
                        context?.let {ctx ->
                            hideKeyboard(ctx, it)
                        }
                    }
                    viewModel.editNameAndEmail(name.trim(), email.trim())
                }
            })
        }
    }

    /**
     * Does nothing once the view is gone.
     */
    fun showSnackbar(message: String) {
        view?.let {
            Snackbar.make(it, message, Snackbar.LENGTH_LONG).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.authBottomsheetDialogTheme)
    }

    /**
     * The cast requires the superclass to create a BottomSheetDialog; expandBottomSheet makes the
     * same assumption. The listener expands the sheet each time it is shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener { di ->
                expandBottomSheet(di)
            }
        } as BottomSheetDialog
    }
    companion object {
        @JvmStatic
        fun newInstance(): UpdateAnonymousUserBottomsheet {
            return UpdateAnonymousUserBottomsheet()
        }
        @JvmStatic
        private fun expandBottomSheet(di: DialogInterface) {
            // Looks up the Material design_bottom_sheet frame. If it is missing, behavior is null
            // and the state is left unchanged.
            val bottomSheet = (di as BottomSheetDialog)
                .findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
            val behavior = bottomSheet?.let { BottomSheetBehavior.from(it) }
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }

        /**
         * SUCCESS hides the progress bar and closes the sheet. ERROR only hides it, leaving the
         * form open and showing no message. LOADING shows it.
         */
        private fun updateProgress(sheet: UpdateAnonymousUserBottomsheet, it: Result<Boolean>) {
            val progressBar = sheet.binding?.progressViewBinding?.progressBar
            when(it.status){
                Result.Status.SUCCESS -> {
                    progressBar?.visibility = View.GONE
                    sheet.dismiss()
                }
                Result.Status.ERROR -> {
                    progressBar?.visibility = View.GONE
                }
                Result.Status.LOADING -> {
                    progressBar?.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.binding = FragmentUpdateAnonymousUserBottomsheetBinding.inflate(inflater, container, false)
        return this.binding?.root
    }

    override fun onDestroyView() {
        // Cleared before super so the destroyed views are not kept through the binding.
        this.binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Only on API 26 and above, it stops the container from fitting system windows and adds
        // the light navigation bar flag while keeping the existing flags.
        dialog?.window?.let {window ->
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                window.findViewById<View?>(R.id.container)?.fitsSystemWindows = false
                window.decorView.let { decorView ->
                    decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupNameLayout()
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed. A
        // re-created view gets the last stored result at once, so a kept SUCCESS dismisses the
        // sheet again.
        viewModel.getResultLiveData().observe(viewLifecycleOwner, Observer {
            updateProgress(this, it)
        })
    }
}
