/*
 * Holds which toolbar actions to show as LiveData; setToolBarInfo replaces the whole ToolBarInfo,
 * and all four flags default to false.
 */
package com.ixdaro.ecommerce.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class BaseToolBarViewModel : ViewModel() {
    data class ToolBarInfo(val search: Boolean = false, val bag: Boolean = false, val info: Boolean = false, val share: Boolean = false)

    private val toolBarInfoLiveData = MutableLiveData<ToolBarInfo>()
    val toolBarInfo: MutableLiveData<ToolBarInfo>
        get() = toolBarInfoLiveData


    fun setToolBarInfo(toolBarInfo: ToolBarInfo) {
        toolBarInfoLiveData.value = toolBarInfo
    }
}
