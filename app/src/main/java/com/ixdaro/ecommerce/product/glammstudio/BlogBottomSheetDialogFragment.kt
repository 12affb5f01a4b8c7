/*
 * Shows a blog page in a full-height, non-draggable bottom sheet by hosting a web-view child
 * fragment. The blog URL, share URL and tag arrive through the arguments bundle built by
 * newInstance and are read lazily on first use. onViewCreated places the web fragment in its
 * container, or closes the sheet when the blog URL is blank. onStart then sizes the sheet to the
 * screen height minus the status bar. The binding is held only between onCreateView and
 * onDestroyView.
 */
package com.ixdaro.ecommerce.product.glammstudio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseBottomSheetDialogFragment
import com.ixdaro.ecommerce.common.terms.IxdaRoWebViewFragment
import com.ixdaro.ecommerce.databinding.FragmentBlogBottomsheetBinding

class BlogBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * A missing bundle or missing key yields an empty string, which onViewCreated treats as
     * nothing to show and dismisses the sheet.
     */
    private val blogWebUrl by lazy {
         arguments?.getString(BLOG_WEB_URL) ?: ""
    }

    private val shareUrl by lazy {
         arguments?.getString(SHARE_URL) ?: ""
    }

    private val urlTag by lazy {
        arguments?.getString(URL_TAG) ?: ""
    }

    private var binding: FragmentBlogBottomsheetBinding? = null

  /**
   * Built once per fragment instance from the lazily read arguments; the title is always empty
   * here and the corner radius is passed as a dimension resource id, not a pixel value.
   */
  private val fragment : IxdaRoWebViewFragment by lazy {
        IxdaRoWebViewFragment.newBlogWebInstance(title = "", blogUrl = blogWebUrl, shareUrl = shareUrl, tag = urlTag, cornerRadius = R.dimen._17sdp)
  }


        companion object {

        private const val BLOG_WEB_URL = "blogWebUrl"
        private const val SHARE_URL = "shareUrl"
        private const val URL_TAG = "urlTag"

        /**
         * Stores all three values under the companion keys so the lazy properties can read them
         * back, including after the system recreates the fragment from its saved arguments.
         */
        fun newInstance(blogWebUrl : String, shareUrl : String, urlTag : String) = BlogBottomSheetDialogFragment().apply {
            val bundle = Bundle()
            bundle.putString(BLOG_WEB_URL , blogWebUrl)
            bundle.putString(SHARE_URL , shareUrl)
            bundle.putString(URL_TAG , urlTag)
            arguments = bundle
        }
    }

    /**
     * Allowing state loss lets the sheet close even when the click arrives after the fragment's
     * state has been saved.
     */
    private fun onCloseClicked(view: View){
         dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
         super.onCreate(savedInstanceState)
         // The custom bottom sheet theme is applied in onCreate, before the dialog is built from
         // it.
         setStyle(DialogFragment.STYLE_NORMAL,R.style.CustomBottomSheetDialogTheme)
    }

       override fun onCreateView(
           inflater: LayoutInflater,
           container: ViewGroup?,
           savedInstanceState: Bundle?
         ): View? {
            binding = FragmentBlogBottomsheetBinding.inflate(inflater, container, false)
            return binding?.root
    }

    override fun onDestroyView() {
        // Cleared so the destroyed view hierarchy is not retained; later binding?.apply blocks
        // then do nothing.
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // design_bottom_sheet is the material library's container view inside the dialog, and its
        // behavior controls peek height and dragging.
        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet) as ViewGroup
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // For example, a 2400 px display with a 63 px status bar gives 2337 px, used as the root
        // height, peek height and minimum height so the sheet opens fully expanded.
        val height = screenHeight() - statusHeight()

        binding?.apply {

            val parentLayoutParams = rootLayout.layoutParams
            val paramsHeight = height
            parentLayoutParams.height = paramsHeight
            behavior.setPeekHeight(paramsHeight)
            view?.minimumHeight = paramsHeight
            // With dragging off, gestures inside the web page cannot move or collapse the sheet,
            // so the close icon is the way to dismiss it.
            behavior.isDraggable = false
            rootLayout.setMinHeight(height)
            rootLayout.layoutParams = parentLayoutParams
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {

            // With a blank URL the sheet dismisses itself instead of showing an empty page; the
            // close listener is still set afterwards.
            if(blogWebUrl.isNotBlank()){
                childFragmentManager.beginTransaction()
                    .replace(blogContainer.id, fragment,  fragment::class.simpleName)
                    .commit()
            }else {
                dismissAllowingStateLoss()
            }

            closeIcon.setOnClickListener(::onCloseClicked)
        }
    }

    /** The display height in pixels. */
    private fun screenHeight(): Int = resources.displayMetrics.heightPixels

    /** The status bar height in pixels; 0 when the platform does not report one. */
    private fun statusHeight(): Int {
        // Looks up the framework's own status_bar_height dimension by name; an id of 0 means the
        // lookup failed.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
