/*
 * A bundled Guava CacheLoader that makes a new, empty Setting the first time the builder's
 * per-face cache is asked for a given face id.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import com.renvivel.thirdparty.com.google.common.base.Preconditions;
import com.renvivel.thirdparty.com.google.common.cache.CacheLoader;

class ApplyEffectCtrl$ConfigurationBuilder$1 extends CacheLoader<Integer, ApplyEffectCtrl.Setting> {
    final /* synthetic */ ApplyEffectCtrl.ConfigurationBuilder this$0;

    ApplyEffectCtrl$ConfigurationBuilder$1(ApplyEffectCtrl.ConfigurationBuilder configurationBuilder) {
        this.this$0 = configurationBuilder;
    }

    @Override
    public ApplyEffectCtrl.Setting load(Integer num) throws Exception {
        // The face id must lie within the supported face count
        Preconditions.checkElementIndex(num, this.this$0.params.maxFaceCount);
        return new ApplyEffectCtrl.Setting();
    }
}
