/*
 * Defines the Gson-mapped shapes of a room description: a TemplateRoom holds SkuList entries, each
 * listing SkuTemplate records with their images, texts, display colors, inputs and buttons. Each
 * model's private no-argument constructor sets empty strings and empty lists, so fields missing
 * from the JSON keep those defaults. SkuTemplate also turns a named image into a usable path:
 * findImagePath looks the name up among its images, and resolveImagePath places a relative result
 * under the SKU's downloaded image folder.
 */
package com.renvivel.perfectlib.ph.template;

import android.text.TextUtils;

import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuEntity;
import com.renvivel.perfectlib.ph.kernelctrl.sku.SkuDownloads;
import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.com.google.common.collect.FluentIterable;

import java.util.Collections;
import java.util.List;

public final class TemplateSkuResolver
{
    @Gsonlizable
    public static final class TemplateInput
    {

        public final String attr_item_guid;

        public final String attr_name;

        public final String attr_hidden;

        private TemplateInput()
        {
            attr_item_guid = "";
            attr_name = "";
            attr_hidden = "";
        }
    }

    @Gsonlizable
    public static final class TemplateDisplayColor
    {

        public final String attr_item_guid;

        public final String attr_color_list;

        private TemplateDisplayColor()
        {
            attr_item_guid = "";
            attr_color_list = "";
        }
    }

    @Gsonlizable
    public static final class TemplateText
    {

        public final String attr_item_guid;

        public final String attr_subitem_guid;

        public final String attr_name;

        public final String attr_path;

        public final String attr_value;

        private TemplateText()
        {
            attr_item_guid = "";
            attr_subitem_guid = "";
            attr_name = "";
            attr_path = "";
            attr_value = "";
        }
    }

    @Gsonlizable
    public static final class TemplateImage
    {

        public final String attr_item_guid;

        public final String attr_name;

        public final String attr_path;

        private TemplateImage()
        {
            attr_item_guid = "";
            attr_name = "";
            attr_path = "";
        }
    }

    @Gsonlizable
    public static class SkuTemplate
    {
        /**
         * Shared sentinel with an empty guid and empty lists; its path getters return the empty
         * string whatever SkuEntity is passed.
         */
        public static final SkuTemplate EMPTY = new SkuTemplate();

        public final String attr_guid;

        public final List<Object> button;

        public final List<TemplateImage> image;

        public final List<TemplateText> text;

        public final List<TemplateDisplayColor> display_color;

        public final List<TemplateInput> input;

        private SkuTemplate()
        {
            attr_guid = "";
            button = Collections.emptyList();
            image = Collections.emptyList();
            text = Collections.emptyList();
            display_color = Collections.emptyList();
            input = Collections.emptyList();
        }

        // Prefixes a relative path with the SKU's image folder; http paths are returned as they are.
        private String resolveImagePath(final SkuEntity skuEntity, final String path)
        {
            // Empty or null input returns the empty string at once, so a missing image never
            // becomes a bare folder path.
            if (TextUtils.isEmpty(path)) return "";
            // Any path starting with http, including https, counts as remote and is returned
            // unchanged.
            if (!path.startsWith("http"))
            {
                try
                {
                    // Example: path a/b.png becomes the SKU's IMAGE_ZIP download folder followed
                    // by /a/b.png.
                    return SkuDownloads.getDownloadPath(skuEntity, SkuDownloads.DownloadType.IMAGE_ZIP) + "/" + path;
                }
                catch (Throwable e)
                {
                    // On any failure the error is logged with this template's guid, and the
                    // relative path is returned unchanged.
                    Log.e("RoomJsonParser", "[fillFolderPathIfNotHttp] failed, skuGuid=" + attr_guid);
                }
            }
            return path;
        }

        /**
         * Returns the path of the first image whose name equals the argument exactly, or the empty
         * string when none matches. A null image list or any other exception is logged at debug
         * level and also yields the empty string.
         */
        private String findImagePath(String name)
        {
            try
            {
                Optional<TemplateImage> e = FluentIterable.from(image).filter(templateImage -> name.equals(templateImage.attr_name)).first();
                if (e.isPresent())
                {
                    return e.get().attr_path;
                }
            }
            catch (Throwable t)
            {
                Log.d("RoomJsonParser", "[getImagePath]", t);
            }
            return "";
        }

        /**
         * Each public getter chains lookup and resolution for one fixed image name; for example,
         * getMenuPath finds the image named menu and then resolves its path against skuEntity.
         */
        public String getMenuPopupPath(SkuEntity skuEntity)
        {
            return resolveImagePath(skuEntity, findImagePath("menu_popup_n"));
        }

        public String getSkuThumbnailPath(SkuEntity skuEntity)
        {
            return resolveImagePath(skuEntity, findImagePath("sku_thumbnail"));
        }

        public String getMenuPath(SkuEntity skuEntity)
        {
            return resolveImagePath(skuEntity, findImagePath("menu"));
        }
    }

    @Gsonlizable
    public static final class SkuList
    {

        /**
         * Gson overwrites this inline default when the key is present, so an entry without sku
         * yields an empty list.
         */
        public final List<SkuTemplate> sku = Collections.emptyList();

        private SkuList()
        {
        }
    }

    @Gsonlizable
    public static final class TemplateRoom
    {
        /**
         * Shared sentinel room with an empty version and no SKUs.
         */
        public static final TemplateRoom EMPTY = new TemplateRoom();

        public final String attr_version;

        public final List<SkuList> skus;

        private TemplateRoom()
        {
            attr_version = "";
            skus = Collections.emptyList();
        }
    }
}
