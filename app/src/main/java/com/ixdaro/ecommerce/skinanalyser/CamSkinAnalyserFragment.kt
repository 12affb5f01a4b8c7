/*
 * Shows an instruction image whose address comes from remote config, and a button that leads on to
 * the camera through the hosting SkinAnalyserActivity. The click saves the tutorial-seen flag
 * before anything else. As a result, the flag stays set even if the host is another activity or
 * the permission is refused.
 */
package com.ixdaro.ecommerce.skinanalyser

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.FragmentCamSkinAnalyserBinding
import javax.inject.Inject

/**
 * The skin analyser's instruction page, shown before the first scan: "skip and start" marks the
 * tutorial as seen and opens the camera (asking for the camera permission first when needed).
 */
class CamSkinAnalyserFragment : BaseFragmentCustomer() {

    companion object {
        fun newInstance() = CamSkinAnalyserFragment()
    }

    @Inject
    lateinit var imageLoaderGlide: ImageLoaderGlide

    private var binding: FragmentCamSkinAnalyserBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before onViewCreated uses imageLoaderGlide.
        App.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cam_skin_analyser, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The image address is looked up in remote config each time the view is created, then
        // loaded into ivTutorial.
        imageLoaderGlide.loadImage(firebaseRemoteConfig.getRemoteString("skinAnalyserTutorialImage"), binding?.ivTutorial)
        binding?.btnSkipAndStart?.setOnClickListener {
            sharedPreferencesManager.setSkinAnalyserTutorialSeen(true)
            // Under any other host activity the click only saves the flag.
            val activity = activity as? SkinAnalyserActivity ?: return@setOnClickListener
            // With the permission already held, the skin care flow starts at once. Otherwise the
            // activity's launcher asks for it, and what happens after the answer is up to that
            // launcher's callback.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                activity.launchSkinCare()
            } else {
                activity.permissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }

    override fun onDestroyView() {
        // Released so the fragment holds no views once its view is destroyed.
        binding = null
        super.onDestroyView()
    }
}
