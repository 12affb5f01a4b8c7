/*
 * Carries the ShadeFinderResponse type for Gson decoding in RecommendCacheStrategy.load; the
 * constructor argument is not stored.
 */
package com.renvivel.perfectlib.ph.utility.networkcache;

import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.shadefinder.recommend.ShadeFinderResponse;
import com.renvivel.thirdparty.com.google.gson.reflect.TypeToken;

class ShadeFinderRecommendTypeToken extends TypeToken<ShadeFinderResponse> {

    ShadeFinderRecommendTypeToken(CacheHandlers.RecommendCacheStrategy strategy) {
    }
}
