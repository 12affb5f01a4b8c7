/*
 * Tracker that forwards each call unchanged to the shared CountlyCore, fetched through
 * CountlyAccess on every call. The constructor initializes that instance with the application
 * context and the given NetworkInfoProvider, so creating a recorder has that side effect.
 */
package com.renvivel.uma;

import android.content.Context;

import com.renvivel.uma.internal.NetworkInfoProvider;

import java.util.Map;

class CountlyRecorder implements Tracker {
	CountlyRecorder(Context context, final NetworkInfoProvider extra) {
		CountlyAccess.getCountly().init(context.getApplicationContext(), extra);
	}

	@Override
	public void recordView(final String view) {
		CountlyAccess.getCountly().recordView(view);
	}

	@Override
	public void onStart() {
		CountlyAccess.getCountly().onStart();
	}

	@Override
	public void onStop() {
		CountlyAccess.getCountly().onStop();
	}

	@Override
	public void flush() {
		CountlyAccess.getCountly().flush();
	}

	@Override
	public void setProperty(String key, String value) {
		CountlyAccess.getCountly().setProperty(key, value);
	}

	@Override
	public void recordEvent(String key, Map<String, String> segmentation, int count, double sum) {
		CountlyAccess.getCountly().recordEvent(key, segmentation, count, sum);
	}
}
