/*
 * Empty class implementing UISkinCareAIConstants, which declares no members either.
 */
package com.renvivel.perfectlib.jniproxy;

public class UISkinCareAI implements UISkinCareAIConstants {
}
