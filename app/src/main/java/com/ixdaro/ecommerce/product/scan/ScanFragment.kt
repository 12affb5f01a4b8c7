/*
 * Runs a camera QR scanner screen. Each time the fragment starts it requests camera permission
 * and, once granted, hands the bound preview and overlay views to Checkk, which reports results
 * through a CheckkResult callback. An http or https URI opens a web view fragment. Any other URI,
 * or an invalid code, is tracked as "Not Genuine" and routed to ScanResultFragment with 450.
 * Scanning stops in onStop, and the binding is cleared in onDestroyView.
 */
package com.ixdaro.ecommerce.product.scan

import android.Manifest
import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.terms.IxdaRoWebViewFragment
import com.ixdaro.ecommerce.databinding.FragmentScanBinding
import com.ixdaro.ecommerce.qrcode.Checkk
import com.ixdaro.ecommerce.qrcode.CheckkResult
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions

class ScanFragment : BaseFragmentCustomer() {

    companion object {
        fun newInstance(): ScanFragment {
            val args = Bundle()
            val fragment = ScanFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set only between onCreateView and onDestroyView; every use goes through ?.let, so a
     * permission result arriving after the view is gone starts nothing.
     */
    private var binding : FragmentScanBinding? = null

    @SuppressLint("RxLeakedSubscription", "RxSubscribeOnError")
    private fun requestCameraPermission() {
        // With no attached activity no request is made and the scanner never starts; requestEach
        // emits one Permission per requested name, here only CAMERA.
        activity?.let {
            RxPermissions(it)
                    .requestEach(Manifest.permission.CAMERA).subscribe { permit: Permission ->
                       onCameraPermissionResult(permit)
                    }

        }
    }

    private fun onCameraPermissionResult(permit: Permission) {
        if(permit.granted){
            startScanner()
        }else{
            onPermissionDenied()
        }
    }

    private fun onPermissionDenied() {
        showToast(sharedPreferencesManager.getStringResolved("requiredCamPermission", R.string.required_camera_permission))
    }

    private fun startScanner() {
        binding?.let {
            Checkk.startScanning(requireActivity(), it.cameraPreview, it.graphicOverlay,
                    object : CheckkResult {
                        override fun onInvalidCode(result: String?) {

                            WebEngageAnalytics.trackQrCodeScanned(
                                "Not Genuine",null,null
                            )
                            this@ScanFragment.replaceFragment(
                                ScanResultFragment.newInstance(450, result)
                            )
                        }

                        override fun onUriScanned(uri: Uri) {
                            val scheme = uri.scheme
                            if (scheme.equals("https", ignoreCase = true) || scheme.equals("http", ignoreCase = true)) {
                                this@ScanFragment.replaceFragment(IxdaRoWebViewFragment.newInstance(getString(R.string.str_scan_result),uri.toString()))
                            } else {
                                // Sends non-web URIs down the same tracking and result path as
                                // unreadable codes, passing the whole URI string as the result.
                                onInvalidCode(uri.toString())
                            }
                        }

                    })

        }
    }

    fun clearViewCache() {
        views.clear()
    }
    val views = mutableMapOf<Int, View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentScanBinding.inflate(inflater, container, false)
        return binding?.root
    }


    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
        clearViewCache()
    }

    override fun onResume() {
        super.onResume()
        firebase.logScreenView("Scan Page")
    }

    override fun onStart() {
        super.onStart()
        // Paired with stopScanning in onStop, so returning to the screen asks again and restarts
        // scanning.
        requestCameraPermission()
        WebEngageAnalytics.trackScreenNavigated("Scan Page")
    }

    override fun onStop() {
        super.onStop()
        Checkk.stopScanning()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.textView.text = sharedPreferencesManager.getStringValue("scanQrMsg","")
            if (App.needsBottomPadding(ScanFragment::class.java.simpleName)) {
                // Only the bottom padding changes; the other three sides are read back and kept.
                it.bottomImageView.setPadding(it.bottomImageView.paddingLeft,it.bottomImageView.paddingTop,it.bottomImageView.paddingRight,resources.getDimension(R.dimen._40sdp).toInt())
            }
        }
    }
}
