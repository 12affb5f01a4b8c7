/*
 * Loads InitResponse objects built from JSON into the SdkPreferences singleton and checks the
 * feature gates and trial flags that follow. response() builds an ok reply with all three domains,
 * nesting an optional period object under sdkSetting.period. period() makes one start and end pair
 * in milliseconds. Each setInitResponse replaces the reply that later checks read.
 */
package com.renvivel.perfectlib.ymk.kernelctrl.preference;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renvivel.common.PfCommons;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.task.InitResponse;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The licence check the SDK init rests on: features and the trial pass only on a saved licence
 * period that covers now; without one nothing passes.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkLicenceTest {

    /**
     * One day in milliseconds, the unit of System.currentTimeMillis(): 24 × 60 × 60 × 1000 =
     * 86,400,000. The 24L keeps the product in long.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Before
    public void setUp() {
        PfCommons.init(RuntimeEnvironment.getApplication(), Collections.<String>emptyList());
    }

    private static InitResponse response(JSONObject period) throws Exception {
        JSONObject json = new JSONObject()
                .put("status", "OK")
                .put("testbeddomain", "t")
                .put("productiondomain", "p")
                .put("heServerDomain", "h");
        // A null period leaves sdkSetting out of the reply entirely, which is the licence-free
        // case the first test uses.
        if (period != null) {
            json.put("sdkSetting", new JSONObject().put("period", period));
        }
        return new InitResponse(json.toString());
    }

    private static JSONObject period(long start, long end) throws Exception {
        return new JSONObject().put("startDate", start).put("endDate", end);
    }

    @Test
    public void withoutALicenceNothingPasses() throws Exception {
        SdkPreferences prefs = SdkPreferences.getInstance();
        prefs.onSdkInitialized();
        prefs.prepareLicenseCheck();
        assertFalse(prefs.isSdkAuthorized());

        prefs.setInitResponse(response(null));
        assertTrue(prefs.hasInitResponse());
        // A reply is held, yet getInitData gives null when that reply carried no sdkSetting.
        assertNull(prefs.getInitData());
        assertTrue(prefs.isTrialPeriodExpired());
        assertFalse(prefs.isCameraMakeupEnabled());
        assertFalse(prefs.isNailLiveEnabled());
        assertFalse(prefs.isSharpenOrReshapeEnabled());
    }

    @Test
    public void onlyCurrentPeriodsEnableTheirFeatures() throws Exception {
        SdkPreferences prefs = SdkPreferences.getInstance();
        long now = System.currentTimeMillis();
        prefs.setInitResponse(response(new JSONObject()
                .put("makeup", period(now - DAY, now + DAY))
                .put("nail", period(now - 2 * DAY, now - DAY))));
        assertFalse(prefs.isInitResponseOutdated());
        assertFalse(prefs.isTrialPeriodExpired());
        // makeup spans yesterday to tomorrow, so both makeup gates open. nail ran from two days
        // ago to yesterday and has ended, so both nail gates stay shut. Hair colour has no period
        // and stays off.
        assertTrue(prefs.isCameraMakeupEnabled());
        assertTrue(prefs.isPhotoMakeupEnabled());
        assertFalse(prefs.isNailLiveEnabled());
        assertFalse(prefs.isNailPhotoEnabled());
        assertFalse(prefs.isCameraHairColorEnabled());

        // A licence that has not started yet is no current licence.
        prefs.setInitResponse(response(new JSONObject().put("makeup", period(now + DAY, now + 2 * DAY))));
        // The new reply replaces the earlier one, so the makeup period that covered now is gone.
        assertTrue(prefs.isTrialPeriodExpired());
    }
}
