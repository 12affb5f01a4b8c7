/*
 * Holds a third set of skin-analysis value types: a bad-lighting report and a face check result,
 * each with a copy constructor, plus an overall report and a per-feature report that are plain
 * field holders, and an empty listener interface. Neither copy constructor does more than copy
 * primitives field by field.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import com.renvivel.annotation.proguard.KeepClassMembers;

public final class SkinCare3 {
   public interface SkinCareListener {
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

      public BadLightingReport(BadLightingReport that) {
         this.is_valid = that.is_valid;
         this.backlighting = that.backlighting;
         this.over_exposure = that.over_exposure;
         this.under_exposure = that.under_exposure;
         this.uneven_lighting = that.uneven_lighting;
      }
   }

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
   public static class OverallReport {
      public int overallScore;
      public int skinAge;
   }

   @KeepClassMembers
   public static class SkinFeatureReport {
      public float rawScore;
      public int uiScore;
      public String engineFeature;
   }
}
