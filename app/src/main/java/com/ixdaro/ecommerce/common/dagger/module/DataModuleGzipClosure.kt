package com.ixdaro.ecommerce.common.dagger.module

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.GzipSink

/**
 * Wraps a body so that it is sent gzip compressed.
 */
class DataModuleGzipClosure(private val body: RequestBody) : RequestBody() {
    override fun contentType(): MediaType? {
        return body.contentType()
    }

    override fun writeTo(sink: BufferedSink) {
        val gzipSink = GzipSink(sink)
        // The body is gathered in a buffer and then written through the gzip stream (okio's
        // top-level buffer() is not visible to this build).
        val bufferedSink = Buffer()
        // The body is written twice, once for the gzip stream and once into a buffer that is then
        // dropped, so it must allow repeated writes.
        body.writeTo(bufferedSink)
        val buffer = Buffer()
        body.writeTo(buffer)
        gzipSink.write(bufferedSink, bufferedSink.size)
        // Closing flushes the gzip trailer; without it the compressed stream ends incomplete.
        gzipSink.close()
    }

    // The compressed length is not known in advance
    override fun contentLength(): Long {
        return -1
    }
}
