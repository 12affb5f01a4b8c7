/*
 * Bottom sheet that lets the user change a saved card's nickname and name on card, sending the
 * edit through EditSavedCardBottomSheetViewModel. newInstance puts the card in the arguments
 * bundle but stores the interactor directly in a field, and onCreate reads the card back.
 * onViewCreated fills the fields, wires the listeners, then observes the view model's result.
 * Loading shows progress and disables saving, an error hides progress and re-enables saving, and
 * success reports the server's user message to the interactor and dismisses the sheet.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod.managepaymentmethod

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseBottomSheetFragmentViewModel
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.customview.setOnDebouncedClickListener
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.databinding.FragmentEditSavedCardBottomsheetBinding
import com.ixdaro.ecommerce.v2.cart.models.Card
import com.ixdaro.ecommerce.v2.cart.models.EditSavedCardResponse

class EditSavedCardBottomSheetFragment : BaseBottomSheetFragmentViewModel() {

    /**
     * Created once per fragment instance from the fragment's layoutInflater; onCreateView returns
     * this same root every time it is called.
     */
    private val bindingLazy by lazy {
        FragmentEditSavedCardBottomsheetBinding.inflate(layoutInflater)
    }

    private val binding: FragmentEditSavedCardBottomsheetBinding
        get() = bindingLazy

    /**
     * Created on first use, which happens in onViewCreated, after onCreate has already run
     * App.appComponent.inject(this).
     */
    private val viewModelLazy by lazy {
        ViewModelProvider(this, viewModelFactory).get(EditSavedCardBottomSheetViewModel::class.java)
    }

    private val viewModel: EditSavedCardBottomSheetViewModel
        get() = viewModelLazy

    /**
     * Set from the arguments in onCreate; stays null if the bundle holds no card under "card".
     */
    private var card : Card? = null

    private var interactor : EditCardBottomSheetInteractor?= null

    companion object {
        fun newInstance(card: Card, editCardBottomSheetInteractor: EditCardBottomSheetInteractor): EditSavedCardBottomSheetFragment {
            val bottomSheet = EditSavedCardBottomSheetFragment()
            val args = Bundle().apply {
                putParcelable("card", card)
            }
            bottomSheet.arguments = args
            bottomSheet.interactor = editCardBottomSheetInteractor
            return bottomSheet
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate after super, before the dialog for this sheet is built.
        setStyle(STYLE_NORMAL, R.style.authBottomsheetDialogTheme)
        App.appComponent.inject(this)
        arguments?.run {
            card = getParcelable<Card?>("card")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindCardDetails()
        setUpListeners()
        subscribeToViewModel()
    }

    private fun setUpListeners() {
        with(binding) {
            binding.ivClose.setOnDebouncedClickListener {
                dismiss()
            }
            // All three values are trimmed before sending, so "  Work " is saved as "Work".
            binding.btnSaveChanges.setOnDebouncedClickListener {
                viewModel.updateCard(etCardTitle.text.toString().trim(),
                    etNameOnCard.text.toString().trim(),
                    card?.card_reference.toString().trim())
            }
            // Only the name field gates the save button: a name of "   " trims to empty and
            // disables it, while an empty card title can still be saved. This watcher is added
            // after bindCardDetails has prefilled the field, so the prefill does not trigger it.
            etNameOnCard.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s?.trim().isNullOrEmpty()) {
                        updateSaveButton(false)
                    } else {
                        updateSaveButton(true)
                    }
                }
                override fun afterTextChanged(s: Editable?) {}
            })
        }

    }

    /**
     * The early returns skip the writes when the button is already in the requested state;
     * disabled buttons are dimmed to 40% opacity.
     */
    private fun updateSaveButton(visible: Boolean) {
        with(binding) {
            if (visible) {
                if (btnSaveChanges.isEnabled) return
                btnSaveChanges.isEnabled = true
                btnSaveChanges.alpha = 1.0F
            } else {
                if (!btnSaveChanges.isEnabled) return
                btnSaveChanges.isEnabled = false
                btnSaveChanges.alpha = 0.4F
            }
        }
    }


    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    private fun subscribeToViewModel() {
        // Observing with viewLifecycleOwner stops delivery once the sheet's view is destroyed.
        viewModel.getResult().observe(viewLifecycleOwner) {
            handleEditResult(it)
        }
    }

    private fun handleEditResult(result: Result<EditSavedCardResponse>) {
        when(result.status) {
            Result.Status.SUCCESS -> {
                hideProgressDialog()
                hideKeyboard()
                // userMessage may be null here, for example when the response has no data.
                interactor?.onCardOperationDone(true, result.data?.userMessage)
                dismiss()
            }
            Result.Status.ERROR -> {
                // The error itself is passed to handleError in the view model; here the button is
                // re-enabled so the user can try again.
                hideProgressDialog()
                updateSaveButton(true)
            }
            Result.Status.LOADING -> {
                showProgressDialog()
                updateSaveButton(false)
            }
            else -> {}

        }
    }

    /**
     * Each label uses a translation looked up by key, with the string resource passed as the
     * fallback.
     */
    private fun bindCardDetails() {
        with(binding) {
            binding.tvTitle.text = sharedPreferencesManager.getTranslation(
                "editPaymentMethod", R.string.edit_payment_methods
            )
            binding.tvCardName.text = card?.long_label.toString()
            binding.tilCardTitle.hint = sharedPreferencesManager.getTranslation(
                "cardTitle", R.string.card_title)
            binding.tilNameOnCard.hint = sharedPreferencesManager.getTranslation(
                "NAME_ON_CARD", R.string.name_on_card_title_case)
            binding.etCardTitle.setText(card?.nickname.toString())
            binding.etNameOnCard.setText(card?.name_on_card.toString())
            binding.btnSaveChanges.text = sharedPreferencesManager.getTranslation(
                "SAVE", R.string.save)
        }
    }


}
