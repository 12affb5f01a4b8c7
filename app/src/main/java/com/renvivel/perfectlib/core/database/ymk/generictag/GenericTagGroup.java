/*
 * Holds one immutable tag-group record: a type, a numeric id, a name and a free-tag flag. It is
 * assembled through a builder, and build() copies the builder's current values into a new
 * instance.
 */
package com.renvivel.perfectlib.core.database.ymk.generictag;

import com.renvivel.common.java7.Objects;

public final class GenericTagGroup
{
    private final String type;
    private final long id;
    private final String name;
    private final boolean freeTag;

    public static GenericTagGroupBuilder builder()
    {
        return new GenericTagGroupBuilder();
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

    public boolean isFreeTag()
    {
        return freeTag;
    }

    private GenericTagGroup(final GenericTagGroupBuilder builder)
    {
        // Type and name must have been set on the builder, or construction fails. When never set,
        // the id defaults to 0 and the flag to false.
        this.type = Objects.requireNonNull(builder.type);
        this.id = builder.id;
        this.name = Objects.requireNonNull(builder.name);
        this.freeTag = builder.freeTag;
    }

    public static final class GenericTagGroupBuilder
    {
        private String type;
        private long id;
        private String name;
        private boolean freeTag;

        public GenericTagGroupBuilder setType(final String type)
        {
            this.type = Objects.requireNonNull(type);
            return this;
        }

        public GenericTagGroupBuilder setId(final long id)
        {
            this.id = id;
            return this;
        }

        public GenericTagGroupBuilder setName(final String name)
        {
            this.name = Objects.requireNonNull(name);
            return this;
        }

        public GenericTagGroupBuilder setFreeTag(final boolean isFreeTag)
        {
            this.freeTag = isFreeTag;
            return this;
        }

        public GenericTagGroup build()
        {
            // Building does not reset the builder, so it can be reused for further groups.
            return new GenericTagGroup(this);
        }
    }
}
