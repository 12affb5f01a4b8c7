/*
 * Wraps a raw JSON reply, keeping the text, the parsed object and a NetworkManager.ResponseStatus
 * mapped from its "status" field. Subclasses read further fields from the protected json after
 * super runs.
 */
package com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.task;

import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;

import java.io.IOException;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * Base class of the JSON responses; parses the "status" field.
 */
public class BaseResponse
{
	protected final JSONObject json;
	protected final String rawJson;
	protected final NetworkManager.ResponseStatus status;

	public String getRawJson()
	{
		return rawJson;
	}

	public JSONObject getJson()
	{
		return json;
	}

	public NetworkManager.ResponseStatus getStatus()
	{
		return status;
	}

	@SuppressWarnings("unused")
	public BaseResponse()
	{
		this.rawJson = null;
		this.json = null;
		this.status = NetworkManager.ResponseStatus.OK;
	}

	public BaseResponse(final String rawJson) throws IOException, JSONException
	{
		this.rawJson = rawJson;
		this.json = new JSONObject(rawJson);

		final String rawStatus = json.getString("status");

		if (rawStatus == null)
		{
			status = NetworkManager.ResponseStatus.ERROR;
		}
		else
		{
			// Upper-cased with Locale.US, so "ok" maps to OK on any device locale; a value that
			// matches no constant makes valueOf throw IllegalArgumentException.
			status = NetworkManager.ResponseStatus.valueOf(rawStatus.toUpperCase(Locale.US));
		}
	}
}
