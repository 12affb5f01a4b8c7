/*
 * Empty package-private implementation of the MoreFutures.CallbackMarker interface.
 */
package com.renvivel.common.guava;

final class CallbackMarkerImpl implements MoreFutures.CallbackMarker {
}
