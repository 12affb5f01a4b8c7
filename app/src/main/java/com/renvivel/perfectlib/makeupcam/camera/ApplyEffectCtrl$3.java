/*
 * An Android Printer that writes each line through Log.print under val$TAG, with prefix added in
 * front.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import android.util.Printer;

import com.renvivel.common.utility.Log;

final class ApplyEffectCtrl$3 implements Printer {
    String prefix;
    String val$TAG;

    @Override
    public void println(String str) {
        Log.print(this.val$TAG, this.prefix + str);
    }
}
