/*
 * Supplies an HttpRequest through its single get() method.
 */
package com.renvivel.common.network;

import com.renvivel.common.utility.HttpRequest;

public interface HttpRequestProvider {

	HttpRequest get();
}
