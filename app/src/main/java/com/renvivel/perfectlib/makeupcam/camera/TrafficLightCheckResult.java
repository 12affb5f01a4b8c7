/*
 * Holds four int quality readings for a face check and a validity flag that starts false.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import com.renvivel.annotation.proguard.KeepClassMembers;

@KeepClassMembers
public final class TrafficLightCheckResult {
   public int m_face_area_quality;
   public int m_face_frontal_quality;
   public int m_lighting_quality;
   public int m_naked_eye_quality;
   public boolean m_is_check_result_valid;
}
