/*
 * Holds the default-configured Gson instance used to bind JSON into response classes; status stays
 * "OK" unless the parsed JSON supplies one.
 */
package com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager;

import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;
import com.renvivel.thirdparty.com.google.gson.Gson;
import com.renvivel.thirdparty.com.google.gson.GsonBuilder;

@Gsonlizable
public class GsonBaseResponse
{
	public static final Gson GSON = new GsonBuilder().create();

	private final String status = NetworkManager.ResponseStatus.OK.name();
}
