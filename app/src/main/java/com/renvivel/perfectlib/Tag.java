/*
 * Holds a tag's id, name and resolved thumbnail URL, and is built only through its Builder. The
 * Builder's setters reject null values at once. The constructor then requires that all four
 * builder fields were set, and resolves the thumbnail against the chosen image source.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.common.java7.Objects;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.ImageUrlResolver;

/**
 * Tag information.
 */
@Keep
@KeepPublicClassMembers
public final class Tag {

  private final String tagId;
  private final String name;
  private final String thumbnail;

  static Builder builder() {
    return new Builder();
  }

  /**
   * @return The name of this tag.
   */
  public String getName() {
    return name;
  }

  /**
   * @return The id of this tag.
   */
  public String getTagId() {
    return tagId;
  }

  /**
   * @return The thumbnail url.
   */
  public String getThumbnail() {
    return thumbnail;
  }

  /**
   * Calling `build()` without setting every field throws a `NullPointerException` here, so all
   * setters must be called first, in any order.
   */
  private Tag(final Builder builder) {
    this.tagId = Objects.requireNonNull(builder.tagId);
    this.name = Objects.requireNonNull(builder.name);
    // The stored thumbnail is the resolved URI from `ImageUrlResolver`, not the raw value given to
    // the builder.
    this.thumbnail = ImageUrlResolver.getImageUri(
        Objects.requireNonNull(builder.imageSource),
        Objects.requireNonNull(builder.thumbnail)
    );
  }

  static final class Builder {
    private String tagId;
    private String name;
    private String thumbnail;
    private Configuration.ImageSource imageSource;

    Builder setImageSource(final Configuration.ImageSource imageSource) {
      this.imageSource = Objects.requireNonNull(imageSource);
      return this;
    }

    Builder setTagId(final String tagId) {
      this.tagId = Objects.requireNonNull(tagId);
      return this;
    }

    Tag build() {
      return new Tag(this);
    }

    Builder setName(final String name) {
      this.name = Objects.requireNonNull(name);
      return this;
    }

    Builder setThumbnail(final String thumbnail) {
      this.thumbnail = Objects.requireNonNull(thumbnail);
      return this;
    }
  }
}
