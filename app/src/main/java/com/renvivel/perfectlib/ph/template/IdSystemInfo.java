package com.renvivel.perfectlib.ph.template;

import android.content.ContentValues;

import com.renvivel.perfectlib.ymk.template.TemplatePaths;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Represent an ID that is tracked by our id system.
 */
public final class IdSystemInfo
{
	public ContentValues toContentValues()
	{
		ContentValues cv = new ContentValues();
		cv.put("Id", id);
		// The referenced ids go into one column, joined by TemplatePaths.join.
		cv.put("ReferencedIds", TemplatePaths.toJson(referencedIds));
		cv.put("Size", size);
		return cv;
	}

	private final String id;
	private final List<String> referencedIds;
	private final long size;

	/**
	 * Create an ID that doesn't reference any other IDs.
	 *
	 * @param id the ID
	 */
	public IdSystemInfo(String id)
	{
		// Delegates with an empty list and size 0.
		this(id, java.util.Collections.<String>emptyList());
	}
	
	/**
	 * Create an ID that references one other ID.
	 */
	public IdSystemInfo(String id, String referencedId)
	{
		// A null referencedId still becomes a one-element list holding null.
		this(id, Collections.singletonList(referencedId));
	}

	/**
	 * Create an ID that references other IDs.
	 */
	public IdSystemInfo(String id, Collection<String> referencedIds)
	{
		this(id, referencedIds, 0);
	}

	public IdSystemInfo(String id, Collection<String> referencedIds, long size)
	{
		this.id = id;
		// A null collection becomes an empty list; otherwise the ids are copied into an immutable
		// list, which rejects null elements.
		this.referencedIds = referencedIds != null ? ImmutableList.copyOf(referencedIds) : Collections.<String>emptyList();
		this.size = size;
	}

	public String getId()
	{
		return id;
	}

	/**
	 * Get the size of this ID.
	 *
	 * @return the size given at creation, {@code 0} by default
	 */
	public long getSize()
	{
		return size;
	}

	/**
	 * Get IDs that this ID references.
	 *
	 * @return IDs referenced by this ID
	 */
	public List<String> getReferencedIds()
	{
		return referencedIds;
	}
}
