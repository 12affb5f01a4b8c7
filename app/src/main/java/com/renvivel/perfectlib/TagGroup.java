/*
 * Holds a tag group's id, name and free-tag flag, built through a Builder whose setters reject
 * null strings. The id and name must both be set before `build()`. The flag may be left unset.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.common.java7.Objects;

/**
 * Tag group information.
 */
@Keep
@KeepPublicClassMembers
public final class TagGroup {

  private final String tagGroupId;
  private final String name;
  private final boolean freeTag;

  static Builder builder() {
    return new Builder();
  }

  /**
   * @return The name of this tag group.
   */
  public String getName() {
    return name;
  }

  /**
   * @return The id of this tag group.
   */
  public String getTagGroupId() {
    return tagGroupId;
  }

  /**
   * @return Whether this tag group is a free tag.
   */
  public boolean isFreeTag() {
    return freeTag;
  }

  /**
   * Fails with a `NullPointerException` when the id or name setter was never called.
   */
  private TagGroup(final Builder builder) {
    this.tagGroupId = Objects.requireNonNull(builder.tagGroupId);
    this.name = Objects.requireNonNull(builder.name);
    this.freeTag = builder.freeTag;
  }

  static final class Builder {
    private String tagGroupId;
    private String name;
    /**
     * Stays false unless `setFreeTag(true)` is called, because a boolean field defaults to false.
     */
    private boolean freeTag;

    Builder setTagGroupId(final String tagGroupId) {
      this.tagGroupId = Objects.requireNonNull(tagGroupId);
      return this;
    }

    Builder setFreeTag(final boolean freeTag) {
      this.freeTag = freeTag;
      return this;
    }

    TagGroup build() {
      return new TagGroup(this);
    }

    Builder setName(final String name) {
      this.name = Objects.requireNonNull(name);
      return this;
    }
  }

}
