/*
 * Inflates the product details layout and implements the interactor interfaces of the recently
 * viewed, looks and combo product sliders. Every callback body is empty, including
 * onCloseRequested. Product clicks, free product offers, combo selections and look book requests
 * therefore reach this fragment and are ignored. The view lifecycle adds nothing beyond the base
 * fragment's handling.
 */
package com.ixdaro.ecommerce.product.productdetails.v2changes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.product.productdetails.v2changes.comboproduct.ComboProductSlider
import com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet.FreeProductType
import com.ixdaro.ecommerce.product.productdetails.v2changes.looks.LooksSlider
import com.ixdaro.ecommerce.product.productdetails.v2changes.peoplealsobought.RecentlyViewedProductFragment
import com.ixdaro.ecommerce.v2.product.models.ComboProductDataResponse
import com.ixdaro.ecommerce.v2.product.models.Product

class NewProductDetailsFragment : BaseFragmentCustomer(), RecentlyViewedProductFragment.PeopleAlsoBoughtInteractor,
    LooksSlider.LooksInteractor, ComboProductSlider.ComboProductInteractor {
    

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_new_product_details, container, false)
    }
    override fun onProductClicked(
        slug: String,
        source: String,
        product: Product
    ) {

    }

    override fun onFreeProductOffer(
        freeProductId: String,
        freeProductType: FreeProductType,
        offerText: String,
        isEnableAddBtn: Boolean,
        source: String?
    ) {

    }

    override fun onComboProductSelected(data: ComboProductDataResponse?, source: String) {

    }

    override fun openLookBook(slug: String, source: String) {

    }

   
    companion object{
        
    }
    override fun onCloseRequested() {

    }

    /**
     * Only the base class teardown runs here.
     */
    override fun onDestroyView() {

        super.onDestroyView()
        
    }
}
