/*
 * Tracker that forwards every call to whatever delegate returns at the moment of the call, so a
 * subclass can choose the real tracker, or wait for it, on each call.
 */
package com.renvivel.uma;

import java.util.Map;

abstract class DelegatingUma implements Tracker {

	@Override
	public void recordView(final String view) {
		delegate().recordView(view);
	}

	@Override
	public void onStart() {
		delegate().onStart();
	}

	@Override
	public void onStop() {
		delegate().onStop();
	}

	@Override
	public void flush() {
		delegate().flush();
	}

	@Override
	public void setProperty(String key, String value) {
		delegate().setProperty(key, value);
	}

	@Override
	public void recordEvent(String key, Map<String, String> segmentation, int count, double sum) {
		delegate().recordEvent(key, segmentation, count, sum);
	}

	protected abstract Tracker delegate();

	/**
	 * Always forwards to the tracker it was built with; subclasses such as AsyncInitTask override
	 * delegate to add waiting.
	 */
	static class FixedDelegate extends DelegatingUma {
		protected final Tracker target;

		FixedDelegate(final Tracker target) {
			this.target = target;
		}

		@Override
		protected Tracker delegate() {
			return target;
		}
	}
}
