/*
 * A Runnable that holds an eyeliner configuration, a builder, a face id and a makeup color. When
 * run, it calls applyColor with them, so one face's liner color change can be deferred to whatever
 * runs it.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;

class ApplyEffectCtrl$EyeLinerConfiguration$1 implements Runnable {
    final /* synthetic */ ApplyEffectCtrl.EyeLinerConfiguration this$1;
    final /* synthetic */ ApplyEffectCtrl.ConfigurationBuilder val$builder;
    final /* synthetic */ YMKPrimitiveData.MakeupColor val$color;
    final /* synthetic */ int val$faceId;

    /**
     * The face id is stored before the color, the same order applyColor takes them.
     */
    ApplyEffectCtrl$EyeLinerConfiguration$1(ApplyEffectCtrl.EyeLinerConfiguration applyEffectCtrl$EyeLinerConfiguration, ApplyEffectCtrl.ConfigurationBuilder configurationBuilder, int i, YMKPrimitiveData.MakeupColor makeupColor) {
        this.this$1 = applyEffectCtrl$EyeLinerConfiguration;
        this.val$builder = configurationBuilder;
        this.val$faceId = i;
        this.val$color = makeupColor;
    }

    @Override
    public void run() {
        this.this$1.applyColor(this.val$builder, this.val$faceId, this.val$color);
    }
}
