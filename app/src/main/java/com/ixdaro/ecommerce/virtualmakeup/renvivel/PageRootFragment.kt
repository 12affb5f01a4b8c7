/*
 * Runs the virtual makeup camera page. It reuses the activity's root binding as its view, then
 * builds an Instances helper once the activity exists, shares it through the activity-scoped view
 * model and loads FilterPageFragment into the container. Three view model flows drive the compare
 * toggle, bitmap display and the switch between photo and live views. Lifecycle callbacks pass
 * start, resume, pause, stop and destroy on to Instances and its camera handler. Instances stays
 * null until onActivityCreated, so every call through it is a safe call that does nothing before
 * then.
 */
package com.ixdaro.ecommerce.virtualmakeup.renvivel

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.virtualmakeup.renvivel.utility.CameraHandler
import com.renvivel.perfectlib.EffectId
import com.renvivel.perfectlib.PerfectLib
import com.renvivel.perfectlib.VtoApplier
import kotlinx.coroutines.flow.collectLatest

class PageRootFragment : BaseFragmentCustomer() {
    /**
     * Scoped to the activity, so fragments that ask for it from the same activity get this
     * instance. The factory comes from injection in onCreate, which must run before the first read
     * here.
     */
    private val viewModel by viewModels<MakeupCamViewModel>({ requireActivity() }) { viewModelFactory }
    private var instances: Instances? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflates nothing and returns the activity binding's root; the result is null when there
        // is no activity or no binding.
        return (activity as MakeupCamActivity?)?.pageRootBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObservers()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as MakeupCamActivity?)?.let {
            // The helper is notified of creation before the view model gets it, so observers never
            // see an un-notified helper.
            instances = Instances(it).also {
                it.notifyMakeupCamCreated()
            }
            viewModel.instances = instances
            it.supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragmentContainer, FilterPageFragment())
                .commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
    }

    private fun setObservers() {
        // launchWhenStarted suspends collection while the fragment is below STARTED.
        lifecycleScope.launchWhenStarted {
            viewModel.productCompareClickedFlow.collectLatest { compareClicked ->
                if (compareClicked) {
                    // While compare is held, the current effect ids are saved and all effects are
                    // cleared to show the bare image. Clearing is requested right away, without
                    // waiting for this result. If reading fails, the saved list is emptied, so
                    // releasing compare later reapplies nothing.
                    instances?.currentApplier?.getEffectIds(object : VtoApplier.EffectIdCallback {
                        override fun onFailure(throwable: Throwable) {
                            instances?.effectIds?.clear()
                        }

                        override fun onSuccess(effectIds: List<EffectId>) {
                            instances?.effectIds?.clear()
                            instances?.effectIds?.addAll(effectIds)
                        }
                    })

                    instances?.currentApplier?.clearAllEffects(object : VtoApplier.ApplyCallback {
                        override fun onSuccess(bitmap: Bitmap?) {
                            instances?.logMessage("[compareEffectsButton] clearAllEffects onSuccess")
                            instances?.logAppliedEffectIds()
                            bitmap?.let { btm ->
                                instances?.displayBitmap(btm)
                            }
                        }

                        override fun onFailure(throwable: Throwable) {
                            instances?.logDebug("[compareEffectsButton] clearAllEffects failed. throwable=$throwable")
                        }
                    })
                } else {
                    // When compare is released, the saved ids are reapplied with an empty second
                    // list and false.
                    instances?.currentApplier?.applyEffectIds(instances?.effectIds,
                        emptyList(), false, object : VtoApplier.ApplyCallback {
                            override fun onSuccess(bitmap: Bitmap?) {
                                instances?.logMessage("[compareEffectsButton] clearAllEffects onSuccess")
                                instances?.logAppliedEffectIds()
                                bitmap?.let { btm ->
                                    instances?.displayBitmap(btm)
                                }
                            }

                            override fun onFailure(throwable: Throwable) {
                                instances?.logDebug("[compareEffectsButton] clearAllEffects failed. throwable=$throwable")
                            }

                        })
                }
            }
        }

        // Every processed bitmap from the view model is shown scaled.
        lifecycleScope.launchWhenStarted {
            viewModel
                .bitmapFlow
                .collectLatest { processedBitmap ->
                    instances?.displayScaledBitmap(processedBitmap)
                }
        }

        lifecycleScope.launchWhenStarted {
            viewModel
                .loadingFlowLiveData
                .collectLatest { isLoading ->
                    if (isLoading) {
                        instances?.showImageView()
                        viewModel.reApplyEffect()
                    } else {
                        instances?.releasePhotoMakeup(::resetAndRefresh)
                    }
                }
        }
    }

    private fun resetAndRefresh() {
        instances?.showVtoView()
        viewModel.reApplyEffect()
    }

    /**
     * A null runnable skips all three releases. The same runnable is handed to both the camera and
     * photo releases.
     */
    fun releasePerfectLib(runnable: Runnable?) {
        runnable?.let {
            instances?.releaseMakeupCam(it)
            instances?.releasePhotoMakeup(it)
            PerfectLib.release(::logPerfectLibReleased)
        }
    }

    private fun logPerfectLibReleased() {
        instances?.logMessage("PerfectLib released")
    }

    override fun onDestroy() {
        // Destroying this fragment also finishes its host activity.
        instances?.destroyMakeupCam()
        activity?.finish()
        super.onDestroy()
    }

    override fun onPause() {
        // Message 2 goes to the camera handler before the camera is paused.
        instances?.cameraHandler?.sendEmptyMessage(2)
        instances?.pauseMakeupCam()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Resume restores the camera first, then sends message 1 with the current library and
        // facing ordinals as arguments, then message 3.
        instances?.resumeMakeupCam()
        instances?.cameraHandler
            ?.obtainMessage(
                1,
                CameraHandler.currentLibrary.ordinal,
                CameraHandler.currentFacing.ordinal
            )
            ?.sendToTarget()
        instances?.cameraHandler?.sendEmptyMessage(3)
    }

    override fun onStart() {
        super.onStart()
        instances?.startMakeupCam()
    }

    override fun onStop() {
        instances?.stopMakeupCam()
        super.onStop()
    }
}
