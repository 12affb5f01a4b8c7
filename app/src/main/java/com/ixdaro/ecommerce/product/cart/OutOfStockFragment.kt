/*
 * Shows a dialog listing products that cannot be ordered, with one button to go back and one to
 * remove them all. The caller must hand the list in through setProducts before the view is
 * created, because onViewCreated reads it once to build the OutOfStockAdapter. The target fragment
 * must be set before onCreate so that resolveInteractor can pick up the OutOfStockInteractor.
 * Tapping remove all closes the dialog and then reports to that interactor; the view binding
 * exists only between onCreateView and onDestroyView.
 */
package com.ixdaro.ecommerce.product.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseDialogFragment
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.AppRepository
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.FragmentOutOfStockBinding
import com.ixdaro.ecommerce.v2.product.models.Product
import javax.inject.Inject

class OutOfStockFragment : BaseDialogFragment() {

    @Inject
    lateinit var imageLoader : ImageLoaderGlide

    @Inject
    lateinit var appRepository : AppRepository

    private var products : List<Product>? = null

    /**
     * Stays null when the target fragment does not implement OutOfStockInteractor, and then remove
     * all only dismisses the dialog.
     */
    private var interactor : OutOfStockInteractor? = null
    private var binding: FragmentOutOfStockBinding? = null

    interface OutOfStockInteractor {

        fun onRemoveAll()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
        resolveInteractor()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Requested before the content is inflated, so the dialog shows no title bar.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = FragmentOutOfStockBinding.inflate(inflater,container,false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared so the destroyed view hierarchy is not held, and later binding uses become
        // no-ops through the safe calls.
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // Done in onStart, once the dialog window exists, so the dialog spans the full width and
        // wraps its content height.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding?.apply {

            tvOutOfStockLabel.text = sharedPreferences.getStringResolved("oopsTheseProductRemoveAll",R.string.oops_these_product_s_cannot_be_ordered_please_remove_them_to_proceed)
            tvRemoveAll.text = sharedPreferences.getStringResolved("removeAll",R.string.remove_all)
            // With a null or empty list no adapter is attached, and the list area stays empty.
            if(products?.isNotEmpty() == true) setupRecyclerView()

            tvClose.text = sharedPreferences.getStringResolved("back",R.string.back)
            tvClose.setOnClickListener {
                close()
            }

            tvRemoveAll.setOnClickListener {
                onRemoveAllClicked()
            }

        }
    }

    private fun setupRecyclerView() {
        binding?.apply {
            rvOutOfStock.layoutManager = LinearLayoutManager(requireContext())
            rvOutOfStock.setHasFixedSize(false)
            rvOutOfStock.addItemDecoration(
                DividerItemDecoration(requireContext(),
                    DividerItemDecoration.VERTICAL)
            )
            rvOutOfStock.isNestedScrollingEnabled = false
            rvOutOfStock.adapter = OutOfStockAdapter(products ?: emptyList(), imageLoader)
        }
    }

    fun close(){
        dismiss()
    }

    /**
     * Reads targetFragment once, from onCreate, so a target set later is not seen.
     */
    fun resolveInteractor(){
        if(targetFragment is OutOfStockInteractor){
            interactor = targetFragment as OutOfStockInteractor
        }
    }

    fun setProducts(products: List<Product>?){
        this.products = products
    }

    fun onRemoveAllClicked(){
        dismiss()
        interactor?.onRemoveAll()
    }

    companion object {
        fun newInstance() = OutOfStockFragment()
    }
}
