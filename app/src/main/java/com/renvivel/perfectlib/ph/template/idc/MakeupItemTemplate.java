/*
 * Turns a makeup item's Gson-read template into database records. buildItem, reached through
 * build, buildWith or buildNew, resolves each component key to a file path under the item's guid
 * through the ComponentMap, checks that the files exist, and builds MaskInfo, TattooMaskEntry,
 * ColorInfo, PatternPaletteInfo and PatternTemplate records. The pattern, cube eyewear, tattoo and
 * colored mask groups are handled in that order, and the first failed file check skips every later
 * group. Results go into a TemplateHelper.ParseData that callers may reuse across items, and
 * rejected items go to IdSystemDataHelper instead. Because it reads the file system, building must
 * run on a worker thread.
 */
package com.renvivel.perfectlib.ph.template.idc;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvivel.common.concurrent.Threads;
import com.renvivel.common.gson.GsonHelper;
import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.perfectlib.ph.database.ymk.pattern.PatternPaletteInfo;
import com.renvivel.perfectlib.ph.database.ymk.tattooMask.TattooMaskEntry;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.ComponentMap;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.DownloadTaskSpec;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.IdSystemDataHelper;
import com.renvivel.perfectlib.ph.template.MaskInfo;
import com.renvivel.perfectlib.ph.template.PanelDataCenter;
import com.renvivel.perfectlib.ph.template.PatternTemplate;
import com.renvivel.perfectlib.ph.template.TemplateHelper;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData.SourceType;
import com.renvivel.perfectlib.ymk.template.ColorInfo;
import com.renvivel.perfectlib.ymk.template.TemplateConsts;
import com.renvivel.perfectlib.ymk.template.TemplatePaths;
import com.renvivel.thirdparty.com.google.gson.JsonElement;
import com.renvivel.thirdparty.com.google.gson.JsonObject;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Template for one makeup item, read by Gson. Missing string attributes default to "" and missing
 * lists default to empty, so parsing code can skip null checks.
 */
@Gsonlizable
@SuppressWarnings("unused")
public class MakeupItemTemplate {

    /**
     * Shared empty instance whose fields are all "" or empty lists.
     */
    public static final MakeupItemTemplate INSTANCE = new MakeupItemTemplate();

    /**
     * Used as the guid argument of every DownloadTaskSpec.resolvePath call in buildItem and as the
     * id of each mask, tattoo, palette and pattern record built from this template, so all of them
     * share it.
     */
    public final String attr_guid;
    public final String attr_patternGuid;
    public final String attr_itemZIP;
    /**
     * A component key, not a path: buildItem looks it up in the ComponentMap and resolves it under
     * attr_guid. When the resolved path is empty, the PatternTemplate receives "-_-" in its place.
     */
    public final String attr_thumbnail;
    /**
     * Copied unchanged into the PatternTemplate.
     */
    public final String attr_sku_guid;
    /**
     * Read as a PanelMode label. When it is empty, buildItem uses EDIT without calling fromLabel.
     */
    public final String attr_supported_mode;
    /**
     * Passed to the PatternTemplate as it is, and "" when empty.
     */
    public final String attr_texture_supported_mode;

    /**
     * Only element 0 is used. It is serialized with Localization.toJson, and the resulting JSON
     * text becomes the default name.
     */
    public final List<Localization> name = Collections.emptyList();
    /**
     * Each entry of each group becomes one MaskInfo, and each entry's position bit is ORed into
     * the PatternTemplate's mask position.
     */
    public final List<PatternMask> pattern_mask = Collections.emptyList();
    /**
     * Kept as raw JsonObjects, so any "attr_" key in the template reaches the stored mask JSON,
     * even a key that MaskEntry does not declare.
     */
    public final List<CubeEyewearMask> pattern_mask_cube_eyewear = Collections.emptyList();
    public final List<RealPattern3DMask> pattern_mask_real_3D = Collections.emptyList();
    /**
     * Each entry becomes a TattooMaskEntry, which is stored only if the whole item passes its
     * checks.
     */
    public final List<TattooMask> tattoo_mask = Collections.emptyList();
    /**
     * Each entry becomes a MaskInfo with a fresh color group, and its color strings become
     * ColorInfo records linked to that group.
     */
    public final List<ColoredMask> colored_mask = Collections.emptyList();
    public final List<EyebrowMode> eyebrow_mode = Collections.emptyList();
    public final List<Eyebrow3dMode> eyebrow_mode_3d = Collections.emptyList();
    public final List<LipstickProfile> lipstick_profile = Collections.emptyList();
    /**
     * Together with attr_wig_coloring_mode and attr_face_art_layer2, copied unchanged into the
     * LookTemplateBuilder.
     */
    public final String attr_wig_model_mode;
    public final String attr_wig_coloring_mode;
    /**
     * Passed to the PatternTemplate, not to the look builder, and "" when empty.
     */
    public final String attr_hidden_in_room;
    public final String attr_face_art_layer2;
    /**
     * Each PaletteEntry in every Palette becomes a PatternPaletteInfo filed under attr_guid in
     * data.paletteComponents.
     */
    public final List<Palette> palettes = Collections.emptyList();
    /**
     * Given to the look builder through setHairDyePatternType.
     */
    public final String attr_type;
    /**
     * Given to the look builder through setOmbreRange, and attr_ombre_line_offset through
     * setOmbreLineOffset.
     */
    public final String attr_ombre_range;
    public final String attr_ombre_line_offset;
    /**
     * This and the two fields after it go through setWidthEnlarge, setUpperEnlarge and
     * setLowerEnlarge.
     */
    public final String attr_width_enlarge;
    public final String attr_upper_enlarge;
    public final String attr_lower_enlarge;

    /**
     * Gson fills the final fields by reflection. The private constructors only provide defaults.
     */
    @Gsonlizable
    public static class Palette {
        /**
         * Entries are read in order with no de-duplication, so a repeated entry yields a repeated
         * PatternPaletteInfo.
         */
        public final List<PaletteEntry> palette_guid = Collections.emptyList();

        private Palette() {
        }
    }

    @SuppressWarnings("WeakerAccess")
    @Gsonlizable
    public static class PaletteEntry {
        /**
         * Comma-separated text. The number of parts goes to PatternPaletteInfo as a count, and the
         * raw string is passed alongside it.
         */
        public final String attr_color_intensities;
        /**
         * Passed to PatternPaletteInfo without parsing.
         */
        public final String attr_radius;
        /**
         * The element's text content, passed as the second PatternPaletteInfo argument and stored
         * with the item's source type.
         */
        public final String inner_text;

        /**
         * Gives "" defaults, so an entry with no attributes still yields a PatternPaletteInfo with
         * a zero intensity count.
         */
        private PaletteEntry() {
            attr_color_intensities = "";
            attr_radius = "";
            inner_text = "";
        }
    }

