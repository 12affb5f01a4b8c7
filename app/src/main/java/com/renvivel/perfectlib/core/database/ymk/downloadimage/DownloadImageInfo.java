/*
 * Holds one DownloadImage row as fixed values that are filled in through a mutable Builder and
 * copied once by build(). The DAO reads a row by passing each column to the builder setters and
 * mapping the stored type text back to a DownloadImageType. Writing goes the other way, through
 * toContentValues and DownloadImageDao.INSTANCE. The builder's extra methods are alternate names
 * that forward to the five plain setters.
 */
package com.renvivel.perfectlib.core.database.ymk.downloadimage;

import android.content.ContentValues;

/**
 * Immutable value for one DownloadImage row. The builder does not check its fields, so any of them
 * may be left null, and size then defaults to 0.
 */
public class DownloadImageInfo
{
    private final String url;
    private final String path;
    private final String referenceId;
    private final DownloadImageDao.DownloadImageType type;
    private final long size;

    /**
     * Every setter accepts null, unlike ConditionalInfoBuilder. Values that are never set keep
     * their Java defaults.
     */
    public static final class Builder
    {
        private String url;
        private String path;
        private String referenceId;
        private DownloadImageDao.DownloadImageType type;
        private long size;

        public Builder setUrl(String url)
        {
            this.url = url;
            return this;
        }

        public Builder setPath(String path)
        {
            this.path = path;
            return this;
        }

        public Builder setReferenceId(String referenceId)
        {
            this.referenceId = referenceId;
            return this;
        }

        public Builder setType(DownloadImageDao.DownloadImageType type)
        {
            this.type = type;
            return this;
        }

        public Builder setSize(long size)
        {
            this.size = size;
            return this;
        }

        /**
         * This and the other short-named methods below have exactly the same effect as the
         * matching set method, so either style can be mixed in one chain.
         */
        public Builder url(String url)
        {
            return setUrl(url);
        }

        /**
         * tagId, setProductId, setSkuGuid and setGuid all write the single referenceId field, so
         * if more than one is called, only the last value is kept.
         */
        public Builder tagId(String tagId)
        {
            return setReferenceId(tagId);
        }

        public Builder setProductId(String productId)
        {
            return setReferenceId(productId);
        }

        public Builder setSkuGuid(String skuGuid)
        {
            return setReferenceId(skuGuid);
        }

        public Builder setGuid(String guid)
        {
            return setReferenceId(guid);
        }

        public Builder type(DownloadImageDao.DownloadImageType type)
        {
            return setType(type);
        }

        public Builder setFilePath(String path)
        {
            return setPath(path);
        }

        public Builder filePath(String path)
        {
            return setPath(path);
        }

        public Builder setFileSize(long size)
        {
            return setSize(size);
        }

        public Builder fileSize(long size)
        {
            return setSize(size);
        }

        public DownloadImageInfo build()
        {
            // Field values are copied when build runs, so later setter calls on the same builder
            // do not change an instance already built, and the builder can be reused for further
            // instances.
            return new DownloadImageInfo(this);
        }
    }

    public static Builder builder()
    {
        return new Builder();
    }

    public String getUrl()
    {
        return url;
    }

    public String getPath()
    {
        return path;
    }

    public String getReferenceId()
    {
        return referenceId;
    }

    public DownloadImageDao.DownloadImageType getType()
    {
        return type;
    }

    public long getSize()
    {
        return size;
    }

    /**
     * Delegates to the DAO's column mapping, which requires type to be non-null.
     */
    public ContentValues toContentValues()
    {
        // The type is stored as its lowercase value text, for example SKIN_CARE_3 is written as
        // "skin_care_3".
        return DownloadImageDao.INSTANCE.toContentValues(this);
    }

    /**
     * Being private, this constructor is reached only through Builder.build.
     */
    private DownloadImageInfo(Builder builder)
    {
        this.url = builder.url;
        this.path = builder.path;
        this.referenceId = builder.referenceId;
        this.type = builder.type;
        this.size = builder.size;
    }
}
