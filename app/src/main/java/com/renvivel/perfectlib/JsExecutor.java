/*
 * Declares one operation: run a JavaScript string and pass its String result to an Android
 * ValueCallback.
 */
package com.renvivel.perfectlib;

import android.webkit.ValueCallback;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

@Keep
@KeepPublicClassMembers
public interface JsExecutor {
    void executeJs(String str, ValueCallback<String> valueCallback);
}
