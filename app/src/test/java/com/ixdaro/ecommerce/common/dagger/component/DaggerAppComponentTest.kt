package com.ixdaro.ecommerce.common.dagger.component

import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.product.offers.OffersFragment
import com.ixdaro.ecommerce.product.offers.OffersViewModel
import com.ixdaro.ecommerce.product.search.viewmodel.ProductSearchViewModel
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 1 (start): the graph App builds fills a screen's members, and the view-model factory it
 * hands the screen makes view models whose injected members come from the same singletons.
 */
@RunWith(RobolectricTestRunner::class)
class DaggerAppComponentTest {

    @Test
    fun screenAndItsViewModelsShareTheGraphSingletons() {
        val fragment = OffersFragment()
        App.appComponent.inject(fragment)

        // Remote config is a singleton: the base field, the screen's own field and the field the
        // search view model gets through its factory are one object.
        assertSame(fragment.firebaseRemoteConfig, fragment.remoteConfig)
        val search = fragment.viewModelFactory.create(ProductSearchViewModel::class.java)
        assertSame(fragment.firebaseRemoteConfig, search.firebaseRemoteConfig)

        // View models are not scoped: each request makes a new one, each with the one Gson.
        val first = fragment.viewModelFactory.create(OffersViewModel::class.java)
        val second = fragment.viewModelFactory.create(OffersViewModel::class.java)
        assertNotSame(first, second)
        assertSame(first.gson, second.gson)
    }
}
