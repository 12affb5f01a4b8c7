/*
 * Holds download tuning: the part sizes, a pool-shrink switch, and connect and read timeouts that
 * step up through fixed ladders. Callers report a timeout value through the raise methods. The get
 * methods then return the first ladder entry above the highest value raised so far, or the last
 * entry once the value passes the whole ladder. isAtMaximum reports when either ladder's top has
 * been reached.
 */
package com.renvivel.common.downloader;

import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.MemoryUnit;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class DownloadConfig {
	public static final DownloadConfig DEFAULT = new DownloadConfig();
	public static final int ONE_MEGABYTE = (int) MemoryUnit.MBS.toBytes(1L);
	public static final int HALF_MEGABYTE = ONE_MEGABYTE >> 1;
	/** Size of each part of a multi-part download; a tail shorter than minPartSize joins the last part. */
	static final int partSize = ONE_MEGABYTE;
	static final int minPartSize = HALF_MEGABYTE;
	/** Halve the download pool each time parts have to be retried. */
	static final Switch shrinkPool = new Switch(true);

	static final class Switch {
		private final boolean enabled;

		Switch(boolean enabled) {
			this.enabled = enabled;
		}

		boolean isEnabled() {
			return enabled;
		}
	}
	private volatile List<Integer> connectTimeouts;
	private volatile List<Integer> readTimeouts;
	private final AtomicInteger connectTimeoutMs;
	private final AtomicInteger readTimeoutMs;

	public DownloadConfig() {
		final Integer rapid = 3000;
		// The ladders in milliseconds are connect 3000, 6000, 21000 and read 3000, 30000, 60000.
		connectTimeouts = ImmutableList.of(rapid, 1000 * 6, 1000 * 21);
		readTimeouts = ImmutableList.of(rapid, 1000 * 30, 1000 * 60);
		// Zero means nothing has been raised yet, so each getter starts at the first step, 3000.
		connectTimeoutMs = new AtomicInteger(0);
		readTimeoutMs = new AtomicInteger(0);
	}

	/**
	 * The list must be non-empty. Example: with ladder 3000, 30000, 60000 and a cached 3000, 3000
	 * is not greater so 30000 is returned; a cached 70000 matches nothing and falls back to 60000.
	 */
	private static int selectTimeout(final List<Integer> timeoutMsCandidates, final int cacheTimeoutMs) {
		for (final int candidate : timeoutMsCandidates) {
			if (candidate > cacheTimeoutMs) {
				return candidate;
			}
		}
		return timeoutMsCandidates.get(timeoutMsCandidates.size() - 1);
	}

	final synchronized int getConnectTimeout() {
		return selectTimeout(connectTimeouts, connectTimeoutMs.get());
	}

	final void raiseConnectTimeout(final int timeoutMs) {
		// A value not above the current one is ignored and not logged.
		if (timeoutMs > connectTimeoutMs.get()) {
			Log.info("Config", "timeoutMs:" + timeoutMs);
			connectTimeoutMs.set(timeoutMs);
		}
	}

	final synchronized int getReadTimeout() {
		return selectTimeout(readTimeouts, readTimeoutMs.get());
	}

	final void raiseReadTimeout(final int timeoutMs) {
		if (timeoutMs > readTimeoutMs.get()) {
			Log.info("Config", "timeoutMs:" + timeoutMs);
			readTimeoutMs.set(timeoutMs);
		}
	}

	final boolean isAtMaximum() {
		// This is true when either cached value is at or beyond its ladder's last entry, for
		// example read raised to 60000.
		return connectTimeoutMs.get() >= connectTimeouts.get(connectTimeouts.size() - 1) || readTimeoutMs.get() >= readTimeouts.get(readTimeouts.size() - 1);

	}
}
