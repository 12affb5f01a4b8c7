/*
 * Holds scratch card screen state: a paged list that grows with each page, a single card detail,
 * and a scratch-and-win config read from preferences at construction. loadScratchCards uses the
 * count of loaded cards as the skip offset; the result handler appends the page and records the
 * server's total. hasMoreScratchCards uses both values to decide whether another page can be
 * requested. The list and detail are exposed as Resource LiveData, and requests are added to the
 * base disposables.
 */
package com.ixdaro.ecommerce.scratchcard.viewmodel

import android.text.SpannableString

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.DateUtil
import com.ixdaro.ecommerce.common.utility.livedatautil.Resource
import com.ixdaro.ecommerce.scratchcard.data.repository.ScratchCardRepository
import com.ixdaro.ecommerce.v2.scratchcard.models.ScratchAndWinConfigModel
import com.ixdaro.ecommerce.v2.scratchcard.models.ScratchCardBaseModel
import com.ixdaro.ecommerce.v2.scratchcard.models.ScratchCardModel

import javax.inject.Inject

class ScratchCardViewModel @Inject constructor(
    private val scratchCardRepository: ScratchCardRepository,
    private val mPrefs: SharedPreferencesManager
) : BaseViewModel(){

    /**
     * Starts in the loading state, so observers show progress before the first request is sent.
     */
    private val _scratchCardsLiveData = MutableLiveData<Resource<List<ScratchCardModel>>>(Resource.loading(true))
    val scratchCardsLiveData: LiveData<Resource<List<ScratchCardModel>>>
        get() = _scratchCardsLiveData
    private val _scratchCardLiveData = MutableLiveData<Resource<ScratchCardModel>>()
    val scratchCardLiveData: LiveData<Resource<ScratchCardModel>>
        get() = _scratchCardLiveData
    /**
     * Grows across pages, and its size is the next skip offset.
     */
    val scratchCards = arrayListOf<ScratchCardModel>()
    /**
     * Taken from the server's count; it is 0 when the count is missing, which stops further
     * paging.
     */
    var totalCount = 0
    /**
     * Set only by a LOADING result and cleared by an ERROR or SUCCESS result.
     */
    var loading = false
    val scratchAndWinConfig: ScratchAndWinConfigModel
    var selectedIndex = -1
    var pendingIndex = -1

    init {
        // A missing or blank preference yields a default config. A malformed string makes fromJson
        // throw, which aborts construction.
        var scratchAndWinString = mPrefs.getStringOrDefault("scratchAndWin", "")
        scratchAndWinConfig = if (scratchAndWinString.isNotBlank()) {
            gson.fromJson(scratchAndWinString, ScratchAndWinConfigModel::class.java)
        } else {
            ScratchAndWinConfigModel()
        }
    }

    private fun handleScratchCardsResult(result:Result<ScratchCardBaseModel>?) {
        when(result?.status){
            Result.Status.LOADING -> {
                loading = true
            }
            Result.Status.ERROR -> {
                _scratchCardsLiveData.value = Resource.error(result.message.orEmpty())
                loading = false
            }
            Result.Status.SUCCESS -> {
                (result.data as ScratchCardBaseModel?)?.let {
                    totalCount = it.count ?: 0
                    if(!it.data.isNullOrEmpty()){
                        // The whole page is appended to the list, but observers receive only this
                        // page's items, so a consumer must accumulate them itself.
                        scratchCards.addAll(it.data as ArrayList<ScratchCardModel>)
                    }
                    _scratchCardsLiveData.value = Resource.success(it.data.orEmpty())
                }
                loading = false
            }
            else -> {}
        }
    }

    private fun handleScratchCardResult(result:Result<ScratchCardModel>?) {
        when(result?.status){
            Result.Status.ERROR -> {
                _scratchCardLiveData.value = Resource.error(result.message.orEmpty())
            }
            Result.Status.SUCCESS -> {
                result.data?.let {
                    _scratchCardLiveData.value = Resource.success(it)
                } ?: kotlin.run {
                    _scratchCardLiveData.value = Resource.error("No data found")
                }
            }
            else -> {}
        }
    }

    // Requests the next page, skipping the cards already loaded.
    fun loadScratchCards() {
        _scratchCardsLiveData.value = Resource.loading(true)
        disposables.add(scratchCardRepository.getScratchCards(mPrefs.getConsumerId().orEmpty(), scratchCards.size) {
            handleScratchCardsResult(it)
        })
    }

    fun loadScratchCard(scId: String, memberId: String) {
        _scratchCardLiveData.value = Resource.loading(true)
        disposables.add(scratchCardRepository.getScratchCard(memberId, scId) {
            handleScratchCardResult(it)
        })
    }

    fun hasMoreScratchCards(): Boolean{
        // For example, with 20 loaded and a total of 35 it returns true; with 35 loaded, or while
        // a request is marked loading, it returns false.
        return !loading && scratchCards.size < totalCount
    }

    fun formatExpiryMessage(expiryDate: String, placeHolder: String, placeHolderKey: String): SpannableString {
        // The input must match this UTC timestamp pattern. The suffix is placed inside quotes in
        // the output pattern, so the day prints with its ordinal ending.
        val dateSuffix = DateUtil.getDayOfMonthSuffix(expiryDate,"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        val date = DateUtil.formatDate(expiryDate,"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd'$dateSuffix' MMM yyyy")
        // An unparseable date yields an empty string in the placeholder rather than a failure.
        return mPrefs.formatSpannable(placeHolderKey, Pair(placeHolder, Pair(date.orEmpty(), true)))
    }

}
