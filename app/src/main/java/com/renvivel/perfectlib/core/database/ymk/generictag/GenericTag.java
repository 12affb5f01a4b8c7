/*
 * Holds one immutable tag record: a type string, a numeric id, a name, an image URL and the id of
 * its owning group. Callers get a builder from builder(), set fields in any order, then call
 * build(), which copies the builder's current values into a new instance.
 */
package com.renvivel.perfectlib.core.database.ymk.generictag;

import com.renvivel.common.java7.Objects;

public final class GenericTag
{
    private final String type;
    private final long id;
    private final String name;
    private final String imgUrl;
    private final long tagGroupId;

    /**
     * Each call returns a fresh builder whose long fields start at 0 and whose string fields start
     * at null.
     */
    public static GenericTagBuilder builder()
    {
        return new GenericTagBuilder();
    }

    public String getType()
    {
        return type;
    }

    public long getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public String getImgUrl()
    {
        return imgUrl;
    }

    public long getTagGroupId()
    {
        return tagGroupId;
    }

    private GenericTag(final GenericTagBuilder builder)
    {
        // The setters already reject null, but a field that was never set is still null, so this
        // check makes build() fail when type, name or image URL is missing. An unset id or group
        // id is not checked and stays 0.
        this.type = Objects.requireNonNull(builder.type);
        this.id = builder.id;
        this.name = Objects.requireNonNull(builder.name);
        this.imgUrl = Objects.requireNonNull(builder.imgUrl);
        this.tagGroupId = builder.tagGroupId;
    }

    public static final class GenericTagBuilder
    {
        private String type;
        private long id;
        private String name;
        private String imgUrl;
        private long tagGroupId;

        public GenericTagBuilder setType(final String type)
        {
            this.type = Objects.requireNonNull(type);
            return this;
        }

        public GenericTagBuilder setId(final long id)
        {
            this.id = id;
            return this;
        }

        public GenericTagBuilder setName(final String name)
        {
            this.name = Objects.requireNonNull(name);
            return this;
        }

        public GenericTagBuilder setImgUrl(final String imgUrl)
        {
            this.imgUrl = Objects.requireNonNull(imgUrl);
            return this;
        }

        public GenericTagBuilder setTagGroupId(final long tagGroupId)
        {
            this.tagGroupId = tagGroupId;
            return this;
        }

        public GenericTag build()
        {
            // Values are copied when the tag is built, so the same builder can be changed and
            // built again without altering tags built earlier.
            return new GenericTag(this);
        }
    }
}
