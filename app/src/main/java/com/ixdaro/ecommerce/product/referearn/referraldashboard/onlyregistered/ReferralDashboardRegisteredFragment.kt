/*
 * Shows referrals who have registered only, as a vertical divided list inside a fragment. Callers
 * build it through newInstance, which packs the list, a referral text and a gamification flag into
 * the arguments Bundle. onCreate injects dependencies and then reads those arguments back.
 * onViewCreated builds a ReferralRegisteredRecyclerViewAdapter from them plus the view model's
 * preferences and attaches it. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package com.ixdaro.ecommerce.product.referearn.referraldashboard.onlyregistered

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.base.BaseFragmentViewModel
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.databinding.FragmentReferralDashboardRegisteredBinding
import com.ixdaro.ecommerce.product.referearn.referraldashboard.ReferralDashboardViewModel
import com.ixdaro.ecommerce.v2.referral.models.ReferralOnlyRegisteredConsumerResponse
import javax.inject.Inject

class ReferralDashboardRegisteredFragment : BaseFragmentViewModel() {

    /**
     * Filled by App.appComponent.inject in onCreate; getViewModel and onViewCreated read it, so
     * neither may run before that call.
     */
    @Inject
    lateinit var mViewModel: ReferralDashboardViewModel
    /**
     * Readable from outside but assigned only here, and replaced with a new adapter each time the
     * view is created.
     */
    var adapter: ReferralRegisteredRecyclerViewAdapter? = null
        private set
    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    /**
     * Non-null only while the view exists, which is why every access uses a safe call.
     */
    private var binding: FragmentReferralDashboardRegisteredBinding? = null
    private var registeredConsumers: List<ReferralOnlyRegisteredConsumerResponse>? = null
    private var referralText: String? = null
    private var forGamification = false

    companion object {
        /**
         * The list may be null; the fragment stores it as given and passes it on to the adapter.
         */
        @JvmStatic
        fun newInstance(
            list: ArrayList<ReferralOnlyRegisteredConsumerResponse>?,
            referralText: String,
            forGamification: Boolean
        ) =
            ReferralDashboardRegisteredFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(onlyRegisteredKey, list)
                    putString(referralTextKey, referralText)
                    putBoolean(forGamificationKey, forGamification)
                }
            }

        private val onlyRegisteredKey: String? = "only-registered"
        private val referralTextKey: String? = "referral-text"
        private val forGamificationKey = "forGamification"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this@ReferralDashboardRegisteredFragment)
        // requireArguments throws if the fragment was created without arguments, so instances need
        // to come from newInstance. The referral text is read only when the list key is present.
        requireArguments().let {
            if (it.containsKey(onlyRegisteredKey)) {
                registeredConsumers = it.getParcelableArrayList(onlyRegisteredKey)
                referralText = it.getString(referralTextKey)
            }
            // A missing flag defaults to false.
            forGamification = it.getBoolean(forGamificationKey, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentReferralDashboardRegisteredBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared before super so that the fragment does not keep a reference to the destroyed
        // view hierarchy.
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter =
            ReferralRegisteredRecyclerViewAdapter(
                registeredConsumers,
                referralText,
                mViewModel.mPrefs,
                forGamification
            )
        binding?.apply {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            // Turns off nested scrolling for this RecyclerView, so it does not pass its scroll
            // events to a scrolling parent.
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.addItemDecoration(
                DividerItemDecoration(requireContext(), RecyclerView.VERTICAL)
            )
            recyclerView.adapter = adapter
        }
    }
}
