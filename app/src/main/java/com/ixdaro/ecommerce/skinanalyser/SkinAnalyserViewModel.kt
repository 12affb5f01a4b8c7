/*
 * Keeps the skin analyser screen state as flows: callers push values through the setter and show
 * methods, and the UI collects the read-only views. Title, response and progress are StateFlows,
 * which hold the latest value, give it to each new collector and skip a value equal to the current
 * one. The analyser step, recommendation map and toolbar flag are SharedFlows with no replay, so a
 * value emitted while nobody collects is dropped, and a late collector never sees earlier values.
 */
package com.ixdaro.ecommerce.skinanalyser

import android.graphics.Bitmap

import androidx.lifecycle.viewModelScope

import com.ixdaro.ecommerce.base.BaseViewModel

import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SkinAnalyserViewModel @Inject constructor() : BaseViewModel() {

    private val _title = MutableStateFlow("")
    val title = _title.asStateFlow()

    private val _analyserFlow = MutableSharedFlow<AnalyserFlow>()
    val analyserFlow = _analyserFlow.asSharedFlow()

    private val _bitmap = MutableStateFlow<Bitmap?>(null)
    private val bitmap = _bitmap.asStateFlow()

    private val _response = MutableStateFlow<SkinAnalyserResponse?>(null)
    val response = _response.asStateFlow()

    private val _skinRecommendation = MutableSharedFlow<HashMap<String, Int>?>()
    val skinRecommendation = _skinRecommendation.asSharedFlow()

    private val _toolbarVisible = MutableSharedFlow<Boolean>()
    val toolbarVisible = _toolbarVisible.asSharedFlow()

    private val _progressVisible = MutableStateFlow(false)
    /**
     * This is exposed as a SharedFlow but is still backed by a StateFlow, so collectors receive
     * the current flag when they subscribe.
     */
    val progressVisible = _progressVisible.asSharedFlow()

    fun setTitle(title: String) {
        this._title.value = title
    }

    fun setProgressVisible(visible: Boolean) {
        this._progressVisible.value = visible
    }

    fun showProgressBar(show: Boolean) {
        viewModelScope.launch {
            // emit suspends, so it runs in a coroutine tied to the ViewModel, which is cancelled
            // when the ViewModel is cleared; loadingFlow comes from BaseViewModel.
            loadingFlow.emit(BaseViewModel.LoadingViewState(show))
        }
    }

    fun showResponse(skinAnalyserResponse: SkinAnalyserResponse) {
        // The loading emission is only launched here, while the response value is set right away.
        showProgressBar(true)
        this._response.value = skinAnalyserResponse
    }

    fun showSkinRecommendation(map: HashMap<String, Int>?) {
        viewModelScope.launch {
            this@SkinAnalyserViewModel._skinRecommendation.emit(map)
        }
    }

    fun showToolbar(visible: Boolean) {
        viewModelScope.launch {
            this@SkinAnalyserViewModel._toolbarVisible.emit(visible)
        }
    }

    fun startSkinAnalyser(flow: AnalyserFlow) {
        viewModelScope.launch {
            this@SkinAnalyserViewModel._analyserFlow.emit(flow)
        }
    }
}
