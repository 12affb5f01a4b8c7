/*
 * An immutable record of one downloadable makeup item, built from a server JSON object whose
 * optional fields fall back to defaults. The constructor parses the two dates, the reference list,
 * the lastModified stamp and a nested zipInfo string, which it decodes through GsonFactory.
 * Through DownloadMetadata it gives the downloader an id, URL, size, file name, version and
 * folder. toContentValues stores the untouched source JSON so MakeupItemDao can rebuild an equal
 * item by running the constructor again.
 */
package com.renvivel.perfectlib.ph.database.ymk.makeup;

import android.content.ContentValues;

import com.renvivel.perfectlib.ph.database.ymk.look.LookInfo.LookCategory;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.download.DownloadMetadata;
import com.renvivel.thirdparty.com.google.common.primitives.Longs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MakeupItem implements DownloadMetadata {
    /**
     * A sentinel whose fields are all null or zero except zipInfo, which points at
     * MakeupDataParser.Instance, so callers can still read zipInfo without a null check.
     */
    public static final MakeupItem EMPTY = new MakeupItem();

    /**
     * The check is by identity, so a JSON-built item with every field blank still counts as
     * non-empty.
     */
    public static boolean isEmpty(MakeupItem item) {
        return (item == null || item == EMPTY);
    }

    @Override
    public String getId() {
        return getGuid2();
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getGuid() {
        return getGuid2();
    }

    @Override
    public String getUrl() {
        return downloadUrl;
    }

    @Override
    public long getSize() {
        return downloadFileSize;
    }

    @Override
    public String getFileName() {
        // The name is the last path segment of the URL, so "a/b/look.zip" gives "look.zip". The
        // JSON constructor stores "" rather than null for a missing URL, so the null branch
        // applies only to EMPTY.
        return downloadUrl == null ? "" : new java.io.File(downloadUrl).getName();
    }

    @Override
    public String getMimeType() {
        return "application/zip";
    }

    /** The item's lastModified stamp, so a changed item downloads to a new folder. */
    @Override
    public long getVersion() {
        return lastModified;
    }

    @Override
    public String getUpdated() {
        // Gives the same stamp as getVersion as decimal text, so 1700 becomes "1700".
        return String.valueOf(lastModified);
    }

    /**
     * One element of info.reference_elements. A missing guid reads as "" and a missing size reads
     * as 0.
     */
    public static class ReferenceItem {

        public final String guid;
        public final long size;

        public String getGuid() {
            return guid;
        }

        public long getSize() {
            return size;
        }

        ReferenceItem(JSONObject obj) {
            guid = obj.optString("guid");
            size = obj.optLong("size");
        }
    }

    public long getMkId() {
        return mkId;
    }

    /**
     * The mkId argument, not the field, goes into MIid. Ext_1 holds the guid that
     * MakeupItemDao.getByExtId searches on, and Ext_2 is always the text "false".
     */
    public ContentValues toContentValues(long mkId, long categoryId) {
        final ContentValues result = new ContentValues();

        result.put("MIid", mkId);
        result.put("Cid", categoryId);
        result.put("JsonString", json.toString());
        result.put("Ext_1", guid);
        result.put("Ext_2", String.valueOf(false));
        return result;
    }

    public String getType() {
        return type;
    }

    /**
     * Only the exact type "NailLook" maps to NAIL; any other value, including "", maps to MAKEUP.
     */
    public LookCategory getLookType() {
        final String lookType = getType();
        if ("NailLook".equals(lookType)) {
            return LookCategory.NAIL;
        }
        return LookCategory.MAKEUP;
    }

    public String getGuid2() {
        return guid;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public Calendar getPublishDate() {
        return publishDate;
    }

    public Calendar getExpiredDate() {
        return expiredDate;
    }

    public JSONObject getJson() {
        return json;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public long getDownloadFileSize() {
        return downloadFileSize;
    }

    public String getInZipUrl() {
        return inZipUrl;
    }

    public List<ReferenceItem> getReferenceItems() {
        return referenceItems;
    }

    public String getFilterGuid() {
        return filterGuid;
    }

    /**
     * The source object is kept as received and is what toContentValues writes back out.
     */
    private final JSONObject json;

    private final long mkId;
    private final String type;
    private final String guid;
    private final String name;
    private final String description;
    private final String thumbnailUrl;
    private final String downloadUrl;
    private final Calendar publishDate;
    private final Calendar expiredDate;
    private final int statusCode;
    private final long downloadFileSize;
    private final String inZipUrl;
    private final long lastModified;
    private final MakeupDataParser zipInfo;

    public long getLastModified() {
        return lastModified;
    }

    public MakeupDataParser getZipInfo() {
        return zipInfo;
    }

    private final String filterGuid;

    /**
     * Only the JSON constructor fills this list, so it stays empty for EMPTY.
     */
    private final List<ReferenceItem> referenceItems = new ArrayList<>();

    private MakeupItem() {
        this.json = null;
        this.mkId = 0;
        this.type = null;
        this.guid = null;
        this.name = null;
        this.description = null;
        this.thumbnailUrl = null;
        this.downloadUrl = null;
        this.publishDate = null;
        this.expiredDate = null;
        this.statusCode = 0;
        this.downloadFileSize = 0;
        this.inZipUrl = null;
        this.lastModified = 0;
        this.zipInfo = MakeupDataParser.Instance;
        this.filterGuid = null;
    }

    /**
     * JSONException can come from reading a reference element and ParseException from a malformed
     * date. Non-object reference entries fail the cast with ClassCastException.
     */
    public MakeupItem(final JSONObject json) throws JSONException, ParseException {
        this.json = json;
        mkId = json.optLong("mkId");
        type = json.optString("type");
        guid = json.optString("guid");
        name = json.optString("name");
        json.optString("vendor");
        description = json.optString("description");
        thumbnailUrl = json.optString("thumbnailURL");
        json.optString("previewImgURL");
        downloadUrl = json.optString("downloadURL");

        // Both dates use the pattern yyyy/MM/dd in the device's default time zone. A missing key
        // or the text "0" yields the epoch, and any other text must match the pattern or
        // construction aborts.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
        publishDate = Calendar.getInstance();
        publishDate.setTime(!("0".equals(json.optString("publishDate", "0"))) ? sdf.parse(json.optString("publishDate", "0")) : new Date(0));

        expiredDate = Calendar.getInstance();
        expiredDate.setTime(!("0".equals(json.optString("expiredDate", "0"))) ? sdf.parse(json.optString("expiredDate", "0")) : new Date(0));

        json.optBoolean("editMode");
        json.optBoolean("liveMode");

        // A missing statusCode reads as -1, which keeps it apart from a real 0.
        statusCode = json.optInt("statusCode", -1);
        downloadFileSize = json.optLong("downloadFileSize", 0);

        inZipUrl = json.optString("inZipURL", "");

        final JSONObject info = json.optJSONObject("info");
        // Without an info object there are no references and filterGuid becomes "".
        if (info != null) {
            final JSONArray references = info.optJSONArray("reference_elements");
            final int refCount = references != null ? references.length() : 0;
            for (int i = 0; i < refCount; ++i) {
                final JSONObject ref = (JSONObject) references.get(i);
                referenceItems.add(new ReferenceItem(ref));
            }
            filterGuid = info.optString("filterGUID", "");
        } else {
            filterGuid = "";
        }

        // The stamp is read as text, so a numeric JSON value 42 becomes "42" and then 42. Text
        // that is missing or not numeric makes tryParse return null, which becomes 0.
        final Long ts = Longs.tryParse(json.optString("lastModified", ""));
        lastModified = ts != null ? ts : 0;

        // zipInfo is a JSON document nested as a string. Gson returns null for empty input, and
        // that null falls back to the shared Instance. Malformed text throws Gson's unchecked
        // syntax exception, which is not caught here.
        final MakeupDataParser parser = GsonFactory.gson.fromJson(json.optString("zipInfo", ""), MakeupDataParser.class);
        zipInfo = parser != null ? parser : MakeupDataParser.Instance;
    }

    @Override
    public String getFolder() {
        return "makeup";
    }
}
