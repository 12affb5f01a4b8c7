package com.renvivel.uma;

import android.util.Base64;

/**
 Base64 helper built on the Android SDK encoder.
 */
final class Base64Encoder {
	private static final char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();


	/**
	 Encodes given byte array as URL-safe Base64 string without newlines,
	 replacing '=' padding characters with '~'
	 */
	public static String encode(final byte[] input){
		// URL_SAFE uses '-' and '_', so output never contains '+', '/' or '='.
		return
			Base64.encodeToString(input, Base64.URL_SAFE | Base64.NO_WRAP) //Android API way
				.replace('=', '~') //replace padding with ~, which is never a part of a base64 representation
			;
	}
}
