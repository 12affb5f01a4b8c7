package com.ixdaro.ecommerce.common.utility.remoteconfig

import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.ixdaro.ecommerce.common.app.App
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's remote config, as App's graph injects it, starts from the defaults the app ships
 * (res/xml/remote_config_defaults.xml); an activated value replaces its default.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigDefaultsTest {

    @Test
    fun shippedDefaultsReachTheAppAndActivatedValuesReplaceThem() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // as the manifest's FirebaseInitProvider does on a device
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:0:android:0").setProjectId("local").build())
        }
        val config = app.firebaseRemoteConfig

        assertEquals("home", config.getHome())
        assertEquals("[]", config.getVersionCodeList())
        // widget groups default to an empty object, so a widget without its own key has no slug
        assertEquals("", config.getGridWidgetSlug())

        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().setValue("wgHome", "festive")
        try {
            assertEquals("festive", config.getHome())
        } finally {
            com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().setValue("wgHome", "home")
        }
    }
}
