/*
 * Runs the first start of the app against a content backend: the splash shows the countries, the
 * member taps the second one, then taps the second of its languages. The choice must be stored in
 * prefs, the member marked onboarded and SplashActivity started again. Rows are matched by
 * position, so the server's order of countries and languages decides what is picked.
 */
package com.ixdaro.ecommerce.country

import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.ContentBackend
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.splash.SplashActivity
import com.ixdaro.ecommerce.common.splash.idleUntil
import com.ixdaro.ecommerce.common.splash.launcherIntent
import com.ixdaro.ecommerce.common.splash.prefs
import com.ixdaro.ecommerce.language.ChangeLanguageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** On the first start the member picks a country, then one of its languages; the app keeps both and starts again in them (job 3). */
@RunWith(RobolectricTestRunner::class)
class CountryLanguageChoiceTest {
    /**
     * Serves the countries and languages the splash screen loads.
     */
    @get:Rule
    val backend = ContentBackend()

    @Test
    fun firstStartCountryAndLanguageChoiceIsStoredAndRestartsTheApp() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcherIntent()).setup().get()
        idleUntil("the country choice") { splash.currentFragment is ChangeCountryFragment }
        val countries = splash.findViewById<RecyclerView>(R.id.rvCountry)
        // Waits for exactly two rows, so no click lands on a list that is only partly bound.
        idleUntil("the countries") { countries.childCount == 2 }
        // Blank texts in the rows are dropped before comparing names.
        assertEquals(listOf("India", "United Arab Emirates"), backend.texts(countries).filter { it.isNotBlank() })
        // Position 1 is the United Arab Emirates.
        countries.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        // the UAE has two languages (English, Arabic: the server's order): the member picks Arabic
        idleUntil("the language choice") { splash.currentFragment is ChangeLanguageFragment }
        val languages = splash.findViewById<RecyclerView>(R.id.rvLanguage)
        idleUntil("the languages") { languages.childCount == 2 }
        languages.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        // The country is stored by its dialling code and the language by its code; the vendor code
        // follows from the chosen country.
        assertEquals("+971", prefs.selectedCountry)
        assertEquals("ar", prefs.selectedLanguage)
        assertEquals("ixd-ae", prefs.vendorCode)
        assertTrue(prefs.isUserOnboarded)
        // The app restarts by launching SplashActivity again with the new country and language.
        assertEquals(SplashActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }
}
