/*
 * Wraps one SharedPreferences instance, either opened by name through AsyncSharedPreferences or
 * passed in as a DatabaseSharedPreferences, and gives it to the delegating base class.
 */
package com.renvivel.common.utility;

import android.content.SharedPreferences;

public class BasicPreferences extends DelegatingSharedPreferences
{
    private final SharedPreferences preferences;

    public BasicPreferences(String name)
    {
        this.preferences = AsyncSharedPreferences.open(name);
    }

    @Override
    protected SharedPreferences basePreferences()
    {
        // Base and delegate are the same object, so reads and writes never diverge.
        return delegate();
    }

    @Override
    protected final SharedPreferences delegate()
    {
        return preferences;
    }

    public BasicPreferences(DatabaseSharedPreferences preferences)
    {
        this.preferences = preferences;
    }
}
