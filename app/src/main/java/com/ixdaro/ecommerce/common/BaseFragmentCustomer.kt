/*
 * Base fragment for customer screens. It injects its dependencies on attach and records when its
 * view is created, so the first resume after view creation can be told apart from later ones. Its
 * navigation helpers put fragments into R.id.fragmentContainer, either in the manager holding this
 * fragment (or its parent) or in its child manager. When the container already holds a fragment of
 * a matching class, the fragment is posted on rxBus instead of being committed. It also shows
 * snackbars, starts login and logout, logs add-to-cart events to Branch and Firebase, and sets
 * toolbar info through a view model scoped to the activity.
 */
package com.ixdaro.ecommerce.common

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProviders
import com.facebook.appevents.AppEventsLogger
import com.g3.community_core.G3CommunityCore
import com.google.android.material.snackbar.Snackbar
import com.ixdaro.android.shared.BaseFragment
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeEventData
import com.ixdaro.ecommerce.base.BaseToolBarViewModel
import com.ixdaro.ecommerce.common.analytics.snowplow.SnowplowAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.authentication.AuthenticationActivity
import com.ixdaro.ecommerce.common.dagger.viewmodel.ViewModelFactory
import com.ixdaro.ecommerce.common.data.RxBus
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.firebase.Firebase
import com.ixdaro.ecommerce.common.payment.paymentmethod.giftcard.GiftCardViewModel
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.VerloopUtil
import com.ixdaro.ecommerce.common.utility.isSnowplowEnabled
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.product.branch.BranchAnalytics
import com.ixdaro.ecommerce.userdb.recentsearches.clearUserSearches
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.virtualmakeup.renvivel.MakeupCamActivity
import com.orhanobut.logger.Logger
import javax.inject.Inject

/**
 * Subclasses get injected fields only after onAttach, and get mainView and the toolbar view model
 * only after onViewCreated.
 */
abstract class BaseFragmentCustomer: BaseFragment() {

    /**
     * Injected in onAttach; reading any of these lateinit fields earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    @Inject
    lateinit var rxBus: RxBus

    @Inject
    lateinit var firebase: Firebase

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var branchAnalytics: BranchAnalytics

    @Inject
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

    @Inject
    lateinit var creditGlammPoints: CreditGlammPoints

    /**
     * True from onViewCreated until the next onResume, so that resume does not call
     * onFragmentResumed.
     */
    private var justCreated = false

    /**
     * Adobe page data of the screen; screens that report to Adobe override it.
     */
    open val adobeEventData: AdobeEventData? = null

    /**
     * Null when the layout has no R.id.mainView and after onDestroyView, so showMainView and
     * hideMainView then do nothing.
     */
    var mainView: View? = null
        private set

    /**
     * Scoped to the activity, so every fragment of that activity shares one toolbar state.
     */
    private var baseToolBarViewModel: BaseToolBarViewModel? = null

    /**
     * Looks in the child manager, unlike the commit helpers, which use the manager holding this
     * fragment.
     */
    val currentFragment: Fragment?
        get() = childFragmentManager.findFragmentById(R.id.fragmentContainer)


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after super.onAttach, so every @Inject field is set before onCreate and the view
        // callbacks.
        App.appComponent.inject(this)
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not keep the destroyed view hierarchy while it sits on the
        // back stack.
        mainView = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Example: view created, then resumed, so the flag is cleared and nothing else happens;
        // the user returns from another activity, then resumed, so onFragmentResumed runs. A view
        // recreated from the back stack sets the flag again, so that resume is skipped too.
        if (justCreated) {
            justCreated = false
        } else {
            onFragmentResumed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainView = view.findViewById(R.id.mainView)
        justCreated = true

        // Null when the fragment has no activity; setToolBarInfo then does nothing.
        baseToolBarViewModel = activity?.let { activity ->
            ViewModelProviders.of(activity).get(BaseToolBarViewModel::class.java)
        }
    }

    /**
     * Override to get callbacks for [onResume] during this Fragment's lifecycle. Unlike
     * [onResume], these calls will not get made when the Fragment's lifecycle begins.
     */
    @CallSuper
    open fun onFragmentResumed() {}

    fun setToolBarInfo(toolBarInfo: BaseToolBarViewModel.ToolBarInfo?) {
        // Calls made before onViewCreated, or made with null info, are dropped without error.
        baseToolBarViewModel?.let { toolBarViewModel ->
            toolBarInfo?.let {
                toolBarViewModel.setToolBarInfo(it)
            }
        }
    }

