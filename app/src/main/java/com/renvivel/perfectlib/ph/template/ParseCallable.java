/*
 * Wraps a parse context in a Callable that runs TemplateHelper.parseTemplate when called, so
 * template parsing can be handed to an executor or a reactive source; any exception from parsing
 * propagates out of call.
 */
package com.renvivel.perfectlib.ph.template;

import java.util.concurrent.Callable;

final class ParseCallable implements Callable<TemplateHelper.TemplateParseResult> {
    private final TemplateHelper.ParseContext context;

    private ParseCallable(TemplateHelper.ParseContext context) {
        this.context = context;
    }

    public static Callable<TemplateHelper.TemplateParseResult> create(
            TemplateHelper.ParseContext context) {
        return new ParseCallable(context);
    }

    public TemplateHelper.TemplateParseResult call() throws Exception {
        return TemplateHelper.parseTemplate(this.context);
    }
}
