/*
 * Shows the user's saved cards and lets them edit or delete one. The fragment builds the list
 * adapter and observes the view model's card-list and delete results. It then requests the card
 * list once the view exists, and both observed streams switch loading indicators by status. Edit
 * taps open a bottom sheet that reports back through onCardOperationDone, and delete taps go
 * through a confirmation dialog. A successful edit or a confirmed deletion triggers a fresh fetch,
 * so the adapter is refilled with current data.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod.managepaymentmethod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseFragmentViewModel
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.FragmentManagePaymentMethodBinding
import com.ixdaro.ecommerce.v2.cart.models.Card
import javax.inject.Inject

class ManagePaymentMethodFragment : BaseFragmentViewModel(), SavedCardListener,
    EditCardBottomSheetInteractor {

    companion object {
        fun createInstance() = ManagePaymentMethodFragment()
    }

    /**
     * Filled during onCreate, before onViewCreated builds the adapter that needs it.
     */
    @Inject
    lateinit var imageLoaderGlide: ImageLoaderGlide

    /**
     * Inflated on first access and reused for the fragment's lifetime; onCreateView hands back its
     * root.
     */
    private val mBinding by lazy {
        FragmentManagePaymentMethodBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Scoped to this fragment through ViewModelProvider(this), so the same instance survives
     * configuration changes.
     */
    private val mManagePaymentMethodsViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        )[ManagePaymentMethodViewModel::class.java]
    }
    /**
     * Null until setUpAdapter runs in onViewCreated, which is why the observers reach it through a
     * safe call.
     */
    private var adapter: ManagePaymentMethodAdapter? = null


    override fun getViewModel(): BaseViewModel = mManagePaymentMethodsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the view is set up, because setUpAdapter reads imageLoaderGlide.
        App.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is created before the observers are registered and the fetch starts, so the
        // first result already has an adapter to fill.
        setUpViews()
        observeViewModel()
        mManagePaymentMethodsViewModel.getJusPaySavedCards()
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed and avoids
        // stacking observers when the view is recreated.
        mManagePaymentMethodsViewModel.paymentMethodsLiveData.observe(viewLifecycleOwner, {
            when (it.status) {
                Result.Status.SUCCESS -> {
                    // With no saved cards the empty state replaces the list
                    if(it.data.isNullOrEmpty()){
                        mBinding.group.visibility = View.VISIBLE
                        mBinding.paymentMethodsList.visibility = View.GONE
                    } else {
                        mBinding.paymentMethodsList.visibility = View.VISIBLE
                        adapter?.updatePaymentMethods(it.data)
                    }
                    hideLoading()
                }
                // An error only hides the loading indicator, and the list keeps whatever it showed
                // before.
                Result.Status.ERROR -> hideLoading()
                Result.Status.LOADING -> showLoading()
                else -> {}
            }
        })
        mManagePaymentMethodsViewModel.deleteResultLiveData.observe(viewLifecycleOwner, {
            when (it.status) {
                Result.Status.SUCCESS -> {
                    it.data?.let {
                        // Only a response with deleted set to true reloads the list; false or null
                        // leave it unchanged. The progress dialog is hidden in every success case.
                        if(it.deleted == true){
                            mManagePaymentMethodsViewModel.getJusPaySavedCards()
                        }
                    }
                    hideProgressDialog()
                }
                Result.Status.ERROR -> hideProgressDialog()
                Result.Status.LOADING -> showProgressDialog()
                else -> {}
            }
        })
    }

    private fun setUpAdapter() {
        // Starts with an empty list; rows arrive through updatePaymentMethods when the fetch
        // succeeds.
        adapter = ManagePaymentMethodAdapter(sharedPreferencesManager, imageLoaderGlide, listOf(), this)
        mBinding.paymentMethodsList.apply {
            layoutManager = LinearLayoutManager(this.context)
            // Qualified because inside apply the bare name adapter would refer to the
            // RecyclerView's own property.
            adapter = this@ManagePaymentMethodFragment.adapter
        }
    }

    private fun setUpViews() {
        mBinding.noSavedCardText.text = sharedPreferencesManager.getStringResolved("noPaymentMethodsAvailable", R.string.no_payment_methods_available)
        setUpAdapter()
    }

    override fun onEditCard(card: Card) {
        // Passing this as the interactor routes the sheet's result to onCardOperationDone. When
        // fragmentManager is null, the Elvis return exits without showing the sheet.
        EditSavedCardBottomSheetFragment.newInstance(card, this).show(
            fragmentManager ?: return,
            "EditSavedCardBottomSheetFragment"
        )
    }

    /**
     * A failed operation does nothing here. A success shows the message if one is given and
     * refetches the cards.
     */
    override fun onCardOperationDone(success: Boolean, message: String?) {
        if(success) {
            message?.let {
                showSnackbar(it)
            }
            mManagePaymentMethodsViewModel.getJusPaySavedCards()
        }
    }

    private fun getDeleteCardDialog(card: Card): AppCompatDialog {
        return CustomAlertDialog(requireContext()).apply {
            setTitle(sharedPreferencesManager.getStringResolved("deleteCardTitle", R.string.delete_card_title))
            setMessage(sharedPreferencesManager.getStringResolved("deleteCardDescription", R.string.delete_card_description))
            setPositiveButton(sharedPreferencesManager.getStringResolved("yes", R.string.yes)) {
                // The card reference is sent in string form, and the outcome arrives through
                // deleteResultLiveData.
                mManagePaymentMethodsViewModel.deleteJusPaySavedCard(card.card_reference.toString())
                it.dismiss()
            }
            setNegativeButton(sharedPreferencesManager.getStringResolved("no", R.string.no)) {
                it.dismiss()
            }
        }
    }

    override fun onDeleteCard(card: Card) {
        // Deletion starts only after the user confirms in this dialog.
        getDeleteCardDialog(card).show()
    }

}
