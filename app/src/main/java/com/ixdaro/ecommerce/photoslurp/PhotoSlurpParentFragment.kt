/*
 * Hosts the photoslurp screens inside a DrawerActivity as child fragments. Arguments give a query
 * string, an optional position, and a title, description and grid count. readArguments uses them
 * to show either a list or a detail fragment. The shared PhotoslurpViewmodel is scoped to the
 * parent activity and built lazily from the current query string. Child back-stack changes report
 * the visible child to the drawer. When the activity fires the callback registered for this class,
 * the arguments are re-read and the child is rebuilt.
 */
package com.ixdaro.ecommerce.photoslurp

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.g3.community_core.util.network.getErrorMessage
import com.google.gson.Gson
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomerEvent
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.BaseViewModelFactory
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.databinding.ActivityPhotoslurpBinding
import com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet.FreeGiftBottomSheetInteractor
import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.ixdaro.ecommerce.v2.product.models.Result
import com.orhanobut.logger.Logger
import javax.inject.Inject

class PhotoSlurpParentFragment : BaseFragmentCustomer(), FreeGiftBottomSheetInteractor {
    /**
     * Set only in onAttach, and only when the context is a DrawerActivity; reading it before then
     * throws.
     */
    private lateinit var parentActivity : BaseActivityCustomerEvent
    private var apiQueryString: String? = null
    private var results: List<Result>? = null
    /**
     * Stays -1 unless a POSITION argument exists, and newInstance never writes one.
     */
    private var position: Int = -1
    /**
     * Scoped to parentActivity, so the factory runs only when that activity has no
     * PhotoslurpViewmodel yet. Later changes to apiQueryString do not reach an existing instance.
     */
    private val photoslurpViewModel: PhotoslurpViewmodel by lazy {
        ViewModelProviders.of(parentActivity, BaseViewModelFactory {
            PhotoslurpViewmodel(null, apiQueryString, results)
        }).get(PhotoslurpViewmodel::class.java)
    }
    @Inject
     lateinit var gson: Gson

    private lateinit var binding: ActivityPhotoslurpBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DrawerActivity) {
            parentActivity = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
        // After each back-stack change, tells the drawer which child now occupies
        // fragmentContainer.
        childFragmentManager.addOnBackStackChangedListener { attachChildToDrawer(this) }
        readArguments(arguments)
    }

    private fun attachChildToDrawer(fragment: PhotoSlurpParentFragment) {
        // This may be null when the container is empty, and the null is passed on to
        // setCurrentFragment unchanged.
        val childFragment = fragment.childFragmentManager.findFragmentById(R.id.fragmentContainer)
        (parentActivity as DrawerActivity).setCurrentFragment(childFragment)
    }

    private fun readArguments(args: Bundle?) {
        args?.run {
            if (containsKey("APIQUERYSTRING")) {
                Logger.d("API_QUERY_STRING " + getString("APIQUERYSTRING"))
                apiQueryString = getString("APIQUERYSTRING")
            }
            if (containsKey("POSITION")) {
                position = getInt("POSITION")
            }
            if (containsKey("EXISTINGDATA")) {
                getString("EXISTINGDATA")
            }

            // newInstance always writes TITLE and DESCRIPTION, even as null, so containsKey is
            // true and its instances take the list branch. The detail branch needs arguments
            // without both keys.
            if (containsKey("TITLE") && containsKey("DESCRIPTION")) {
                // getInt yields 0 if GRID_COUNT is missing; newInstance defaults it to 2.
                replaceChildFragment(PhotoslurpListFragment.newInstance(apiQueryString, getString("TITLE"), getString("DESCRIPTION"),getInt("GRID_COUNT")))
            } else {
                replaceChildFragment(PhotoslurpDetailFragment.newInstance(position))
            }
        }
    }

    companion object {
        fun newInstance(apiQueryString: String?, title: String?, description: String?, existingData: String? = null, gridCount: Int = 2) : Fragment  {
            val fragment = PhotoSlurpParentFragment()
            val bundle = Bundle()
            bundle.putString("TITLE", title)
            bundle.putString("DESCRIPTION", description)
            bundle.putInt("GRID_COUNT", gridCount)
            bundle.putString("APIQUERYSTRING", apiQueryString)
            // EXISTINGDATA is stored only when given, so readArguments sees the key only in that
            // case.
            if (existingData != null) {
                bundle.putString("EXISTINGDATA", existingData)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_photoslurp, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hides the included app bar.
        binding.appBarNoScroll.root.setVisibility(View.GONE)
        // When the activity invokes this callback, the child is rebuilt from the incoming
        // fragment's arguments, and this fragment is passed to replaceDrawerFragment.
        parentActivity.registerFragmentCallback(PhotoSlurpParentFragment::class.java) {
            readArguments(it.arguments)
            replaceDrawerFragment(this)
        }
    }

    /**
     * Only failures are handled here, shown as a snackbar; successful responses are ignored.
     */
    override fun openCartAfterProductAdded(response: ProductResponse?, isProductAvailable: Boolean, cartResponse: CartMasterResponse?, isCartAvailable: Boolean, throwable: Throwable?) {
        throwable?.let { showErrorSnackbar(NetworkUtil.getErrorMessage(it)) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
