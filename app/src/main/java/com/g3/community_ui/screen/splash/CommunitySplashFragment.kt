/*
 * Shows a full-screen image whose URL comes from remote config and dismisses itself by triggering
 * the activity's back press, either when the user taps anywhere or after a remotely configured
 * delay. onCreateView inflates the binding, and onViewCreated then calls setupUI, which reads that
 * binding to load the image and start the timer.
 */
package com.g3.community_ui.screen.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.g3.community_core.util.remoteconfig.RemoteConfig
import com.g3.community_ui.databinding.FragmentCommuntiySplashBinding
import com.g3.community_ui.screen.base.BaseFragment
import com.g3.community_ui.util.extension.loadImageWithPlaceholder
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CommunitySplashFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() =
            CommunitySplashFragment().apply {
                arguments = Bundle()
            }
    }

    /**
     * Nullable so it can be cleared in onDestroy; every access uses ?. so code reaching it after
     * that does nothing instead of throwing.
     */
    private var binding: FragmentCommuntiySplashBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentCommuntiySplashBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    private fun setupUI() {
        binding?.apply {
            ivImage.loadImageWithPlaceholder(RemoteConfig.getString("communitySplashImage"))
            // Tapping anywhere on the screen dismisses it early through the same back press the
            // timer uses.
            root.setOnClickListener { goBack() }

            // The timer runs in the view's lifecycle scope, so it is cancelled if the view is
            // destroyed first. The remote value is in seconds and delay takes milliseconds: with
            // the default of 5 the wait is 5 * 1000 = 5000 ms.
            viewLifecycleOwner.lifecycleScope.launch {
                // Remote value is given in seconds
                delay(RemoteConfig.getLong(RemoteConfig.keys.communitySplashDelay, 5L) * 1000)
                activity?.onBackPressed()
            }
        }
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
    }

    private fun goBack() {
        activity?.onBackPressed()
    }
}