    /**
     * Adds on top of the current fragment in the manager that holds this fragment.
     * commitAllowingStateLoss lets the commit run after the state is saved, but the change may
     * then be lost on restore.
     */
    @JvmOverloads
    fun commitAddFragment(fragment: Fragment?, addToBackStack: Boolean, forceAddFromParent: Boolean) {
        if (fragment != null) {
            val tag = fragment.javaClass.name
            Logger.d("Fragment BackStack Name : $tag")

                hideKeyboard()
                val manager = fragmentManager
                var transaction: FragmentTransaction? = null

                val currentFragment = manager?.findFragmentById(R.id.fragmentContainer)
                Logger.d("Fragment Current Name : $currentFragment")

                // The current fragment is an instance of the new fragment's class or a subclass,
                // so nothing is added and the new instance goes to rxBus listeners. Transaction
                // stays null, so the back stack and commit steps below do nothing.
                if (currentFragment != null && fragment.javaClass.isInstance(currentFragment)) {
                    rxBus.send(fragment)
                } else {
                    transaction = manager?.beginTransaction()
                    transaction?.add(R.id.fragmentContainer, fragment)

            // The back stack entry is named by the class name, which lets later popBackStack calls
            // find it by name.
            if (addToBackStack) {
                transaction?.addToBackStack(tag)
            }

            transaction?.commitAllowingStateLoss()
        }
        }
    }

