/*
 * Covers the parts of SkinCare3RecommendationHandler that run without a network. buildAnalysisJson
 * turns a list of SkinAnalysisData into a JSON string, which the shared Gson parses back so the
 * keys can be checked. RecommendationSetting is deserialized from JSON, and toProductIdSet expands
 * its product-id string. The singleton's getRecommendedProducts is called with data that carries
 * nothing, and the test checks which callback it reached before returning.
 */
package com.renvivel.perfectlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renvivel.common.gson.GsonHelper;
import com.renvivel.thirdparty.com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the skin-care recommendation rests on: the analysis scores handed to the script under
 * the script's own key names, the product ids a recommendation setting names, and the refusal of
 * a request that carries no skin-care data.
 */
@RunWith(RobolectricTestRunner.class)
public class SkinCareRecommendationRulesTest {

    @Test
    public void analysisScoresUseTheScriptKeyNames() {
        // The input names age_spot and dark_circle must come out as spot and darkCircle, while
        // wrinkle keeps its name.
        final String json = SkinCare3RecommendationHandler.buildAnalysisJson(Arrays.asList(
                new SkinAnalysisData("age_spot", 40),
                new SkinAnalysisData("dark_circle", 70),
                new SkinAnalysisData("wrinkle", 55)));
        final JsonObject object = GsonHelper.gson.fromJson(json, JsonObject.class);

        // Exactly three keys, so no score is dropped or doubled.
        assertEquals(3, object.size());
        assertEquals(40, object.get("spot").getAsInt());
        assertEquals(70, object.get("darkCircle").getAsInt());
        assertEquals(55, object.get("wrinkle").getAsInt());
    }

    @Test
    public void settingProductIdsAreDistinctStringsInOrder() {
        // productIds is a JSON array encoded inside a string value, which toProductIdSet parses.
        final SkinCare3RecommendationHandler.RecommendationSetting setting = GsonHelper.gson.fromJson(
                "{\"productIds\":\"[12,7,12]\",\"scriptPath\":\"https://example.com/r.js\"}",
                SkinCare3RecommendationHandler.RecommendationSetting.class);

        // [12,7,12] yields "12" then "7": numbers become strings, the repeated 12 is dropped, and
        // first-seen order is kept.
        assertEquals(Arrays.asList("12", "7"), new ArrayList<>(setting.toProductIdSet()));
        assertEquals("https://example.com/r.js", setting.scriptPath);
    }

    @Test
    public void settingWithoutProductIdsNamesNone() {
        final SkinCare3RecommendationHandler.RecommendationSetting setting = GsonHelper.gson.fromJson(
                "{\"productIds\":\"null\"}", SkinCare3RecommendationHandler.RecommendationSetting.class);

        assertTrue(setting.toProductIdSet().isEmpty());
    }

    @Test
    public void requestWithoutSkinCareDataFails() {
        final List<Throwable> failures = new ArrayList<>();
        final List<List<Object>> results = new ArrayList<>();
        // An anonymous RecommendationData with no members and a null second argument. The lists
        // are checked right after the call, so the failure must be delivered synchronously.
        SkinCare3RecommendationHandler.getInstance().getRecommendedProducts(new RecommendationData() {
        }, null, new RecommendationHandler.GetRecommendedProductsCallback<Object>() {
            @Override
            public void onSuccess(List<Object> result) {
                results.add(result);
            }

            @Override
            public void onFailure(Throwable cause) {
                failures.add(cause);
            }
        });

        assertTrue(results.isEmpty());
        assertEquals(1, failures.size());
        // An IllegalArgumentException with a message but no cause: the handler raises it itself
        // instead of wrapping some other error.
        assertTrue(failures.get(0) instanceof IllegalArgumentException);
        assertNotNull(failures.get(0).getMessage());
        assertNull(failures.get(0).getCause());
    }
}
