/*
 * Loads knowledge base questions for a category key in two steps and publishes loading, error or
 * success states through questions. It first fetches the category to get its id, then fetches that
 * category's questions. Each Rx repository call is wrapped as a suspend function, so the two
 * requests run one after the other inside viewModelScope.
 */
package com.ixdaro.ecommerce.knowledgebase.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.knowledgebase.KnowledgebaseRepository
import com.ixdaro.ecommerce.v2.KnowledgeBaseDataModel
import com.ixdaro.ecommerce.v2.KnowledgeBaseQuestionModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class KnowledgeBaseViewModel @Inject constructor(
    private val knowledgeBaseRepository: KnowledgebaseRepository
) : BaseViewModel() {

    private val _questions: MutableLiveData<Result<List<KnowledgeBaseQuestionModel>>> =
        MutableLiveData()
    val questions: LiveData<Result<List<KnowledgeBaseQuestionModel>>> = _questions

    /**
     * The Rx subscription is tracked in disposables, and its success or failure resumes the
     * coroutine once. Results are observed on the main thread, so the caller continues there.
     */
    private suspend fun getGamificationFAQs(catId: String): Result<List<KnowledgeBaseQuestionModel>> {
        return suspendCoroutine { continuation ->
            disposables.add(
                knowledgeBaseRepository.fetchQuestionBase(catId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // A missing question list becomes an empty list, so success never carries
                        // null here.
                        continuation.resume(Result.success(it.responseDataCategory.orEmpty()))
                    }, { e ->
                        continuation.resume(Result.error(NetworkUtil.getErrorMessage(e)))
                    })
            )
        }
    }

    private suspend fun getGamificationCategory(catKey: String): Result<KnowledgeBaseDataModel> {
        return suspendCoroutine { continuation ->
            disposables.add(
                knowledgeBaseRepository.fetchKnowledgeBaseData(catKey)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        continuation.resume(Result.success(it))
                    }, { e ->
                        continuation.resume(Result.error(NetworkUtil.getErrorMessage(e)))
                    })
            )
        }
    }

    fun fetchKnowledgeBaseGameCategory(key: String) {
        // Loading is set synchronously before the coroutine starts, so observers see it before any
        // result.
        _questions.setValue(Result.loading(null))
        viewModelScope.launch {
            try {
                // The await comes straight after async, so the category request finishes before
                // the questions request begins. A failed fetch returns an error Result rather than
                // throwing.
                val gameCategory = async { getGamificationCategory(key) }.await()
                // A failed category fetch gives null data, so catId falls back to "" and the flow
                // posts "No data found" instead of the network error.
                val catId = gameCategory.data?.responseDataCategory?.catId ?: ""
                if (catId.isBlank()) {
                    _questions.setValue(Result.error("No data found"))
                } else {
                    val gameFAQs = async { getGamificationFAQs(catId) }.await()
                    // Any failure of the questions fetch is not posted as an error. It becomes a
                    // success with an empty list whenever its Result has no data.
                    _questions.setValue(Result.success(gameFAQs.data ?: emptyList()))
                }
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
                // Only exceptions thrown inside the coroutine reach here. A missing message is
                // posted as an empty error string.
                _questions.setValue(Result.error(e.message ?: ""))
            }
        }
    }

}
