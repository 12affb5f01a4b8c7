/*
 * Builds MCSDK_download_look events from a Builder that holds a status, a source, a look id, a
 * step time and a size. Builder.send drops events whose source is UNKNOWN and otherwise creates
 * and sends the event. The source itself is not written into the parameters.
 */
package com.renvivel.perfectlib.ymk.clflurry;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class MCSDKDownloadLookEvent extends BaseEvent
{
    public enum Source
    {
        UNKNOWN("unknown"),
        STORE("store"),
        CAM("cam");

        private final String name;

        Source(final String name)
        {
            this.name = name;
        }
    }

    /**
     * Each status carries its wire name and the parameter key under which a step time is reported.
     */
    public enum Status
    {
        CLICK_DOWNLOAD("click_download", ""),
        START_DOWNLOAD("start_download", "diff_time_1"),
        COMPLETE_DOWNLOAD("complete_download", "diff_time_2"),
        LOOK_AVAILABLE("look_available", "diff_time_3"),
        FAIL_DOWNLOAD("fail_download", "");

        Status(final String name, final String timeKey)
        {
            this.name = name;
            this.timeKey = timeKey;
        }

        private final String name;
        private final String timeKey;
    }

    public static final class Builder
    {
        private final Source source;
        private final Status status;
        private String lookGuid;
        private long downloadTime;
        private String size;

        /**
         @param source    a Source constant specifying the source of this event
         @param status    a Status constant specifying the status of this event
         */
        public Builder(final Status status, final Source source)
        {
            this.status = status;
            this.source = source;
        }

        public void send()
        {
            // Events from an unknown source are discarded without sending.
            if (source == Source.UNKNOWN)
            {
                return;
            }
            new MCSDKDownloadLookEvent(this).send();
        }

        /**
         Specify the time taken in this step.
         */
        public Builder setDownloadTime(final long downloadTime)
        {
            this.downloadTime = downloadTime;
            return this;
        }

        /**
         Sets the size, given in thousandths and formatted with three decimals.

         @param sizeInMillis data size of the downloaded content
         */
        public Builder setSizeFromMillis(final long sizeInMillis)
        {
            // Divides by 1000 and keeps three decimals: 2500 becomes "2.500" under a locale that
            // uses a dot.
            this.size = String.format("%1.3f", (double) sizeInMillis / 1000.0);
            return this;
        }

        public Builder setLookGuid(final String lookGuid)
        {
            this.lookGuid = lookGuid;
            return this;
        }

        @SuppressWarnings("UnusedParameters")
        public Builder setEnabled(final boolean enabled)
        {
            // no-op
            return this;
        }
    }

    private MCSDKDownloadLookEvent(final Builder builder)
    {
        // Uses the name-only constructor, so version stays null and ver is written by hand below
        // instead of through createBaseParams.
        super("MCSDK_download_look");

        final Map<String, String> params = new HashMap<>();

        params.put("ver", "1");
        params.put("status", builder.status.name);
        if (!TextUtils.isEmpty(builder.lookGuid))
        {
            params.put("look_guid", builder.lookGuid);
        }
        // size is null unless setSizeFromMillis was called, and setParams then removes the entry.
        params.put("size", builder.size);
        // A zero or negative time is left out; for START_DOWNLOAD with a time of 1200 the entry is
        // diff_time_1=1200.
        if (builder.downloadTime > 0)
        {
            params.put(builder.status.timeKey, Long.toString(builder.downloadTime));
        }

        setParams(params);
    }
}
