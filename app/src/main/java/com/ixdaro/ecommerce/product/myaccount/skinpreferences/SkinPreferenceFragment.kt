/*
 * Shows one page of a skin-preference questionnaire, selected by position, and reads every
 * question's text, type and choices from a view model scoped to the activity. After the view is
 * inflated, it fills the header, reveals either the range layout or the selection layout, and then
 * wires up that layout. The range layout is a colored seek selector whose moves record an answer.
 * The selection layout is a two-column grid adapter in single- or multi-select mode. Image loading
 * needs the injection in onCreate to have run first.
 */
package com.ixdaro.ecommerce.product.myaccount.skinpreferences

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.customview.MultiColorSeekSelector
import com.ixdaro.ecommerce.common.data.BaseViewModelFactory
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.request.PageDataType
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.FragmentSkinPreferenceBinding
import javax.inject.Inject

/**
 * position is the index passed to every view-model lookup, so each instance of this fragment shows
 * exactly one question.
 */
class SkinPreferenceFragment(val position: Int, mPrefs: SharedPreferencesManager) : Fragment() {

    @Inject
    lateinit var imageLoaderGlide: ImageLoaderGlide

    /**
     * Nullable because onDestroyView clears it; every access goes through ?. so a call made after
     * the view is gone does nothing.
     */
    private var binding : FragmentSkinPreferenceBinding? = null

    // Shared with the hosting activity so every page works on the same preferences
    val viewModel by lazy {
        ViewModelProviders.of(requireActivity(), BaseViewModelFactory {
            SkinPreferencesViewModel()
        }).get(SkinPreferencesViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills imageLoaderGlide before onViewCreated uses it in setupContent; without this the
        // lateinit access throws UninitializedPropertyAccessException.
        App.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSkinPreferenceBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Drops the view references, because the fragment instance can outlive its view.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        updateHeader()
        updateVisibility()
        setupContent()
    }

    private fun updateHeader() {
        binding?.headerSubheaderBinding?.apply {
            header.text = viewModel.getQuestionTitle(position)
            subHeader.text = viewModel.getQuestionSubtitle(position)
        }
    }

    private fun updateVisibility() {

        binding?.also {
            // Only one of the two containers is made visible, and the other keeps its
            // layout-defined visibility. Any type other than range shows the selection container,
            // including types that setupContent leaves empty.
            if (viewModel.getPageDataType(position) == PageDataType.range) {
                it.rangeBinding.root.visibility = View.VISIBLE
            } else {
                it.selectionBinding.root.visibility = View.VISIBLE
            }
        }
    }

    private fun setupContent() {
        when (viewModel.getPageDataType(position)) {
            PageDataType.range -> {
                setupRangeElements()
                imageLoaderGlide.loadImageCenterCrop(
                    viewModel.getMetaDetail(position),
                    binding?.rangeBinding?.footerImage
                )
            }
            PageDataType.singleselect -> {
                setupSelectElements(true)
            }
            PageDataType.multiselect -> {
                setupSelectElements(false)
            }
            else -> {
            }
        }
    }

    private fun setupRangeElements() {
        binding?.rangeBinding?.also {
            it.levelHeading.text = viewModel.getQuestionMeta(position)

            // The selector is colored only when both lookups return non-null; otherwise it keeps
            // its default background.
            if (viewModel.getMetaValues(position) != null && viewModel.getMetaData(
                    position
                ) != null
            ) {
                it.multiSelector.setBackgroundColor(
                    viewModel.getMetaValues(position)!!,
                    viewModel.getMetaData(position)!!
                )
            }
            it.multiSelector.setChangeListener(object : MultiColorSeekSelector.SeekChangeListener {
                override fun onPositionChanged(index: Int) {
                    // On each move, the label shows the choice text for that index. The choice is
                    // stored as a single-selection answer for this question id, and the store is
                    // skipped if either the id or the choice lookup returns null.
                    it.levelText.text = viewModel.getChoiceText(position, index)
                    if (viewModel.getQuestionId(position) != null && viewModel.getChoice(
                            position,
                            index
                        ) != null
                    ) {
                        viewModel.setQuestionAnswer(
                            viewModel.getQuestionId(position)!!,
                            viewModel.getChoice(position, index)!!, isSingleSelection = true
                        )
                    }
                }
            })
            // Moves the selector to the index the view model reports for this question.
            it.multiSelector.setSelection(viewModel.getSelectedIndex(position))
        }
    }

    private fun setupSelectElements(singleSelect: Boolean) {
        // The cast throws ClassCastException if the hosting activity is not a
        // BaseActivityCustomer.
        val adapterEx = ItemSelectorAdapter(
            viewModel.getPreference(position),
            singleSelect,
            requireActivity() as BaseActivityCustomer
        )

        binding?.selectionBinding?.also {
            it.selectionList.apply {
                layoutManager =
                    GridLayoutManager(activity, 2)
                adapter = adapterEx
            }
            // The same meta detail that serves as the range page's footer image is used here as
            // the side image.
            imageLoaderGlide.loadImageCenterCrop(
                viewModel.getMetaDetail(position),
                it.imageRight
            )
        }
    }


}
