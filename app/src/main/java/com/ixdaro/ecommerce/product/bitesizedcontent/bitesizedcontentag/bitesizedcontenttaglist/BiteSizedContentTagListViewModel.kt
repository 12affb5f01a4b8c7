/*
 * Keeps the state for a bite-sized content list filtered by tag. Setting a tag name builds a paged
 * list whose pages come from BiteSizedContentDescriptionDataSource through the repository, newest
 * first. Separately, fetchSingleTag loads one item by id through an Rx chain and publishes it.
 * Small LiveData holders carry page-loading progress and a page index set by the screen. No paged
 * data appears until a tag has been set.
 */
package com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentag.bitesizedcontenttaglist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.utility.livedatautil.AbsentLiveData
import com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentdescription.BiteSizedContentDescriptionDataSource
import com.ixdaro.ecommerce.repository.bitesizedcontent.BiteSizedContentTagListRepository
import com.ixdaro.ecommerce.v2.bitesizedcontent.models.BiteSizedContentTagListDataResponse
import com.ixdaro.ecommerce.v2.bitesizedcontent.models.BiteSizedContentTagListRequest
import com.ixdaro.ecommerce.v2.bitesizedcontent.models.BiteSizedContentTagListWhereRequest
import com.ixdaro.ecommerce.v2.bitesizedcontent.models.SingleBiteSizedContentTagListResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class BiteSizedContentTagListViewModel @Inject constructor(private val repository: BiteSizedContentTagListRepository) :
    BaseViewModel() {

    /**
     * Starts as a pair of nulls, so observers see an empty state before setLoadingState first
     * runs.
     */
    private val loadingState: MutableLiveData<Pair<Int?, Boolean?>> by lazy { MutableLiveData<Pair<Int?, Boolean?>>(Pair(null, null)) }
    /** The page being loaded and whether a load is running (not the base screen's loading view state). */
    val pageLoadingState: LiveData<Pair<Int?, Boolean?>>
        get() = loadingState
    private val tagNameSource = MutableLiveData<String>()
    /**
     * Same instance as tagNameSource but exposed as mutable, so writing to it directly acts like
     * setTagName and rebuilds pagedTagList.
     */
    val tagName: MutableLiveData<String> = tagNameSource
    private val pageIndexSource = MutableLiveData<Int>()
    private var dataSource: BiteSizedContentDescriptionDataSource? = null
    val pageIndex: LiveData<Int> = pageIndexSource

    /**
     * Every tag value, even the same tag set again, discards the previous paged list and builds a
     * fresh one that starts again at the first page; a null tag maps to AbsentLiveData instead.
     */
    val pagedTagList: LiveData<PagedList<BiteSizedContentTagListDataResponse>> =
        tagName.switchMap {
            if (it == null) {
                AbsentLiveData.create()
            } else {
                createPagedTagList()
            }
        }

    /**
     * Empty or whitespace-only tags such as "  " become null, so the request's where.tag is null
     * rather than blank.
     */
    private fun nullIfBlank(str: String?): String? {
        return if (str.isNullOrBlank()) {
            null
        } else {
            str
        }
    }

    private fun createPagedTagList(): LiveData<PagedList<BiteSizedContentTagListDataResponse>> {
        // A page size of 10 matches the request limit, and a prefetch distance of 3 asks for the
        // next page once the user is within 3 items of the end; without placeholders the list
        // holds only loaded items.
        val config = PagedList.Config.Builder()
            .setPageSize(10)
            .setPrefetchDistance(3)
            .setEnablePlaceholders(false)
            .build()

        val dataSourceFactory =
            object : DataSource.Factory<Int, BiteSizedContentTagListDataResponse>() {
                // Runs for the first load and again after each invalidation, reading tagName at
                // that moment; the skip set here is replaced inside the data source by its own
                // loaded count.
                override fun create(): DataSource<Int, BiteSizedContentTagListDataResponse> {
                    return BiteSizedContentDescriptionDataSource(
                        BiteSizedContentTagListRequest(
                            limit = 10,
                            skip = pagedTagList.value?.size ?: 0,
                            where = BiteSizedContentTagListWhereRequest(
                                tag = nullIfBlank(
                                    tagName.value
                                )
                            ),
                            order = listOf("createdAt DESC")
                        ),
                        repository,
                        viewModelScope,
                        disposables
                    ).also { dataSource = it }
                }
            }
        return LivePagedListBuilder(dataSourceFactory, config).build()
    }

    fun setLoadingState(progress: Int?, isLoading: Boolean) {
        loadingState.value = Pair(progress, isLoading)
    }
    private val singleTagResponseSource = MutableLiveData<SingleBiteSizedContentTagListResponse>()
    val singleTagResponse: LiveData<SingleBiteSizedContentTagListResponse> = singleTagResponseSource

    /**
     * Shows the base loading view, fetches on the io scheduler and delivers on the main thread;
     * success hides the loading view and publishes only non-null responses, while errors go to
     * handleError.
     */
    fun fetchSingleTag(biteSizeID: String) {
        loadingRelay.accept(LoadingViewState(true))
        disposables.add(
            repository.fetchSingleTagList(biteSizeID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    loadingRelay.accept(LoadingViewState(false))
                    it?.let {
                        singleTagResponseSource.value = it
                    }
                }, {
                    handleError(it)
                })
        )
    }

    fun setTagName(tagName: String) {
        tagNameSource.value = tagName
    }


    /**
     * Only stores the index for observers of pageIndex; nothing here loads data from it.
     */
    fun setPageIndex(index: Int) {
        pageIndexSource.value = index
    }
}
