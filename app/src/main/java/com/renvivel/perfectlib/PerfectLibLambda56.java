/*
 * Consumer that unwraps an Optional of File into PerfectLib.cacheFolder, but only while the shared
 * AtomicBoolean is true.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.concurrent.atomic.AtomicBoolean;
import java.io.File;

final class PerfectLibLambda56 implements Consumer {
    private final AtomicBoolean flag;

    private PerfectLibLambda56(AtomicBoolean flag) {
        this.flag = flag;
    }

    public static Consumer create(AtomicBoolean flag) {
        return new PerfectLibLambda56(flag);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The flag is read on each accept, so turning it false elsewhere stops later writes.
        if (this.flag.get()) {
            // An absent Optional yields null through orNull, which clears cacheFolder.
            PerfectLib.cacheFolder = (File) ((Optional) obj).orNull();
        }
    }
}
