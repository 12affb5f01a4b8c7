/*
 * A Runnable that first applies one face's setting through the eye contact configuration, then
 * passes that face's eyeContact value to the owning controller.
 */
package com.renvivel.perfectlib.makeupcam.camera;

class ApplyEffectCtrl$EyeContactConfiguration$1 implements Runnable {
    final /* synthetic */ ApplyEffectCtrl.EyeContactConfiguration this$1;
    final /* synthetic */ ApplyEffectCtrl.ConfigurationBuilder val$builder;
    final /* synthetic */ int val$faceId;

    ApplyEffectCtrl$EyeContactConfiguration$1(ApplyEffectCtrl.EyeContactConfiguration applyEffectCtrl$EyeContactConfiguration, ApplyEffectCtrl.ConfigurationBuilder configurationBuilder, int i) {
        this.this$1 = applyEffectCtrl$EyeContactConfiguration;
        this.val$builder = configurationBuilder;
        this.val$faceId = i;
    }

    @Override
    public void run() {
        this.this$1.applySetting(this.val$builder, this.val$faceId);
        // This line runs after applySetting, so updateEyeContact gets the eyeContact value as it
        // stands once applySetting has finished for this face id.
        this.this$1.ctrl.updateEyeContact(this.val$builder.getSetting(this.val$faceId).eyeContact);
    }
}
