/*
 * Pairs an id with the list of ids it refers to and writes both into a database row, the list as
 * JSON through TemplatePaths.toJson. The list is held as an unmodifiable copy, with null treated
 * as empty.
 */
package com.renvivel.perfectlib.ph.template;

import android.content.ContentValues;

import com.renvivel.perfectlib.ymk.template.TemplatePaths;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class ReferenceElement
{

    private final String id;

    private final List<String> referencedIds;

    public ReferenceElement(String id, String referencedId)
    {
        // A single id is wrapped in a one-element list; if it is null, the immutable copy in the
        // other constructor throws NullPointerException.
        this(id, Collections.singletonList(referencedId));
    }

    public ReferenceElement(String id, Collection<String> referencedIds)
    {
        this.id = id;
        this.referencedIds = referencedIds == null ? Collections.<String>emptyList() : ImmutableList.copyOf(referencedIds);
    }

    public String getId()
    {
        return id;
    }

    public List<String> getReferencedIds()
    {
        return referencedIds;
    }

    public ContentValues toContentValues()
    {
        ContentValues values = new ContentValues();
        values.put("Id", id);
        values.put("ReferencedIds", TemplatePaths.toJson(referencedIds));
        return values;
    }

}
