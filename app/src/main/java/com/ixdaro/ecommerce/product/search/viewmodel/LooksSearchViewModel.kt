/*
 * Exposes look search results to the UI. fetchLooksFromQuery hands the query, page and index to
 * LooksSearchRepository with two callbacks: one pushes the result list into one LiveData and the
 * other pushes the total count into another. onCleared disposes the repository.
 */
package com.ixdaro.ecommerce.product.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.product.search.repository.LooksSearchRepository
import com.ixdaro.ecommerce.v2.product.models.Product
import javax.inject.Inject

class LooksSearchViewModel @Inject constructor(private val looksSearchRepository: LooksSearchRepository) :
	ViewModel() {

	private val looksResult: MutableLiveData<Result<List<Product>>> = MutableLiveData()

	val looksResultLiveData: LiveData<Result<List<Product>>>
		get() = looksResult

	private val resultCount: MutableLiveData<Int> = MutableLiveData()

	val resultCountLiveData: LiveData<Int>
		get() = resultCount

	override fun onCleared() {
		looksSearchRepository.dispose()
		super.onCleared()
	}

	fun fetchLooksFromQuery(query: String, page: Int, searchIndex: String) =
		looksSearchRepository.search(query, page, searchIndex, {
			// setValue is used rather than postValue, so these callbacks must arrive on the main
			// thread or LiveData throws.
			looksResult.value = it
		}, {
			resultCount.value = it
		})
}
