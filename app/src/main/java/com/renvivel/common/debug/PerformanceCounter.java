/*
 * Times repeated sections of code and keeps their count, total, minimum and maximum duration.
 * newTracer records a start time, and stop or close adds the elapsed time to the owning counter.
 * It then passes the counter and the elapsed value to the reporter, which by default logs one
 * debug line tagged with the counter's name. createIf and createInMillis return the shared
 * DISABLED counter when timing is off, and its tracers record nothing. The statistic fields are
 * updated without synchronization.
 */
package com.renvivel.common.debug;

import android.annotation.TargetApi;
import android.util.Log;
import android.util.LogPrinter;
import android.util.Printer;

import com.renvivel.common.java7.Objects;

import java.util.concurrent.TimeUnit;

public class PerformanceCounter {
	
	public interface Reporter {
		
		void report(PerformanceCounter o, long elapsed);
	}
	
	private static class PrinterReporter
			implements Reporter {
		
		private final Printer printer;
		
		protected PrinterReporter(final Printer printer) {
			this.printer = Objects.requireNonNull(printer);
		}
		
		@Override
		public final void report(final PerformanceCounter o, final long elapsed) {
			// An example line is "#3 elapsed:5 total:12 avg/min/max:4/3/5" for 3, 4 and 5 ms runs;
			// every value is already in the counter's unit.
			final String des = "#" + o.getCount() + " elapsed:" + elapsed + " total:" + o.getTotal() + " avg/min/max:" + o.getAverage() + "/" + o.getMin() + "/" + o.getMax();
			printer.println(des);
		}
	}
	
	/**
	 'AutoCloseable' is not supported before API 19.
	 */
	@TargetApi(19)
	public interface Tracer extends AutoCloseable {
		
		@Override
		void close();
		
		long stop();
	}
	
	/**
	 * Overrides newTracer with the no-op tracer, so this shared instance's statistics never
	 * change.
	 */
	public final static PerformanceCounter DISABLED = new PerformanceCounter(null, null) {
		@Override
		public Tracer newTracer() {
			return NO_OP_TRACER;
		}
	};
	
	final static Tracer NO_OP_TRACER = new Tracer() {
		@Override
		public void close() {
		}
		
		@Override
		public long stop() {
			return 0;
		}
	};
	
	private final String name;
	private final TimeUnit unit;
	private Reporter reporter;
	
	PerformanceCounter(final String name, final TimeUnit unit) {
		this.name = name;
		this.unit = unit;
		reporter = new PrinterReporter(new LogPrinter(Log.DEBUG, name));
	}
	
	private long totalNanos;
	/**
	 * The sentinels make the first stop replace both values. Until then getMin returns
	 * Long.MAX_VALUE and getMax returns Long.MIN_VALUE.
	 */
	private long minNanos = Long.MAX_VALUE;
	private long maxNanos = Long.MIN_VALUE;
	private long count;
	
	private long toUnit(long nanos) {
		return unit.convert(nanos, TimeUnit.NANOSECONDS);
	}
	
	public static PerformanceCounter create(final String name, final TimeUnit unit) {
		return new PerformanceCounter(name, unit);
	}
	
	public static PerformanceCounter createInMillis(final boolean enable, final String name) {
		return createIf(enable, name, TimeUnit.MILLISECONDS);
	}
	
	public static PerformanceCounter createIf(final boolean enable, final String name, final TimeUnit unit) {
		return enable ? create(name, unit) : DISABLED;
	}
	
	public long getAverage() {
		// Averages in nanoseconds before converting; for example, 3,500,000 ns over 2 calls is
		// 1,750,000 ns, which MILLISECONDS truncates to 1. With no calls it returns 0 instead of
		// dividing by zero.
		return count > 0 ? toUnit(Math.round(totalNanos / (double) count)) : 0;
	}
	
	public long getMax() {
		return maxNanos;
	}
	
	public long getMin() {
		return minNanos;
	}
	
	public long getCount() {
		return count;
	}
	
	public long getTotal() {
		return toUnit(totalNanos);
	}
	
	public Tracer newTracer() {
		return new TracerImpl();
	}

	private class TracerImpl implements Tracer {
		/**
		 * The clock starts when newTracer constructs the tracer, not at a separate start call.
		 */
		private long startNanos = System.nanoTime();

		@Override
		public void close() {
			final boolean stopIfNotDone = true;
			// stop sets startNanos to -1, so a close after an explicit stop records no second
			// sample.
			if (stopIfNotDone && startNanos >= 0) {
				stop();
			}
		}
		
		private static final boolean assertionsOff = true;

		@Override
		public long stop() {
			if (!assertionsOff && startNanos < 0) {
				throw new AssertionError();
			}
			final long elapsed = System.nanoTime() - startNanos;
			startNanos = -1;
			totalNanos += elapsed;
			// Despite the field names, min and max are compared and stored in the counter's unit,
			// while the total stays in nanoseconds.
			final long l = (PerformanceCounter.this).toUnit(elapsed);
			if (minNanos > l) {
				minNanos = l;
			}
			if (maxNanos < l) {
				maxNanos = l;
			}
			count++;
			reporter.report(PerformanceCounter.this, l);
			return l;
		}
	}
}
