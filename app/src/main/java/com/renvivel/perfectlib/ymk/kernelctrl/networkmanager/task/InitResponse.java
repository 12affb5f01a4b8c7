/*
 * Parses the SDK init reply. On top of the base status, it reads three server domains when the
 * status is OK and leaves them null otherwise. Period and advanced settings are not parsed up
 * front. Each getter looks inside the optional "sdkSetting" object on every call and binds the
 * nested object into a plain holder class with the shared Gson instance, returning null when
 * either level is absent.
 */
package com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.task;

import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * The response of initializing the SDK.
 */
public final class InitResponse extends BaseResponse
{
	private final String testbedDomain;
	private final String productionDomain;
	private final String heServerDomain;

	public InitResponse(final String rawJson) throws IOException, JSONException
	{
		super(rawJson);

		// getString throws when a key is missing, so the domains are read only for OK replies;
		// this path still assigns every final field, using null.
		if (status != NetworkManager.ResponseStatus.OK)
		{
			testbedDomain = null;
			productionDomain = null;
			heServerDomain = null;

			return;
		}

		testbedDomain = json.getString("testbeddomain");
		productionDomain = json.getString("productiondomain");
		heServerDomain = json.getString("heServerDomain");
	}

	public String getHeServerDomain()
	{
		return heServerDomain;
	}

	public InitResponseAppInfo getPeriodSetting()
	{
		final JSONObject sdkSetting = json.optJSONObject("sdkSetting");
		if (sdkSetting != null)
		{
			final JSONObject periodSetting = sdkSetting.optJSONObject("period");
			if (periodSetting != null)
			{
				// The sub-object is turned back into text for Gson, so every call returns a new
				// instance.
				return GsonBaseResponse.GSON.fromJson(periodSetting.toString(), InitResponseAppInfo.class);
			}
		}

		return null;
	}

	public InitResponseServerInfo getAdvSetting()
	{
		final JSONObject sdkSetting = json.optJSONObject("sdkSetting");
		if (sdkSetting != null)
		{
			final JSONObject hwSetting = sdkSetting.optJSONObject("advSetting");
			if (hwSetting != null)
			{
				return GsonBaseResponse.GSON.fromJson(hwSetting.toString(), InitResponseServerInfo.class);
			}
		}

		return null;
	}

	@Gsonlizable
	public static final class InitResponseAppInfo
	{
		@Gsonlizable
		public static final class DatePeriod
		{
			public final long startDate;
			public final long endDate;

			/**
			 * Minus one marks a date that the JSON leaves out; Gson runs this constructor and then
			 * overwrites the fields that are present.
			 */
			public DatePeriod()
			{
				startDate = -1L;
				endDate = -1L;
			}
		}

		/**
		 * Each feature period stays null unless "period" has a key of the same name; Gson sets
		 * these final fields by reflection.
		 */
		public final DatePeriod makeup = null;
		public final DatePeriod hairColor = null;
		public final DatePeriod skincare = null;
		public final DatePeriod shadeFinder = null;
		public final DatePeriod haircare = null;

		public final DatePeriod funSticker = null;
		public final DatePeriod reshape = null;
		public final DatePeriod eyewear = null;
		public final DatePeriod eyewear3D = null;
		public final DatePeriod aiFaceAnalyzer = null;

		public final DatePeriod earring = null;
		public final DatePeriod nail = null;
		public final DatePeriod watch = null;
		public final DatePeriod bracelet = null;
		public final DatePeriod ring = null;
	}

	@Gsonlizable
	public static final class InitResponseServerInfo
	{
		public final int countlyEventQueueSize;
		/**
		 * Stays an empty list when "collectData" is absent from the JSON.
		 */
		public final List<String> collectData = Collections.emptyList();

		@SuppressWarnings("unused")
		public InitResponseServerInfo()
		{
			countlyEventQueueSize = 0;
		}
	}

	public String getTestbedDomain()
	{
		return testbedDomain;
	}

	public String getProductionDomain()
	{
		return productionDomain;
	}
}
