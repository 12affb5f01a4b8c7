/*
 * Shows the signed-in customer's account screen: a header with name, contact, email and photo,
 * three reward tiles, an edit-profile button and a menu list. onViewCreated fills labels, builds a
 * NewProfilePresenter with this fragment as its view and asks it for the profile, reward points
 * and menu entries. The presenter answers through showUserProfile, showRewardPoints and
 * showProfileChildren, and menu taps are passed back to it, which in turn calls the open methods
 * or logout here. The binding exists only between onCreateView and onDestroyView, so every
 * callback reaches views through safe calls and does nothing once the view is gone.
 */
package com.ixdaro.ecommerce.product.myaccount

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.login.LoginManager
import com.google.gson.Gson
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.address.ProductVenueFragment
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.home.HomeFragment
import com.ixdaro.ecommerce.common.payment.paymentmethod.managepaymentmethod.ManagePaymentMethodFragment
import com.ixdaro.ecommerce.common.router.Router2
import com.ixdaro.ecommerce.common.utility.ContainerActivity
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.TransparentAdapter
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.databinding.FragmentMyAccountsBinding
import com.ixdaro.ecommerce.developer.DeveloperOptionsFragment
import com.ixdaro.ecommerce.product.myaccount.editprofile.EditProfileFragment
import com.ixdaro.ecommerce.product.myaccount.editprofile.loadProfileImage
import com.ixdaro.ecommerce.product.myaccount.profile.NewProfileContract
import com.ixdaro.ecommerce.product.myaccount.profile.NewProfilePresenter
import com.ixdaro.ecommerce.product.myaccount.skinpreferences.SkinPreferencesActivity
import com.ixdaro.ecommerce.product.orders.OrdersFragment
import com.ixdaro.ecommerce.product.response.rewardleve.ResponseRewardLevel
import com.ixdaro.ecommerce.v2.MyAccountEnum
import com.ixdaro.ecommerce.v2.profile.models.RewardPointsResponse
import com.ixdaro.ecommerce.v2.socials.models.UserResponse
import com.orhanobut.logger.Logger
import com.webengage.sdk.android.WebEngage
import io.branch.referral.Branch
import javax.inject.Inject
import org.json.JSONObject

