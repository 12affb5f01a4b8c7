/*
 * A Runnable that holds an eye shadow configuration, a builder and a face id. When run, it calls
 * applySetting for that face. It holds no color, so what gets applied comes from the builder's
 * stored setting.
 */
package com.renvivel.perfectlib.makeupcam.camera;

class ApplyEffectCtrl$EyeShadowConfiguration$1 implements Runnable {
    final /* synthetic */ ApplyEffectCtrl.EyeShadowConfiguration this$1;
    final /* synthetic */ ApplyEffectCtrl.ConfigurationBuilder val$builder;
    final /* synthetic */ int val$faceId;

    ApplyEffectCtrl$EyeShadowConfiguration$1(ApplyEffectCtrl.EyeShadowConfiguration applyEffectCtrl$EyeShadowConfiguration, ApplyEffectCtrl.ConfigurationBuilder configurationBuilder, int i) {
        this.this$1 = applyEffectCtrl$EyeShadowConfiguration;
        this.val$builder = configurationBuilder;
        this.val$faceId = i;
    }

    @Override
    public void run() {
        // The builder and face id are the ones fixed at construction, whenever this runs.
        this.this$1.applySetting(this.val$builder, this.val$faceId);
    }
}
