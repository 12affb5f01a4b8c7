/*
 * Starts the period-tracker questionnaire load when the fragment is created and observes the
 * resulting question list once its view exists. The list comes from PTRouteViewModel, which
 * publishes it through LiveData only after both the questionnaire and the stored answers have
 * loaded. A null list shows a generic server error. While the fragment is resumed, the host
 * activity's toolbar is hidden, and it is shown again on stop, for the three host activity types
 * handled here.
 */
package com.ixdaro.ecommerce.ptscreens.questionnaire.route

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseFragmentViewModel
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.periodtracker.QuestionnaireResponse
import com.ixdaro.ecommerce.common.utility.ContainerActivity
import com.ixdaro.ecommerce.databinding.FragmentPeriodTrackerRouteBinding
import com.ixdaro.ecommerce.photoslurp.PhotoslurpActivity

class PTRouteFragment : BaseFragmentViewModel() {

    private var binding: FragmentPeriodTrackerRouteBinding? = null

    private val viewModel: PTRouteViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[PTRouteViewModel::class.java]
    }

    private fun getRouteViewModel(): PTRouteViewModel = viewModel

    /**
     * true shows the host's toolbar and false hides it; any other host activity is left unchanged.
     */
    private fun toggleActivityState(isBackAction: Boolean) {
        when (activity) {
            is DrawerActivity -> {
                if (isBackAction) (activity as DrawerActivity).showToolbar() else (activity as DrawerActivity).hideToolbar()
            }
            is PhotoslurpActivity -> {
                if (isBackAction) (activity as PhotoslurpActivity).showToolbar() else (activity as PhotoslurpActivity).hideToolbar()
            }
            is ContainerActivity -> {
                if (isBackAction) (activity as ContainerActivity).showToolbar() else (activity as ContainerActivity).hideToolbar()
            }
        }
    }

    private fun observeQuestionnaire() {
        val observer: Observer<List<QuestionnaireResponse>?> =
            Observer { handleResponses(it) }
        // Tied to the view lifecycle, so the observer is removed with the view and added again,
        // receiving the latest list, when a new view is created.
        getRouteViewModel().getResponses().observe(viewLifecycleOwner, observer)
    }

    private fun handleResponses(response: List<QuestionnaireResponse>?) {
        if (response != null) {
            val filtered = response.filter { !it.answers.isNullOrEmpty() }

            if (filtered.isEmpty()) {
            } else {
            }
        } else {
            // The message text comes from a stored preference key, with the bundled server_error
            // string as fallback.
            showErrorMessage(getPreferenceString("somethingWentWrong",
                R.string.server_error))
        }
    }

    override fun getViewModel(): BaseViewModel = getRouteViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {

        }

        // Called in onCreate, so recreating only the view does not start a new request.
        getRouteViewModel().fetchPeriodTrackerQuestionnaire()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPeriodTrackerRouteBinding.inflate(inflater, container, false)
        return binding?.root!!
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        // Paired with onStop, so the toolbar is hidden only while this screen is resumed.
        toggleActivityState(false)
        super.onResume()
    }

    override fun onStop() {
        toggleActivityState(true)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeQuestionnaire()
    }

    companion object
}
