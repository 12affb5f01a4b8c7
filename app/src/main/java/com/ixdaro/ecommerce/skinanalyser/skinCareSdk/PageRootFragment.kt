/*
 * Builds the skin-care camera screen once the host activity exists. It attaches the activity's
 * rootView to the root container, creates an InstancesSkinCare with localized camera heading and
 * message, registers a SurfaceHolderCallback on its surface view, then shows Page1Fragment. Each
 * lifecycle callback forwards to the matching notify method on that shared instance. onDestroyView
 * detaches the views and onDestroy releases the instance. The host must be a SkinCareActivity.
 */
package com.ixdaro.ecommerce.skinanalyser.skinCareSdk

import android.os.Bundle
import android.view.ViewGroup

import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseFragmentCustomer

class PageRootFragment: BaseFragmentCustomer() {



    /**
     * Null until onActivityCreated, so any earlier lifecycle call skips its notify through the
     * safe call.
     */
    private var skinCareInstances: InstancesSkinCare? = null
    private fun showFirstPage() {

        val page1Fragment = Page1Fragment().withSkinCareInstances(skinCareInstances)
        parentFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, page1Fragment)
            .commit()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Throws ClassCastException if another activity hosts this fragment.
        val activity = activity as SkinCareActivity
        activity.findViewById<ViewGroup>(R.id.rootFragmentContainer)
            .addView(activity.rootView)

        skinCareInstances = InstancesSkinCare(activity).apply {
            setStatus(
                sharedPreferencesManager.getLocalizedString("initialHeadingCamera", R.string.initial_heading_camera),
                sharedPreferencesManager.getLocalizedString("finalMessageCamera", R.string.initial_message_camera)
            )
        }
        skinCareInstances?.let {
            it.getSurfaceView().holder.apply {
                addCallback(SurfaceHolderCallback(it))
            }
        }
        skinCareInstances?.notifyCreated()
        showFirstPage()
    }

    override fun onDestroy() {
        skinCareInstances?.release()

        super.onDestroy()
    }

    override fun onDestroyView() {
        // Clearing the container detaches rootView, so a later onActivityCreated can add it again
        // without a second parent.
        requireActivity().findViewById<ViewGroup>(R.id.rootFragmentContainer)
            .removeAllViews()

        super.onDestroyView()
    }

    override fun onPause() {
        // Pause and stop notify before super; start and resume notify after super.
        skinCareInstances?.notifyPaused()

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        skinCareInstances?.notifyResumed()
    }

    override fun onStart() {
        super.onStart()

        skinCareInstances?.notifyStarted()
    }

    override fun onStop() {
        skinCareInstances?.notifyStopped()

        super.onStop()
    }

    companion object
}
