/*
 * Function that ignores its input and always returns an Optional holding the File captured at
 * creation, so any upstream value maps to that file.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.DownloadReport;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.io.File;
import com.renvivel.thirdparty.com.google.common.base.Optional;

final class PerfectLibLambda7 implements Function {
    private final File file;

    private PerfectLibLambda7(File file) {
        this.file = file;
    }

    public static Function create(File file) {
        return new PerfectLibLambda7(file);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Optional.of rejects null, so a null file passed to create fails here with
        // NullPointerException rather than at creation.
        return Optional.of(this.file);
    }
}
