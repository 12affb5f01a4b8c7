/*
 * Exposes blog search results to the UI. fetchBlogsFromQuery hands the query, page and index to
 * BlogsSearchRepository with two callbacks: one pushes the result list into one LiveData and the
 * other pushes the result count into another. onCleared disposes the repository.
 */
package com.ixdaro.ecommerce.product.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.product.search.repository.BlogsSearchRepository
import com.ixdaro.ecommerce.v2.product.models.Product
import javax.inject.Inject

class BlogsSearchViewModel @Inject constructor(private val blogsSearchRepository: BlogsSearchRepository) :
	ViewModel() {

	private val blogsResult: MutableLiveData<Result<List<Product>>> = MutableLiveData()

	val blogsResultLiveData: LiveData<Result<List<Product>>>
		get() = blogsResult

	private val resultCount: MutableLiveData<Int> = MutableLiveData()

	val resultCountLiveData: LiveData<Int>
		get() = resultCount

	override fun onCleared() {
		blogsSearchRepository.dispose()
		super.onCleared()
	}

	fun fetchBlogsFromQuery(query: String, page: Int, searchIndex: String) =
		blogsSearchRepository.search(query, page, searchIndex, {
			// LiveData.setValue throws when called off the main thread, so the repository must
			// invoke both callbacks on it.
			blogsResult.value = it
		}, {
			resultCount.value = it
		})
}