    @Gsonlizable
    public static class PatternMask {
        /**
         * Entries are read by index, so the index plus one becomes each MaskInfo's sub id.
         */
        public final List<MaskEntry> mask = Collections.emptyList();

        private PatternMask() {
        }
    }

    @Gsonlizable
    public static class CubeEyewearMask {
        /**
         * Read only through getItem, which copies an entry before its paths are rewritten, so
         * these objects keep their original component keys.
         */
        public final List<JsonObject> mask = Collections.emptyList();

        private CubeEyewearMask() {
        }

        /**
         * Builds a new copy on each call, so changes to one returned object are not seen through
         * another.
         */
        public JsonAttributes getItem(int position) {
            // position must lie between 0 and mask.size() - 1, because List.get throws
            // IndexOutOfBoundsException outside that range.
            return new JsonAttributes(mask.get(position));
        }
    }

    /**
     * A mutable copy of one cube eyewear mask's JSON. Keys have the "attr_" prefix removed, so
     * getAttr("front_src") reads "attr_front_src".
     */
    public static final class JsonAttributes {
        /**
         * Starts empty and receives only the keys copied by the constructor plus any keys added
         * later through setAttr.
         */
        private final JsonObject object = new JsonObject();

        // Copies all attributes, dropping the "attr_" prefix from the keys
        public JsonAttributes(@NonNull JsonObject jsonObject) {
            // Copies in the source object's key order. Each value is read with getAsString, so
            // every value is stored as a string primitive.
            for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
                String attrKey = entry.getKey();
                if (attrKey.startsWith("attr_")) {
                    // Stores a deep copy, so changes made through setAttr never touch the
                    // template's own JsonObject.
                    object.addProperty(attrKey.substring(5), entry.getValue().getAsString());
                } else {
                    // Keys without the prefix are kept as they are. If both "attr_front_src" and
                    // "front_src" are present, whichever comes later in the source overwrites the
                    // other, because addProperty replaces an existing key.
                    object.addProperty(attrKey, entry.getValue().getAsString());
                }
            }
        }

        @NonNull
        public String getAttr(String key) {
            // The key is given without the "attr_" prefix. An absent key returns null here, so for
            // example getAttr("env_tile") yields "" when the template omitted it.
            JsonElement elem = object.get(key);
            return elem != null ? elem.getAsString() : "";
        }

        public void setAttr(String key, String value) {
            // Adds a new key or replaces an existing one. The key is stored exactly as given, so
            // it should not carry the "attr_" prefix.
            object.addProperty(key, value);
        }

