/*
 * Fetches scratch cards over Retrofit with RxJava: a page of cards selected by a JSON filter with
 * a limit and a skip offset, or one card by its id. Both calls subscribe on the io scheduler,
 * deliver on the main thread, retry through the base class's addRetryFunction, and report through
 * a Consumer of Result. The caller owns the returned Disposable and must dispose of it. A list
 * reply whose inner data is null is reported as the error "No data found".
 */
package com.ixdaro.ecommerce.scratchcard.data.repository

import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.data.remote.BaseDataStore
import com.ixdaro.ecommerce.product.response.ApiResponseProduct
import com.ixdaro.ecommerce.scratchcard.data.ScratchCardDataStore
import com.ixdaro.ecommerce.scratchcard.data.ScratchCardServices
import com.ixdaro.ecommerce.v2.scratchcard.models.ScratchCardBaseModel
import com.ixdaro.ecommerce.v2.scratchcard.models.ScratchCardModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Retrofit

class ScratchCardRepository @Inject constructor(
    private val retrofitClient : Retrofit
): BaseDataStore(), ScratchCardDataStore {

    /**
     * Fixed page size sent as "limit" on every list request.
     */
    private val pageSize = 10

    /**
     * Builds the JSON string from the map; any key that put rejects is logged and left out. For
     * example, limit 10 and skip 20 give an object with "limit":10 and "skip":20. Key order
     * follows HashMap iteration.
     */
    private fun toJsonString(map: HashMap<String, Any>): String {
        val jsonObject = JSONObject()
        for (key in map.keys) {
            try {
                jsonObject.put(key, map[key])
            }catch (ex: JSONException){
                ExceptionLogger.logException(ex)
            }
        }
        return jsonObject.toString()
    }

    private fun handleListResponse(result: Consumer<Result<ScratchCardBaseModel>>, t: ApiResponseProduct<ScratchCardBaseModel>){
        // Checks the nested list, not just the response envelope, so an empty envelope becomes an
        // error.
        if (t.data.data != null) {
            result.accept(Result.success(t.data))
        } else {
            result.accept(Result.error("No data found"))
        }
    }

    private fun handleListError(result: Consumer<Result<ScratchCardBaseModel>>, e: Throwable){
        // Only the message is passed on; it is empty when the throwable has none.
        result.accept(Result.error(e.message.orEmpty()))
    }

    override fun getScratchCards(memberId: String, skip: Int, result: Consumer<Result<ScratchCardBaseModel>>): Disposable{
        val hm = hashMapOf<String, Any>()
        hm["limit"] = pageSize
        // skip is an offset, not a page number. For example, skip 20 with limit 10 asks for cards
        // 21 to 30.
        hm["skip"] = skip
        return retrofitClient.create(ScratchCardServices::class.java)
            .getScratchCards(memberId, toJsonString(hm).orEmpty())
            .retryWhen(addRetryFunction())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                handleListResponse(result,it)
            },{
                handleListError(result,it)
            })
    }

    private fun handleSingleResponse(result: Consumer<Result<ScratchCardModel>>, t: ApiResponseProduct<ScratchCardModel>){
        // There is no null check here; the view model turns a success with null data into an
        // error.
        result.accept(Result.success(t.data))
    }

    private fun handleSingleError(result: Consumer<Result<ScratchCardModel>>, e: Throwable){
        result.accept(Result.error(e.message.orEmpty()))
    }

    override fun getScratchCard(memberId: String, scratchCardId: String, result: Consumer<Result<ScratchCardModel>>): Disposable{
        return retrofitClient.create(ScratchCardServices::class.java)
            .getScratchCard(memberId,scratchCardId)
            .retryWhen(addRetryFunction())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                handleSingleResponse(result, it)
            },{
                handleSingleError(result, it)
            })
    }

}
