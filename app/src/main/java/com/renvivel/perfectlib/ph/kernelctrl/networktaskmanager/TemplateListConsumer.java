/*
 * RxJava consumer that, when a list arrives, completes the captured SettableFuture with the
 * ParseContext given at creation rather than with the list, so the list only signals that the work
 * has finished.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.perfectlib.ph.template.TemplateHelper;
import com.renvivel.thirdparty.com.google.common.util.concurrent.SettableFuture;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;

final class TemplateListConsumer implements Consumer<List>{
    private final SettableFuture future;
    private final TemplateHelper.ParseContext parseContext;

    private TemplateListConsumer(SettableFuture future, TemplateHelper.ParseContext parseContext) {
        this.future = future;
        this.parseContext = parseContext;
    }

    public static Consumer<List> create(SettableFuture future, TemplateHelper.ParseContext parseContext) {
        return new TemplateListConsumer(future, parseContext);
    }

    @Override
    public void accept(final List value) throws Exception {
        // The list's contents are discarded, and a second list has no effect because the future is
        // already set.
        future.set(parseContext);
    }
}
