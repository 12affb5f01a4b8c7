/*
 * Builds a new PhotoslurpDataSource each time the Paging library asks for one and passes on meta,
 * the preloaded results and the filter. It publishes each new source through dataSourceLiveData.
 */
package com.ixdaro.ecommerce.photoslurp

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import com.ixdaro.ecommerce.v2.product.models.Result

class PhotoslurpDataSourceFactory(private val meta: String, private val preloadedResults: List<Result>? = null) :
    DataSource.Factory<Int, Result>() {
    /**
     * Unset until the first create, so check hasPhotoslurpDataSource before reading it.
     */
    lateinit var photoslurpDataSource: PhotoslurpDataSource
    private var filter:String? = null

    val dataSourceLiveData = MutableLiveData<PageKeyedDataSource<Int, Result>>()

    override fun create(): DataSource<Int, Result> {
        photoslurpDataSource = if (preloadedResults != null) {
            PhotoslurpDataSource(meta, preloadedResults)
        } else {
            PhotoslurpDataSource(meta)
        }
        photoslurpDataSource.setFilter(filter)
        dataSourceLiveData.postValue(photoslurpDataSource)
        return photoslurpDataSource
    }


    fun hasPhotoslurpDataSource(): Boolean = this::photoslurpDataSource.isInitialized

    /**
     * Only sources created after this call get the new filter.
     */
    fun setFilter(filter:String?){
        this.filter = filter
    }

}
