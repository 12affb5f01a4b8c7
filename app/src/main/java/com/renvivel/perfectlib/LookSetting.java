/*
 * Immutable holder of a look guid, made through Builder or the create shortcut.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.common.java7.Objects;
import com.renvivel.perfectlib.ymk.utility.Nulls;
import com.renvivel.thirdparty.com.google.common.base.MoreObjects;

@Keep
@KeepPublicClassMembers
public final class LookSetting {
	private final String lookGuid;

	private LookSetting(Builder builder) {
		// Nulls.emptyIfNull covers a builder whose setter was never called, where lookGuid is
		// still null.
		this.lookGuid = Nulls.emptyIfNull(builder.lookGuid);
	}

	public static Builder builder() {
		return new Builder();
	}

	public static LookSetting create(String str) {
		return new Builder().setLookGuid(str).build();
	}

	public String getLookGuid() {
		return this.lookGuid;
	}

	@Override
	public String toString() {
		return MoreObjects.toStringHelper("LookSetting").add("lookGuid", this.lookGuid).toString();
	}

	@Keep
	@KeepPublicClassMembers
	public static final class Builder {
		private String lookGuid;

		public Builder() {
		}

		public Builder(LookSetting lookSetting) {
			// Copies the guid so an existing setting can be rebuilt with changes.
			this.lookGuid = lookSetting.lookGuid;
		}

		public final LookSetting build() {
			return new LookSetting(this);
		}

		public final Builder setLookGuid(String str) {
			// A null guid is rejected here, at set time, rather than at build.
			this.lookGuid = Objects.requireNonNullWithMessage(str, "lookGuid can't be null");
			return this;
		}
	}
}
