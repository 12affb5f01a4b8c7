/*
 * Base for types that are both an Observable and an Observer. toSerialized wraps one in a
 * SerializedSubject, and returns the object itself when it is already serialized so it is never
 * wrapped twice.
 */
package com.renvivel.thirdparty.io.reactivex.subjects;

import com.renvivel.thirdparty.io.reactivex.Observable;
import com.renvivel.thirdparty.io.reactivex.Observer;
import com.renvivel.thirdparty.io.reactivex.annotations.NonNull;

public abstract class Subject<T>
    extends Observable<T>
    implements Observer<T>
{

    @NonNull
    public final Subject<T> toSerialized()
    {
        if (this instanceof SerializedSubject)
        {
            return this;
        } else
        {
            return new SerializedSubject<T>(this);
        }
    }
}
