/*
 * Groups value types for skin analysis: a face check result, a fluent parameter object and an
 * analysis report, plus an empty listener interface. The parameter object is built by chaining,
 * e.g. create().setIsShowSpot(true).setIsShowWrinkle(true), and every flag left untouched stays
 * false. The check result and the report each have a copy constructor that copies field by field;
 * since every field is a primitive, a copy is independent of its source.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import com.renvivel.annotation.proguard.KeepClassMembers;

public class SkinCare {
   /**
    * The roll, pitch and yaw fields are floats while the quality fields are ints; nothing in this
    * class restricts their ranges.
    */
   @KeepClassMembers
   public static class SkinCareCheckResult {
      public int m_face_area_quality;
      public int m_face_frontal_quality;
      public int m_lighting_quality;
      public int m_naked_eye_quality;
      public int m_face_center_quality;
      public boolean m_is_face_detected;
      public float m_roll;
      public float m_pitch;
      public float m_yaw;

      public SkinCareCheckResult() {
      }

      /**
       * Copies all nine fields; a null source throws NullPointerException on the first read.
       */
      public SkinCareCheckResult(SkinCareCheckResult that) {
         this.m_face_area_quality = that.m_face_area_quality;
         this.m_face_frontal_quality = that.m_face_frontal_quality;
         this.m_lighting_quality = that.m_lighting_quality;
         this.m_naked_eye_quality = that.m_naked_eye_quality;
         this.m_face_center_quality = that.m_face_center_quality;
         this.m_is_face_detected = that.m_is_face_detected;
         this.m_roll = that.m_roll;
         this.m_pitch = that.m_pitch;
         this.m_yaw = that.m_yaw;
      }
   }

   @KeepClassMembers
   public static class SkinAnalysisParameters {
      public boolean is_live_mode = false;
      public boolean is_show_wrinkle = false;
      public boolean is_show_spot = false;
      public boolean is_show_texture = false;
      public boolean is_show_dark_circle = false;

      public SkinAnalysisParameters() {
      }

      /**
       * Equivalent to the no-argument constructor and lets a chain start without new.
       */
      public static SkinAnalysisParameters create() {
         return new SkinAnalysisParameters();
      }

      /**
       * Each setter returns this, so calls can be chained in any order; a later call to the same
       * setter overwrites the earlier value.
       */
      public SkinAnalysisParameters setIsLiveMode(boolean media) {
         this.is_live_mode = media;
         return this;
      }

      public SkinAnalysisParameters setIsShowDarkCircle(boolean darkCircle) {
         this.is_show_dark_circle = darkCircle;
         return this;
      }

      public SkinAnalysisParameters setIsShowSpot(boolean spot) {
         this.is_show_spot = spot;
         return this;
      }

      public SkinAnalysisParameters setIsShowTexture(boolean showTexture) {
         this.is_show_texture = showTexture;
         return this;
      }

      public SkinAnalysisParameters setIsShowWrinkle(boolean showWrinkle) {
         this.is_show_wrinkle = showWrinkle;
         return this;
      }
   }

   @KeepClassMembers
   public static class SkinAnalysisReport {
      public int report_id;
      public double report_time;
      public boolean is_wrinkle_score_valid;
      public boolean is_spot_score_valid;
      public boolean is_texture_score_valid;
      public boolean is_dark_circle_score_valid;
      public float wrinkle_score;
      public float spot_score;
      public float texture_score;
      public float dark_circle_score;
      public int wrinkle_report;
      public int spot_report;
      public int texture_report;
      public int dark_circle_report;
      public int total_score;
      public int skin_age;
      public int predicted_age;

      public SkinAnalysisReport() {
      }

      /**
       * Copies all seventeen fields; a field added to the class must be added here too, or copies
       * will hold its default value.
       */
      public SkinAnalysisReport(SkinAnalysisReport that) {
         this.report_id = that.report_id;
         this.report_time = that.report_time;
         this.is_wrinkle_score_valid = that.is_wrinkle_score_valid;
         this.is_spot_score_valid = that.is_spot_score_valid;
         this.is_texture_score_valid = that.is_texture_score_valid;
         this.is_dark_circle_score_valid = that.is_dark_circle_score_valid;
         this.wrinkle_score = that.wrinkle_score;
         this.spot_score = that.spot_score;
         this.texture_score = that.texture_score;
         this.dark_circle_score = that.dark_circle_score;
         this.wrinkle_report = that.wrinkle_report;
         this.spot_report = that.spot_report;
         this.texture_report = that.texture_report;
         this.dark_circle_report = that.dark_circle_report;
         this.total_score = that.total_score;
         this.skin_age = that.skin_age;
         this.predicted_age = that.predicted_age;
      }
   }

   public interface SkinCareListener {
   }
}
