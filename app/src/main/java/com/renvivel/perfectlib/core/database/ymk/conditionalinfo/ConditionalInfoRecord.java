/*
 * Holds one ConditionalInfo row as an immutable GUID and JSON text, built only through its
 * builder, and parses that JSON into ConditionalInfoData the first time getData is called. The
 * nested data classes are Gson targets whose field initializers act as defaults for keys the JSON
 * lacks.
 */
package com.renvivel.perfectlib.core.database.ymk.conditionalinfo;

import com.renvivel.common.gson.GsonHelper;
import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.common.java7.Objects;
import com.renvivel.perfectlib.core.database.ymk.sku.WcldTable;

import java.util.Collections;
import java.util.Map;

public final class ConditionalInfoRecord
{
    public final String guid;

    public final String info;

    private ConditionalInfoData cachedData;

    public synchronized ConditionalInfoData getData()
    {
        // The result is cached, and because the method is synchronized, concurrent first callers
        // share one parsed object; if the JSON parses to null, the parse is repeated on each call.
        if (cachedData == null)
        {
            cachedData = GsonHelper.gson.fromJson(info, ConditionalInfoData.class);
        }
        return cachedData;
    }

    public static final class ConditionalInfoBuilder
    {

        private String guid;

        private String info;

        private ConditionalInfoBuilder()
        {
        }

        public ConditionalInfoBuilder setGuid(String guid)
        {
            this.guid = Objects.requireNonNull(guid);
            return this;
        }

        public ConditionalInfoBuilder setInfo(String info)
        {
            this.info = Objects.requireNonNull(info);
            return this;
        }

        /**
         * build copies whatever the setters stored, so a setter that was never called leaves its
         * field null.
         */
        public ConditionalInfoRecord build()
        {
            return new ConditionalInfoRecord(this);
        }
    }

    public static ConditionalInfoBuilder builder()
    {
        return new ConditionalInfoBuilder();
    }

    private ConditionalInfoRecord(ConditionalInfoBuilder builder)
    {
        guid = builder.guid;
        info = builder.info;
    }

    @Gsonlizable
    public static final class ConditionalInfoData
    {
        public final ShadeFinderData shadeFinder = null;

        /**
         * Gson creates the object through this no-arg constructor, so a missing key keeps
         * shadeFinder null and keeps missing maps empty.
         */
        ConditionalInfoData()
        {
        }

        @Gsonlizable
        public static final class ShadeFinderData
        {
            public final Map<String, WcldTable> shadeFinderV4ItemGuidWcldMapping = Collections.emptyMap();

            public final Map<String, float[]> shadeFinderV4ItemGuidLabMapping = Collections.emptyMap();

            ShadeFinderData()
            {
            }
        }
    }
}
