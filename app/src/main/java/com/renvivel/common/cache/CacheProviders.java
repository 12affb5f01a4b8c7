/*
 * Groups cache provider types. The string preference provider builds its PreferencesCache from the
 * subclass on the first get or set, then reads and writes one string through it.
 */
package com.renvivel.common.cache;

public final class CacheProviders
{
    public interface CacheProvider
    {
    }

    public static final class Meta
    {
        public static class Builder
        {
            public Builder()
            {
                initialize();
            }

            private void initialize()
            {
            }
        }
    }

    public interface SingleEntityCacheProvider<V> extends CacheProvider // whose value type is V
    {

    }

    public static abstract class StringPreferenceCacheProvider implements SingleEntityCacheProvider<String>
    {
        private PreferencesCache cache;

        private PreferencesCache getCache()
        {
            if (cache == null)
            {
                // Built once and reused by all later calls on this provider.
                cache = createCache();
            }
            return cache;
        }

        protected abstract PreferencesCache createCache();

        public String get()
        {
            return getCache().getValue();
        }

        public void set(final String t)
        {
            // Storing the string also refreshes every metadata component of the cache, such as its
            // timestamp.
            getCache().setValue(t);
        }
    }
}
