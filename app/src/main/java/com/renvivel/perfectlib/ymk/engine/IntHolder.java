/*
 * A mutable int box, used as an out-parameter, as Decoder's methods do.
 */
package com.renvivel.perfectlib.ymk.engine;

import com.renvivel.annotation.proguard.KeepPublicClassMembers;

@KeepPublicClassMembers
public class IntHolder {

    public int value;

}
