package com.ixdaro.ecommerce.common.utility.livedatautil

import androidx.lifecycle.LiveData

/** A LiveData that holds null: what a view model returns when there is nothing to load. */
class AbsentLiveData<T : Any?> private constructor() : LiveData<T>() {
    init {
        postValue(null)
    }

    companion object {
        @JvmStatic
        fun <T> create(): LiveData<T> = AbsentLiveData()
    }
}
