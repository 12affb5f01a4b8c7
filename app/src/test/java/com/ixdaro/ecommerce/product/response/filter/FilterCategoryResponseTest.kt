package com.ixdaro.ecommerce.product.response.filter

import com.ixdaro.ecommerce.v2.cart.models.CmsResponse
import com.ixdaro.ecommerce.v2.cart.models.ContentResponse
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A filter category (or brand) is labelled in the PLP filter with the name of its first cms entry.
 */
class FilterCategoryResponseTest {

    @Test
    fun labelIsTheFirstCmsEntrysName() {
        val brand = FilterCategoryResponse(
            cms = listOf(
                CmsResponse(content = ContentResponse(name = "Matte Lipsticks")),
                CmsResponse(content = ContentResponse(name = "Other"))
            )
        )

        assertEquals("Matte Lipsticks", brand.cmsContent)
    }

    @Test
    fun labelIsEmptyWithoutCms() {
        assertEquals("", FilterCategoryResponse().cmsContent)
        assertEquals("", FilterCategoryResponse(cms = listOf(CmsResponse())).cmsContent)
    }
}
