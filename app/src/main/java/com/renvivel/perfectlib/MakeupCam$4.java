/*
 * Maps each PluginPosition constant's ordinal to a fixed case number, FRONT to 1 and BACK to 2, so
 * switches branch on stable integers.
 */
package com.renvivel.perfectlib;

class MakeupCam$4 {
   static final int[] $SwitchMap$com$renvivel$perfectlib$PluginPosition = new int[PluginPosition.values().length];

   static {
      // If a constant is absent at run time, the NoSuchFieldError is swallowed and its slot stays
      // 0, the default case.
      try {
         $SwitchMap$com$renvivel$perfectlib$PluginPosition[PluginPosition.FRONT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$renvivel$perfectlib$PluginPosition[PluginPosition.BACK.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
   }
}
