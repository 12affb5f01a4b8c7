/*
 * Empty package-private class with no members or behavior.
 */
package com.renvivel.videoconsultsdk.streaming;

class StreamingPlaceholder {
}
