/*
 * Pairs a 3D eyewear setting with its glass info as a Payload whose validate check rejects either
 * part if it is missing.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import com.torletro.clgpuimage.CLMakeupLive3DFilter.Object3DEyewearGlassInfo;
import com.torletro.clgpuimage.CLMakeupLive3DFilter.Object3DEyewearSetting;

public final class Real3DEyewearPayload implements Payload {
   final Object3DEyewearSetting eyewearSetting;
   final Object3DEyewearGlassInfo eyewearGlassInfo;

   public Real3DEyewearPayload(Object3DEyewearSetting eyewearSetting, Object3DEyewearGlassInfo eyewearGlassInfo) {
      this.eyewearSetting = eyewearSetting;
      this.eyewearGlassInfo = eyewearGlassInfo;
   }

   @Override
   public void validate() {
      // The setting is checked first, so when both are null the message names eyewearSetting.
      if (this.eyewearSetting == null) {
         throw new IllegalArgumentException("eyewearSetting is null");
      } else if (this.eyewearGlassInfo == null) {
         throw new IllegalArgumentException("eyewearGlassInfo is null");
      }
   }
}
