/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.renvivel.perfectlib;

class EffectConfigClosure {}
