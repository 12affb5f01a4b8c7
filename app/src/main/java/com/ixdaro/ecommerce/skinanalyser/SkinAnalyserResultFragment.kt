/*
 * Shows the skin analysis result screen. onCreate injects dependencies and takes the response from
 * the activity-scoped view model. onViewCreated then fills the header score and bitmap, applies
 * the stored result texts and colours, and lists the features. Each stored feature gets its score
 * from the response map by feature name, and the list is sorted by that score before it reaches
 * the adapter. The action button hands the analysed feature map back to the view model.
 */
package com.ixdaro.ecommerce.skinanalyser

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.customview.setDebouncedClickListener
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.FragmentSkinAnalyserResultBinding
import javax.inject.Inject

class SkinAnalyserResultFragment : BaseFragmentCustomer() {

    companion object {
        fun newInstance(): SkinAnalyserResultFragment {
            return SkinAnalyserResultFragment()
        }
    }

    @Inject
    lateinit var imageLoader: ImageLoaderGlide
    lateinit var binding: FragmentSkinAnalyserResultBinding
    private val viewModel by activityViewModels<SkinAnalyserViewModel>{ viewModelFactory }
    /**
     * Empty default until onCreate copies the view model's value; the reads in onViewCreated rely
     * on that order.
     */
    private var response: SkinAnalyserResponse = SkinAnalyserResponse()

    private fun bindInitialState() {
        viewModel.showToolbar(true)
        viewModel.setTitle(getPreferenceString("skinAnalyserResult", R.string.skin_analyser_result))
        viewModel.setProgressVisible(false)
        // Integer division, so an average of 87 shows as 8, matching the scale used by the rows.
        binding.valueText1.text = (response.avgScore?.div(10)).toString()
        val res = BitmapHolder.getBitmap()
        binding.thirdImage.setImageBitmap(res)
    }

    private fun showFeatures(list: List<SkinAnalysisDataV2>?) {
        val adapter = SkinAnalyserResultAdapter(imageLoader)
        binding.resultsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.resultsRecyclerView.adapter = adapter
        // A null list, when there is no stored result, shows no rows.
        adapter.submitFeatures(list?: emptyList())
    }

    fun bindResult() {
        val result = sharedPreferencesManager.getSkinAnalysisResult()
        binding.valueText3.text = result?.outOfScore ?: getString(R.string.out_of_score)
        binding.valueText4.text = result?.yourOverAll ?: getString(R.string.overall_txt)
        binding.valueText2.text = result?.skinHealth ?: getString(R.string.skin_health)

        binding.titleText.text = result?.rating1 ?: getString(R.string.scale_poor)
        binding.subtitleText.text = result?.rating2 ?: getString(R.string.scale_good)
        binding.descriptionText.text = result?.rating3 ?: getString(R.string.scale_great)
        imageLoader.loadImageCenterCrop(result?.backgroundImgUrl,binding.headerImage)

        // The preference value goes through Color.parseColor, which throws
        // IllegalArgumentException on a colour string it cannot parse.
        val textColors =  ColorStateList.valueOf(Color.parseColor(sharedPreferencesManager.getPreferenceValue("resultPageColor",R.color.white)))
        binding.valueText1.setTextColor(textColors)
        binding.valueText3.setTextColor(textColors)
        binding.valueText4.setTextColor(textColors)
        binding.valueText2.setTextColor(textColors)

        binding.actionButton.text = sharedPreferencesManager.getPreferenceValue("resultCTA",R.string.result_cta)

        // Changes the stored entries in place; a feature missing from the response map gets a null
        // score.
        result?.skinAnalysisData?.forEach {
            it.score = response.analysedFeatures?.get(it.feature)
        }

        // sortedBy puts null scores first and the rest in ascending order, so the lowest-scoring
        // features lead the list.
        val list = result?.skinAnalysisData?.sortedBy {
            it.score
        }
        showFeatures(list)
        setListeners()
    }
    fun setListeners() {
        binding.actionButton.setDebouncedClickListener {
            // Passes the response's own feature map, which may be null, rather than the sorted
            // display list.
            viewModel.showSkinRecommendation(response.analysedFeatures)
            AdobeAnalytics.trackSkinAnalyserRecommendedClick()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before any view method, since imageLoader is used while the view is
        // bound.
        App.appComponent.inject(this)
        // Read once here, so later changes to the view model's response do not reach this screen.
        response = viewModel.response.value ?: SkinAnalyserResponse()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_skin_analyser_result,container,false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        AdobeAnalytics.trackSkinAnalyserResultPage()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindInitialState()
        bindResult()
        setListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
