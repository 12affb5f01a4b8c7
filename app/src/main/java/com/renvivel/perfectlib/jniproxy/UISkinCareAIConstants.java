/*
 * Interface with no members; UISkinCareAI implements it without adding any.
 */
package com.renvivel.perfectlib.jniproxy;

public interface UISkinCareAIConstants {

}
