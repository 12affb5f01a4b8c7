package com.ixdaro.ecommerce.common.dagger.module

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink

// Sends the already buffered body so that its length is known up front
class DataModuleForceContentLengthClosure(private val body: RequestBody, private val buffer: Buffer) :
    RequestBody() {

    /**
     * Reports the exact buffered byte count, so the caller can send a fixed length instead of
     * chunked encoding.
     */
    override fun contentLength(): Long {
        return buffer.size
    }

    override fun contentType(): MediaType? {
        return body.contentType()
    }

    override fun writeTo(sink: BufferedSink) {
        sink.write(buffer.snapshot())
    }
}
