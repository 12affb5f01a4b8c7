/*
 * Declares the four remote calls the app's repository forwards to its remote store, each returning
 * an RxJava 2 stream: affiliate link generation, the country list, a page of a subcategory's
 * products and a page's details.
 */
package com.ixdaro.ecommerce.common.data

import com.ixdaro.ecommerce.common.response.CountryData
import com.ixdaro.ecommerce.common.response.product.subcategory.ProductListingOfSubcategoryResponse
import com.ixdaro.ecommerce.product.request.RequestGenerateAffiliateURL
import com.ixdaro.ecommerce.product.response.glammstudio.PageDetails
import com.ixdaro.ecommerce.product.response.user.ResponseGetUserDetails
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

/** The calls the app's own data store answers. */
interface AppDataStore {

    fun getAffiliateUrl(url: RequestGenerateAffiliateURL?): Observable<ResponseGetUserDetails>

    fun getCountries(): Observable<List<CountryData>>

    /**
     * productSkip counts products, not pages: AppRepository passes page * pageSize, so page 2 at
     * 20 per page skips 40.
     */
    fun getProductListingOfSubcategory(slug: String?, parentSlug: String?, productLimit: Int, productSkip: Int): Single<ProductListingOfSubcategoryResponse>

    fun getPageDetails(pageCategoryId: Long, skip: Int): Flowable<PageDetails>
}
