/*
 * A bundled Guava CacheLoader that, on a cache miss for a BeautyMode, builds its
 * ConfigurationBuilder through the owner's createConfigurationBuilder. The forceRefresh flag is
 * fixed when the loader is made, so every load from one cache uses the same flag.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.thirdparty.com.google.common.cache.CacheLoader;

class ApplyEffectCtrl$1 extends CacheLoader<BeautyMode, ApplyEffectCtrl.ConfigurationBuilder> {
    final /* synthetic */ ApplyEffectCtrl this$0;
    final /* synthetic */ boolean val$forceRefresh;

    ApplyEffectCtrl$1(ApplyEffectCtrl applyEffectCtrl, boolean z) {
        this.this$0 = applyEffectCtrl;
        this.val$forceRefresh = z;
    }

    @Override
    public ApplyEffectCtrl.ConfigurationBuilder load(BeautyMode beautyMode) {
        return this.this$0.createConfigurationBuilder(beautyMode, this.val$forceRefresh);
    }
}
