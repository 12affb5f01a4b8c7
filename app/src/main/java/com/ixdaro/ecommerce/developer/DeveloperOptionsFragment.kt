/*
 * Developer screen that shows this install's FCM registration token and Firebase Installations
 * auth token, lets the user share either one, opens a list of Remote Config values, and toggles a
 * skip-cache flag. onViewCreated wires the listeners and then starts both token requests. Their
 * asynchronous callbacks store the tokens in fields and show them only while the view still
 * exists. The share handlers read those fields, so until a non-blank token has arrived they show a
 * toast instead. Turning skip-cache on sets the flag on App and restarts the app.
 */
package com.ixdaro.ecommerce.developer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.InstallationTokenResult
import com.google.firebase.messaging.FirebaseMessaging
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.ShareUtil
import com.ixdaro.ecommerce.common.utility.restartApp
import com.ixdaro.ecommerce.databinding.FragmentDeveloperOptionsBinding
import com.orhanobut.logger.Logger
import kotlinx.coroutines.launch

class DeveloperOptionsFragment : BaseFragmentCustomer() {

    /**
     * Stays null until a non-blank FCM token arrives.
     */
    private var fcmToken: String? = null
    private var installationToken: String? = null
    /**
     * Cleared in onDestroyView, so a token callback that lands after the view is gone skips the UI
     * update through binding?.run.
     */
    private var binding: FragmentDeveloperOptionsBinding? = null

    companion object {
        fun createFragment(): DeveloperOptionsFragment {
            val fragment = DeveloperOptionsFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Injection runs in onCreate, so injected members are in place before onViewCreated wires
        // the listeners.
        App.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View? {
        binding = FragmentDeveloperOptionsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // The binding is released before the superclass tears down the view.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding?.run {
            tvFCMToken.setOnClickListener { tv ->
                onCopyFcmTokenClick(tv)
            }
            txtInstallationAuthToken.setOnClickListener { tv ->
                onCopyInstallationTokenClick(tv)
            }
            txtAllFRCValues.setOnClickListener { tv ->
                onRemoteConfigClick(tv)
            }
            checkBoxSkipCache.run {
                // The box is set from App.isSkipCacheEnabled before the listener is attached, so
                // this initial state does not trigger onSkipCacheToggled and restart the app.
                isChecked = App.isSkipCacheEnabled
                setOnCheckedChangeListener { compoundButton, isSkipInCache ->
                    onSkipCacheToggled(compoundButton, isSkipInCache)
                }
            }

        }
        fetchFcmToken()
        fetchInstallationToken()
    }

    private fun fetchFcmToken() {
        // The try only covers exceptions thrown synchronously while starting the request. Only a
        // success listener is added, so a failed task leaves the token unset without any log.
        try {
            FirebaseMessaging.getInstance().token
                .addOnSuccessListener { token ->
                    onFcmTokenFetched(token)
                }
        } catch (e: Exception) {
            Logger.d("Failed to fetch FCM token.")
        }
    }

    private fun onFcmTokenFetched(token: String?) {
        if (token.isNullOrBlank()) {
            Logger.d("FCM token is null or blank.")
        } else {
            fcmToken = token
            binding?.run {
                tvFCMToken.text = token
            }
        }
    }

    private fun fetchInstallationToken() {
        try {
            // Passing true forces a fresh token from Firebase Installations instead of a cached
            // one.
            FirebaseInstallations.getInstance().getToken(true)
                .addOnCompleteListener { task ->
                    onInstallationTokenFetched(task)
                }
        } catch (e: Exception) {
            Logger.d("Failed to fetch Installation auth token.")
        }
    }

    private fun onInstallationTokenFetched(task: Task<InstallationTokenResult>) {
        if (task.isSuccessful) {
            Logger.d("Installation auth token received.")
            // The token is stored even when it is blank, which is why the share handler checks
            // isNullOrBlank again.
            installationToken = task.result?.token
            if (installationToken.isNullOrBlank()) {
                Logger.d("Installation auth token is null or blank.")
            } else {
                binding?.run {
                    txtInstallationAuthToken.text = installationToken
                }
            }
        } else {
            Logger.d("Unable to get Installation auth token")
        }
    }

    private fun onCopyFcmTokenClick(view: View) {
        if (fcmToken.isNullOrBlank()) {
            Toast.makeText(requireContext(), getString(R.string.token_not_available), Toast.LENGTH_SHORT)
                .show()
            return
        }
        ShareUtil.shareText(requireContext(), fcmToken, true)
        Logger.d("FCM Token shared.")
    }

    private fun onCopyInstallationTokenClick(view: View) {
        if (installationToken.isNullOrBlank()) {
            Toast.makeText(requireContext(), getString(R.string.installation_auth_token_not_available), Toast.LENGTH_SHORT)
                .show()
            return
        }
        ShareUtil.shareText(requireContext(), installationToken, true)
        Logger.d("Installation auth Token shared.")
    }

    private fun onRemoteConfigClick(view: View) {
        // The keys and values are read when the button is clicked, so the new screen shows a
        // snapshot taken at that moment.
        val f = RemoteConfigValuesFragment.createFragment(firebaseRemoteConfig.getKeysAndValues())
        replaceFragment(f)
    }

    private fun onSkipCacheToggled(buttonView: CompoundButton, isChecked: Boolean) {
        App.isSkipCacheEnabled = isChecked
        // Unchecking only clears the flag and does not restart the app. Checking restarts it with
        // skipCache=true in the extras.
        if (App.isSkipCacheEnabled) {
            // Runs in lifecycleScope, so it is cancelled if the fragment is destroyed first. The
            // activity null check guards against a detached fragment.
            lifecycleScope.launch {
                activity?.let {
                    it.restartApp(extras = Bundle().apply { putBoolean("skipCache", true) })
                }
            }
        }
    }
}
