/*
 * Read-only view of one look that combines catalog metadata from a MakeupItem with downloaded look
 * data, if any. Getters prefer the downloaded data, fall back to the metadata, and return empty
 * strings instead of null. When no look is passed in, it is looked up by guid in a shared map,
 * both in the constructor and again in isDownloaded, so a look downloaded later is picked up.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.common.java7.Objects;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupItem;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.ImageUrlResolver;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.thirdparty.com.google.common.base.MoreObjects;
import com.renvivel.thirdparty.com.google.common.base.Strings;

import java.util.Map;

@Keep
@KeepPublicClassMembers
public final class LookInfo {
	private final Map<String, YMKPrimitiveData.Look> downloadedLookDatas;
	private final MakeupItem makeupItemMetadata;
	/**
	 * Volatile so a look found on one thread is seen by others; this class only sets it when it is
	 * null, so once found it stays.
	 */
	private volatile YMKPrimitiveData.Look downloadedLook;
	private final String thumbnailUrl;

	LookInfo(Map<String, YMKPrimitiveData.Look> map, MakeupItem makeupItem, YMKPrimitiveData.Look look, Configuration.ImageSource imageSource) {
		this.downloadedLookDatas = Objects.requireNonNullWithMessage(map, "downloadedLookDatas can't be null");
		this.makeupItemMetadata = Objects.requireNonNullWithMessage(makeupItem, "makeupItemMetadata can't be null");
		this.downloadedLook = look;
		if (this.downloadedLook == null) {
			// With no look passed in, the shared map keyed by guid is checked instead.
			this.downloadedLook = map.get(getGuid());
		}
		// The thumbnail uses only the look passed in, not one found in the map: with look null,
		// the MakeupItem thumbnail url is used even if the map has a match.
		this.thumbnailUrl = Strings.nullToEmpty(look != null ? ImageUrlResolver.getImageUri(imageSource, look.getThumbnailPath()) : makeupItem.getThumbnailUrl());
	}

	MakeupItem getMakeupItemMetadata() {
		return this.makeupItemMetadata;
	}

	public String getDescription() {
		return Strings.nullToEmpty(this.downloadedLook != null ? this.downloadedLook.getDescription() : this.makeupItemMetadata.getDescription());
	}

	public String getGuid() {
		return Strings.nullToEmpty(this.makeupItemMetadata.getId());
	}

	public String getName() {
		return Strings.nullToEmpty(this.downloadedLook != null ? this.downloadedLook.getName().getLocalizedString() : this.makeupItemMetadata.getName());
	}

	public String getThumbnailUrl() {
		return this.thumbnailUrl;
	}

	public boolean isDownloaded() {
		if (this.downloadedLook == null) {
			this.downloadedLook = this.downloadedLookDatas.get(getGuid());
		}
		return this.downloadedLook != null;
	}

	@Override
	public String toString() {
		// Calling isDownloaded here may fill downloadedLook as a side effect.
		return MoreObjects.toStringHelper(LookInfo.class).add("Guid", getGuid()).add("Name", getName()).add("isDownloaded", isDownloaded()).toString();
	}
}
