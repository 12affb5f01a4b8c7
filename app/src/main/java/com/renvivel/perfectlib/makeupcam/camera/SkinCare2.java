/*
 * Groups a second set of skin-analysis value types: a face check result, a bad-lighting report, a
 * fluent parameter object and an analysis report, plus an empty listener interface. Compared with
 * SkinCare, the parameters drop the live-mode flag and add fine lines. The report keeps both a raw
 * value and a report value per feature, all as floats, along with a float total score. Each result
 * type has a copy constructor that copies every field; all fields are primitives, so copies share
 * nothing with their source.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import com.renvivel.annotation.proguard.KeepClassMembers;

public class SkinCare2 {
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
       * Copies all nine fields; a null source throws NullPointerException.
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
   public static class BadLightingReport {
      public boolean is_valid;
      public float backlighting;
      public float over_exposure;
      public float under_exposure;
      public float uneven_lighting;

      public BadLightingReport() {
      }

      /**
       * Copies the flag and all four measures field by field.
       */
      public BadLightingReport(BadLightingReport that) {
         this.is_valid = that.is_valid;
         this.backlighting = that.backlighting;
         this.over_exposure = that.over_exposure;
         this.under_exposure = that.under_exposure;
         this.uneven_lighting = that.uneven_lighting;
      }
   }

   @KeepClassMembers
   public static class SkinAnalysisParameters {
      public boolean is_show_wrinkle = false;
      public boolean is_show_fineline = false;
      public boolean is_show_spot = false;
      public boolean is_show_texture = false;
      public boolean is_show_dark_circle = false;

      public SkinAnalysisParameters() {
      }

      /**
       * Same as the constructor; it starts a chain such as
       * create().showWrinkle(true).showFineLine(true), where unset flags stay false.
       */
      public static SkinAnalysisParameters create() {
         return new SkinAnalysisParameters();
      }

      /**
       * Each show method sets one flag and returns this; calling the same one twice keeps the last
       * value.
       */
      public SkinAnalysisParameters showDarkCircle(boolean darkCircle) {
         this.is_show_dark_circle = darkCircle;
         return this;
      }

      public SkinAnalysisParameters showFineLine(boolean fineline) {
         this.is_show_fineline = fineline;
         return this;
      }

      public SkinAnalysisParameters showSpot(boolean spot) {
         this.is_show_spot = spot;
         return this;
      }

      public SkinAnalysisParameters showTexture(boolean showTexture) {
         this.is_show_texture = showTexture;
         return this;
      }

      public SkinAnalysisParameters showWrinkle(boolean showWrinkle) {
         this.is_show_wrinkle = showWrinkle;
         return this;
      }
   }

   @KeepClassMembers
   public static class SkinAnalysisReport {
      public int report_id;
      public double report_time;
      public boolean is_wrinkle_score_valid;
      public boolean is_fineline_score_valid;
      public boolean is_spot_score_valid;
      public boolean is_texture_score_valid;
      public boolean is_dark_circle_score_valid;
      public float wrinkle_raw;
      public float fineline_raw;
      public float spot_raw;
      public float texture_raw;
      public float dark_circle_raw;
      public float wrinkle_report;
      public float fineline_report;
      public float spot_report;
      public float texture_report;
      public float dark_circle_report;
      public float total_score;
      public int skin_age;
      public int predicted_age;

      public SkinAnalysisReport() {
      }

      /**
       * Copies all twenty fields; a field added to the class must be added here too, or copies
       * will carry its default value.
       */
      public SkinAnalysisReport(SkinAnalysisReport that) {
         this.report_id = that.report_id;
         this.report_time = that.report_time;
         this.is_wrinkle_score_valid = that.is_wrinkle_score_valid;
         this.is_fineline_score_valid = that.is_fineline_score_valid;
         this.is_spot_score_valid = that.is_spot_score_valid;
         this.is_texture_score_valid = that.is_texture_score_valid;
         this.is_dark_circle_score_valid = that.is_dark_circle_score_valid;
         this.wrinkle_raw = that.wrinkle_raw;
         this.fineline_raw = that.fineline_raw;
         this.spot_raw = that.spot_raw;
         this.texture_raw = that.texture_raw;
         this.dark_circle_raw = that.dark_circle_raw;
         this.wrinkle_report = that.wrinkle_report;
         this.fineline_report = that.fineline_report;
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
