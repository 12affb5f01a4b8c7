/*
 * Converts a List of Optionals into a new list with the same order and size, where each absent
 * entry becomes null.
 */
package com.renvivel.common.rx;

import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class OptionalUnwrapFunction implements Function
{
    @Override
    public Object apply(Object o) throws Exception
    {
        List list = unwrapOptionals((List)o);
        return list;
    }

    /**
     * For example, [Optional.of(1), Optional.absent()] gives [1, null]; the input list is left as
     * it is.
     */
    public List unwrapOptionals(List input) throws Exception
    {
        List result = new ArrayList();
        Iterator iterator = ((List)input).iterator();

        while (iterator.hasNext())
        {
            Optional optional = (Optional)iterator.next();
            // A non-Optional element has already thrown ClassCastException on the previous line.
            Object object = optional.isPresent() ? optional.get() : null;
            result.add(object);
        }

        return result;
    }
}
