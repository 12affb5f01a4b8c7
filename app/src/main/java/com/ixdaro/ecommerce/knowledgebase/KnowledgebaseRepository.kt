/*
 * Forwards knowledge-base requests to V2RemoteDataStore and returns its RxJava Singles as they
 * are. One call fetches data by key, the other fetches questions by category id.
 */
package com.ixdaro.ecommerce.knowledgebase

import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.v2.KnowledgeBaseDataModel
import com.ixdaro.ecommerce.v2.KnowledgeBaseQuestionBaseModel

import io.reactivex.Single

import javax.inject.Inject

class KnowledgebaseRepository @Inject constructor(private val remoteDataStore: V2RemoteDataStore) {
    fun fetchKnowledgeBaseData(key:String): Single<KnowledgeBaseDataModel> {
        return remoteDataStore.getKnowledgeBase(key)
    }

    fun fetchQuestionBase(catId:String): Single<KnowledgeBaseQuestionBaseModel> {
        return remoteDataStore.getKnowledgeBaseQuestions(catId)
    }

}
