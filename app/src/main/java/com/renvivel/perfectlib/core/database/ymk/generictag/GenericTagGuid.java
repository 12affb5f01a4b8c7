/*
 * Holds one immutable record that ties a tag id, a type, a subtype and a 3D flag to a GUID string.
 * The builder's constructor is private, so builder() is the only way to get one: set the fields,
 * then call build() to copy them into a new instance.
 */
package com.renvivel.perfectlib.core.database.ymk.generictag;

import com.renvivel.common.java7.Objects;

public final class GenericTagGuid
{
    private final String type;
    private final String subType;
    private final long tagId;
    private final boolean is3d;
    private final String guid;

    public static GenericTagGuidBuilder builder()
    {
        return new GenericTagGuidBuilder();
    }

    public String getType()
    {
        return type;
    }

    public String getSubType()
    {
        return subType;
    }

    public long getTagId()
    {
        return tagId;
    }

    public boolean isThreeD()
    {
        return is3d;
    }

    public String getGuid()
    {
        return guid;
    }

    private GenericTagGuid(final GenericTagGuidBuilder builder)
    {
        // Type, subtype and GUID must have been set, or construction fails. A tagId left unset
        // stays 0 and the 3D flag stays false.
        this.type = Objects.requireNonNull(builder.type);
        this.subType = Objects.requireNonNull(builder.subType);
        this.tagId = builder.tagId;
        this.is3d = builder.is3d;
        this.guid = Objects.requireNonNull(builder.guid);
    }

    public static final class GenericTagGuidBuilder
    {
        private String type;
        private String subType;
        private long tagId;
        private boolean is3d;
        private String guid;

        /**
         * Private so that builders come only from GenericTagGuid.builder().
         */
        private GenericTagGuidBuilder()
        {
        }

        public GenericTagGuidBuilder setType(final String type)
        {
            this.type = Objects.requireNonNull(type);
            return this;
        }

        public GenericTagGuidBuilder setSubType(final String subType)
        {
            this.subType = Objects.requireNonNull(subType);
            return this;
        }

        public GenericTagGuidBuilder setTagId(final long tagId)
        {
            this.tagId = tagId;
            return this;
        }

        /**
         * The flag is stored as is3d and read back through isThreeD(); both names refer to the
         * same value.
         */
        public GenericTagGuidBuilder setThreeD(final boolean is3d)
        {
            this.is3d = is3d;
            return this;
        }

        public GenericTagGuidBuilder setGuid(final String guid)
        {
            this.guid = Objects.requireNonNull(guid);
            return this;
        }

        public GenericTagGuid build()
        {
            return new GenericTagGuid(this);
        }
    }
}
