/*
 * Builds a lookup table from Mask.Position ordinals to fixed case numbers: UPPER is 1, LOWER is 2
 * and NONE is 3. A slot stays 0 when its constant is missing at run time, because the
 * NoSuchFieldError is caught and ignored.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;

class MaskPositionMap
{
    /**
     * The array is sized to the enum's constant count, so any ordinal indexes it safely.
     */
    static final int[] $SwitchMap$com$renvivel$perfectlib$ymk$model$YMKPrimitiveData$Mask$Position = new int[YMKPrimitiveData.Mask.Position.values().length];

    static {
        try {
            $SwitchMap$com$renvivel$perfectlib$ymk$model$YMKPrimitiveData$Mask$Position[YMKPrimitiveData.Mask.Position.UPPER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$renvivel$perfectlib$ymk$model$YMKPrimitiveData$Mask$Position[YMKPrimitiveData.Mask.Position.LOWER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$renvivel$perfectlib$ymk$model$YMKPrimitiveData$Mask$Position[YMKPrimitiveData.Mask.Position.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