class MyAccountsFragment : BaseFragmentCustomer(), NewProfileContract.View,
    ProfileChildItemsAdapter.ChildSelectedListener {

    @Inject
    lateinit var imageLoaderGlide: ImageLoaderGlide


    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var v2RemoteDataStore: V2RemoteDataStore

    /**
     * Assigned only in onViewCreated; it stays null before then, so the safe calls on it are
     * no-ops until the view exists.
     */
    var presenter: NewProfileContract.Presenter? = null
        private set

    private var binding: FragmentMyAccountsBinding? = null

    override fun showProfileChildren(profileChildren: List<NewProfileContract.ProfileChild>) {
        binding?.menuList?.let {
            // Each rebuild swaps in a new adapter and layout manager over the latest list, with
            // this fragment as the selection listener.
            var adapter: RecyclerView.Adapter<*> = ProfileChildItemsAdapter(profileChildren, this, sharedPreferencesManager)
            // Appends a transparent spacer item after the list when the screen needs it
            adapter = if ((App.visibleFragments?.contains(MyAccountsFragment::class.java.simpleName) == true))
                ConcatAdapter(adapter, TransparentAdapter())
            else
                adapter
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, false)
            it.setHasFixedSize(true)
            // Turned off so the list does not start nested scrolls with its parent.
            it.isNestedScrollingEnabled = false
        }
    }

    override fun onChildSelected(child: NewProfileContract.ProfileChild?) {
        // A null child from the adapter is ignored and never reaches the presenter.
        child?.let {
            presenter?.onProfileChildSelected(it)
        }
    }

    override fun showRewardLevel(responseRewardLevel: ResponseRewardLevel) {
        TODO("Not yet implemented")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run here, before onViewCreated reads v2RemoteDataStore and gson to build
        // the presenter.
        App.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMyAccountsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // The presenter is detached before the binding is cleared.
        presenter?.detach()
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs after onViewCreated, so on first display the profile is requested both here and in
        // loadProfileData; later resumes refresh it only here.
        presenter?.loadUserProfile()
        firebase.logScreenView("Profile Page")
    }

    override fun onStart() {
        super.onStart()
        WebEngageAnalytics.trackScreenNavigated("Profile Page")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLabels()
        presenter = NewProfilePresenter(
                sharedPreferencesManager = sharedPreferencesManager,
                v2RemoteDataStore = v2RemoteDataStore,
                view = this,
                firebaseRemoteConfig = firebaseRemoteConfig,
                gson = gson
        )
        loadProfileData()
        setupFloaterClickListeners()
        binding?.actionButton?.setOnClickListener {
            (requireActivity() as BaseActivityCustomer).openFragment(EditProfileFragment.newInstance())
        }
    }

    private fun setupFloaterClickListeners() {
        // Same reward-info flag as setupLabels, so hidden tiles also get no click listeners.
        if (binding == null) return
        if (sharedPreferencesManager.isRewardInfoEnabled()) {
            binding?.apply {
                glammInfoSecond.setOnClickListener {
                    launchG3Destination(0)
                }
                glammInfoThird.setOnClickListener {
                    launchG3Destination(1)
                }
                glammInfoFirst.setOnClickListener {
                    launchG3Destination(2)
                }
            }
        }
    }


    /**
     * Three independent requests; each reply arrives through its own show callback on this view.
     */
    private fun loadProfileData() {
        presenter?.loadUserProfile()
        presenter?.loadRewardPoints()
        presenter?.loadProfileChildren()
    }

    private fun launchG3Destination(serializable: Int) {
        try {
            // The stored destination is parsed as JSON; any parse failure, including a missing or
            // malformed value, is caught below and the tap just logs at debug level.
            val destinationJson = JSONObject(sharedPreferencesManager.getString("g3Destination"))
            // Routing happens only when the object has a destination key; otherwise the tap does
            // nothing.
            if (destinationJson.has("destination")) {
                Router2.routeFromJson(requireActivity() as BaseActivityCustomer, destinationJson)
            }
        } catch (ex: Exception) {
            Logger.d("G3 Floater Setup Failed")
        }
    }


    private fun setupLabels() {
        if (binding == null) return
        // With reward info disabled the whole tile group is hidden, but the button label below is
        // still set.
        if (sharedPreferencesManager.isRewardInfoEnabled()) {
            binding?.apply {
                // Each description is looked up by key through getPreferenceString, with a string
                // resource passed alongside.
                glammInfoSecond.setDescription(getPreferenceString("ixdaroINSIDER", R.string.glamm_insider))
                glammInfoThird.setDescription(getPreferenceString("ixdaroPoints", R.string.glamm_points))
                glammInfoFirst.setDescription(getPreferenceString("ixdaroCircle", R.string.my_circle))
            }
        } else {
            binding?.contentGroup?.visibility = View.GONE
        }
        binding?.apply {
            actionButton.text = getPreferenceString("editProfile", R.string.edit_profile)
        }
    }

    override fun openManagePaymentMethods() {
        startContainerActivity(ManagePaymentMethodFragment::class.java.name)
    }

    override fun openOrders() {
        startContainerActivity(OrdersFragment::class.java.name)
    }

    override fun openSkinPreferences() {
        Intent(activity, SkinPreferencesActivity::class.java).run {
            putExtra("SHOULD_SHOW_SKIP", false)
            // Request code 27 identifies this launch in any activity result, and the extra asks
            // the screen to hide its skip option.
            startActivityForResult(this, 27)
        }
    }

    override fun openProductVenue() {
        startActivity(ContainerActivity.newIntent(activity, ProductVenueFragment::class.java.name))
    }

    override fun openDeveloperOptions() {
        replaceFragment(DeveloperOptionsFragment())
    }

    override fun openMyActivity() {
        addFragment(MyActivityHostFragment.newInstance())
    }

    override fun showRewardPoints(rewardPointsResponse: RewardPointsResponse) {
        // These defaults are what the tiles show when data is null, so they read as empty, 0 and
        // 0.
        var level = 0
        var walletAmount = 0
        var levelName = ""
        // Example: currentBalance 1500, circle total 3 and a member type with a level name give
        // titles of that capitalized name, 1500 and 3 for the second, third and first tiles.
        rewardPointsResponse.data?.apply {
            walletAmount = rewardPointsResponse.data?.currentBalance ?: 0
            level = rewardPointsResponse.data?.circle?.total ?: 0
            // The capitalized name is only shown when the member type has a level name
            if (rewardPointsResponse.data?.memberType?.levelName != null) {
                levelName = rewardPointsResponse.data?.memberType?.capitalizedLevelName ?: ""
            }
        }
        binding?.apply {
            glammInfoSecond.setTitle(levelName)
            glammInfoThird.setTitle(walletAmount.toString())
            glammInfoFirst.setTitle(level.toString())
        }
    }

    override fun logout() {
        // A failure in the Facebook logout is only logged, so the remaining analytics logouts and
        // the session reset still run.
        try {
            LoginManager.getInstance().logOut()
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
        WebEngage.get().user().logout()
        Branch.getInstance().logout()
        // The local session is reset and cleared before navigation, so the screens opened next see
        // a logged-out user.
        resetUserSession()
        App.userSession().update(null)
        if (activity is DrawerActivity) {
            val drawerActivity = activity as DrawerActivity?
            if (App.getHomeData() != null) {
                drawerActivity?.selectBottomTab(0)
            } else {
                drawerActivity?.loadFragment(HomeFragment.newInstance())
            }
            drawerActivity?.refreshDrawerMenu()
        } else if (activity is ContainerActivity) {
            context?.let {
                startActivity(DrawerActivity.createVendorIntent(it, 19))
            }
        }
    }

    override fun openG3Floater() {
        try {
            // Same parsing and routing as launchG3Destination, but activity?.let makes a detached
            // fragment skip routing instead of throwing.
            val destinationJson = JSONObject(sharedPreferencesManager.getString("g3Destination"))
            if (destinationJson.has("destination")) {
                activity?.let { Router2.routeFromJson(it as BaseActivityCustomer, destinationJson) }
            }
        } catch (ex: Exception) {
            Logger.d("G3 Floater setup failed")
        }
    }


    private fun startContainerActivity(className: String) {
        startActivity(ContainerActivity.newIntent(activity, className))
    }

    override fun showUserProfile(userResponse: UserResponse) {
        // The display name is trimmed of whitespace and control characters, then formatted into
        // the name-and-age string.
        val userName = getString(R.string.profile_name_age, userResponse.getDisplayName().trim { it <= ' ' })
        binding?.apply {
            // The anonymous check runs on the formatted name; an anonymous user sees the
            // configured anonymous label instead.
            headerText.text = if (IxdaRoUtility.isAnonymousUser(userName, sharedPreferencesManager)) {
                getPreferenceString("anonymous", R.string.anonymous)
            } else {
                userName
            }
            // Country comes from the stored user, not the response, and becomes empty when the
            // user or its location is null.
            nameText.text = getString(
                    R.string.profile_contact,
                    sharedPreferencesManager.getUser()?.location?.countryName ?: "", userResponse.phoneNumber
            )

            // A null email is treated as empty, and an email that IxdaRoUtility reports as
            // anonymous is blanked as well.
            subtitleText.text = if(IxdaRoUtility.isAnonymousUser(userResponse.email?:"", sharedPreferencesManager)) "" else userResponse.email?:""

            // The photo is loaded from the stored user, not from userResponse.
            loadProfileImage(sharedPreferencesManager.getUser(), profileImage, imageLoaderGlide, sharedPreferencesManager)

        }
    }

    companion object {

        /**
         * The chosen screen is stored under the selected_child key as a Serializable argument.
         */
        fun newInstance(argCurrentScreen: MyAccountEnum) = MyAccountsFragment().apply {
            arguments = Bundle().apply {
                putSerializable("selected_child", argCurrentScreen)
            }
        }
    }

}
