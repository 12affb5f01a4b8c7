/*
 * Shows a rewards dashboard with three summary cards for reward level, points and network. It
 * highlights the selected card and shows the matching child fragment. currentChild holds the
 * selection: it is read from arguments in onCreate, passed to the presenter as the starting value,
 * and updated by setChild and by back-stack changes in the child fragment manager. The presenter
 * is created in onViewCreated and calls back setSummary, setRewardPointsResponse and the show
 * methods. childLayouts links each DashboardChild ordinal to its card so setChild can recolour the
 * cards.
 */
package com.ixdaro.ecommerce.product.myaccount.account.dashboard

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.ixdaro.android.shared.utility.Utility
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomerEvent
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.FragmentDashboardBinding
import com.ixdaro.ecommerce.v2.profile.models.RewardPointsResponse
import javax.inject.Inject

class DashboardFragment : BaseFragmentCustomer(), DashboardContract.DashboardView {

    @Inject
    lateinit var v2RemoteDataStore: V2RemoteDataStore


    companion object {

        /**
         * A null child is stored as well; restoreChild then finds the key and sets currentChild to
         * null instead of the REWARD_LEVEL default.
         */
        @JvmStatic
        fun newInstance(
            currentChild: DashboardContract.DashboardChild?
        ): DashboardFragment {
            val fragment = DashboardFragment()
            val bundle = Bundle()
            bundle.putSerializable("current_child", currentChild)
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Last selection passed to setChild or read from arguments; setChild may set it to null.
     */
    var currentChild: DashboardContract.DashboardChild? = null
    private lateinit var presenter: DashboardContract.DashboardPresenter
    private var binding: FragmentDashboardBinding? = null
    /**
     * Keyed by DashboardChild.ordinal; it holds the card layouts from the binding that was current
     * when buildChildLayoutMap ran.
     */
    private var childLayouts: SparseArray<LinearLayout>? = null
    /**
     * Cached so the points and network children can be built with data that has already been
     * loaded; when it is null they are created without it.
     */
    var rewardPointsResponse: RewardPointsResponse? = null
        private set

    override fun setSummary(rewardLevel: String?, rewardPoints: Int, myNetwork: Int) {
        setSummaryTitles(rewardLevel, rewardPoints, myNetwork)
    }

    override fun setRewardPointsResponse(response: RewardPointsResponse?) {
        this.rewardPointsResponse = response
    }

    override fun showRewardLevel() {
        // The highlight is updated before the child fragment is swapped, so the card and the
        // content change together.
        setChild(DashboardContract.DashboardChild.REWARD_LEVEL)
        replaceChildFragment(NewRewardLevelFragment.newInstance(), false)
    }

    override fun showRewardPoints() {
        setChild(DashboardContract.DashboardChild.REWARD_POINTS)
        if (rewardPointsResponse != null) {
            replaceChildFragment(rewardPointsResponse?.let { NewRewardPointsFragment.newInstanceWithResponse(it) }, false)
        } else {
            replaceChildFragment(NewRewardPointsFragment.newInstance(), false)
        }
    }

    override fun showMyNetwork() {
        setChild(DashboardContract.DashboardChild.MY_NETWORK)
        if (rewardPointsResponse != null) {
            replaceChildFragment(NewMyNetworkFragment.newInstance(rewardPointsResponse!!), false)
        } else {
            replaceChildFragment(NewMyNetworkFragment.newInstance(), false)
        }
    }

    //region Fragment life cycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The starting selection is read here, before onViewCreated passes currentChild into the
        // new presenter.
        restoreChild(arguments)
        App.appComponent.inject(this)
        // Keeps the highlight in line with the child fragment manager: when a back press pops the
        // child stack, syncChildFromFragment recolours the card for the fragment that is now
        // shown.
        childFragmentManager.addOnBackStackChangedListener {
            syncChildFromFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_dashboard,
            container,
            false
        )
        return binding?.root
    }

    override fun onDestroyView() {
        // The guard covers views destroyed before onViewCreated reached createPresenter.
        if (::presenter.isInitialized) {
            presenter.dispose()
        }
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        firebase.logScreenView("GlammInsider Dashboard")
    }

    override fun onStart() {
        super.onStart()
        WebEngageAnalytics.trackScreenNavigated(
            "GlammInsider Dashboard"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // On a BaseActivityCustomerEvent host, a callback is registered that re-reads the
        // selection from the arguments of the fragment it is given, rebuilds the card map, creates
        // a new presenter and calls replaceDrawerFragment.
        if(requireActivity() is BaseActivityCustomerEvent) {
            (requireActivity() as BaseActivityCustomerEvent).registerFragmentCallback(DashboardFragment::class.java) { fragment ->
                restoreChild(fragment.arguments)
                buildChildLayoutMap()
                createPresenter()
                replaceDrawerFragment(this)
            }
        }
        // The map must exist before the presenter starts; if setChild ran earlier, childLayouts
        // would be null, the loop would see zero cards and nothing would be highlighted.
        buildChildLayoutMap()
        createPresenter()
    }

    //endregion

    //region Private

    private fun restoreChild(arguments: Bundle?) {
        // Null arguments leave currentChild as it is. The bundle is cleared after it is read, so a
        // second call on the same bundle takes the default. For example, newInstance(MY_NETWORK)
        // gives MY_NETWORK first and REWARD_LEVEL on the next call.
        arguments?.run {
            if (containsKey("current_child")) {
                currentChild =
                    getSerializable("current_child") as DashboardContract.DashboardChild?
                clear()
            } else {
                currentChild = DashboardContract.DashboardChild.REWARD_LEVEL
            }
        }
    }

    private fun buildChildLayoutMap() {
        // A new map is built on each call; if binding is null, the entries are null and setChild
        // skips them through background?.
        childLayouts = SparseArray()
        childLayouts?.put(DashboardContract.DashboardChild.REWARD_LEVEL.ordinal, binding?.rewardLevelView)
        childLayouts?.put(DashboardContract.DashboardChild.REWARD_POINTS.ordinal, binding?.rewardPointsView)
        childLayouts?.put(DashboardContract.DashboardChild.MY_NETWORK.ordinal, binding?.myNetworkView)
    }

    private fun createPresenter() {
        // The current selection is handed over as the presenter's starting child, and reward
        // points are requested at once.
        presenter = DashboardPresenterImpl(currentChild, this, v2RemoteDataStore,sharedPreferencesManager)
        presenter.loadRewardPoints()
    }

    //region Child fragment management
    private fun syncChildFromFragment() {
        // Only the three known child types change the selection; an empty container or any other
        // fragment leaves currentChild unchanged.
        val fragment = childFragmentManager.findFragmentById(R.id.fragmentContainer)
        when (fragment) {
            is NewRewardPointsFragment -> {
                setChild(DashboardContract.DashboardChild.REWARD_POINTS)
            }
            is NewRewardLevelFragment -> {
                setChild(DashboardContract.DashboardChild.REWARD_LEVEL)
            }
            is NewMyNetworkFragment -> {
                setChild(DashboardContract.DashboardChild.MY_NETWORK)
            }
        }
    }
    //endregion

    //region Setup
    private fun setupViews() {
        binding?.run {
            myNetworkView.setSubTitle(getPreferenceString("ixdaroCircle", R.string.my_circle))
            rewardPointsView.setSubTitle(getPreferenceString("ixdaroPoints", R.string.glamm_points))
            rewardLevelView.setSubTitle(getPreferenceString("rewardLevel", R.string.reward_level))
            // The same 7dp elevation is converted to pixels for the device density and applied to
            // each card.
            cardRewardLevel.elevation = Utility.dpToPixels(requireContext(), 7f)
            cardRewardPoints.elevation = Utility.dpToPixels(requireContext(), 7f)
            cardMyNetwork.elevation = Utility.dpToPixels(requireContext(), 7f)
            // Clicks only tell the presenter the new child; clicks that arrive before
            // createPresenter has run are dropped.
            cardRewardLevel.setOnClickListener {
                if (::presenter.isInitialized) {
                    presenter.setChild(DashboardContract.DashboardChild.REWARD_LEVEL)
                }
            }
            cardRewardPoints.setOnClickListener {
                if (::presenter.isInitialized) {
                    presenter.setChild(DashboardContract.DashboardChild.REWARD_POINTS)
                }
            }
            cardMyNetwork.setOnClickListener {
                if (::presenter.isInitialized) {
                    presenter.setChild(DashboardContract.DashboardChild.MY_NETWORK)
                }
            }
        }
    }

    override fun setChild(child: DashboardContract.DashboardChild?) {
        currentChild = child
        // currentChild is updated even without a view, but card backgrounds are changed only while
        // a view exists.
        if (view == null) return
        val childCount = childLayouts?.size() ?: 0
        for (i in 0 until childCount) {
            // keyAt gives the stored ordinal, which is then compared with child.ordinal.
            val key = childLayouts?.keyAt(i) ?: 0
            val background = childLayouts?.get(key)
            // Highlight the selected child, clear the background of the others
            val drawableId = if (child != null && key == child.ordinal) {
                R.drawable.drawable_gradient_sand_yellowochre_14dp
            } else {
                // Resource id 0 removes the background. For example, with child = REWARD_POINTS
                // only rewardPointsView gets the gradient and the other two are cleared; with a
                // null child all three are cleared.
                0
            }
            background?.setBackgroundResource(drawableId)
        }
    }

    private fun setSummaryTitles(rewardLevel: String?, rewardPoints: Int, myNetwork: Int) {
        binding?.rewardLevelView?.run {
            setTitle(rewardLevel)
        }
        binding?.rewardPointsView?.run {
            // Points are widened to Double for IxdaRoUtility.formatWholeNumber, while the network
            // count is shown as a plain integer string.
            setTitle(IxdaRoUtility.formatWholeNumber(rewardPoints.toDouble()))
        }
        binding?.myNetworkView?.run {
            setTitle(myNetwork.toString())
        }
    }

    interface NewRewardLevelInterface
}
