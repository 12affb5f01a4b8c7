/*
 * Turns a share request into a ShareObject that the UI observes through LiveData, with the sheet
 * config built by BaseShareRepository.
 */
package com.ixdaro.ecommerce.common.share

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject

class BaseShareViewModel @Inject constructor(private val repository: BaseShareRepository): ViewModel() {

    private val shareObjectLiveData = MutableLiveData<ShareObject>()

    fun share(type: ShareType, dataValue: Any) {
        // Clears the previous object synchronously, so the call needs the main thread; the new
        // object arrives later through postValue.
        shareObjectLiveData.value = null
        val shareData = if (dataValue is ShareObject){
            dataValue.shareData
        } else {
            null
        }
        // Input that is neither a ShareObject nor a ShareBottomSheetConfig throws
        // ClassCastException here.
        val shareBottomSheetConfig = repository.buildShareConfig(type, if (dataValue is ShareObject) dataValue.bottomSheetConfig else dataValue as ShareBottomSheetConfig)
        shareBottomSheetConfig?.let {
            shareObjectLiveData.postValue(
                ShareObject(
                    shareType = type,
                    shareData = shareData,
                    bottomSheetConfig = it
                )
            )
        }
    }

    fun getShareObjectLiveData(): LiveData<ShareObject> = shareObjectLiveData
}
