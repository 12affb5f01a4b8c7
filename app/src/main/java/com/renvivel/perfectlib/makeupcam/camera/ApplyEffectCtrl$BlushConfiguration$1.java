/*
 * A Runnable that holds a blush configuration, a builder, a face id and a makeup color. When run,
 * it calls applyColor with them, so the color change can be handed to anything that runs
 * Runnables.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;

class ApplyEffectCtrl$BlushConfiguration$1 implements Runnable {
    final /* synthetic */ ApplyEffectCtrl.BlushConfiguration this$1;
    final /* synthetic */ ApplyEffectCtrl.ConfigurationBuilder val$builder;
    final /* synthetic */ YMKPrimitiveData.MakeupColor val$color;
    final /* synthetic */ int val$faceId;

    /**
     * The constructor takes the face id before the color, the same order applyColor takes them.
     */
    ApplyEffectCtrl$BlushConfiguration$1(ApplyEffectCtrl.BlushConfiguration applyEffectCtrl$BlushConfiguration, ApplyEffectCtrl.ConfigurationBuilder configurationBuilder, int i, YMKPrimitiveData.MakeupColor makeupColor) {
        this.this$1 = applyEffectCtrl$BlushConfiguration;
        this.val$builder = configurationBuilder;
        this.val$faceId = i;
        this.val$color = makeupColor;
    }

    @Override
    public void run() {
        this.this$1.applyColor(this.val$builder, this.val$faceId, this.val$color);
    }
}
