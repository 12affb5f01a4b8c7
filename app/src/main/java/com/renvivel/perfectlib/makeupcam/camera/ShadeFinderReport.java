/*
 * Holds one skin-tone reading: an id, a time, an RGB skin colour and an adaptive Lab tone, with a
 * copy constructor and a readable toString.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import com.renvivel.annotation.proguard.KeepClassMembers;
import com.renvivel.thirdparty.com.google.common.base.MoreObjects;

@KeepClassMembers
public final class ShadeFinderReport {
   public int report_id;
   public double report_time;
   public int skin_color_rgb_r;
   public int skin_color_rgb_g;
   public int skin_color_rgb_b;
   public float adaptive_skin_tone_lab_l;
   public float adaptive_skin_tone_lab_a;
   public float adaptive_skin_tone_lab_b;

   public ShadeFinderReport() {
   }

   @Override
   public String toString() {
      // Prints each colour triplet as one tuple, e.g. r=200, g=150, b=120 appears as
      // skin_color_rgb=(200, 150, 120).
      return MoreObjects.toStringHelper(ShadeFinderReport.class).add("report_id", this.report_id).add("report_time", this.report_time).add("skin_color_rgb", "(" + this.skin_color_rgb_r + ", " + this.skin_color_rgb_g + ", " + this.skin_color_rgb_b + ")").add("adaptive_skin_tone_lab", "(" + this.adaptive_skin_tone_lab_l + ", " + this.adaptive_skin_tone_lab_a + ", " + this.adaptive_skin_tone_lab_b + ")").toString();
   }

   /**
    * Every field is a primitive, so the copy shares no state with that; a null that throws
    * NullPointerException.
    */
   public ShadeFinderReport(ShadeFinderReport that) {
      this.report_id = that.report_id;
      this.report_time = that.report_time;
      this.skin_color_rgb_r = that.skin_color_rgb_r;
      this.skin_color_rgb_g = that.skin_color_rgb_g;
      this.skin_color_rgb_b = that.skin_color_rgb_b;
      this.adaptive_skin_tone_lab_l = that.adaptive_skin_tone_lab_l;
      this.adaptive_skin_tone_lab_a = that.adaptive_skin_tone_lab_a;
      this.adaptive_skin_tone_lab_b = that.adaptive_skin_tone_lab_b;
   }
}
