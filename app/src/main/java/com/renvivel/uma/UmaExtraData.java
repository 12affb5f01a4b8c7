package com.renvivel.uma;

import com.renvivel.uma.util.UmaLog;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.renvivel.uma.internal.ExceptionUtils;
import com.renvivel.uma.internal.NetworkInfoProvider;

import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.net.URLEncoder;

final class UmaExtraData implements NetworkInfoProvider {

	private final Context context;

	private final String vendorInfo;
	/**
	 * -1 marks unset; the first formatTime sets the id and moves the index to 0.
	 */
	private long sessionId = -1;
	private int sessionIndex = -1;

	UmaExtraData(final Context context, final String vendorInfo) {
		this.context = context.getApplicationContext();
		// Empty or null vendor info adds no parameter; otherwise it is URL-encoded. UTF-8 is
		// always supported, so the catch only rewraps.
		try {
			this.vendorInfo = (TextUtils.isEmpty(vendorInfo))
				? ""
				: "&vendor_info=" + URLEncoder.encode(vendorInfo, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw ExceptionUtils.asRuntimeException(e);
		}
	}

	/**
	 * whether no last seen time has been stored yet (new_user parameter)
	 */
	private boolean isNewUser(){
		return !getPrefs().contains(KEY_LAST_SEEN_EPOCH_MILLIS);
	}
	/**
	 * last stored seen time, used for the active_user parameter
	 */
	private long getLastSeenEpochMs(){
		return getPrefs().getLong(KEY_LAST_SEEN_EPOCH_MILLIS, Long.MIN_VALUE);
	}

	/**
	 * Key of last seen time
	 **/
	private static final String KEY_LAST_SEEN_EPOCH_MILLIS = "LAST_SEEN_EPOCH_MS";


	private SharedPreferences getPrefs() {
		return context.getSharedPreferences("UMAExtraData", Context.MODE_PRIVATE);
	}

	@Override
	public String getUserAgent() {
		return vendorInfo;
	}


	/**
	 * current session id and session index parameters
	 */
	@Override
	public String getSdkVersion() {
		return "&session_id=" + sessionId +
			"&session_id_idx=" + sessionIndex;
	}


	@Override
	public String getCountryCode() {
		return "" + sessionId;
	}

	@Override
	public String getLocale() {
		return "" + sessionIndex;
	}


	/**
	 * Building new_user, qmwd_active_user parameters
	 *
	 * @param currentSeenTime the current time
	 */
	private String buildUsageParams(final long currentSeenTime) {
		if (isNewUser()) {
			return "&new_user=1&qmwd_active_user=" + UmaUsage.ACTIVE_USER_PARAM; // new user
		}

		final long lastSeenTime = getLastSeenEpochMs();
		// A clock moved backwards omits the active-user parameter, and the earlier time is still
		// saved afterwards.
		if (currentSeenTime < lastSeenTime) {
			UmaLog.warn("UMAExtraData", "The seen time is in the future. System clock has been adjusted to past?");
			return "";
		}

		return "&qmwd_active_user=" + UmaUsage.activeUserParam(currentSeenTime, lastSeenTime);
	}

	/**
	 * Save the last seen time, with passed current time instead of using system clock
	 */
	private void saveLastSeen(final long currentSeeenTime) {
		getPrefs()
			.edit()
			.putLong(KEY_LAST_SEEN_EPOCH_MILLIS, currentSeeenTime)
			.apply();
	}

	@Override
	public String formatTime(final long currentSeeenTime) {
		try {
			//session id
			if (sessionId < 0) {
				// Seconds from the first call's time, e.g. 5432 ms gives 5; fixed from then on.
				sessionId = currentSeeenTime / 1000;
			}
			sessionIndex++;

			final String sSessionId = "&session_id=" + sessionId;
			final String sSessionIndex = "&session_id_idx=" + sessionIndex;

			return buildUsageParams(currentSeeenTime) + sSessionId + sSessionIndex;
		} finally {
			// In finally so the next call sees this time even if building params throws;
			// buildUsageParams has already read the previous value.
			saveLastSeen(currentSeeenTime);
		}


	}

	@Override
	public void addHeaders(final String sPostString, URLConnection connection) {
		final Signer crypto = Signer.getInstance();

		// Without a signer the request goes out without the header; signing errors are logged and
		// also leave it unsigned.
		if (null == crypto) {
			return;
		}
		try {
			//We've got valid crypto instance - sign stuff!
			final String signature = crypto.signText(sPostString);
			connection.setRequestProperty("UMA-H", signature);

		} catch (Throwable e) {
			UmaLog.error("UMAExtraData", "", e);
		}
	}
}
