/*
 * Times nested code sections per thread when the internal debug-log setting is on. trace() looks
 * up the calling thread's CallStack, creates a LogTracer and pushes it there. Closing that tracer
 * logs its start, end and duration, measured against startTimeMillis, and then pops it. Tracers on
 * one thread must be closed in the reverse order they were opened, or pop throws. CallStack keeps
 * every traced section in a tree, and its toString prints that tree as indented enter/exit lines.
 * When the setting is off, trace hands back one shared tracer that does nothing.
 */
package com.renvivel.perfectlib.ymk.debug;

import android.annotation.TargetApi;
import android.os.Build;

import com.renvivel.common.io.IO;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.internal.InternalSettings;
import com.renvivel.perfectlib.ymk.kernelctrl.BaseConfigHelper;
import com.renvivel.thirdparty.com.google.common.cache.CacheBuilder;
import com.renvivel.thirdparty.com.google.common.cache.CacheLoader;
import com.renvivel.thirdparty.com.google.common.cache.LoadingCache;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class DebugLog {

    private static final File root = new File(IO.withTrailingSlash(BaseConfigHelper.configFolder) + "DebugLog");
    private static long startTimeMillis;

    /**
     * Gives each Thread its own CallStack, built on the first getUnchecked for that thread, so
     * nesting on one thread never mixes with another's.
     */
    private static final LoadingCache<Thread, CallStack> stackCache = CacheBuilder.newBuilder().build(new CacheLoader<Thread, CallStack>() {
        @Override
        public CallStack load(Thread key) {
            return new CallStack();
        }
    });

    @FunctionalInterface
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public interface Tracer extends AutoCloseable {

        /**
         * Redeclared with no checked exception, so a Tracer can sit in try-with-resources without
         * a catch clause.
         */
        @Override
        void close();

    }

    private static final class LogTracer implements Tracer {
        private final String tag;
        private final String label;
        private final CallStack stack;
        private final long startTime;
        private boolean closed;
        /**
         * Stays -1 until close runs.
         */
        private long endTime = -1;

        @Override
        public void close() {
            // A second close is ignored, so the tracer is logged and popped once.
            if (closed) {
                return;
            }
            closed = true;
            endTime = System.currentTimeMillis() - startTimeMillis;
            // Example: start 100 and close at 250 logs, under tag "EXE_" plus tag, the label
            // followed by a line with 100, 250 and 150.
            Log.print("EXE_" + tag, String.format(Locale.US, "%s\n\t\t\t%d\t%d\t\t\t%d", label, startTime, endTime, endTime - startTime));
            // Runs after closed is set and the line is logged, so if pop throws for a tracer that
            // is not innermost, this tracer still counts as closed.
            stack.pop(this);
        }

        private LogTracer(String tag, String label, CallStack stack) {
            this.tag = tag;
            this.label = label;
            this.stack = stack;
            this.startTime = System.currentTimeMillis() - startTimeMillis;
        }
    }

    private DebugLog() {
    }

    private static boolean isEnabled() {
        return InternalSettings.INSTANCE.debugLog;
    }

    /**
     * Callers should close the result, for example with try-with-resources, on the same thread
     * that called trace.
     */
    public static Tracer trace(String tag, String label) {
        if (isEnabled()) {
            final CallStack stack = stackCache.getUnchecked(Thread.currentThread());
            LogTracer tracer = new LogTracer(tag, label, stack);
            stack.push(tracer);
            return tracer;
        } else {
            return noopTracer;
        }
    };

    static void noop() {
    }

    // Returned when debug logging is disabled; closing it does nothing.
    private static final Tracer noopTracer = DebugLog::noop;

    static final class CallStack {

        /**
         * A sentinel with no name or tracer; its children are the top-level sections.
         */
        private final Element root = new Element(null, null, null);
        private Element current = root;

        private static void appendIndent(int indent, StringBuilder builder) {
            for (int i = 0; i < indent; ++i) {
                builder.append("|   ");
            }
        }

        private static void appendTiming(LogTracer tracer, StringBuilder builder) {
            builder.append("\t(\t").append(tracer.startTime).append('\t').append(tracer.endTime).append('\t').append(tracer.endTime - tracer.startTime).append("\t)");
        }

        /**
         * Walks the tree depth-first. Each element prints an [I:duration] line, then its children
         * one level deeper, then an [O:duration] line at its own depth. Example: a section "t@a"
         * from 100 to 250 prints "[I:150]t@a starts at 100" and later "[O:150]t@a ends at 250",
         * each followed by the timing group.
         */
        private static void appendElements(StringBuilder builder, int indent, Element parent) {
            for (Element e : parent.children) {
                appendIndent(indent, builder);
                builder.append("[I:").append(e.tracer.endTime - e.tracer.startTime).append(']').append(e.name).append(" starts at ").append(e.tracer.startTime);
                appendTiming(e.tracer, builder);
                builder.append('\n');
                appendElements(builder, indent + 1, e);

                appendIndent(indent, builder);
                builder.append("[O:").append(e.tracer.endTime - e.tracer.startTime).append(']').append(e.name).append(" ends at ").append(e.tracer.endTime);
                appendTiming(e.tracer, builder);
                builder.append('\n');
            }
        }

        private static String tracerKey(LogTracer tracer) {
            return tracer.tag + '@' + tracer.label;
        }

        /**
         * Adds the new element as the last child of the current one and makes it current, so later
         * pushes nest under it.
         */
        void push(LogTracer tracer) {
            final String key = tracerKey(tracer);
            final Element element = new Element(current, key, tracer);

            current.children.add(element);
            current = element;
        }

        void pop(LogTracer tracer) {
            final String key = tracerKey(tracer);
            final String currKey = tracerKey(current.tracer);
            // Compares the tag@label keys, not identities, so two tracers that share a tag and
            // label pass as a match.
            if (!currKey.equals(key)) {
                throw new IllegalStateException("Had asymmetric closed tracer. current=" + currKey + ", closed=" + key);
            }
            // The closed element stays in the tree, so toString still prints it.
            current = current.parent;
        }

        @Override
        public String toString() {
            final StringBuilder builder = new StringBuilder();
            appendElements(builder, 0, root);
            return builder.toString();
        }

        private static final class Element {
            final List<Element> children = new ArrayList<>();
            final Element parent;
            final String name;
            final LogTracer tracer;

            private Element(Element parent, String name, LogTracer tracer) {
                this.parent = parent;
                this.name = name;
                this.tracer = tracer;
            }
        }
    }
}
