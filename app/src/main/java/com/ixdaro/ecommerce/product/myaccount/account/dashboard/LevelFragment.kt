/*
 * Shows one reward level: HTML description, level name, level image and a read-only progress bar
 * tinted by level number. Details are stored with setLevelDetails and drawn by bindDetails, which
 * onViewCreated calls. If details arrive after the view exists, bindDetails has to be called again
 * to show them. imageLoaderGlide is injected in onCreate, before any view is created.
 */
package com.ixdaro.ecommerce.product.myaccount.account.dashboard

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.customview.CustomHtmlTextView
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.FragmentLevelBinding
import com.ixdaro.ecommerce.v2.profile.models.LevelDetailsResponse
import javax.inject.Inject

class LevelFragment : BaseFragmentCustomer() {

    /**
     * This is null outside the view lifetime. bindDetails draws nothing while it is null.
     */
    private var binding: FragmentLevelBinding? = null

    /**
     * Holds whatever setLevelDetails last stored, and may be null.
     */
    private var details: LevelDetailsResponse? = null

    @Inject
    lateinit var imageLoaderGlide: ImageLoaderGlide

    companion object {
        @JvmStatic
        fun newInstance(): LevelFragment = LevelFragment().apply { arguments = Bundle() }
    }

    /**
     * Levels 2 and 4 get platinum. Every other number, for example 1 or 3, gets sand.
     */
    private fun getLevelColor(levelNumber: Int): Int {
        var levelColor = ContextCompat.getColor(requireContext(), R.color.sand)
        when (levelNumber) {
            2, 4 -> levelColor = ContextCompat.getColor(requireContext(), R.color.platinum)
        }
        return levelColor
    }

    fun bindDetails() {
        // With no details, the views keep their layout defaults.
        if (details == null) return
        // A null commissionLevel gives a null color, so the text and progress bar colors are left
        // alone.
        val glammColor = details?.commissionLevel?.let { getLevelColor(it.toInt()) }
        binding?.run {
            CustomHtmlTextView.setHtml(details?.description ?: "", descriptionText)
            aboutText.text = details?.level ?: ""
            if (glammColor != null) {
                aboutText.setTextColor(glammColor)
                // SRC_IN recolors the progress drawable with the level color and keeps the
                // drawable's own shape.
                progressSeekBar.progressDrawable.setColorFilter(glammColor, PorterDuff.Mode.SRC_IN)
            }
            imageLoaderGlide.loadImageCenterCrop(details?.image?.mobile?.thumbnail, levelImage)
        }
    }

    /**
     * This only stores the response. Nothing is redrawn until bindDetails runs.
     */
    fun setLevelDetails(response: LevelDetailsResponse?) {
        details = response
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection fills imageLoaderGlide, which bindDetails needs.
        App.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLevelBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            // Consume touches so the progress bar cannot be dragged
            progressSeekBar.setOnTouchListener { v, event -> true }
            // Removing the thumb leaves a bare bar with no drag handle.
            progressSeekBar.thumb = null
            progressSeekBar.setHorizontalFadingEdgeEnabled(true)
            // The bar is stretched to three times its height. The width stays the same.
            progressSeekBar.setScaleY(3f)
        }
        // This runs after the bar is configured, so details stored before the view was created are
        // drawn now.
        bindDetails()
    }

    fun updateProgress(progress: Int) {
    }

    fun updateMaxProgress(max: Int) {
    }

    fun updatePoints(points: Double) {
    }
}
