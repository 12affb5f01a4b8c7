/*
 * Stores one string under a primary key in BasicPreferences, alongside metadata entries kept under
 * keys derived from it. A Builder collects Component instances, and build() freezes them into an
 * immutable list. Each setValue writes the string and then calls refresh, which runs each
 * component's update in the order the components were added. A timestamp component therefore
 * records when the value was last written.
 */
package com.renvivel.common.cache;

import com.renvivel.common.java7.Objects;
import com.renvivel.common.utility.BasicPreferences;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * This class is designed to store a single string in the given {@link com.renvivel.common.utility.BasicPreferences} that can be accompanied by
 * multiple metadata fields.
 */
public final class PreferencesCache
{
    private final BasicPreferences preferences;
    private final String key;
    private final List<Component> components;

    public String getValue()
    {
        // Yields an empty string when the key has never been written.
        return preferences.getString(key, "");
    }

    public void setValue(final String value)
    {
        preferences.setString(key, value);
        // Refreshes after the write, so the metadata describes the value just stored.
        refresh();
    }

    public void refresh()
    {
        // Runs in insertion order; with no components added this does nothing.
        for (final Component part : components)
        {
            part.update();
        }
    }

    public static abstract class Component
    {
        protected final BasicPreferences preferences;
        protected final String key;

        public Component(final BasicPreferences preferences, final String key)
        {
            this.preferences = preferences;
            this.key = key;
        }

        protected abstract void update();
    }

    public static final class Builder
    {
        private final BasicPreferences preferences;
        private final String key;
        private final ImmutableList.Builder<Component> components = ImmutableList.builder();

        public Builder(final BasicPreferences preferences, final String primaryKey)
        {
            this.preferences = Objects.requireNonNullWithMessage(preferences, "preferences can't be null");
            key = Objects.requireNonNullWithMessage(primaryKey, "primaryKey can't be null");
        }

        public Builder addTimestampMillis(final long delibrateTimestampToUseForTest)
        {
            // Each call appends another component to the list.
            components.add(new Timestamp(preferences, key, delibrateTimestampToUseForTest));
            return this;
        }

        public Builder addTimestamp(final long value, final TimeUnit timeUnit)
        {
            // Converts to milliseconds first; for example, 2 with SECONDS becomes 2000.
            return addTimestampMillis(timeUnit.toMillis(value));
        }

        public PreferencesCache build()
        {
            return new PreferencesCache(this);
        }
    }

    private static final class Timestamp extends Component
    {
        Timestamp(final BasicPreferences preferences, final String key, final long delibrateTimestampToUseForTest)
        {
            // Writes under the primary key plus a suffix; for example, "token" becomes
            // "token_TIMESTAMP".
            super(preferences, key + "_TIMESTAMP");
        }

        @Override
        protected void update()
        {
            // Records the clock time of the latest refresh, so calling refresh without setValue
            // also moves it forward.
            preferences.setLong(key, System.currentTimeMillis());
        }
    }

    private static final class Language extends Component
    {
        protected Language()
        {
            super(null, null);
        }

        @Override
        protected void update()
        {
            preferences.setString(key, Locale.getDefault().toString());
        }
    }

    private PreferencesCache(final Builder builder)
    {
        preferences = builder.preferences;
        key = builder.key;
        // Builds an immutable snapshot, so components added to the Builder later don't reach this
        // cache.
        components = builder.components.build();
    }
}