    /**
     * Same flow as commitAddFragment, but with the four animation resources set on the
     * transaction.
     */
    fun commitFragmentWithAnimation(
        fragment: Fragment?,
        addToBackStack: Boolean,
        enterAnim: Int,
        exitAnim: Int,
        popEnterAnim: Int,
        popExitAnim: Int,
        forceAddFromParent: Boolean
    ) {
        if (fragment != null) {
            val tag = fragment.javaClass.name
            Logger.d("Fragment BackStack Name : $tag")
                hideKeyboard()
                val manager = fragmentManager

                var transaction: FragmentTransaction? = null

                val currentFragment = manager?.findFragmentById(R.id.fragmentContainer)

                Logger.d("Fragment Current Name : $currentFragment")

                if (currentFragment != null && fragment.javaClass.isInstance(currentFragment)) {
                    rxBus.send(fragment)
                } else {
                    transaction = manager?.beginTransaction()
                    // Set before add because custom animations apply only to operations added
                    // after them.
                    transaction?.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim)
                    transaction?.add(R.id.fragmentContainer, fragment)


            if (addToBackStack) {
                transaction?.addToBackStack(tag)
            }

            transaction?.commitAllowingStateLoss()
        }
        }
    }

    /**
     * Does nothing unless the activity is a BaseActivityCustomer. A nested fragment hands the add
     * to its BaseFragmentCustomer parent, so the new fragment lands in the parent's manager and
     * not inside this fragment.
     */
    @JvmOverloads
    fun addFragment(fragment: Fragment?, addToBackStack: Boolean = true) {
        val activity = activity
        if (activity != null && activity is BaseActivityCustomer) {
            if (parentFragment != null && parentFragment is BaseFragmentCustomer) {
                (parentFragment as? BaseFragmentCustomer)?.commitAddFragment( fragment, addToBackStack, true)
            } else {
                commitAddFragment( fragment, addToBackStack, true)
            }
        }
    }

    /**
     * Works in this fragment's own child manager and uses a plain commit, so calling it after
     * state is saved throws IllegalStateException.
     */
    @JvmOverloads
    fun replaceChildFragment(fragment: Fragment?, addToBackStack: Boolean = true) {

        fragment?.let {
            val tag = it.javaClass.name

            hideKeyboard()
            // An instance already on the back stack or in the container is sent through the bus instead of being added again
            val fragmentPopped = childFragmentManager.popBackStackImmediate(tag, 0)
            val currentFragment = currentFragment
            if (!fragmentPopped && childFragmentManager.findFragmentByTag(tag) == null) {
                // This check runs the other way from the commit helpers: it asks whether the new
                // fragment is an instance of the current one's class.
                if (currentFragment == null || !currentFragment.javaClass.isInstance(fragment)) {
                    val transaction = childFragmentManager.beginTransaction()
                    transaction.replace(R.id.fragmentContainer, fragment)

                    if (addToBackStack) {
                        transaction.addToBackStack(tag)
                    }

                    transaction.commit()
                } else {
                    rxBus.send(fragment)
                }
            } else {
                rxBus.send(fragment)
            }
        }
    }

    /**
     * Routes like addFragment: no-op outside a BaseActivityCustomer, and a nested fragment
     * delegates to its BaseFragmentCustomer parent.
     */
    @JvmOverloads
    fun replaceFragment(fragment: Fragment?, addToBackStack: Boolean = true) {
        val activity = activity
        if (activity != null && activity is BaseActivityCustomer) {
            if (parentFragment != null && parentFragment is BaseFragmentCustomer) {
                (parentFragment as? BaseFragmentCustomer)?.replaceFragmentInternal( fragment, addToBackStack, true)
            } else {
                replaceFragmentInternal( fragment, addToBackStack, true)
            }
        }
    }

    /**
     * Replaces whatever is in the container of the manager holding this fragment, unless that
     * fragment already matches the class, in which case the fragment goes to rxBus.
     */
    @JvmOverloads
    fun replaceFragmentInternal(
        fragment: Fragment?,
        addToBackStack: Boolean,
        forceAddFromParent: Boolean
    ) {
        if (fragment != null) {
            val tag = fragment.javaClass.name
            Logger.d("Fragment BackStack Name : $tag")

                hideKeyboard()
                val manager = fragmentManager
                var transaction: FragmentTransaction? = null

                val currentFragment = manager?.findFragmentById(R.id.fragmentContainer)

                Logger.d("Fragment Current Name : $currentFragment")

                if (currentFragment != null && fragment.javaClass.isInstance(currentFragment)) {
                    rxBus.send(fragment)
                } else {
                    transaction = manager?.beginTransaction()
                    transaction?.replace(R.id.fragmentContainer, fragment)
                    if (addToBackStack) {
                        transaction?.addToBackStack(tag)
                    }
                    transaction?.commitAllowingStateLoss()
                }


        }
    }

    fun replaceDrawerFragment(fragment: Fragment?) {
        // requireActivity throws when the fragment is not attached; for any activity other than
        // DrawerActivity the call is ignored.
        if (requireActivity() is DrawerActivity) {
            (requireActivity() as DrawerActivity).replaceFragment( fragment)
        }
    }

    open fun handleBackPress() {
        navigateBack()
    }

    open fun navigateBack() {
        // isAdded is checked first because parentFragmentManager throws for a fragment that is not
        // associated with a manager. With an empty back stack the whole activity finishes.
        if (isAdded && parentFragmentManager.backStackEntryCount > 0) {
            parentFragmentManager.popBackStack()
        } else {
            activity?.finish()
        }
    }

    protected fun hideKeyboard() {
        activity?.let {
            // Only hides when a view has focus, since its window token is needed to close the
            // input method.
            if (it.currentFocus != null) {
                val inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    /**
     * These wrappers forward to the base class display and refresh methods so subclasses can
     * override the behaviour per screen.
     */
    open fun showMessage(message: String) {
        displayMessage(message)
    }

    open fun onDataRefresh() {
        refreshData()
    }

    open fun showInfoMessage(message: String) {
        displayInfoMessage(message)
    }

    open fun showErrorMessage(message: String) {
        displayErrorMessage(message)
    }

    open fun showSnackbar(message: String) {
        val v = view
        if (v != null) {
            // The text is left empty and the background made transparent; the inflated layout
            // supplies both the look and the message.
            val snackbar = Snackbar.make(requireView(), "", Snackbar.LENGTH_SHORT)
            // Inflated with no parent, so the layout's root layout parameters are ignored when it
            // is added below.
            val snackView = layoutInflater.inflate(R.layout.layout_flash_snackbar, null)
            snackbar.view.setBackgroundColor(Color.TRANSPARENT)

            var txtView: TextView? = null
            // A failed lookup is swallowed; the snackbar is then shown without a message.
            try {
                txtView = snackView.findViewById<TextView>(R.id.txtSnackbarMessage)
            } catch (e: Throwable) {
            }
            txtView?.text = message
            val layout = snackbar.view as Snackbar.SnackbarLayout
            // Padding is cleared so the custom layout fills the snackbar's own layout.
            layout.setPadding(0, 0, 0, 0)
            layout.addView(snackView)
            snackbar.show()
        }
    }

    protected fun performLogout() {
        // The session is reset before the login screen opens, and the Firebase user id is cleared
        // last. A null origin and an empty cart id make the login start as if from the drawer.
        resetUserSession()
        openLoginScreen(null, "")
        firebase.setUserId(null)
    }

    open fun logout() {
        performLogout()
    }

    protected fun resetUserSession() {
        resetMemberSession(sharedPreferencesManager)
    }

    fun openLoginScreen(
        fromScreen: DrawerActivity.LOGIN_FROM?,
        cartID: String?
    ) {
        context?.let {
            fromScreen?.let {
                startActivityForResult(
                    AuthenticationActivity.createIntent(requireContext() , it, cartID),
                    200
                )
            } ?: run {
                startActivityForResult(
                    AuthenticationActivity.createIntent(requireContext(), DrawerActivity.LOGIN_FROM.DRAWER, cartID),
                    200
                )
            }
        }
    }

    open fun showErrorSnackbar(error: String) {
        // Outside DrawerActivity the base class shows the error. Inside it, a long snackbar is
        // anchored to the floater when that view is visible, so it is drawn above it; with no
        // view, nothing is shown.
        if (requireActivity() !is DrawerActivity) {
            displayErrorSnackbar(error)
        } else {
            val rootView: View? = view
            if (rootView == null) return

            val snackBar = Snackbar.make(rootView, error, Snackbar.LENGTH_LONG)
            val fab = requireActivity().findViewById<ConstraintLayout>(R.id.cvG3FloaterNew)

            if (fab != null && fab.visibility == View.VISIBLE)
                snackBar.anchorView = fab

            snackBar.show()
        }
    }

    fun hideMainView() {
        mainView?.visibility = View.GONE
    }

    protected fun showMainView() {
        mainView?.visibility = View.VISIBLE
    }

    /** The screen's own loading overlay: the base progress bar. */
    fun showLoadingView() = showProgress()

    fun hideLoadingView() = hideProgress()

    /** Reloads the screen's data, e.g. after the session was refreshed; screens with data override it. */
    open fun refreshData() {}

    /**
     * True only when the fragment is shown, added, not detached and not being removed.
     */
    fun isFragmentActive(): Boolean {
        return isVisible && isAdded && !isDetached && !isRemoving
    }



    /**
     * Explicit price and mrp win. Otherwise the product's price and mrp go through
     * IxdaRoUtility.paiseToRupees, with missing values taken as 0. The brand defaults to the
     * product's brand, else "IxdaRo"; the user id is empty when logged out. subCategoryName is
     * sent as the category id.
     */
    fun logBranchAddToCartEvent(
        product: Product,
        subCategoryName: String,
        productName: String,
        brandName: String? = product.brand?.name ?: "IxdaRo",
        price: Double? = null,
        mrp: Double? = null
    ) {
        branchAnalytics.trackAddToCart(
            productName = productName,
            categoryId = subCategoryName,
            skuCode = product.sku,
            finalPrice = price ?: IxdaRoUtility.paiseToRupees(product.price ?: 0),
            userId = if (sharedPreferencesManager.isLoggedIn()) sharedPreferencesManager.getConsumerId() else "",
            price = mrp ?: IxdaRoUtility.paiseToRupees(product.mrp ?: 0),
            variation = product.shadeLabel ?: "",
            brandName = brandName
        )
    }

    fun logFirebaseAddToCartEvent(
        product: Product,
        subCategoryName: String,
        productName: String,
        price: Double? = null
    ) {
        // Quantity is always 1 and the source code 0. The brand is passed as is and may be null,
        // unlike the Branch event, which has a default.
        firebase.logAddToCart(
            product.id, productName, subCategoryName,
            product.shadeLabel,
            price = price ?: IxdaRoUtility.paiseToRupees(product.price ?: 0).toDouble(),
            quantity = 1,
            freeGift = "",
            sourceCode = 0,
            bundleName = "",
            itemBrand = product.brand?.name
        )
    }

    fun getPreferenceString(key: String, @StringRes stringRes: Int): String {
        // Resolves the key through the preferences manager, with the string resource supplied
        // alongside it.
        return sharedPreferencesManager.getStringResolved(key,stringRes)
    }

    fun openMakeupCam(productId: String?, productSlug: String?) {
        // Extras go under the keys "productId" and "productSlug"; null arguments are stored as
        // null extras.
        val intent = Intent(context, MakeupCamActivity::class.java)
        intent.putExtra("productId", productId)
        intent.putExtra("productSlug", productSlug)
        startActivity(intent)
    }

    fun showFragmentWithAnimation(
        fragment: Fragment?,
        enterAnim: Int,
        exitAnim: Int,
        popEnterAnim: Int,
        popExitAnim: Int
    ) {
        // Always adds to the back stack; call showFragmentWithAnimationOptions to choose
        // otherwise.
        showFragmentWithAnimationOptions(fragment, true, enterAnim, exitAnim, popEnterAnim, popExitAnim)
    }

    @JvmOverloads
    fun showFragmentWithAnimationOptions(
        fragment: Fragment?,
        addToBackStack: Boolean,
        enterAnim: Int,
        exitAnim: Int,
        popEnterAnim: Int,
        popExitAnim: Int
    ) {
        val activity = activity
        // Same routing as addFragment: no-op outside a BaseActivityCustomer, and a nested fragment
        // delegates to its BaseFragmentCustomer parent.
        if (activity != null && activity is BaseActivityCustomer) {
            if (parentFragment != null && parentFragment is BaseFragmentCustomer) {
                (parentFragment as? BaseFragmentCustomer)?.commitFragmentWithAnimation(
                    fragment,
                    addToBackStack,
                    enterAnim,
                    exitAnim,
                    popEnterAnim,
                    popExitAnim,
                    true
                )
            } else {
                commitFragmentWithAnimation(
                    fragment,
                    addToBackStack,
                    enterAnim,
                    exitAnim,
                    popEnterAnim,
                    popExitAnim,
                    true
                )
            }
        }
    }
}