        @Override
        @NonNull
        public String toString() {
            // Produces the JSON stored in the cube eyewear MaskInfo. Its keys lack the "attr_"
            // prefix, and its paths are the ones set through setAttr.
            return GsonHelper.gson.toJson(object);
        }
    }

    @Gsonlizable
    public static class RealPattern3DMask {
        public final List<JsonObject> mask = Collections.emptyList();

        private RealPattern3DMask() {
        }
    }

    @Gsonlizable
    public static class TattooMask {
        /**
         * Each entry must have an existing src file, or the item is rejected.
         */
        public final List<MaskEntry> mask = Collections.emptyList();

        private TattooMask() {
        }
    }

    @Gsonlizable
    public static class ColoredMask {
        public final List<MaskEntry> mask = Collections.emptyList();

        private ColoredMask() {
        }
    }

    @Gsonlizable
    public static class EyebrowMode {
        /**
         * Only the last EyebrowMode in the item's list sets the item's eyebrow mode.
         */
        public final String attr_type;

        private EyebrowMode() {
            // Defaults to "", so a last element without the attribute resets the mode to "" even
            // when an earlier element set one. Eyebrow3dMode and LipstickProfile behave the same
            // way.
            attr_type = "";
        }
    }

    @Gsonlizable
    public static class Eyebrow3dMode {
        public final String attr_type;

        private Eyebrow3dMode() {
            attr_type = "";
        }
    }

    @Gsonlizable
    public static class LipstickProfile {
        public final String attr_type;

        private LipstickProfile() {
            attr_type = "";
        }
    }

    @SuppressWarnings("WeakerAccess")
    @Gsonlizable
    public static class MaskEntry {
        /**
         * A component key. buildItem resolves it under the item's guid and stores the resulting
         * path as the mask's source.
         */
        public final String attr_src;
        public final String attr_imagesrc;
        public final String attr_shapesrc;
        /**
         * The eye bounds are copied as strings into the mask and tattoo JSON, without being
         * parsed.
         */
        public final String attr_eyebottom;
        public final String attr_eyeleft;
        public final String attr_eyeright;
        public final String attr_eyetop;
        public final String attr_eyeshadowside;
        public final String attr_blend_mode;
        /**
         * Read only by the tattoo loop, and copied as "intensity".
         */
        public final String attr_intensity;
        public final String attr_side;
        /**
         * Parsed with TemplateConsts.PatternPosition.fromLabel for the position bit in the pattern
         * loop, and also stored as raw text under "position".
         */
        public final String attr_position;
        /**
         * The value from the last pattern mask entry reached is passed unchanged to the
         * PatternTemplate.
         */
        public final String attr_defaultcolorguid;
        public final String attr_modelanchorlefteye;
        public final String attr_modelanchorleftface;
        public final String attr_modelanchorrighteye;
        public final String attr_modelanchorrightface;
        public final String attr_wigshadowstrength;
        public final String attr_basicbrowhead;
        public final String attr_basicbrowtail;
        public final String attr_basicbrowtop;
        public final String attr_basiceyehead;
        public final String attr_basiceyetail;
        public final String attr_basiceyetop;
        public final String attr_browhead;
        public final String attr_browtail;
        public final String attr_browtop;
        public final String attr_modelanchorleft;
        public final String attr_modelanchorright;
        public final String attr_eyewearwidth;
        public final String attr_modelanchorlefttop;
        public final String attr_modelanchorleftbottom;
        public final String attr_modelanchorrighttop;
        public final String attr_modelanchorrightbottom;
        /**
         * The value from the last pattern mask entry reached is converted with
         * TemplateHelper.convertColor when non-empty. Otherwise "" is passed.
         */
        public final String attr_defaultcolor;
        public final String attr_secondsrc;
        public final String attr_thumbnail;
        /**
         * Each string is trimmed before use, so " a " and "a" yield the same ColorInfo name. An
         * empty list adds no colors but still gives the mask a color group.
         */
        public final List<String> color;
        public final String attr_hair_warping_strength;
        /**
         * A component key for a folder. Its resolved path is searched for .obb files rather than
         * opened directly.
         */
        public final String attr_obb_path;
        /**
         * Used in two ways: as a component key when the ComponentMap has it, and as a path whose
         * file name is matched inside the obb folder.
         */
        public final String attr_occluder_path;
        public final String attr_browpositionx;
        public final String attr_browpositiony;
        public final String attr_browthickness;
        public final String attr_browcurvature;
        public final String attr_browdefinition;
        /**
         * Like attr_shapesrc and attr_feathersrc3d, resolved as a component key and wrapped with
         * TemplatePaths.toJsonArray instead of being stored as text.
         */
        public final String attr_shapesrc3d;
        public final String attr_browhead3d;
        public final String attr_browtop3d;
        public final String attr_browtail3d;
        public final String attr_basicbrowhead3d;
        public final String attr_basicbrowtop3d;
        public final String attr_basicbrowtail3d;
        public final String attr_basiceyehead3d;
        public final String attr_basiceyetop3d;
        public final String attr_basiceyetail3d;
        public final String attr_oversizedratio;
        public final String attr_upperhead3d;
        public final String attr_uppermiddle3d;
        public final String attr_uppertail3d;
        public final String attr_lowerhead3d;
        public final String attr_lowermiddle3d;
        public final String attr_lowertail3d;
        public final String attr_feathersrc3d;
        public final String attr_browgoldenratio;
        public final String attr_browmatchthickness;
        public final String attr_browheadlocation;
        public final String attr_browtaillocation;
        // Cube eyewear
        public final String attr_front_src;
        public final String attr_front_left_anchor;
        public final String attr_front_right_anchor;
        public final String attr_front_scale;
        public final String attr_left_src;
        public final String attr_left_ear_anchor;
        public final String attr_left_front_anchor;
        public final String attr_left_side_degree;
        public final String attr_left_scale;
        public final String attr_right_src;
        public final String attr_right_ear_anchor;
        public final String attr_right_front_anchor;
        public final String attr_right_side_degree;
        public final String attr_right_scale;
        public final String attr_env_region_src;
        public final String attr_env_map_src;
        public final String attr_env_mode;
        public final String attr_env_tile;
        public final String attr_env_intensity;
        public final String attr_env_frame_src;
        public final String attr_env_frame_mode;
        public final String attr_env_frame_tile;
        public final String attr_env_frame_intensity;
        public final String attr_depth;
        public final String attr_eyewear_scale;
        public final String attr_frame_length;
        public final String attr_bridge_length;
        public final String attr_temple_length;
        public final String attr_frame_total_width;
        public final String attr_len_color_1;
        public final String attr_len_density_1;
        public final String attr_len_color_2;
        public final String attr_len_density_2;
        public final String attr_len_color_3;
        public final String attr_len_density_3;
        public final String attr_len_gradient_1;
        public final String attr_len_gradient_1_position;
        public final String attr_len_gradient_1_range;
        public final String attr_len_gradient_2;
        public final String attr_len_gradient_2_position;
        public final String attr_len_gradient_2_range;
        public final String attr_frame_opacity;
        public final String attr_enable_frame_opacity;
        public final String attr_left_anchor_position;
        public final String attr_right_anchor_position;
        /**
         * Read only in the pattern mask loop, where this field and the next three are copied
         * unchanged into the mask JSON.
         */
        public final String attr_object_distance_ratio;
        public final String attr_is_rigid_body;
        public final String attr_object_distance_ratio_back;
        public final String attr_object_distance_ratio_palm;

        /**
         * Gives every string "" and the color list an empty list, so missing attributes never
         * appear as null in the JSON that buildItem writes.
         */
        private MaskEntry() {
            attr_src = "";
            attr_imagesrc = "";
            attr_shapesrc = "";
            attr_eyebottom = "";
            attr_eyeleft = "";
            attr_eyeright = "";
            attr_eyetop = "";
            attr_eyeshadowside = "";
            attr_blend_mode = "";
            attr_intensity = "";
            attr_side = "";
            attr_position = "";
            attr_defaultcolorguid = "";
            attr_modelanchorlefteye = "";
            attr_modelanchorleftface = "";
            attr_modelanchorrighteye = "";
            attr_modelanchorrightface = "";
            attr_wigshadowstrength = "";
            attr_basicbrowhead = "";
            attr_basicbrowtail = "";
            attr_basicbrowtop = "";
            attr_basiceyehead = "";
            attr_basiceyetail = "";
            attr_basiceyetop = "";
            attr_browhead = "";
            attr_browtail = "";
            attr_browtop = "";
            attr_modelanchorleft = "";
            attr_modelanchorright = "";
            attr_eyewearwidth = "";
            attr_modelanchorlefttop = "";
            attr_modelanchorleftbottom = "";
            attr_modelanchorrighttop = "";
            attr_modelanchorrightbottom = "";
            attr_defaultcolor = "";
            attr_secondsrc = "";
            attr_thumbnail = "";
            color = Collections.emptyList();
            attr_hair_warping_strength = "";
            attr_obb_path = "";
            attr_occluder_path = "";
            attr_browpositionx = "";
            attr_browpositiony = "";
            attr_browthickness = "";
            attr_browcurvature = "";
            attr_browdefinition = "";
            attr_shapesrc3d = "";
            attr_browhead3d = "";
            attr_browtop3d = "";
            attr_browtail3d = "";
            attr_basicbrowhead3d = "";
            attr_basicbrowtop3d = "";
            attr_basicbrowtail3d = "";
            attr_basiceyehead3d = "";
            attr_basiceyetop3d = "";
            attr_basiceyetail3d = "";
            attr_oversizedratio = "";
            attr_upperhead3d = "";
            attr_uppermiddle3d = "";
            attr_uppertail3d = "";
            attr_lowerhead3d = "";
            attr_lowermiddle3d = "";
            attr_lowertail3d = "";
            attr_feathersrc3d = "";
            attr_browgoldenratio = "";
            attr_browmatchthickness = "";
            attr_browheadlocation = "";
            attr_browtaillocation = "";
            attr_front_src = "";
            attr_front_left_anchor = "";
            attr_front_right_anchor = "";
            attr_front_scale = "";
            attr_left_src = "";
            attr_left_ear_anchor = "";
            attr_left_front_anchor = "";
            attr_left_side_degree = "";
            attr_left_scale = "";
            attr_right_src = "";
            attr_right_ear_anchor = "";
            attr_right_front_anchor = "";
            attr_right_side_degree = "";
            attr_right_scale = "";
            attr_env_region_src = "";
            attr_env_map_src = "";
            attr_env_mode = "";
            attr_env_tile = "";
            attr_env_intensity = "";
            attr_env_frame_src = "";
            attr_env_frame_mode = "";
            attr_env_frame_tile = "";
            attr_env_frame_intensity = "";
            attr_depth = "";
            attr_eyewear_scale = "";
            attr_frame_length = "";
            attr_bridge_length = "";
            attr_temple_length = "";
            attr_frame_total_width = "";
            attr_len_color_1 = "";
            attr_len_density_1 = "";
            attr_len_color_2 = "";
            attr_len_density_2 = "";
            attr_len_color_3 = "";
            attr_len_density_3 = "";
            attr_len_gradient_1 = "";
            attr_len_gradient_1_position = "";
            attr_len_gradient_1_range = "";
            attr_len_gradient_2 = "";
            attr_len_gradient_2_position = "";
            attr_len_gradient_2_range = "";
            attr_frame_opacity = "";
            attr_enable_frame_opacity = "";
            attr_left_anchor_position = "";
            attr_right_anchor_position = "";
            attr_object_distance_ratio = "";
            attr_is_rigid_body = "";
            attr_object_distance_ratio_back = "";
            attr_object_distance_ratio_palm = "";
        }
    }

    /**
     * Gives only the string fields their "" defaults. The list fields already get empty lists from
     * their declarations.
     */
    private MakeupItemTemplate() {
        attr_guid = "";
        attr_patternGuid = "";
        attr_itemZIP = "";
        attr_thumbnail = "";
        attr_sku_guid = "";
        attr_supported_mode = "";
        attr_texture_supported_mode = "";
        attr_wig_model_mode = "";
        attr_wig_coloring_mode = "";
        attr_hidden_in_room = "";
        attr_face_art_layer2 = "";
        attr_type = "";
        attr_ombre_range = "";
        attr_ombre_line_offset = "";
        attr_width_enlarge = "";
        attr_upper_enlarge = "";
        attr_lower_enlarge = "";
    }

    @NonNull
    public TemplateHelper.ParseData build(@Nullable TemplateHelper.ParseData data, SourceType sourceType, String itemFolder, float rank) throws JSONException {
        // Same as buildWith with ComponentMap.EMPTY as the component map.
        return buildItem(this, data, sourceType, itemFolder, rank, ComponentMap.EMPTY);
    }

    @NonNull
    public TemplateHelper.ParseData buildWith(@Nullable TemplateHelper.ParseData data, SourceType sourceType, String itemFolder, float rank, ComponentMap components) throws JSONException {
        // components maps each component key in the template to a DownloadTaskSpec. Its resolved
        // path replaces the key in every stored record.
        return buildItem(this, data, sourceType, itemFolder, rank, components);
    }

    @NonNull
    public TemplateHelper.ParseData buildNew(SourceType sourceType, String itemFolder, float rank) throws JSONException {
        // Always starts from a fresh ParseData, so the returned object holds only this item's
        // results.
        return build(null, sourceType, itemFolder, rank);
    }

    @NonNull
    private static String findFirstFile(@Nullable String targetFolder, @NonNull FilenameFilter filter) {
        // A null or empty folder gives "" without touching the file system, so callers can pass an
        // unresolved path directly.
        if (TextUtils.isEmpty(targetFolder)) {
            return "";
        }
        final File folder = new File(targetFolder);
        // A missing path, or a path that names a regular file, also gives "".
        if (!folder.isDirectory()) {
            return "";
        }
        // listFiles returns null on an I/O error and gives no defined order, so when several files
        // match, which one is returned is not fixed.
        final File[] result = folder.listFiles(filter);
        return (result != null && result.length > 0) ?
            result[0].getAbsolutePath() : "";
    }

    @NonNull
    public static String findFileByPath(@Nullable String targetFolder, @NonNull String path) {
        // An empty path gives "" even when the folder holds files.
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        final File pathFile = new File(path);
        // Only the last path segment is compared, so "a/b/Mask.png" matches a file named
        // "mask.png" in the folder, whatever its directory part.
        final String fileName = pathFile.getName();
        // Same file name, ignoring case
        return findFirstFile(targetFolder, (dir, name) -> name.equalsIgnoreCase(fileName));
    }

    @NonNull
    private static String findOccluderFile(@Nullable String targetFolder, @NonNull String filePath) {
        // With an empty filePath, the name is "", so the filter excludes nothing and any file
        // ending in ".obb" matches. The suffix test is case-sensitive, so "X.OBB" is never picked.
        final File pathFile = new File(filePath);
        final String fileName = pathFile.getName();
        // Any .obb file other than the one with the given name
        return findFirstFile(targetFolder, (dir, name) -> name.endsWith(".obb") && !name.equalsIgnoreCase(fileName));
    }

    /**
     * Validates and converts one item in four stages: mask groups, modes, palettes, and then the
     * pattern template. Masks and tattoos are staged in local lists and reach data only if every
     * check passes, while colors and palette entries are written to data as they are met. The same
     * data object is returned, so calls can be chained over many items.
     */
    @NonNull
    private static TemplateHelper.ParseData buildItem(@NonNull MakeupItemTemplate makeupItemTemplate, @Nullable TemplateHelper.ParseData data, SourceType sourceType, String itemFolder, float rank, ComponentMap components) throws JSONException {
        // Checks files on disk, so it must not run on the main thread.
        Threads.assertWorkerThread();

        // With null data a fresh ParseData is created. Otherwise results are appended to the
        // caller's object, which is also returned.
        if (data == null) {
            // New lists and maps come from ParseData's own constructor. The caller's object is
            // never copied.
            data = new TemplateHelper.ParseData();
        }

        // Every path resolution and record id below uses this guid, so all files are looked up
        // under one item.
        final String guid = makeupItemTemplate.attr_guid;

        // An empty supported mode falls back to EDIT, and the mode's enum name is stored, not its
        // label.
        final String panelModeName = (!TextUtils.isEmpty(makeupItemTemplate.attr_supported_mode) ?
            PanelDataCenter.PanelMode.fromLabel(makeupItemTemplate.attr_supported_mode) : PanelDataCenter.PanelMode.EDIT).name();

        // The item's thumbnail key is resolved through the same map as the mask files. The result
        // becomes the PatternTemplate's single thumbnail entry.
        final String itemThumbnail = DownloadTaskSpec.resolvePath(guid, components.components.get(makeupItemTemplate.attr_thumbnail));

        final String itemTextureSupportMode = makeupItemTemplate.attr_texture_supported_mode;
        final String hiddenInRoom = makeupItemTemplate.attr_hidden_in_room;
        final String attr_wig_coloring_mode = makeupItemTemplate.attr_wig_coloring_mode;
        final String attr_face_art_layer2 = makeupItemTemplate.attr_face_art_layer2;
        final String attr_wig_model_mode = makeupItemTemplate.attr_wig_model_mode;
        final String systemMadeLookModeType = makeupItemTemplate.attr_type;
        final String ombreStrength = makeupItemTemplate.attr_ombre_range;
        final String ombreOffset = makeupItemTemplate.attr_ombre_line_offset;
        final String nameCwrComponent = makeupItemTemplate.attr_width_enlarge;
        final String nameCbComponent = makeupItemTemplate.attr_upper_enlarge;
        final String nameClComponent = makeupItemTemplate.attr_lower_enlarge;

        // Staging lists. They are appended to data.masks and data.tattooMasks only in the final
        // success branch.
        final List<MaskInfo> lookTemplateMasks = new ArrayList<>();
        final List<TattooMaskEntry> lookTemplateTattoos = new ArrayList<>();

        // Starts true and is only ever set to false, so one failed entry decides the outcome for
        // the whole item.
        boolean result = true;

        final String localizedDefaultName;
        // Only the first localization supplies the default name. With no entries it is "".
        if (!MoreCollections.isCollectionNullOrEmpty(makeupItemTemplate.name)) {
            // The first localization is stored as its JSON text, not as a plain string.
            localizedDefaultName = Localization.toJson(makeupItemTemplate.name.get(0)).toString();
        } else {
            localizedDefaultName = "";
        }
        // Both are overwritten on each pattern entry, so they end up holding the last entry's
        // values. They stay "" when the item has no pattern masks.
        String offset = "";
        String defaultColorFromJson = "";

        // A bitmask. For example, two entries whose positions give bits 1 and 4 produce 5, and a
        // repeated position changes nothing.
        int maskPosition = 0;
        // pattern mask
        for (PatternMask patternMask : makeupItemTemplate.pattern_mask) {
            // Once any entry fails a file check, this loop and every later mask loop stop. Masks
            // gathered before the failure are thrown away by the final check.
            if (!result) {
                // Checked at the top of each group, so a failure inside one group skips its
                // remaining entries through the inner break and all later groups through this
                // test.
                break;
            }
            // The index is kept because the sub id is derived from it.
            for (int position = 0; position < patternMask.mask.size(); ++position) {
                final MaskEntry entry = patternMask.mask.get(position);

                final String src = entry.attr_src;
                // Resolved even when src is empty. The empty case is allowed by the file check
                // below.
                final String srcFilePath = DownloadTaskSpec.resolvePath(guid, components.components.get(src));
                final String imagesrc = entry.attr_imagesrc;
                final String imagesFilePath = DownloadTaskSpec.resolvePath(guid, components.components.get(imagesrc));
                // The obb folder path feeds both occluder lookups.
                final String obbFolderPath = DownloadTaskSpec.resolvePath(guid, components.components.get(entry.attr_obb_path));
                // With an empty obbFolderPath this yields "". Otherwise it picks the first .obb
                // file whose name differs from the occluder file's name, in listFiles order, which
                // is not guaranteed to be stable.
                final String occluderFilePath = findOccluderFile(obbFolderPath, entry.attr_occluder_path);
                // Prefers the component mapping for the occluder path. Without one, it falls back
                // to a case-insensitive file-name match inside the obb folder.
                final String componentOccluderFilePath = components.components.containsKey(entry.attr_occluder_path) ?
                    DownloadTaskSpec.resolvePath(guid, components.components.get(entry.attr_occluder_path)) :
                    findFileByPath(obbFolderPath, entry.attr_occluder_path);

                // Bits from every pattern mask entry are ORed together, so maskPosition is the
                // union of all positions seen. An entry that later fails its file check has still
                // added its bit, and entries after the failure add nothing.
                maskPosition = maskPosition | TemplateConsts.PatternPosition.fromLabel(entry.attr_position).getBit();

                // A missing src or imagesrc file fails the item only when that attribute is set.
                // An empty attribute is allowed.
                if ((!TextUtils.isEmpty(src) && !TemplateHelper.fileExists(srcFilePath)) || (!TextUtils.isEmpty(imagesrc) && !TemplateHelper.fileExists(imagesFilePath))) {
                    result = false;
                    // Only leaves the inner loop. The !result test at the top of the outer loop
                    // stops the remaining groups.
                    break;
                }

                // Always empty. Pattern masks are stored with a single blank thumbnail.
                String thumbnails = "";
                // Overwritten on every entry, so the pattern template gets the default color and
                // default color guid of the last pattern mask entry that was reached, or "" when
                // there are none.
                offset = entry.attr_defaultcolor;
                defaultColorFromJson = entry.attr_defaultcolorguid;

                // Parsed per entry and passed to MaskInfo as an int, whereas cube eyewear masks
                // always use -1.
                final int hairWarpingStrength = TemplateConsts.parseInt(entry.attr_hair_warping_strength);

                // Every key is written even when its value is "", so consumers always see the full
                // key set for a pattern mask.
                final JSONObject jsonObject = new JSONObject();
                jsonObject.put("position", entry.attr_position);
                jsonObject.put("eyeleft", entry.attr_eyeleft);
                jsonObject.put("eyetop", entry.attr_eyetop);
                jsonObject.put("eyeright", entry.attr_eyeright);
                jsonObject.put("eyebottom", entry.attr_eyebottom);
                jsonObject.put("eyeshadowside", entry.attr_eyeshadowside);
                // Resolved at build time, so the stored JSON holds a file path rather than the
                // component key.
                jsonObject.put("shapesrc", TemplatePaths.toJsonArray(DownloadTaskSpec.resolvePath(guid, components.components.get(entry.attr_shapesrc))));
                jsonObject.put("browhead", entry.attr_browhead);
                jsonObject.put("browtop", entry.attr_browtop);
                jsonObject.put("browtail", entry.attr_browtail);
                jsonObject.put("basicbrowhead", entry.attr_basicbrowhead);
                jsonObject.put("basicbrowtop", entry.attr_basicbrowtop);
                jsonObject.put("basicbrowtail", entry.attr_basicbrowtail);
                jsonObject.put("basiceyehead", entry.attr_basiceyehead);
                jsonObject.put("basiceyetop", entry.attr_basiceyetop);
                jsonObject.put("basiceyetail", entry.attr_basiceyetail);
                jsonObject.put("shapesrc3d", TemplatePaths.toJsonArray(DownloadTaskSpec.resolvePath(guid, components.components.get(entry.attr_shapesrc3d))));
                jsonObject.put("browhead3d", entry.attr_browhead3d);
                jsonObject.put("browtop3d", entry.attr_browtop3d);
                jsonObject.put("browtail3d", entry.attr_browtail3d);
                jsonObject.put("browpositionx", entry.attr_browpositionx);
                jsonObject.put("browpositiony", entry.attr_browpositiony);
                jsonObject.put("browthickness", entry.attr_browthickness);
                jsonObject.put("browcurvature", entry.attr_browcurvature);
                jsonObject.put("browdefinition", entry.attr_browdefinition);
                jsonObject.put("oversizedratio", entry.attr_oversizedratio);
                jsonObject.put("upperhead3d", entry.attr_upperhead3d);
                jsonObject.put("uppermiddle3d", entry.attr_uppermiddle3d);
                jsonObject.put("uppertail3d", entry.attr_uppertail3d);
                jsonObject.put("lowerhead3d", entry.attr_lowerhead3d);
                jsonObject.put("lowermiddle3d", entry.attr_lowermiddle3d);
                jsonObject.put("lowertail3d", entry.attr_lowertail3d);
                jsonObject.put("feathersrc3d", TemplatePaths.toJsonArray(DownloadTaskSpec.resolvePath(guid, components.components.get(entry.attr_feathersrc3d))));
                jsonObject.put("browgoldenratio", entry.attr_browgoldenratio);
                jsonObject.put("browmatchthickness", entry.attr_browmatchthickness);
                jsonObject.put("browheadlocation", entry.attr_browheadlocation);
                jsonObject.put("browtaillocation", entry.attr_browtaillocation);
                // Reuses the path already checked for existence above instead of resolving
                // imagesrc again.
                jsonObject.put("imagesrc", TemplatePaths.toJsonArray(imagesFilePath));
                jsonObject.put("modelanchorleft", entry.attr_modelanchorleft);
                jsonObject.put("modelanchorright", entry.attr_modelanchorright);
                jsonObject.put("modelanchorlefttop", entry.attr_modelanchorlefttop);
                jsonObject.put("modelanchorleftbottom", entry.attr_modelanchorleftbottom);
                jsonObject.put("modelanchorrighttop", entry.attr_modelanchorrighttop);
                jsonObject.put("modelanchorrightbottom", entry.attr_modelanchorrightbottom);
                jsonObject.put("eyewearwidth", entry.attr_eyewearwidth);
                jsonObject.put("secondsrc", TemplatePaths.toJsonArray(DownloadTaskSpec.resolvePath(guid, components.components.get(entry.attr_secondsrc))));
                jsonObject.put("modelanchorlefteye", entry.attr_modelanchorlefteye);
                jsonObject.put("modelanchorrighteye", entry.attr_modelanchorrighteye);
                jsonObject.put("modelanchorleftface", entry.attr_modelanchorleftface);
                jsonObject.put("modelanchorrightface", entry.attr_modelanchorrightface);
                jsonObject.put("wigshadowstrength", entry.attr_wigshadowstrength);
                // These four values are copied into pattern masks only. Colored masks and tattoos
                // omit them.
                jsonObject.put("object_distance_ratio", entry.attr_object_distance_ratio);
                jsonObject.put("is_rigid_body", entry.attr_is_rigid_body);
                jsonObject.put("object_distance_ratio_back", entry.attr_object_distance_ratio_back);
                jsonObject.put("object_distance_ratio_palm", entry.attr_object_distance_ratio_palm);

                // The sub id is position + 1 within one PatternMask group, so it restarts at "1"
                // for each group, and several masks of one item can share the same sub id.
                lookTemplateMasks.add(new MaskInfo(guid, String.valueOf(position + 1), Collections.singletonList(srcFilePath), jsonObject.toString(), Collections.singletonList(thumbnails), "", Collections.singletonList(occluderFilePath), Collections.singletonList(componentOccluderFilePath), hairWarpingStrength));
            }
        }

        // cube eyewear mask
        for (CubeEyewearMask cubeEyewearMask : makeupItemTemplate.pattern_mask_cube_eyewear) {
            // Skips cube eyewear once an earlier pattern entry has failed.
            if (!result) {
                break;
            }
            for (int position = 0; position < cubeEyewearMask.mask.size(); ++position) {
                // Because each call returns a new copy, the rewrites below change only the stored
                // JSON. Building the same template again starts from the original component keys.
                final JsonAttributes entry = cubeEyewearMask.getItem(position);

                // An empty attribute counts as present. Every non-empty source must resolve to an
                // existing file before any path in the entry is rewritten.
                if (isAssetMissing(guid, components.components, entry.getAttr("front_src"))
                        || isAssetMissing(guid, components.components, entry.getAttr("left_src"))
                        || isAssetMissing(guid, components.components, entry.getAttr("right_src"))
                        || isAssetMissing(guid, components.components, entry.getAttr("env_region_src"))
                        || isAssetMissing(guid, components.components, entry.getAttr("env_map_src"))
                        || isAssetMissing(guid, components.components, entry.getAttr("env_frame_src"))) {
                    // Rejects the item before any path is rewritten, so no half-resolved entry is
                    // added.
                    result = false;
                    break;
                }

                // Path attributes are replaced in place with resolved absolute paths, so the JSON
                // stored in the MaskInfo carries file paths rather than component keys.
                final String frontSrc = DownloadTaskSpec.resolvePath(guid, components.components.get(entry.getAttr("front_src")));
                // frontSrc serves both as the JSON value and as the MaskInfo's source list.
                entry.setAttr("front_src", frontSrc);
                // Each getAttr reads the original key before setAttr replaces it, so the order
                // within each line matters.
                entry.setAttr("left_src", DownloadTaskSpec.resolvePath(guid, components.components.get(entry.getAttr("left_src"))));
                entry.setAttr("right_src", DownloadTaskSpec.resolvePath(guid, components.components.get(entry.getAttr("right_src"))));
                entry.setAttr("env_region_src", DownloadTaskSpec.resolvePath(guid, components.components.get(entry.getAttr("env_region_src"))));
                entry.setAttr("env_map_src", DownloadTaskSpec.resolvePath(guid, components.components.get(entry.getAttr("env_map_src"))));
                entry.setAttr("env_frame_src", DownloadTaskSpec.resolvePath(guid, components.components.get(entry.getAttr("env_frame_src"))));

                // Cube eyewear masks carry no occluders and use -1 for the hair warping strength.
                lookTemplateMasks.add(new MaskInfo(guid, String.valueOf(position + 1), Collections.singletonList(frontSrc), entry.toString(), Collections.singletonList(""), "", Collections.emptyList(), Collections.emptyList(), -1));
            }
        }

        // tattoo mask
        for (TattooMask tattooMask : makeupItemTemplate.tattoo_mask) {
            // Skips tattoos once an earlier group has failed.
            if (!result) {
                break;
            }
            for (int position = 0; position < tattooMask.mask.size(); ++position) {
                final MaskEntry entry = tattooMask.mask.get(position);

                // Resolved even when attr_src is empty, and the existence check then decides
                // whether that path is acceptable.
                final String srcFilePath = DownloadTaskSpec.resolvePath(guid, components.components.get(entry.attr_src));

                // Carries only the placement and blending keys a tattoo needs, with no file paths.
                final JSONObject tattooObj = new JSONObject();
                tattooObj.put("eyeleft", entry.attr_eyeleft);
                tattooObj.put("eyetop", entry.attr_eyetop);
                tattooObj.put("eyeright", entry.attr_eyeright);
                tattooObj.put("eyebottom", entry.attr_eyebottom);
                tattooObj.put("browhead", entry.attr_browhead);
                tattooObj.put("browtop", entry.attr_browtop);
                tattooObj.put("browtail", entry.attr_browtail);
                tattooObj.put("side", entry.attr_side);
                tattooObj.put("position", entry.attr_position);
                tattooObj.put("blend_mode", entry.attr_blend_mode);
                tattooObj.put("intensity", entry.attr_intensity);

                // The JSON is built before this check but is only used once the file is known to
                // exist. Unlike the other loops, src is required here even when empty.
                if (!TemplateHelper.fileExists(srcFilePath)) {
                    result = false;
                    break;
                }

                // The sub id restarts at "1" for each TattooMask group, as it does for pattern
                // masks.
                lookTemplateTattoos.add(new TattooMaskEntry(guid, String.valueOf(position + 1), Collections.singletonList(srcFilePath), tattooObj.toString(), "", ""));
            }
        }

        // colored mask
        for (ColoredMask coloredMask : makeupItemTemplate.colored_mask) {
            // Skips colored masks once an earlier group has failed.
            if (!result) {
                break;
            }
            for (int position = 0; position < coloredMask.mask.size(); ++position) {
                final MaskEntry entry = coloredMask.mask.get(position);

                // The thumbnail is resolved but never checked for existence, so a missing
                // thumbnail does not reject the item.
                final String srcFilePath = DownloadTaskSpec.resolvePath(guid, components.components.get(entry.attr_src));
                final String thumbnailFilePath = DownloadTaskSpec.resolvePath(guid, components.components.get(entry.attr_thumbnail));
                final String componentSecondSrc = entry.attr_secondsrc;
                // Resolved unconditionally, but it is used only when componentSecondSrc is
                // non-empty.
                final String secondSrcFilePath = DownloadTaskSpec.resolvePath(guid, components.components.get(componentSecondSrc));

                final int hairWarpingStrength = TemplateConsts.parseInt(entry.attr_hair_warping_strength);

                // The second source is optional: it is checked only when attr_secondsrc is
                // non-empty.
                if (!TemplateHelper.fileExists(srcFilePath) || (!TextUtils.isEmpty(componentSecondSrc) && !TemplateHelper.fileExists(secondSrcFilePath))) {
                    result = false;
                    break;
                }

                // Unlike the pattern JSON, it has no eye bounds, position or shape paths, only
                // anchors, brow shape and the second source.
                final JSONObject eyebrowColorObj = new JSONObject();

                eyebrowColorObj.put("modelanchorleft", entry.attr_modelanchorleft);
                eyebrowColorObj.put("modelanchorright", entry.attr_modelanchorright);
                eyebrowColorObj.put("modelanchorlefttop", entry.attr_modelanchorlefttop);
                eyebrowColorObj.put("modelanchorleftbottom", entry.attr_modelanchorleftbottom);
                eyebrowColorObj.put("modelanchorrighttop", entry.attr_modelanchorrighttop);
                eyebrowColorObj.put("modelanchorrightbottom", entry.attr_modelanchorrightbottom);
                eyebrowColorObj.put("eyewearwidth", entry.attr_eyewearwidth);
                // Stores "" instead of the resolved path when no second source was given, so an
                // unset attribute never turns into a resolved path.
                eyebrowColorObj.put("secondsrc", TemplatePaths.toJsonArray(TextUtils.isEmpty(componentSecondSrc) ? "" : secondSrcFilePath));
                eyebrowColorObj.put("browpositionx", entry.attr_browpositionx);
                eyebrowColorObj.put("browpositiony", entry.attr_browpositiony);
                eyebrowColorObj.put("browthickness", entry.attr_browthickness);
                eyebrowColorObj.put("browcurvature", entry.attr_browcurvature);
                eyebrowColorObj.put("browdefinition", entry.attr_browdefinition);
                eyebrowColorObj.put("oversizedratio", entry.attr_oversizedratio);
                eyebrowColorObj.put("upperhead3d", entry.attr_upperhead3d);
                eyebrowColorObj.put("uppermiddle3d", entry.attr_uppermiddle3d);
                eyebrowColorObj.put("uppertail3d", entry.attr_uppertail3d);
                eyebrowColorObj.put("lowerhead3d", entry.attr_lowerhead3d);
                eyebrowColorObj.put("lowermiddle3d", entry.attr_lowermiddle3d);
                eyebrowColorObj.put("lowertail3d", entry.attr_lowertail3d);
                eyebrowColorObj.put("feathersrc3d", TemplatePaths.toJsonArray(DownloadTaskSpec.resolvePath(guid, components.components.get(entry.attr_feathersrc3d))));
                eyebrowColorObj.put("browgoldenratio", entry.attr_browgoldenratio);
                eyebrowColorObj.put("browmatchthickness", entry.attr_browmatchthickness);
                eyebrowColorObj.put("browheadlocation", entry.attr_browheadlocation);
                eyebrowColorObj.put("browtaillocation", entry.attr_browtaillocation);

                // The resolved thumbnail path is stored as the MaskInfo thumbnail.
                final String absoluteThumbnailFilePath = thumbnailFilePath;

                // Each colored mask gets its own color group, which links the colors added to
                // data.colors with this MaskInfo. These colors are added even when the item is
                // later rejected.
                final String colorGroup = TemplateHelper.newColorGroupId();
                // Each color string yields one ColorInfo under the shared colorGroup, so a mask
                // with three colors adds three ColorInfo records.
                for (String colorStr : entry.color) {
                    // Uses -1 as the placeholder for numeric fields that the template does not
                    // supply.
                    final String extraData = YMKPrimitiveData.MakeupColor.ExtraData.createJsonObject("", "", String.valueOf(-1), String.valueOf(-1), "", String.valueOf(-1), null, "", "", "").toString();
                    final String colorName = colorStr.trim();
                    // Each ColorInfo is tagged with the item folder and the source type's enum
                    // name rather than with the item guid.
                    ColorInfo colorInfo = new ColorInfo(colorGroup, itemFolder, colorName, String.valueOf(-1), sourceType.name(), extraData, "", "");
                    data.colors.add(colorInfo);
                }

                // Occluder lists hold one "" each, unlike cube eyewear, which passes empty lists.
                MaskInfo maskInfo = new MaskInfo(guid, String.valueOf(position + 1), Collections.singletonList(srcFilePath), eyebrowColorObj.toString(), Collections.singletonList(absoluteThumbnailFilePath), colorGroup, Collections.singletonList(""), Collections.singletonList(""), hairWarpingStrength);
                lookTemplateMasks.add(maskInfo);
            }
        }

        // lipstick profile
        String lipStickMode = "";
        // When several profiles are listed, the last one wins. The two mode loops below follow the
        // same rule.
        for (LipstickProfile lipstickProfile : makeupItemTemplate.lipstick_profile) {
            // Runs whatever the value of result, so modes are set even for a rejected item.
            lipStickMode = lipstickProfile.attr_type;
        }

        // eyebrow mode
        String eyebrowMode = "";
        // Same last-wins rule as the lipstick profile.
        for (EyebrowMode _eyebrowMode : makeupItemTemplate.eyebrow_mode) {
            eyebrowMode = _eyebrowMode.attr_type;
        }

        // eyebrow 3D mode
        String eyebrow3dMode = "";
        // Same last-wins rule for the 3D eyebrow mode.
        for (Eyebrow3dMode _eyebrowMode3d : makeupItemTemplate.eyebrow_mode_3d) {
            eyebrow3dMode = _eyebrowMode3d.attr_type;
        }

        // Replaces any palette list already stored for this guid in a reused ParseData. Building
        // the same guid twice keeps only the last call's palettes.
        data.paletteComponents.put(guid, new ArrayList<PatternPaletteInfo>());
        // Palettes are read even when result is false, so a rejected item still leaves its
        // PatternPaletteInfo list in data.
        for (Palette p : makeupItemTemplate.palettes) {
            for (PaletteEntry e : p.palette_guid) {
                final String innerText = e.inner_text;

                // Kept in raw form and passed alongside its part count.
                final String color_intensities = e.attr_color_intensities;

                // An empty attr_color_intensities gives zero entries rather than one empty entry,
                // because "".split(",") returns an array of length 1. For "30,60,90" the count
                // passed on is 3.
                final String[] ci = color_intensities.isEmpty() ? new String[0] : color_intensities.split(",");

                // Passed through without parsing.
                final String radius = e.attr_radius;

                // get(guid) returns the list put just before the loop, so it is never null here.
                data.paletteComponents.get(guid).add(new PatternPaletteInfo(guid, innerText, sourceType.name(), ci.length, color_intensities, radius, "", PatternPaletteInfo.EMPTY_EXTRA));
            }
        }

        // Collects the modes and look attributes into one part of the PatternTemplate. Empty
        // strings are passed as they are.
        final PatternTemplate.LookTemplateParts.LookTemplateBuilder looksBuilder =
                new PatternTemplate.LookTemplateParts.LookTemplateBuilder()
                        .setLipstickType(lipStickMode)
                        .setEyebrowMode(eyebrowMode)
                        .setEyebrowMode3D(eyebrow3dMode)
                        .setWigColoringMode(attr_wig_coloring_mode)
                        .setFaceArtLayer2(attr_face_art_layer2)
                        .setHairDyePatternType(systemMadeLookModeType)
                        .setOmbreRange(ombreStrength)
                        .setOmbreLineOffset(ombreOffset)
                        .setWigModelMode(attr_wig_model_mode)
                        .setWidthEnlarge(nameCwrComponent)
                        .setUpperEnlarge(nameCbComponent)
                        .setLowerEnlarge(nameClComponent);

        // Built before the final check because its thumbnail path is what that check tests. Source
        // type DOWNLOAD sets the boolean argument to true, and offset is converted only when
        // non-empty.
        final PatternTemplate patternTemplate = new PatternTemplate(
            guid,
            itemFolder,
            localizedDefaultName,
            Collections.singletonList(TextUtils.isEmpty(itemThumbnail) ? "-_-" : itemThumbnail),
            sourceType.name(),
            panelModeName,
            rank,
            sourceType == SourceType.DOWNLOAD,
            makeupItemTemplate.attr_sku_guid,
            looksBuilder.build(),
            !TextUtils.isEmpty(offset) ? TemplateHelper.convertColor(offset) : "",
            defaultColorFromJson,
            !TextUtils.isEmpty(itemTextureSupportMode) ? itemTextureSupportMode : "",
            !TextUtils.isEmpty(hiddenInRoom) ? hiddenInRoom : "",
            maskPosition
        );

        // Masks are kept only when all of the item's assets are present
        final String testAssetFile = patternTemplate.getThumbPath();
        // Uses the non-short-circuit "|", so the asset-path check runs even when result is already
        // false. Either a failed mask check or a missing asset file sends the item to
        // IdSystemDataHelper.addIfAbsent instead of storing its masks, tattoos and pattern.
        // Nothing gathered in this call reaches data.masks, data.tattooMasks or data.patterns
        // unless both checks pass.
        if (!result | (!TextUtils.isEmpty(testAssetFile) && !TemplateHelper.fileExists(testAssetFile))) {
            // The rejected item is registered through addIfAbsent with its guid, folder and source
            // type.
            IdSystemDataHelper.addIfAbsent(data, guid, itemFolder, sourceType);
        } else {
            // The only place where staged masks, tattoos and the pattern enter data, so a rejected
            // item contributes none of them.
            data.masks.addAll(lookTemplateMasks);
            data.tattooMasks.addAll(lookTemplateTattoos);
            data.patterns.add(patternTemplate);
        }

        // Walks every palette list in data, not only the one for this guid, so palettes left by
        // earlier calls that shared the same ParseData are passed to addIfNotCached again. This
        // also runs when the item itself was rejected above.
        for (List<PatternPaletteInfo> paletteList : data.paletteComponents.values()) {
            // Each palette is registered against this call's itemFolder and sourceType, even when
            // it came from an earlier item.
            for (PatternPaletteInfo pp : paletteList) {
                // Called for every stored palette entry, so an entry repeated in several items is
                // passed once per item built.
                IdSystemDataHelper.addIfNotCached(data, pp.getPaletteGuid(), itemFolder, sourceType);
            }
        }

        // Returns the same object that was passed in, or the one created above.
        return data;
    }

    /**
     * True only for a non-empty key whose resolved file does not exist. An empty key never counts
     * as missing.
     */
    private static boolean isAssetMissing(String guid,
            Map<String, DownloadTaskSpec> components,
            String componentKey) {
        // For example, key "x" with no file at its resolved path gives true, while key "" gives
        // false without resolving anything.
        return !TextUtils.isEmpty(componentKey)
            && !TemplateHelper.fileExists(DownloadTaskSpec.resolvePath(guid, components.get(componentKey)));
    }
}
