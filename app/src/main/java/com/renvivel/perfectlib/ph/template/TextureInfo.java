/*
 * Holds one texture's GUID, thumbnail paths and name, and turns them into a row for the TEXTURE
 * table. The builder starts from an existing instance, so thumbnails can be replaced while the
 * GUID and name are kept.
 */
package com.renvivel.perfectlib.ph.template;

import android.content.ContentValues;

import com.renvivel.perfectlib.ymk.template.TemplatePaths;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;

import java.util.Collection;
import java.util.List;

/**
 * Representation of a texture in the TEXTURE table.
 */
public class TextureInfo
{
	private final String guid;
	private final List<String> thumbnails;
	private final String name;

	public TextureInfo(String guid, Collection<String> thumbnails, String name)
	{
		this.guid = guid;
		// ImmutableList.copyOf rejects a null collection or null elements with
		// NullPointerException, and the copy shields the object from later changes to the caller's
		// collection.
		this.thumbnails = ImmutableList.copyOf(thumbnails);
		this.name = name;
	}

	public String getGuid()
	{
		return guid;
	}

	public List<String> getThumbnails()
	{
		return thumbnails;
	}

	public String getName()
	{
		return name;
	}

	public ContentValues toContentValues()
	{
		ContentValues cv = new ContentValues();
		// Only the GUID and the thumbnails are written; the name is not part of the row.
		cv.put("GUID", guid);
		cv.put("Thumbnail", TemplatePaths.toJson(thumbnails));
		return cv;
	}

	public static class TextureInfoBuilder
	{
		private String guid;
		private List<String> thumbnails;
		private String name;

		public TextureInfoBuilder(TextureInfo info)
		{
			guid = info.guid;
			// Starts from the source's immutable thumbnails; a list passed to setThumbnails is
			// copied at build time, so editing it afterwards does not change the built
			// TextureInfo.
			thumbnails = info.thumbnails;
			name = info.name;
		}

		public TextureInfoBuilder setThumbnails(List<String> thumbnails)
		{
			this.thumbnails = thumbnails;
			return this;
		}

		public TextureInfo build()
		{
			return new TextureInfo(guid, thumbnails, name);
		}
	}
}
