/*
 * Gson model for the tagging reply: a TagResult holding a list of TagType entries, each with
 * TagGroups of Tags, plus a TagInfo map that resolves sub-types by type name. Every field is final
 * and gets a default from its initializer or no-arg constructor. So keys missing from the JSON
 * read back as empty strings, empty immutable collections or -1 ids instead of null. Consumers
 * read the data only through the getters.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.tagging;

import android.text.TextUtils;

import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;
import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;
import java.util.Map;

@Gsonlizable
public final class TaggingResponse extends GsonBaseResponse {

    /**
     * Default kept when the JSON has no result key, so getResult() does not return null in that
     * case.
     */
    private final TagResult result = new TagResult();
    @SerializedName("messagedigest")
    private final String messageDigest;

    public TaggingResponse() {
        messageDigest = "";
    }

    public TagResult getResult() {
        return result;
    }

    public String getMessageDigest() {
        return messageDigest;
    }

    @Gsonlizable
    public static final class TagResult {

        /**
         * Collections.emptyList() is immutable: a list Gson reads from the JSON replaces it, but
         * the default itself cannot be added to.
         */
        private final List<TagType> types = Collections.emptyList();

        private final TagInfo info = new TagInfo();

        TagResult() {
        }

        public List<TagType> getTypes() {
            return types;
        }

        public TagInfo getInfo() {
            return info;
        }

        @Gsonlizable
        public static final class TagInfo {
            /**
             * Keyed first by tag type, then by attribute name; getSubType reads only the subType
             * attribute.
             */
            private final Map<String, Map<String, String>> items = Collections.emptyMap();

            TagInfo() {
            }

            /**
             * Reads items[type][subType], treating a null map, a missing type, a missing key and
             * an empty string alike as absent. Example: with items {"lip": {"subType": ""}}, both
             * getSubType("lip") and getSubType("eye") return Optional.absent().
             */
            public Optional<String> getSubType(String type) {
                Map<String, String> map = null;
                // Guards against items being null despite its empty default.
                if (items != null) {
                    map = items.get(type);
                }
                String subType = null;
                if (map != null) {
                    subType = map.get("subType");
                }
                return Optional.fromNullable(TextUtils.isEmpty(subType) ? null : subType);
            }
        }

        @Gsonlizable
        public static final class TagType {
            private final String type;

            private final List<TagGroup> tagGroups = Collections.emptyList();

            private final List<String> guid3Ds = Collections.emptyList();

            TagType() {
                type = "";
            }

            public String getType() {
                return type;
            }

            public List<TagGroup> getTagGroups() {
                return tagGroups;
            }

            public List<String> getGuid3Ds() {
                return guid3Ds;
            }

            @Gsonlizable
            public static final class TagGroup {
                private final long id;
                private final String name;
                private final boolean isFreeTag;
                private final List<Tag> tags = Collections.emptyList();

                /**
                 * The values -1, empty name and false remain whenever the JSON omits these keys.
                 */
                TagGroup() {
                    id = -1L;
                    name = "";
                    isFreeTag = false;
                }

                public long getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public boolean isFreeTag() {
                    return isFreeTag;
                }

                public List<Tag> getTags() {
                    return tags;
                }

                @Gsonlizable
                public static final class Tag {

                    private final long id;

                    private final String name;

                    private final List<String> guids = Collections.emptyList();

                    private final String imgURL;

                    Tag() {
                        // An id of -1 means the JSON supplied none.
                        id = -1L;
                        name = "";
                        imgURL = "";
                    }

                    public long getId() {
                        return id;
                    }

                    public String getName() {
                        return name;
                    }

                    public List<String> getGuids() {
                        return guids;
                    }

                    public String getImgURL() {
                        return imgURL;
                    }
                }
            }
        }
    }
}
