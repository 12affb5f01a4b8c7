/*
 * Assembles a RequestTask.Builder for a tagging query by pairing the request provider with a Gson
 * converter that parses the reply into TaggingResponse; the caller still builds and runs the task.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.tagging;

import com.renvivel.common.java7.Objects;
import com.renvivel.common.network.RequestTask;
import com.renvivel.common.network.ResponseConverter;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;

public final class TaggingRequests {

    public static RequestTask.Builder<TaggingResponse> createTaggingTask(TaggingSource source,
            String messageDigest) {

        // Fails fast on a null source, because the provider reads source.apiValue only later, when
        // get() builds the request.
        Objects.requireNonNull(source);

        return new RequestTask.Builder<>(
                TaggingRequestProvider.create(source, messageDigest),
                new ResponseConverter.GsonConverter<TaggingResponse>(
                        GsonBaseResponse.GSON,
                        new TaggingResponseTypeToken()));
    }

    public enum TaggingSource {
        SKU("sku"), LOOK("look");

        final String apiValue;

        TaggingSource(String apiValue) {
            this.apiValue = apiValue;
        }
    }
}
