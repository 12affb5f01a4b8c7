/*
 * Immutable pairing of a ReshapeEffect with an integer intensity. Only code in this package can
 * create one, and intensity is stored without range checks. toString prints type.name(), so a null
 * type makes it throw NullPointerException.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.thirdparty.com.google.common.base.MoreObjects;

@Keep
@KeepPublicClassMembers
public final class ReshapeEffectId{

    final ReshapeEffect type;
    final int intensity;

    ReshapeEffectId(ReshapeEffect t, int i){
        this.type=t;
        this.intensity=i;
    }

    public int getIntensity(){
        return intensity;
    }
    public ReshapeEffect getType(){
        return type;
    }
    @Override
    public String toString() {
        return MoreObjects.toStringHelper(ReshapeEffectId.class)
                .add("type", type.name())
                .add("intensity", intensity)
                .toString();
    }
}
