/*
 * Loads one makeup template XML file, from the app's assets or from the file system, into the
 * ParseData shared through a ParseContext: colors, palettes, pattern templates with their masks,
 * styles, textures, preset looks, effect records and translations. parse2 builds a DOM, reads the
 * version of the first makeup element, and for each name in TemplateConsts.TEMPLATE_NAMES sends
 * that section's child nodes to the pattern, color, palette, style or texture readers. Presets are
 * read next through senario2, parseEffect and mergePatterns, so they can see the palettes and
 * patterns the sections just added. linkData then records system ids for referenced guids that
 * this file does not define, and Translation elements are read last. Any failure stops the parse
 * and is stored in context.error, while records already added stay in the shared data.
 */
package com.renvivel.perfectlib.ph.template;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Pair;

import com.renvivel.common.gson.GsonHelper;
import com.renvivel.common.io.IO;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.ph.database.ymk.color.ColorDao;
import com.renvivel.perfectlib.ph.database.ymk.localization.LocalizationEntry;
import com.renvivel.perfectlib.ph.database.ymk.look.LookInfo;
import com.renvivel.perfectlib.ph.database.ymk.look.LookItem;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupItem;
import com.renvivel.perfectlib.core.database.ymk.palette.Palette;
import com.renvivel.perfectlib.core.database.ymk.palette.PaletteDao;
import com.renvivel.perfectlib.ph.database.ymk.palette.PaletteItem;
import com.renvivel.perfectlib.core.database.ymk.palette.PaletteQuery;
import com.renvivel.perfectlib.ph.database.ymk.pattern.PatternPaletteInfo;
import com.renvivel.perfectlib.ph.database.ymk.style.StyleEntry;
import com.renvivel.perfectlib.ph.database.ymk.tattooMask.TattooMaskEntry;
import com.renvivel.perfectlib.ph.template.TemplateHelper.IdRecord;
import com.renvivel.perfectlib.ph.template.TemplateHelper.ParseContext;
import com.renvivel.perfectlib.ph.template.TemplateHelper.ParseData;
import com.renvivel.perfectlib.ph.template.TemplateHelper.ParseInput;
import com.renvivel.perfectlib.ph.template.PanelDataCenter.PanelMode;
import com.renvivel.perfectlib.ph.template.idc.PaletteTemplate.LightingSettings;
import com.renvivel.perfectlib.ph.template.idc.PaletteTemplate.TextureItem;
import com.renvivel.perfectlib.ymk.Globals;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.DownloadFolderHelper;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData.SourceType;
import com.renvivel.perfectlib.ymk.template.ColorInfo;
import com.renvivel.perfectlib.ymk.template.EffectInfo;
import com.renvivel.perfectlib.ymk.template.LocalizedString;
import com.renvivel.perfectlib.ymk.template.TemplateConsts;
import com.renvivel.perfectlib.ymk.template.TemplateConsts.LocaleEnum;
import com.renvivel.perfectlib.ymk.template.TemplateConsts.PatternPosition;
import com.renvivel.perfectlib.ymk.template.TemplatePaths;
import com.renvivel.thirdparty.com.google.gson.JsonObject;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TemplateParser
{
    /**
     * Same object as context.data, so the find* helpers that walk context.data search exactly the
     * lists this parser fills.
     */
    private final ParseData data;
    /**
     * Prefix joined as plain text to every relative path in the template: the file name,
     * thumbnails, mask images and texture thumbnails.
     */
    private final String baseDir;
    private final String sourcePath;
    /**
     * Database used only by isPaletteStored; parseEffect and getEngineColor open YMKDatabase's
     * readable database instead.
     */
    private final SQLiteDatabase database;
    private final ParseContext context;
    /**
     * Stored as its name on most records; it also decides the downloaded flag (DOWNLOAD) and
     * whether palettes already in the database are parsed again (SKU).
     */
    private final SourceType sourceType;

    TemplateParser(SQLiteDatabase db, ParseInput input, ParseContext context)
    {
        this.database = db;
        this.context = context;
        this.data = context.data;
        baseDir = input.baseDir;
        sourcePath = baseDir + input.fileName;
        this.sourceType = input.sourceType;
    }

    /**
     * Parses with no makeup item, so every look read from the presets gets the MAKEUP look type.
     */
    protected void parse3()
    {
        parse2(null);
    }

    /**
     * The item is used only when the LookInfo records are built, to supply their look type.
     * Results and any error go into the shared context rather than being returned or thrown.
     */
    protected void parse2(MakeupItem item)
    {
        InputStream inFile = null;
        byte parse = 0;
        try
        {
            // A path that starts with the asset prefix is read through the AssetManager after the
            // prefix is removed. Any other path is opened as a plain file.
            if (sourcePath.indexOf("assets://") == 0)
            {
                inFile = Globals.getInstance().getAssets().open(sourcePath.substring("assets://".length()));
            }
            else
            {
                inFile = new FileInputStream(sourcePath);
            }
            // The whole document is parsed into memory before anything is read, so a malformed
            // file fails here before any record is added.
            DocumentBuilder documentBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document document = documentBuilder.parse(inFile);
            // normalize() merges adjacent text nodes, so the getTextContent().trim() calls below
            // see each value as a single string.
            document.getDocumentElement().normalize();
            // Takes the first makeup element only. If there is none, item() returns null,
            // getAttribute throws a NullPointerException, and the catch below stores it as the
            // parse error.
            Element makeupElement = (Element) document.getElementsByTagName("makeup").item(parse);
            // The version is stored on most records, and replaceThumbPath uses it to choose the
            // thumbnail folder, with a cut-off at 5.0.
            float version = TemplateConsts.parseFloat(makeupElement.getAttribute("version"));

            // Sections are visited in the order of TEMPLATE_NAMES, not in document order.
            // getElementsByTagName matches at any depth, and only the first element with each name
            // is read.
            for (String name : TemplateConsts.TEMPLATE_NAMES)
            {
                NodeList sectionList = makeupElement.getElementsByTagName(name);
                if (sectionList.getLength() == 0)
                {
                    continue;
                }
                parseChildSection(name, (Element) sectionList.item(parse), version);
            }

            // Presets must come after the sections: parseEffect's hasPalette and getEngineColor
            // search the effect templates and colors added above, and they decide whether a preset
            // creates its own palette.
            senario2(item, makeupElement.getElementsByTagName("preset"), version);

            // Runs only after both sections and presets are in, because it cross-checks every
            // palette component, pattern and palette that either of them added.
            linkData();
            parseTranslation(makeupElement.getElementsByTagName("Translation"));
        }
        catch (Throwable e)
        {
            Log.severe("TemplateParser", "TemplateParser.parse()", e);
            context.error = e;
        }
        finally
        {
            // Runs on success and on failure; inFile is still null when the open itself failed.
            IO.closeQuietly(inFile);
        }
    }

    /**
     * Only the direct children of the section element are examined, and they are dispatched by
     * node name. Whitespace text nodes and unknown names match no branch and are ignored. The
     * JSONException comes from parseWig.
     */
    private void parseChildSection(String name, Element makeupChild, float version)
            throws JSONException
    {
        NodeList shapeChildren = makeupChild.getChildNodes();
        for (int i = 0; i < shapeChildren.getLength(); i++)
        {
            Node shapeNode = shapeChildren.item(i);
            if (shapeNode.getNodeName().equals("patterns"))
            {
                // Every pattern element below this patterns node, at any depth, becomes one
                // PatternTemplate through parseWig.
                NodeList patternArray = ((Element) shapeNode).getElementsByTagName("pattern");
                for (int k = 0; k < patternArray.getLength(); k++)
                {
                    parseWig(name, (Element) patternArray.item(k), version);
                }
            }
            else if (shapeNode.getNodeName().equals("colors"))
            {
                // Engine colors are gathered from the whole section element, not only from this
                // colors node, and are matched to colors by position.
                parseColors(name, (Element) shapeNode, getEngineColors(makeupChild), version);
            }
            else if (shapeNode.getNodeName().equals("palettes"))
            {
                parsePalettes(name, (Element) shapeNode, version);
            }
            else if (shapeNode.getNodeName().equals("styles"))
            {
                parseStyles((Element) shapeNode);
            }
            else if ("textures".equals(shapeNode.getNodeName()))
            {
                parseTextures((Element) shapeNode, version);
            }
        }
    }

    /**
     * Returns null rather than an empty list when the element has no engine_colors descendant;
     * callers treat null as "no engine color" for every index. Only the first engine_colors
     * element is read, and each entry is trimmed and kept in document order so that index i pairs
     * with color i.
     */
    private static List<String> getEngineColors(Element element)
    {
        List<String> result = null;
        NodeList engineColors = element.getElementsByTagName("engine_colors");
        if (engineColors.getLength() > 0)
        {
            result = new ArrayList<String>();
            Element item = (Element) engineColors.item(0);
            NodeList engineColorArray = item.getElementsByTagName("engine_color");
            for (int i = 0; i < engineColorArray.getLength(); i++)
            {
                result.add(engineColorArray.item(i).getTextContent().trim());
            }
        }
        return result;
    }

    /**
     * Each palette element, unless its guid is already stored, produces ColorInfo rows under a
     * newly generated palette color id, style and texture rows, pattern component links, and one
     * EffectTemplate that ties them together under the palette guid.
     */
    private void parsePalettes(String sectionType, Element paletteConfig, float version)
    {
        NodeList paletteNodes = paletteConfig.getElementsByTagName("palette");
        for (int m = 0; m < paletteNodes.getLength(); ++m)
        {
            String paletteColorId;
            Element paletteNode = (Element) paletteNodes.item(m);
            String skuGuid = paletteNode.getAttribute("sku_guid");
            // A palette with an empty sku_guid contributes nothing to skuGuids; parseColors and
            // parseWig add the attribute even when it is empty.
            if (!TextUtils.isEmpty(skuGuid))
            {
                data.skuGuids.add(skuGuid);
            }

            // These lookups match descendants at any depth within the palette; where a list
            // matters, only its first element is read.
            NodeList name = paletteNode.getElementsByTagName("name");
            NodeList colorArray = paletteNode.getElementsByTagName("colors");
            NodeList colorIsShimmers = paletteNode.getElementsByTagName("color_is_shimmers");
            NodeList shimmerIntensities = paletteNode.getElementsByTagName("shimmer_intensity");
            NodeList patternArray = paletteNode.getElementsByTagName("patterns");
            NodeList supportedPatterns = paletteNode.getElementsByTagName("supported_patterns");
            NodeList styleArray = paletteNode.getElementsByTagName("styles");
            NodeList textureArray = paletteNode.getElementsByTagName("textures");
            String paletteGuid = paletteNode.getAttribute("guid");

            // Palettes already in the database are skipped unless the source is SKU, which always
            // re-parses them. isPaletteStored is false for an empty guid, so a palette without a
            // guid is always parsed.
            if (!this.isPaletteStored(paletteGuid) || sourceType == SourceType.SKU)
            {
                // The generated id is the key that links the ColorInfo rows below to the
                // EffectTemplate built at the end of this block.
                paletteColorId = TemplateHelper.generateId();
                int colorCount = 0;
                List<String> engineColors = null;
                NodeList engineColorsNodes = paletteNode.getElementsByTagName("engine_colors");
                if (engineColorsNodes.getLength() > 0)
                {
                    // Same collection as getEngineColors, but scoped to this palette, with each
                    // value also written to the debug log.
                    engineColors = new ArrayList<String>();
                    NodeList engineColorArray = ((Element) engineColorsNodes.item(0)).getElementsByTagName("engine_color");
                    for (int i = 0; i < engineColorArray.getLength(); i++)
                    {
                        Node engineColorNode = engineColorArray.item(i);
                        engineColors.add(engineColorNode.getTextContent().trim());
                        Log.debug("TemplateParser", "engine color string=" + engineColorNode.getTextContent().trim());
                    }
                }
                if (colorArray.getLength() > 0)
                {
                    Element colorConfig = (Element) colorArray.item(0);
                    NodeList colors = colorConfig.getElementsByTagName("color");
                    NodeList levelColors = colorConfig.getElementsByTagName("level_color");
                    // The count is the larger of the two lists, not their sum. With 2 color and 3
                    // level_color elements, colorCount is 3, yet five ColorInfo rows are added
                    // below.
                    colorCount = Math.max(colors.getLength(), levelColors.getLength());

                    String intensitiesAttr = paletteNode.getAttribute("color_intensities");
                    // The empty-attribute guard matters because "".split(",") returns one empty
                    // string, which parseFloat would reject. Values are parsed as float and
                    // truncated, so "45.7" becomes 45; an index beyond the list gets -1.
                    String[] intensityArray = intensitiesAttr.isEmpty() ? new String[0] : intensitiesAttr.split(",");
                    String shineIntensitiesAttr = paletteNode.getAttribute("shine_intensities");
                    String[] shineIntensityArray = shineIntensitiesAttr.isEmpty() ? new String[0] : shineIntensitiesAttr.split(",");
                    String hairDyeMode = paletteNode.getAttribute("hair_dye_mode");
                    NodeList colorIsShimmerNodes = null;
                    if (colorIsShimmers.getLength() > 0)
                    {
                        Element sp = (Element) colorIsShimmers.item(0);
                        colorIsShimmerNodes = sp.getElementsByTagName("color_is_shimmer");

                        if (colorIsShimmerNodes != null)
                        {
                            int colorIsShimmerCount = colorIsShimmerNodes.getLength();
                            // A count mismatch is only logged; parsing continues, and
                            // isColorShimmer is still asked for every color index.
                            if (colorIsShimmerCount != 0 && colorCount != colorIsShimmerCount)
                            {
                                Log.warn("TemplateParser", "parse() warning. colorCount(" + colorCount + ") != " + "isShimmerCount(" + colorIsShimmerCount + ") (paletteGuid=" + paletteGuid + ")");
                            }
                        }
                    }

                    for (int idx = 0; idx < colors.getLength(); ++idx)
                    {
                        boolean isShimmer = TemplateHelper.isColorShimmer(colorIsShimmerNodes, idx);
                        // shimmer_intensity elements are looked up anywhere under the palette and
                        // matched by index; missing or unparsable values give -1.
                        int shimmerIntensity = getShimmerIntensity2(shimmerIntensities, idx);

                        // Engine colors pair with colors by index; past the end of the list, or
                        // when there were none, the value is null.
                        String engineColor = engineColors != null && engineColors.size() > idx ? engineColors.get(idx) : null;
                        int fl = idx < intensityArray.length ? (int) Float.parseFloat(intensityArray[idx]) : -1;
                        int fl2 = idx < shineIntensityArray.length ? (int) Float.parseFloat(shineIntensityArray[idx]) : -1;
                        ColorInfo info = createColorInfo(paletteColorId, colors.item(idx), fl, isShimmer, shimmerIntensity, fl2, sectionType, engineColor, hairDyeMode, sourceType.name());
                        data.colors.add(info);
                    }
                    // Level colors take their intensity from their own attribute rather than from
                    // color_intensities. createLevelColorInfo decodes the 12-character value, and
                    // they share this palette's color id.
                    for (int idx = 0; idx < levelColors.getLength(); idx++)
                    {
                        Node node = levelColors.item(idx);
                        Element levelColor = (Element) node;

                        int intensity = TemplateConsts.parseInt(levelColor.getAttribute("intensity"));
                        ColorInfo ci = createLevelColorInfo(paletteColorId, intensity, node, sectionType);
                        data.colors.add(ci);
                    }
                }

                // Each style_guid must carry both inner_ratio and feather_strength. getNamedItem
                // returns null for a missing attribute, so the getNodeValue call would throw and
                // end the whole parse.
                if (styleArray != null && styleArray.getLength() > 0)
                {
                    NodeList styleNodes = ((Element) styleArray.item(0)).getElementsByTagName("style_guid");
                    for (int i = 0; i < styleNodes.getLength(); ++i)
                    {
                        NamedNodeMap attributes = styleNodes.item(i).getAttributes();
                        String innerRatioAttr = attributes.getNamedItem("inner_ratio").getNodeValue();
                        String radiusAttr = attributes.getNamedItem("feather_strength").getNodeValue();
                        // Values are parsed as float and truncated: "30.9" gives 30. The width is
                        // always 100.
                        int innerRatio = (int) Float.parseFloat(innerRatioAttr);
                        int strength = (int) Float.parseFloat(radiusAttr);
                        int width = (int) Float.parseFloat("100");
                        String styleGuid = styleNodes.item(i).getTextContent().trim();
                        PaletteItem paletteItem = new PaletteItem(paletteGuid, styleGuid, innerRatio, strength, width);
                        data.paletteItems.add(paletteItem);
                    }
                }

                if (textureArray != null && textureArray.getLength() > 0)
                {
                    NodeList textureNodes = ((Element) textureArray.item(0)).getElementsByTagName("texture");
                    for (int i = 0; i < textureNodes.getLength(); ++i)
                    {

                        Element textureItem = (Element) textureNodes.item(i);
                        TextureItem texture;
                        // When the texture element has attributes, all of them are copied into a
                        // JSON object together with the element text under inner_text. Otherwise
                        // the TextureItem is built from the text alone.
                        if (textureItem.hasAttributes())
                        {
                            JsonObject jsonObject = new JsonObject();

                            NamedNodeMap pics = textureItem.getAttributes();
                            for (int j = 0; j < pics.getLength(); j++)
                            {
                                Node pic = pics.item(j);
                                jsonObject.addProperty(pic.getNodeName(), pic.getNodeValue());
                            }
                            jsonObject.addProperty("inner_text", textureItem.getTextContent());
                            texture = new TextureItem(jsonObject);
                        }
                        else
                        {
                            texture = new TextureItem(textureItem.getTextContent());
                        }

                        // One Palette row is added per texture element, each keyed by the same
                        // palette guid.
                        Palette palette = new Palette(paletteGuid, texture.getInnerText(), texture.toTextureData());
                        data.palettes.add(palette);
                    }
                }
                // The empty list is registered even when the palette has no patterns, so linkData
                // and later lookups always find an entry for this guid. A Map put replaces any
                // list stored earlier under the same guid.
                List<PatternPaletteInfo> paletteItemArray = new ArrayList<PatternPaletteInfo>();
                data.paletteComponents.put(paletteGuid, paletteItemArray);

                if (patternArray.getLength() > 0)
                {
                    NodeList patternNodes = ((Element) patternArray.item(0)).getElementsByTagName("pattern_guid");
                    for (int idx = 0; idx < patternNodes.getLength(); ++idx)
                    {
                        Element patternNode = (Element) patternNodes.item(idx);
                        String patternGuid = patternNode.getTextContent().trim();
                        // A pattern_guid element with blank text is skipped without any record.
                        if (TextUtils.isEmpty(patternGuid))
                        {
                            continue;
                        }

                        String fl = patternNode.getAttribute("color_intensities");
                        String hiddenIntensity = patternNode.getAttribute("hidden_intensity");
                        JsonObject json = new JsonObject();
                        // Every attribute except the two intensity attributes, which are passed to
                        // the constructor separately, goes into the extra JSON as a string.
                        NamedNodeMap pics = patternNode.getAttributes();
                        for (int j = 0; j < pics.getLength(); j++)
                        {
                            Node pic = pics.item(j);
                            String name1 = pic.getNodeName();
                            if ("color_intensities".equals(name1) || "hidden_intensity".equals(name1))
                            {
                                continue;
                            }
                            json.addProperty(name1, pic.getNodeValue());
                        }
                        PatternPaletteInfo.ExtraParams extra = new PatternPaletteInfo.ExtraParams(json, false);
                        // colorCount here is this palette's count; pattern_guid entries carry no
                        // palette color index.
                        PatternPaletteInfo paletteItem = new PatternPaletteInfo(patternGuid, paletteGuid, sourceType.name(), colorCount, fl, "", hiddenIntensity, extra);
                        data.paletteComponents.get(paletteGuid).add(paletteItem);
                    }
                }

                if (supportedPatterns.getLength() > 0)
                {
                    // Each supported pattern must contain a color_references element. Without one,
                    // item(0) is null and getElementsByTagName on it throws, even for a pattern
                    // that the empty-guid check below would have skipped.
                    NodeList patternNodes = ((Element) supportedPatterns.item(0)).getElementsByTagName("pattern");
                    for (int idx = 0; idx < patternNodes.getLength(); ++idx)
                    {
                        NodeList colorReferences;
                        Element pattern = (Element) patternNodes.item(idx);
                        colorReferences = pattern.getElementsByTagName("color_references");
                        colorReferences = ((Element) colorReferences.item(0)).getElementsByTagName("color_reference");
                        String paletteGuid1 = pattern.getAttribute("pattern_guid");
                        String thickness = pattern.getAttribute("thickness");
                        String smoothness = pattern.getAttribute("smoothness");
                        if (TextUtils.isEmpty(paletteGuid1))
                        {
                            continue;
                        }

                        // Each attribute of the color_reference children is concatenated with ", "
                        // between values. Two references with palette_color_index 0 and 2 give "0,
                        // 2". A separator is added only after a non-empty accumulated value, so an
                        // empty first value followed by 5 gives "5".
                        String palette_color_index = "";
                        String color_intensity = "";
                        String shine_intensity = "";
                        String ombre_range = "";
                        String ombre_line_offset = "";
                        String coloring_section = "";
                        for (int j = 0; j < colorReferences.getLength(); ++j)
                        {
                            Element member = (Element) colorReferences.item(j);
                            palette_color_index += (TextUtils.isEmpty(palette_color_index) ? "" : ", ") + member.getAttribute("palette_color_index");
                            color_intensity += (TextUtils.isEmpty(color_intensity) ? "" : ", ") + member.getAttribute("color_intensity");
                            shine_intensity += (TextUtils.isEmpty(shine_intensity) ? "" : ", ") + member.getAttribute("shine_intensity");
                            ombre_range += (TextUtils.isEmpty(ombre_range) ? "" : ", ") + member.getAttribute("ombre_range");
                            ombre_line_offset += (TextUtils.isEmpty(ombre_line_offset) ? "" : ", ") + member.getAttribute("ombre_line_offset");
                            coloring_section += (TextUtils.isEmpty(coloring_section) ? "" : ", ") + member.getAttribute("coloring_section");
                        }

                        // Per-pattern settings and the joined per-reference lists become the extra
                        // JSON; the color index and intensity lists are passed as separate
                        // arguments.
                        JsonObject json = new JsonObject();
                        json.addProperty("thickness", thickness);
                        json.addProperty("smoothness", smoothness);
                        json.addProperty("shine_intensities", shine_intensity);
                        json.addProperty("ombre_range", ombre_range);
                        json.addProperty("ombre_line_offset", ombre_line_offset);
                        json.addProperty("coloring_section", coloring_section);

                        PatternPaletteInfo.ExtraParams extra = new PatternPaletteInfo.ExtraParams(json, false);
                        // Uses the constructor that also takes the joined palette_color_index
                        // text, and links the referenced pattern to this palette's component list.
                        PatternPaletteInfo paletteItem = new PatternPaletteInfo(paletteGuid1, paletteGuid, palette_color_index, sourceType.name(), colorCount, color_intensity, "", "", extra);
                        data.paletteComponents.get(paletteGuid).add(paletteItem);
                    }
                }

                String transparency_str = paletteNode.getAttribute("transparency");
                String light_str = paletteNode.getAttribute("light");
                String diffuse_str = paletteNode.getAttribute("diffuse");
                // Lighting values come from the palette's attributes and are stored on the
                // EffectTemplate as Gson JSON; absent attributes arrive as empty strings.
                LightingSettings lightingSettings = new LightingSettings.LightingSettingsBuilder().setTransparency(transparency_str).setLight(light_str).setDiffuse(diffuse_str).build();

                // The name is the localized JSON from the first name element, the thumbnail is
                // resolved against baseDir, and the downloaded flag is set only for DOWNLOAD
                // sources.
                EffectTemplate paletteInfo = new EffectTemplate(paletteGuid, paletteColorId, colorCount, extractLookNameToJSON(name).toString(),
                        resolvePath(paletteNode.getAttribute("thumbnail")), sourceType.name(), version, sourceType == SourceType.DOWNLOAD,
                        skuGuid, sectionType, paletteNode.getAttribute("color_number"), paletteNode.getAttribute("subtype"), GsonHelper.gson.toJson(lightingSettings));

                data.effectTemplates.add(paletteInfo);
            }
        }
    }

    /**
     * One StyleEntry per style element at any depth, with inner_ratio and feather_strength kept as
     * raw attribute strings; no numeric check is made here.
     */
    private void parseStyles(Element variantStyles)
    {
        NodeList styleNodes = variantStyles.getElementsByTagName("style");
        for (int i = 0; i < styleNodes.getLength(); ++i)
        {
            Element styleNode = (Element) styleNodes.item(i);
            String styleGuid = styleNode.getAttribute("guid");
            String inner_ratio = styleNode.getAttribute("inner_ratio");
            String feather_strength = styleNode.getAttribute("feather_strength");
            StyleEntry style = new StyleEntry(styleGuid, "", inner_ratio, feather_strength, "", "", "");
            data.styleEntries.add(style);
        }
    }

    /**
     * Each texture becomes a TextureInfo with a single thumbnail. The path is first rewritten for
     * versions below 5.0 and then prefixed with baseDir; an empty thumbnail stays "".
     */
    private void parseTextures(Element textures, float version)
    {
        NodeList textureArr = textures.getElementsByTagName("texture");
        for (int i = 0; i < textureArr.getLength(); i++)
        {
            Element texture = (Element) textureArr.item(i);
            String textureGuid = texture.getAttribute("guid");
            String thumbnail = replaceThumbPath(texture.getAttribute("thumbnail"), version);
            List<String> thumbnails = Collections.singletonList(!TextUtils.isEmpty(thumbnail) ? baseDir + thumbnail : "");
            TextureInfo textureInfo = new TextureInfo(textureGuid, thumbnails, "");
            data.textures.add(textureInfo);
        }
    }

    /**
     * Each color element becomes its own one-color palette, with a new palette id, a ColorInfo,
     * and usually an EffectTemplate and a pattern link. Level colors are handled the same way
     * afterwards.
     */
    private void parseColors(String sectionType, Element colorConfig, List<String> engineColors, float version)
    {
        NodeList colors = colorConfig.getElementsByTagName("color");
        NodeList levelColors = colorConfig.getElementsByTagName("level_color");

        for (int idx = 0; idx < colors.getLength(); ++idx)
        {
            Node colorNode = colors.item(idx);
            Element color = (Element) colorNode;
            String skuGuid = color.getAttribute("sku_guid");
            // Unlike in parsePalettes, the sku_guid is added even when the attribute is empty.
            data.skuGuids.add(skuGuid);
            String intensityAttr = color.getAttribute("intensity");
            String engineColor = engineColors != null && engineColors.size() > idx ? engineColors.get(idx) : null;
            // The intensity comes from the color's own attribute; shimmer is off, and the shimmer
            // and shine values are -1 with no hair dye mode.
            ColorInfo ci = createColorInfo(TemplateHelper.generateId(), colorNode, TemplateConsts.parseInt(intensityAttr), false, -1, -1, sectionType, engineColor, null, sourceType.name());

            // The palette guid is the color's guid, or the generated palette id when that is
            // empty. A color with no guid therefore forms a palette known only by its generated
            // id.
            String paletteGuid = TextUtils.isEmpty(ci.getColorGuid()) ? ci.getPaletteId() : ci.getColorGuid();
            data.colors.add(ci);

            // The component list is registered before the section-type check, so the four skipped
            // types below still get an empty entry.
            data.paletteComponents.put(paletteGuid, new ArrayList<PatternPaletteInfo>());

            // For these four section types only the ColorInfo and the empty component list are
            // kept: no EffectTemplate is created and no pattern link is made.
            if (sectionType.equals("eye_shadow")
                    || sectionType.equals("lipstick")
                    || sectionType.equals("face_contour_pattern")
                    || sectionType.equals("hair_dye"))
            {
                continue;
            }

            EffectTemplate paletteInfo = new EffectTemplate(paletteGuid, ci.getPaletteId(), 1, "", "",
                    sourceType.name(), version, sourceType == SourceType.DOWNLOAD,
                    skuGuid, sectionType, color.getAttribute("color_number"), "", GsonHelper.gson.toJson(new LightingSettings.LightingSettingsBuilder().build()));
            // A palette already in the database (and not from SKU) gets no new template or pattern
            // link, although its ColorInfo was already added above.
            if (isPaletteStored(paletteInfo.getGuid()) && sourceType != SourceType.SKU)
            {
                continue;
            }
            data.effectTemplates.add(paletteInfo);
            String patternGuid = color.getAttribute("pattern_guid");
            if (!TextUtils.isEmpty(patternGuid))
            {
                data.paletteComponents.get(paletteGuid).add(new PatternPaletteInfo(patternGuid, paletteInfo.getGuid(), sourceType.name(), 1, intensityAttr, "", "", PatternPaletteInfo.EMPTY_EXTRA));
            }
        }

        // Level colors follow the same one-palette-per-color rule, but their ColorInfo is added
        // only after the stored-palette check passes.
        for (int idx = 0; idx < levelColors.getLength(); idx++)
        {
            Node node = levelColors.item(idx);
            Element levelColor = (Element) node;

            int intensity = TemplateConsts.parseInt(levelColor.getAttribute("intensity"));
            ColorInfo ci = createLevelColorInfo(TemplateHelper.generateId(), intensity, node, sectionType);
            String paletteGuid = TextUtils.isEmpty(ci.getColorGuid()) ? ci.getPaletteId() : ci.getColorGuid();
            data.paletteComponents.put(paletteGuid, new ArrayList<PatternPaletteInfo>());
            String _pattern_guid = levelColor.getAttribute("pattern_guid");

            EffectTemplate paletteInfo = new EffectTemplate(paletteGuid, ci.getPaletteId(), 1, "", "",
                    sourceType.name(), version, sourceType == SourceType.DOWNLOAD,
                    levelColor.getAttribute("sku_guid"), sectionType, levelColor.getAttribute("color_number"), "", GsonHelper.gson.toJson(new LightingSettings.LightingSettingsBuilder().build()));
            if (isPaletteStored(paletteInfo.getGuid()) && sourceType != SourceType.SKU)
            {
                continue;
            }
            data.colors.add(ci);
            data.effectTemplates.add(paletteInfo);
            if (!TextUtils.isEmpty(_pattern_guid))
            {
                // The parsed intensity is turned back into text for the pattern link.
                data.paletteComponents.get(paletteGuid).add(new PatternPaletteInfo(_pattern_guid, paletteInfo.getGuid(), sourceType.name(), 1, intensity + "", "", "", PatternPaletteInfo.EMPTY_EXTRA));
            }
        }
    }

    /**
     * Linear search of the effect templates parsed so far; returns the first match or null. A null
     * guid never matches.
     */
    private EffectTemplate findPalette(String guid)
    {
        for (EffectTemplate pt : context.data.effectTemplates)
        {
            if (pt.getGuid().equals(guid))
            {
                return pt;
            }
        }
        return null;
    }

    /**
     * Linear search of the pattern templates parsed so far from this file only; returns the first
     * match or null.
     */
    private PatternTemplate findLook(String guid)
    {
        for (PatternTemplate pt : context.data.patterns)
        {
            if (pt.getGuid().equals(guid))
            {
                return pt;
            }
        }
        return null;
    }

    /**
     * Linear search of the TextureInfo records parsed so far from this file; returns the first
     * match or null.
     */
    private TextureInfo findTexture(String guid)
    {
        for (TextureInfo pt : context.data.textures)
        {
            if (pt.getGuid().equals(guid))
            {
                return pt;
            }
        }
        return null;
    }

    /**
     * Joins without a separator, as in the constructor: "/x/t/" plus "thumb/a.png" gives
     * "/x/t/thumb/a.png". An empty path stays "" instead of becoming the bare base directory.
     */
    private String resolvePath(String path)
    {
        return !TextUtils.isEmpty(path) ? baseDir + path : "";
    }

    /**
     * Below version 5.0 every "thumb/" in the path becomes "thumb_android/": "thumb/a.png" becomes
     * "thumb_android/a.png". At 5.0 or above, or when either argument is null, the path is
     * returned unchanged.
     */
    private static String replaceThumbPath(String path, Float version)
    {
        if (path != null && version != null && !(version >= 5.0F))
        {
            path = path.replace("thumb/", "thumb_android/");
        }
        return path;
    }

    /**
     * The element text is normalized into the color value, and its guid attribute is stored with
     * it. Shimmer, shimmer intensity, engine color, shine, hair dye mode and the glow, coverage
     * and skin-smooth attributes are packed into the extra-data JSON.
     */
    private static ColorInfo createColorInfo(String paletteId, Node color, int intensity, boolean shimmer, int shimmerIntensity, int shine, String type, String engineColor, String hairDyeMode, String sourceType)
    {
        Element colorElement = (Element) color;
        String pattern_guid = colorElement.getAttribute("guid");
        String engine_color = YMKPrimitiveData.MakeupColor.ExtraData.formatEngineColorString(engineColor);
        String glow_intensity = colorElement.getAttribute("glow_intensity");
        String coverage_intensity = colorElement.getAttribute("coverage_intensity");
        String skin_smooth_intensity = colorElement.getAttribute("skin_smooth_intensity");
        String extraData = YMKPrimitiveData.MakeupColor.ExtraData.createJsonObject("", "", String.valueOf(shimmer), String.valueOf(shimmerIntensity), engine_color, String.valueOf(shine), hairDyeMode, glow_intensity, coverage_intensity, skin_smooth_intensity).toString();
        return new ColorInfo(paletteId, type, TemplateHelper.normalizeColor(colorElement.getTextContent().trim()), String.valueOf(intensity), sourceType, extraData, pattern_guid, "");
    }

    /**
     * A level color must be exactly 12 characters. The first two hex digits give the start value,
     * the next two the top value, characters 4 and 5 are not read, and the last six are the RGB
     * value. "0A1400FF8800" gives start 10, top 20 and "FF8800". Any other length yields black
     * with "{}" extra data and no guid.
     */
    private ColorInfo createLevelColorInfo(String paletteId, int intensity, Node level_colors, String type)
    {
        String paletteGuid;
        Element color = (Element) level_colors;
        String levelColor = color.getTextContent().trim();
        if (levelColor.length() != 12)
        {
            String sourceType = this.sourceType.name();
            return new ColorInfo(paletteId, type, "000000", String.valueOf(intensity), sourceType, "{}", "", "");
        }
        paletteGuid = color.getAttribute("guid");
        String rgb = levelColor.substring(6).toUpperCase(Locale.getDefault());
        String paddingStart = levelColor.substring(0, 2);
        String paddingTop = levelColor.substring(2, 4);
        // Non-hex characters in the first four positions throw NumberFormatException, which ends
        // the whole parse.
        int startValue = Integer.parseInt(paddingStart, 16);
        int topValue = Integer.parseInt(paddingTop, 16);
        String extraData = YMKPrimitiveData.MakeupColor.ExtraData.buildColorJson(startValue, topValue, false, 0, "", 0, "", -1000, -1, -1000).toString();
        String typeEn = type;
        return new ColorInfo(paletteId, typeEn, rgb, String.valueOf(intensity), this.sourceType.name(), extraData, paletteGuid, "");
    }

    /**
     * Each preset element becomes one LookInfo. Its look_category children add localization
     * entries and LookItems, and each effect child becomes one or more EffectInfo records through
     * parseEffect.
     */
    private void senario2(MakeupItem item, NodeList senario, float version)
    {
        for (int idx = 0; idx < senario.getLength(); ++idx)
        {
            Element sceniario = (Element) senario.item(idx);
            NodeList effects = sceniario.getElementsByTagName("effect");
            NodeList nameArray = sceniario.getElementsByTagName("name");
            NodeList catArray = sceniario.getElementsByTagName("look_category");
            NodeList descArray = sceniario.getElementsByTagName("description");

            String guid = sceniario.getAttribute("guid");
            String thumb = sceniario.getAttribute("thumbnail");
            String previewImage = sceniario.getAttribute("preview_image");
            String supported_mode = sceniario.getAttribute("supported_mode");
            String lookType = sceniario.getAttribute("look_type");

            thumb = replaceThumbPath(thumb, version);
            JSONObject namesJson = extractLookNameToJSON(nameArray);
            JSONObject descriptionJson = extractDescriptionToJSON(descArray);
            // Each category's locale names produce one LocalizationEntry per locale, keyed by the
            // default-locale name, plus one LookItem that uses that default name.
            for (int i = 0; i < catArray.getLength(); ++i)
            {
                Map<LocaleEnum, String> catNameMap = getLocaleNames(catArray.item(i));
                Iterator<LocaleEnum> itr = catNameMap.keySet().iterator();
                while (itr.hasNext())
                {
                    LocaleEnum loc = itr.next();
                    // getLocaleNames gives every locale a value, "" when the category lacks it, so
                    // these get calls never return null.
                    data.localizationEntries.add(new LocalizationEntry(loc.name(), catNameMap.get(LocaleEnum.def), catNameMap.get(loc)));
                }

                data.lookItems.add(new LookItem(guid, lookType, catNameMap.get(LocaleEnum.def), null, null, null, null));
            }

            // The effect's position j is passed as its order, which parseEffect stores as j + 1.
            for (int j = 0; j < effects.getLength(); ++j)
            {
                Element effect = (Element) effects.item(j);
                NodeList patterns = effect.getElementsByTagName("patterns");
                if (patterns.getLength() > 0)
                {
                    // Each pattern element needs a palettes child; without one, item(0) is null
                    // and the next lookup throws. Every palette under it is parsed as its own
                    // effect for that pattern, and the pattern's mask entries are gathered in
                    // mergePatterns' list.
                    NodeList patternGroup = ((Element) patterns.item(0)).getElementsByTagName("pattern");
                    List<List<Pair<Integer, PatternPaletteInfo>>> patternsList = new ArrayList<List<Pair<Integer, PatternPaletteInfo>>>();
                    for (int patternIdx = 0; patternIdx < patternGroup.getLength(); ++patternIdx)
                    {
                        Element pattern = (Element) patternGroup.item(patternIdx);
                        NodeList palettes = pattern.getElementsByTagName("palettes");
                        palettes = ((Element) palettes.item(0)).getElementsByTagName("palette");
                        List<Pair<Integer, PatternPaletteInfo>> mergePatterns = new ArrayList<Pair<Integer, PatternPaletteInfo>>();
                        patternsList.add(mergePatterns);

                        for (int k = 0; k < palettes.getLength(); ++k)
                        {
                            Element palette = (Element) palettes.item(k);
                            parseEffect(effect, guid, version, j, pattern, palette, mergePatterns);
                        }
                    }

                    // Runs once per effect, after all its patterns, so the last entry of each
                    // pattern group can be compared across groups.
                    mergePatterns(data, patternsList);
                }
                else
                {
                    // With no patterns, the effect is parsed once with null pattern and palette.
                    // The null list is never touched, because parseEffect adds to it only when
                    // both the mask index and the color index are set.
                    parseEffect(effect, guid, version, j, null, null, null);
                }
            }

            String thumbnail = resolvePath(thumb);
            String previewImagePath = resolvePath(previewImage);
            // A USERMADE category is always given the ALL panel mode; any other category uses the
            // preset's supported_mode attribute.
            PanelDataCenter.LookCategory category = PanelDataCenter.LookCategory.fromLabel(lookType);

            PanelMode panelMode;
            if (category == PanelDataCenter.LookCategory.USERMADE)
            {
                panelMode = PanelMode.ALL;
            }
            else
            {
                panelMode = PanelMode.fromLabel(supported_mode);
            }
            boolean defaultSelected = sourceType == SourceType.DOWNLOAD;

            LookInfo.LookBuilder lookBuilder = new LookInfo.LookBuilder(guid);
            // Names and descriptions are stored as localized JSON text, and the look type comes
            // from the MakeupItem passed to parse2, or MAKEUP when none was given.
            LookInfo look = lookBuilder.setVersion(version).setName(namesJson.toString()).setDescription(descriptionJson.toString())
                    .setThumbnail(thumbnail).setPreviewImage(previewImagePath).setSource(sourceType.name()).setSupportedMode(panelMode.name())
                    .setDownloaded(defaultSelected).setExtra("").setLookType((item != null ? item.getLookType() : LookInfo.LookCategory.MAKEUP).value).build();
            data.lookInfos.add(look);
        }
    }

    // Merges the last entry of every pattern group into one entry when all of them
    // share the same pattern and palette; otherwise each entry is stored on its own.
    public static void mergePatterns(ParseData p, List<List<Pair<Integer, PatternPaletteInfo>>> patternsList) {
        // Holds the last pair from each non-empty group, in group order, before any sorting.
        List<Pair<Integer, PatternPaletteInfo>> patternGroup = new ArrayList<Pair<Integer, PatternPaletteInfo>>();

        boolean cango = true;

        for (List<Pair<Integer, PatternPaletteInfo>> pl : patternsList) {
            if (pl.isEmpty()) {
                // An empty group rules out merging, but the loop still collects the other groups,
                // so the non-merging branch below stores their last entries.
                cango = false;
                continue;
            }
            Pair<Integer, PatternPaletteInfo> frontAt = pl.get(pl.size() - 1);
            patternGroup.add(frontAt);
        }

        // Merging needs at least two groups, and every collected entry must match the first one on
        // both palette guid and pattern guid.
        if (patternGroup.size() > 1 && cango) {
            Iterator<Pair<Integer, PatternPaletteInfo>> itr = patternGroup.iterator();
            PatternPaletteInfo basePp = itr.next().second;
            while (itr.hasNext()) {
                Pair<Integer, PatternPaletteInfo> pp = itr.next();
                if (!basePp.getPaletteGuid().equals(pp.second.getPaletteGuid()) || !basePp.getPatternGuid().equals(pp.second.getPatternGuid())) {
                    cango = false;
                    break;
                }
            }
        } else {
            cango = false;
        }

        if (cango) {
            // Sorted by mask index, ascending; the index is the first value of each pair, set by
            // parseEffect.
            Collections.sort(patternGroup, (left, right) -> left.first - right.first);
            StringBuilder sb = new StringBuilder();
            for (Pair<Integer, PatternPaletteInfo> pp : patternGroup) {
                sb.append(pp.second.getPaletteColorIndexText()).append(", ");
            }

            // Removes the trailing ", ". Entries with mask index 2 (color index "1") and mask
            // index 1 (color index "0") sort to give "0, 1".
            sb.setLength(sb.length() - 2);

            PatternPaletteInfo f = patternGroup.get(0).second;
            // Everything except the joined color indexes is taken from the entry with the lowest
            // mask index.
            PatternPaletteInfo nf = new PatternPaletteInfo(f.getPatternGuid(), f.getPaletteGuid(),
                    sb.toString(), f.getSource(), f.getColorCount(), f.getColorIntensitiesText(), f.getRadius(), f.getHiddenIntensity(), f.getExtra());

            List<PatternPaletteInfo> sameGroup = p.patternPalettes.get(f.getPatternGuid());
            if (sameGroup == null)
            {
                sameGroup = new ArrayList<PatternPaletteInfo>();
                p.patternPalettes.put(f.getPatternGuid(), sameGroup);
            }

            sameGroup.add(nf);
        } else {
            // Without a merge, each collected entry is added on its own to the list for its
            // pattern guid. Earlier entries in a group, apart from its last, are not stored in
            // either branch.
            for (Pair<Integer, PatternPaletteInfo> pp : patternGroup) {
                List<PatternPaletteInfo> sameGroup = p.patternPalettes.get(pp.second.getPatternGuid());
                if (sameGroup == null) {
                    sameGroup = new ArrayList<PatternPaletteInfo>();
                    p.patternPalettes.put(pp.second.getPatternGuid(), sameGroup);
                }

                sameGroup.add(pp.second);
            }
        }
    }

    /**
     * Builds one EffectInfo for an effect element, scoped to a pattern and palette pair when they
     * are given. The effect's colors are stored under a new effect id, and the method may also add
     * a shared palette template, a style with a palette item, and a pattern-palette entry for
     * mergePatterns. When called for several pairs, every call reads the same effect-wide element
     * lists; only the pattern and palette values differ.
     */
    private void parseEffect(Element effect, String sectionGuid, float version, int order, Element patternNode, Element palette, List<Pair<Integer, PatternPaletteInfo>> mergePatternList)
    {
        List<String> texture_guid_list;
        NodeList nameArray = effect.getElementsByTagName("name");

        // effectId keys this effect's color list in effectColors, and paletteId links those colors
        // to any palette template created below.
        String effectId = TemplateHelper.generateId();
        String paletteId = TemplateHelper.generateId();
        String effect_order = String.valueOf(order + 1);

        texture_guid_list = Collections.emptyList();
        String patternGuid = null;
        String pattern_mask_index = null;
        String palette_guid = null;
        String palette_color_index = null;

        NodeList patternGuids = effect.getElementsByTagName("pattern_guid");
        NodeList patternGuids2 = effect.getElementsByTagName("palette_guid");

        // With a pattern element, the guid and mask index come from its attributes. Otherwise the
        // text of the first pattern_guid element under the effect is used, or null when there is
        // none.
        if (patternNode != null) {
            patternGuid = patternNode.getAttribute("pattern_guid");
            pattern_mask_index = patternNode.getAttribute("pattern_mask_index");
        } else {
            patternGuid = patternGuids.getLength() > 0 ? patternGuids.item(0).getTextContent().trim() : null;
        }

        // With a palette element, the guid and color index come from its attributes. Otherwise the
        // first palette_guid element's text is used, and the color index stays null.
        if (palette != null) {
            palette_guid = palette.getAttribute("palette_guid");
            palette_color_index = palette.getAttribute("palette_color_index");
        } else {
            palette_guid = patternGuids2.getLength() > 0 ? patternGuids2.item(0).getTextContent().trim() : null;
        }

        NodeList effecttypes = effect.getElementsByTagName("effect_type");
        NodeList global_intensitys = effect.getElementsByTagName("global_intensity");
        NodeList markArray = effect.getElementsByTagName("color");
        NodeList colorIntensities = effect.getElementsByTagName("color_intensity");
        NodeList colorIsShimmers = effect.getElementsByTagName("color_is_shimmer");
        NodeList shimmerIntensities = effect.getElementsByTagName("shimmer_intensity");
        NodeList intensidades = effect.getElementsByTagName("intensity");
        NodeList hiddenIntensidades = effect.getElementsByTagName("hidden_intensity");
        NodeList shineIntensities = effect.getElementsByTagName("shine_intensity");
        NodeList radiidades = effect.getElementsByTagName("radius");
        NodeList levelArray = effect.getElementsByTagName("level_color");
        NodeList featherStrengths = effect.getElementsByTagName("feather_strength");
        NodeList featherSize = effect.getElementsByTagName("inner_ratio");
        NodeList colored_mask_index = effect.getElementsByTagName("colored_mask_index");
        NodeList position = effect.getElementsByTagName("position");
        NodeList faceMode = effect.getElementsByTagName("foundation_intensity_mode");

        NodeList browdefinition = effect.getElementsByTagName("browdefinition");
        NodeList browcurvature = effect.getElementsByTagName("browcurvature");
        NodeList browthickness = effect.getElementsByTagName("browthickness");
        NodeList browpositionx = effect.getElementsByTagName("browpositionx");
        NodeList browpositiony = effect.getElementsByTagName("browpositiony");
        NodeList browheadlocation = effect.getElementsByTagName("browheadlocation");
        NodeList browtaillocation = effect.getElementsByTagName("browtaillocation");

        NodeList sku_set_array = effect.getElementsByTagName("sku_set");
        NodeList ombre_range_array = effect.getElementsByTagName("ombre_range");
        NodeList ombre_line_offset_array = effect.getElementsByTagName("ombre_line_offset");
        NodeList texture_array = effect.getElementsByTagName("textures");
        NodeList nail_thickness_array = effect.getElementsByTagName("thickness");
        NodeList nail_smoothness_array = effect.getElementsByTagName("smoothness");
        NodeList nail_position_array = effect.getElementsByTagName("nail_position");

        NodeList transparency = effect.getElementsByTagName("transparency");
        NodeList light = effect.getElementsByTagName("light");
        NodeList diffuse = effect.getElementsByTagName("diffuse");

        Palette palette2 = null;

        String effectType = effecttypes.getLength() > 0 ? effecttypes.item(0).getTextContent().trim() : null;

        // A count mismatch between shimmer flags and colors is only logged.
        if (colorIsShimmers.getLength() != 0 && colorIsShimmers.getLength() != markArray.getLength()) {
            Log.warn("TemplateParser", "parse() warning. colorCount(0) != " + "isShimmerCount(" + colorIsShimmers.getLength() + ") (presetGUID=" + sectionGuid + ")");
        }

        // The list is registered even when the effect has no colors, so lookups by effectId always
        // find an entry.
        data.effectColors.put(effectId, new ArrayList<ColorInfo>());
        boolean sharePalette = false;
        int colorCount = 0;
        String maxColorCount = null;
        String colorIntensityStr = null;

        if (markArray.getLength() > 0)
        {
            colorCount = markArray.getLength();
            maxColorCount = String.valueOf(colorCount);
            NodeList engineColors = effect.getElementsByTagName("engine_color");
            for (int i = 0; i < markArray.getLength(); ++i)
            {
                // Intensities pair with colors by index and are parsed as float, then truncated; a
                // color without one gets -1.
                int colorIntensity = -1;

                if (colorIntensities.getLength() > i)
                {
                    colorIntensity = (int) Float.parseFloat(colorIntensities.item(i).getTextContent().trim());
                }

                boolean isShimmer = TemplateHelper.isColorShimmer(colorIsShimmers, i);
                int shimmerIntensity = getShimmerIntensity2(shimmerIntensities, i);
                String engineColor;
                if (engineColors.getLength() > i)
                {
                    engineColor = engineColors.item(i).getTextContent();
                }
                else
                {
                    engineColor = "";
                }
                // When the effect gives no engine color for this index, getEngineColor looks it up
                // from the palette; that yields a value only for the wig type.
                if (engineColor.isEmpty()) {
                    engineColor = getEngineColor(palette_guid, effectType, i);
                }
                ColorInfo cl = createColorInfo(paletteId, markArray.item(i), colorIntensity, isShimmer, shimmerIntensity, -1, effectType, engineColor, null, sourceType.name());
                // Collects each color's intensity text, joined by commas with no spaces; it
                // becomes the intensity list of the pattern-palette entry built below.
                colorIntensityStr = (colorIntensityStr == null) ? cl.getIntensity() : (colorIntensityStr + "," + cl.getIntensity());

                // A color's own guid replaces the palette guid, so after the loop the last
                // non-empty color guid is the one in use.
                if (!cl.getColorGuid().isEmpty())
                {
                    palette_guid = cl.getColorGuid();
                }
                data.effectColors.get(effectId).add(cl);
            }

            // The effect gets its own palette template when its palette guid is neither defined in
            // this file nor stored in the database. A null guid is found in neither, so it always
            // leads to a new palette.
            sharePalette = !hasPalette(palette_guid) && !isPaletteStored(palette_guid);
        }
        // Level colors replace colorCount with their own count instead of adding to it, and the
        // shared-palette decision is recomputed. Their intensities come from the same
        // color_intensity list but are not added to colorIntensityStr.
        if (levelArray.getLength() > 0) {
            colorCount = levelArray.getLength();
            maxColorCount = String.valueOf(colorCount);
            for (int j = 0; j < levelArray.getLength(); ++j) {
                int intensity = -1;
                if (colorIntensities.getLength() > j) {
                    intensity = (int) Float.parseFloat(colorIntensities.item(j).getTextContent().trim());
                }
                ColorInfo ci = createLevelColorInfo(paletteId, intensity, levelArray.item(j), effectType);
                if (!ci.getColorGuid().isEmpty()) {
                    palette_guid = ci.getColorGuid();
                }
                data.effectColors.get(effectId).add(ci);
            }

            sharePalette = !hasPalette(palette_guid) && !isPaletteStored(palette_guid);
        }

        String styleId = null;
        // A style is created only when both feather_strength and inner_ratio exist. Its palette
        // item is keyed by the palette guid, or by the new paletteId when there is none; the width
        // is 100.
        if (featherStrengths.getLength() > 0 && featherSize.getLength() > 0)
        {
            styleId = TemplateHelper.generateId();
            String feather_strength_Value = featherStrengths.item(0).getTextContent().trim();
            String inner_ratio_Value = featherSize.item(0).getTextContent().trim();
            StyleEntry style = new StyleEntry(styleId, "", inner_ratio_Value, feather_strength_Value, "", "", "");
            data.styleEntries.add(style);
            PaletteItem paletteItem = new PaletteItem(palette_guid != null ? palette_guid : paletteId, styleId, TemplateConsts.parseInt(inner_ratio_Value), TemplateConsts.parseInt(feather_strength_Value), TemplateConsts.parseInt("100"));
            data.paletteItems.add(paletteItem);
        }

        if (texture_array != null && texture_array.getLength() > 0)
        {
            // Texture guids are the trimmed text of every textures element under the effect, in
            // document order; with none, the list stays empty.
            texture_guid_list = new LinkedList<String>();
            for (int i = 0; i < texture_array.getLength(); ++i)
            {
                texture_guid_list.add(texture_array.item(i).getTextContent().trim());
            }
        }

        String transparency_str = "";
        String light_str = "";
        String diffuse_str = "";
        String nail_position_str = "";

        if (transparency != null && transparency.getLength() > 0)
        {
            transparency_str = transparency.item(0).getTextContent().trim();
        }

        if (light != null && light.getLength() > 0)
        {
            light_str = light.item(0).getTextContent().trim();
        }

        if (diffuse != null && diffuse.getLength() > 0)
        {
            diffuse_str = diffuse.item(0).getTextContent().trim();
        }
        if (nail_position_array != null && nail_position_array.getLength() > 0)
        {
            nail_position_str = nail_position_array.item(0).getTextContent().trim();
        }
        LightingSettings lightingSettings = new LightingSettings.LightingSettingsBuilder().setTransparency(transparency_str).setLight(light_str).setDiffuse(diffuse_str).build();

        if (sharePalette)
        {
            EffectTemplate paletteInfo = null;
            // With a known guid, the template gets the effect's lighting and name. Otherwise
            // paletteId becomes both the guid and the palette id, the lighting is left at its
            // defaults, and palette_guid is set to paletteId so the extras below point at it.
            if (palette_guid != null) {
                paletteInfo = new EffectTemplate(palette_guid, paletteId, colorCount, extractLookNameToJSON(nameArray).toString(), ""
                        , sourceType.name(), version, sourceType == SourceType.DOWNLOAD, "", effectType, "", "", GsonHelper.gson.toJson(lightingSettings));
                data.effectTemplates.add(paletteInfo);
            } else {
                paletteInfo = new EffectTemplate(paletteId, paletteId, colorCount, extractLookNameToJSON(nameArray).toString(), ""
                        , sourceType.name(), version, sourceType == SourceType.DOWNLOAD, "", effectType, "", "", GsonHelper.gson.toJson(new LightingSettings.LightingSettingsBuilder().build()));
                data.effectTemplates.add(paletteInfo);
                palette_guid = paletteId;
            }
            // The new palette starts with an empty component list, replacing any list stored under
            // the same guid.
            data.paletteComponents.put(palette_guid, new ArrayList<PatternPaletteInfo>());
        }

        String colored_mask_indexStr = "";

        if (colored_mask_index != null && colored_mask_index.getLength() > 0) {
            colored_mask_indexStr = colored_mask_index.item(0).getTextContent().trim();
        }

        String positionStr = "";

        if (position != null && position.getLength() > 0) {
            positionStr = position.item(0).getTextContent().trim();
        }

        String faceModeStr = "";
        if (faceMode != null && faceMode.getLength() > 0) {
            faceModeStr = faceMode.item(0).getTextContent().trim();
        }
        String intensityStr = "";

        if (intensidades != null && intensidades.getLength() > 0) {
            intensityStr = intensidades.item(0).getTextContent().trim();
        }

        String hiddenIntensidadeStr = "";

        if (hiddenIntensidades != null && hiddenIntensidades.getLength() > 0) {
            hiddenIntensidadeStr = hiddenIntensidades.item(0).getTextContent().trim();
        }

        String shineStr = "";

        if (shineIntensities != null && shineIntensities.getLength() > 0) {
            shineStr = shineIntensities.item(0).getTextContent().trim();
        }

        // the hidden intensity takes the place of the shine intensity when present
        String finalShineStr = TextUtils.isEmpty(hiddenIntensidadeStr) ? shineStr : hiddenIntensidadeStr;

        String radiusStr = "";

        if (radiidades != null && radiidades.getLength() > 0) {
            radiusStr = radiidades.item(0).getTextContent().trim();
        }

        String globeIntensityStr = "";

        if (global_intensitys != null && global_intensitys.getLength() > 0) {
            globeIntensityStr = global_intensitys.item(0).getTextContent().trim();
        }
        String browdefinitionStr = "";

        if (browdefinition != null && browdefinition.getLength() > 0) {
            browdefinitionStr = browdefinition.item(0).getTextContent().trim();
        }
        String browcurvatureStr = "";

        if (browcurvature != null && browcurvature.getLength() > 0) {
            browcurvatureStr = browcurvature.item(0).getTextContent().trim();
        }

        String browthicknessStr = "";
        if (browthickness != null && browthickness.getLength() > 0) {
            browthicknessStr = browthickness.item(0).getTextContent().trim();
        }
        String browpositionxStr = "";
        if (browpositionx != null && browpositionx.getLength() > 0) {
            browpositionxStr = browpositionx.item(0).getTextContent().trim();
        }
        String browpositionyStr = "";
        if (browpositiony != null && browpositiony.getLength() > 0) {
            browpositionyStr = browpositiony.item(0).getTextContent().trim();
        }
        String browheadlocationStr = "";
        if (browheadlocation != null && browheadlocation.getLength() > 0) {
            browheadlocationStr = browheadlocation.item(0).getTextContent().trim();
        }
        String browtaillocationStr = "";
        if (browtaillocation != null && browtaillocation.getLength() > 0) {
            browtaillocationStr = browtaillocation.item(0).getTextContent().trim();
        }

        // Brow definition uses parseInt; the other brow values fall back to -1000 when missing or
        // unparsable, as the parseIntOr calls show.
        EffectInfo.Intensities finalIntensities = new EffectInfo.Intensities.Builder()
                .setIntensity(TemplateConsts.parseInt(intensityStr))
                .setShineIntensity(TemplateConsts.parseInt(finalShineStr))
                .setRadius(TemplateConsts.parseInt(radiusStr))
                .setBrowParameters(TemplateConsts.parseInt(browdefinitionStr),
                        TemplateConsts.parseIntOr(browcurvatureStr, -1000),
                        TemplateConsts.parseIntOr(browthicknessStr, -1000),
                        TemplateConsts.parseIntOr(browpositionxStr, -1000),
                        TemplateConsts.parseIntOr(browpositionyStr, -1000),
                        TemplateConsts.parseIntOr(browheadlocationStr, -1000),
                        TemplateConsts.parseIntOr(browtaillocationStr, -1000)
                ).build();

        String sku_set = null;
        String ombre_range = null;
        String ombre_line_offset = null;
        String nail_thickness = "";
        String nail_smoothness = "";

        if (sku_set_array != null && sku_set_array.getLength() > 0) {
            sku_set = sku_set_array.item(0).getTextContent().trim();
        }
        if (ombre_range_array != null && ombre_range_array.getLength() > 0) {
            ombre_range = ombre_range_array.item(0).getTextContent().trim();
        }
        if (ombre_line_offset_array != null && ombre_line_offset_array.getLength() > 0) {
            ombre_line_offset = ombre_line_offset_array.item(0).getTextContent().trim();
        }
        if (nail_thickness_array != null && nail_thickness_array.getLength() > 0) {
            nail_thickness = nail_thickness_array.item(0).getTextContent().trim();
        }
        if (nail_smoothness_array != null && nail_smoothness_array.getLength() > 0) {
            nail_smoothness = nail_smoothness_array.item(0).getTextContent().trim();
        }

        EffectInfo.Extras.Builder finalExtras = new EffectInfo.Extras.Builder()
                .setPaletteGuid(palette_guid)
                .setVersion(version)
                .setGlobalIntensity(TemplateConsts.parseInt(globeIntensityStr))
                .setColoredMaskIndex(TemplateConsts.parseInt(colored_mask_indexStr))
                .setPosition(positionStr)
                .setFoundationIntensityMode(faceModeStr);
        // getAttribute returns "" rather than null for an absent attribute, so in the
        // pattern-and-palette case both values are set and an entry is always added. In the
        // single-effect case both stay null and the null list is never used.
        if (pattern_mask_index != null && palette_color_index != null) {
            finalExtras.setPatternMaskIndex(TemplateConsts.parseInt(pattern_mask_index)).setPaletteColorIndex(TemplateConsts.parseInt(palette_color_index));
            PatternPaletteInfo paletteItem = new PatternPaletteInfo(patternGuid, palette_guid, palette_color_index, sourceType.name(), colorCount, colorIntensityStr, "", "", null);
            // The mask index keys the pair, which is how mergePatterns orders the color indexes
            // when it merges groups.
            mergePatternList.add(new Pair<Integer, PatternPaletteInfo>(TemplateConsts.parseInt(pattern_mask_index), paletteItem));
        }

        finalExtras.setSkuSet(sku_set)
                .setOmbreRange(ombre_range)
                .setOmbreLineOffset(ombre_line_offset)
                .setTextureGuids(texture_guid_list)
                .setThickness(TemplateConsts.parseInt(nail_thickness))
                .setSmoothness(TemplateConsts.parseInt(nail_smoothness))
                .setNailPosition(nail_position_str)
                .setTransparency(transparency_str)
                .setLight(light_str)
                .setDiffuse(diffuse_str);
        // For blush, the texture settings come from the first Palette parsed from this file if
        // there is one, whatever its guid. Otherwise they come from the first Palette stored in
        // the database under this palette guid; with neither, no texture fields are set.
        if ("blush".equals(effectType)) {
            if (!MoreCollections.isCollectionNullOrEmpty(data.palettes))
                palette2 = data.palettes.get(0);
            else {
                List<Palette> palettes = PaletteQuery.getByPaletteId(YMKDatabase.getReadableDatabase2(), palette_guid);
                if (!palettes.isEmpty()) {
                    palette2 = palettes.get(0);
                }
            }

            if (palette2 != null) {
                finalExtras.setTextureGuid(palette2.getTextureId())
                        .setTextureIntensity(palette2.getExtraData().getIntensity())
                        .setTextureRadius(palette2.getExtraData().getRadius())
                        .setTextureOffset(palette2.getExtraData().getOffset());
            }
        }

        EffectInfo.Extras finalExtraObj = finalExtras.build();
        // Intensities and extras are stored as JSON text. The palette id and color count link the
        // effect to the colors stored under effectId.
        EffectInfo effectInfo = new EffectInfo.Builder(effectId, sectionGuid, patternGuid, effectType).setPalette(paletteId, colorCount)
                .setIntensities(finalIntensities.toJson().toString()).setOrder(effect_order)
                .setExtras(finalExtraObj.toJson().toString()).setStyleId(styleId).build();
        data.effectInfos.add(effectInfo);

        // The pattern guid is recorded as a system id when no pattern template in this file
        // defines it.
        addSystemIdIfNoLook(patternGuid, effectType);
        reserved(palette_guid, effectType);
    }

    /**
     * Collects every color parsed so far whose palette id equals the given value, in insertion
     * order; the result is empty when none match.
     */
    private List<ColorInfo> getColorsByGuid(String guid)
    {
        List<ColorInfo> results = new ArrayList<ColorInfo>();
        for (ColorInfo ci : context.data.colors)
        {
            if (ci.getPaletteId().equals(guid))
            {
                results.add(ci);
            }
        }
        return results;
    }

    /**
     * Only the wig type gets a value. The palette is looked up first among this file's templates,
     * then in the database, and the engine_color field of the color at idx is read from its
     * extra-data JSON. With no color at idx, parsing the empty string fails, and the catch logs it
     * and returns "".
     */
    private String getEngineColor(String palette_guid, String type, int idx)
    {
        String engineColor = null;
        if ("wig".equals(type))
        {
            ColorInfo ci = null;
            List<ColorInfo> colors = Collections.emptyList();

            EffectTemplate palette = this.findPalette(palette_guid);
            if (palette != null)
            {
                colors = this.getColorsByGuid(palette.getPaletteId());
            }
            else
            {
                EffectTemplate pal = PaletteDao.getById(YMKDatabase.getReadableDatabase2(), palette_guid);
                if (pal != null)
                {
                    colors = ColorDao.getColors(YMKDatabase.getReadableDatabase2(), pal.getPaletteId());
                }
            }
            if (colors.size() > idx)
            {
                ci = colors.get(idx);
            }
            try
            {
                String extra = ci != null ? ci.getExtraData() : "";
                // optString returns "" when the JSON has no engine_color key.
                engineColor = (new JSONObject(extra)).optString("engine_color");
            }
            catch (Throwable e)
            {
                engineColor = "";
                Log.error("TemplateParser", e.getMessage(), e);
            }
        }
        else
        {
            engineColor = "";
        }
        return engineColor;
    }

    private void reserved(final String palette, final String type)
    {
        // No-op.
    }

    /**
     * Skipped when the guid is empty or a pattern template from this file already has it.
     */
    private void addSystemIdIfNoLook(String look, String type) {
        if (!TextUtils.isEmpty(look) && !hasLook(look)) {
            addSystemId(look, type);
        }
    }

    /**
     * Skipped when the guid is empty or a TextureInfo from this file already has it.
     */
    private void addSystemIdIfNoTexture(String texture, String type) {
        if (!TextUtils.isEmpty(texture) && !hasTexture(texture)) {
            addSystemId(texture, type);
        }
    }

    /**
     * Records are keyed by guid, so a later call for the same guid replaces the earlier record.
     * The template type name is mapped through TemplateConsts.fromTemplateName.
     */
    private void addSystemId(String guid, String type) {
        if (!TextUtils.isEmpty(guid)) {
            data.idRecords.put(guid, new IdRecord(guid, IdRecord.LookupType.ID_SYSTEM, TemplateConsts.fromTemplateName(type), sourceType));
        }
    }

    /**
     * For each pattern linked in the palette components, a system id is recorded when the linked
     * palette template is from this file but the pattern is not. Palettes known only from the
     * database have no template here, so their patterns are not recorded. The last pass does the
     * same for textures referenced by palettes. Each pass compares every pair, so the cost grows
     * with the product of the list sizes.
     */
    private void linkData()
    {
        Iterator<List<PatternPaletteInfo>> itr = data.paletteComponents.values().iterator();
        while (itr.hasNext())
        {
            List<PatternPaletteInfo> paletteInfos = itr.next();
            for (PatternPaletteInfo pp : paletteInfos)
            {
                for (EffectTemplate pt : this.data.effectTemplates)
                {
                    if (pt.getGuid().equals(pp.getPaletteGuid()))
                    {
                        this.addSystemIdIfNoLook(pp.getPatternGuid(), pt.getType());
                    }
                }
            }
        }

        Iterator<List<PatternPaletteInfo>> ombereTtr = this.data.patternPalettes.values().iterator();
        while (ombereTtr.hasNext())
        {
            List<PatternPaletteInfo> ombreArray = ombereTtr.next();
            for (PatternPaletteInfo pp : ombreArray)
            {
                for (PatternTemplate pt : this.data.patterns)
                {
                    if (pt.getGuid().equals(pp.getPatternGuid()))
                    {
                        this.reserved(pp.getPaletteGuid(), pt.getPatternType());
                    }
                }
            }
        }

        for (Palette pt : this.data.palettes)
        {
            for (EffectTemplate pi : this.data.effectTemplates)
            {
                if (pi.getGuid().equals(pt.getPaletteId()))
                {
                    this.addSystemIdIfNoTexture(pt.getTextureId(), pi.getType());
                }
            }
        }
    }

    private boolean hasTexture(String guid)
    {
        return this.findTexture(guid) != null;
    }

    private boolean hasLook(String guid)
    {
        return this.findLook(guid) != null;
    }

    private boolean hasPalette(String guid)
    {
        return this.findPalette(guid) != null;
    }

    /**
     * Queries the database given to the constructor. An empty or null guid returns false without a
     * query.
     */
    private boolean isPaletteStored(String paletteGuid)
    {
        return !TextUtils.isEmpty(paletteGuid) && PaletteDao.exists(database, paletteGuid);
    }

    /**
     * The index must be below the list length: with 2 elements, idx 0 and 1 are read and idx 2
     * gives -1. Values are parsed as float and truncated ("35.6" gives 35); a parse failure is
     * logged and also gives -1.
     */
    private static int getShimmerIntensity2(NodeList shimmerIntensities, int idx)
    {
        int shimmerIntensity = -1;
        if (shimmerIntensities != null && idx <= (shimmerIntensities.getLength() - 1))
        {
            try
            {
                Node node = shimmerIntensities.item(idx);
                shimmerIntensity = (int) Float.parseFloat(node.getTextContent().trim());
            }
            catch (Throwable e)
            {
                Log.error("TemplateParser", "getShimmerIntensity() fail. exception=" + e.getMessage(), e);
            }
        }
        return shimmerIntensity;
    }

    /**
     * Starts from the default LocalizedString JSON. When a description exists, every locale key is
     * written, with "" for a locale the description lacks. Without a description element, the
     * defaults are returned unchanged.
     */
    private static JSONObject extractDescriptionToJSON(NodeList descArray)
    {
        LocaleEnum[] langEnums = LocaleEnum.values();
        JSONObject descJson = new LocalizedString().toJson();
        if (descArray.getLength() > 0)
        {
            Element descElement = (Element) descArray.item(0);
            for (LocaleEnum lang : langEnums)
            {
                try
                {
                    NodeList langNodeList = descElement.getElementsByTagName(lang.name());
                    String desc = langNodeList.getLength() > 0 ? langNodeList.item(0).getTextContent().trim() : "";
                    descJson.put(lang.name(), desc);
                }
                catch (Throwable t)
                {
                    String err = "[extractDescriptionToJSON] error occur on assign a description to JSON from a field: " + lang.name() + ", exception: " + t.getMessage();
                    Log.error("TemplateParser", err, t);
                }
            }
        }
        return descJson;
    }

    /**
     * Unlike descriptions, only non-empty names are written, so missing locales keep whatever
     * LocalizedString's JSON had. A failure on one locale is logged and the loop moves on to the
     * next.
     */
    private static JSONObject extractLookNameToJSON(NodeList nameArray)
    {
        LocaleEnum[] langEnums = LocaleEnum.values();
        JSONObject nameJson = new LocalizedString().toJson();
        if (nameArray.getLength() > 0)
        {
            Element nameElement = (Element) nameArray.item(0);
            for (LocaleEnum lang : langEnums)
            {
                try
                {
                    NodeList langNodeList = nameElement.getElementsByTagName(lang.name());
                    if (langNodeList.getLength() > 0)
                    {
                        String nameJsonField = langNodeList.item(0).getTextContent().trim();
                        if (!TextUtils.isEmpty(nameJsonField))
                        {
                            nameJson.put(lang.name(), nameJsonField);
                        }
                    }
                }
                catch (Throwable t)
                {
                    String err = "[extractLookNameToJSON] error occur on assign a name to JSON from a field: " + lang.name() + ", exception: " + t.getMessage();
                    Log.error("TemplateParser", err, t);
                }
            }
        }
        return nameJson;
    }

    /**
     * Builds one PatternTemplate from a pattern element, along with its masks, tattoo masks and
     * palette links. The template, masks and tattoo masks are stored only when every required file
     * exists. Colors from colored masks, palette links and the sku guid are stored even when the
     * pattern is rejected.
     */
    private void parseWig(String sectionName, Element wig, float version) throws JSONException
    {
        List<TattooMaskEntry> tattoParams = new ArrayList<TattooMaskEntry>();

        String patternGuid = wig.getAttribute("guid");
        // Every pattern parsed here gets the EDIT supported mode.
        String _supported_mode = PanelMode.EDIT.name();
        String patternThumb = wig.getAttribute("thumbnail");
        patternThumb = replaceThumbPath(patternThumb, version);

        String texture_supported_mode = wig.getAttribute("texture_supported_mode");
        String hidden_in_room = wig.getAttribute("hidden_in_room");
        String wig_coloring_mode = wig.getAttribute("wig_coloring_mode");
        String faceArtLayer2 = wig.getAttribute("face_art_layer2");

        String wig_use_scaleover = wig.getAttribute("wig_model_mode");
        String patternType = wig.getAttribute("type");
        String ombre_range = wig.getAttribute("ombre_range");
        String ombre_line_offset = wig.getAttribute("ombre_line_offset");
        String sku_guid = wig.getAttribute("sku_guid");
        String widthEnlarge = wig.getAttribute("width_enlarge");
        String upperEnlarge = wig.getAttribute("upper_enlarge");
        String lowerEnlarge = wig.getAttribute("lower_enlarge");
        data.skuGuids.add(sku_guid);

        List<MaskInfo> maskParams = new ArrayList<MaskInfo>();

        String faceType = "";
        String shorteyebrowMode = "";
        String shorteyebrow3dMode = "";

        boolean continueAdd = true;

        JSONObject maskExtraParams;
        JSONObject tattooExtraParams;
        String tattooGuid;
        MaskInfo maskInfo;

        JSONObject colorMaskExtra;
        NodeList masks;
        NodeList effectNames = wig.getElementsByTagName("name");
        String defualtColorStr = "";
        String defaultColorGuid = "";
        String title = extractLookNameToJSON(effectNames).toString();
        NodeList maskArray = wig.getElementsByTagName("pattern_mask");
        NodeList maskArray_real3D = wig.getElementsByTagName("pattern_mask_real_3D");
        NodeList tattooArray = wig.getElementsByTagName("tattoo_mask");
        NodeList tattooModes = wig.getElementsByTagName("lipstick_profile");
        NodeList colorMaskArray = wig.getElementsByTagName("colored_mask");
        NodeList markArray = wig.getElementsByTagName("color");
        NodeList patternArray = wig.getElementsByTagName("palettes");
        NodeList eyebrowModes = wig.getElementsByTagName("eyebrow_mode");
        NodeList eyebrowModes3d = wig.getElementsByTagName("eyebrow_mode_3d");

        // Bitwise OR of the position bit of every mask seen: masks with bits 0b01 and 0b10 give
        // 0b11. Masks read before a rejection still count.
        int comprehensiveHidden = 0;

        // Once a missing file clears continueAdd, the inner loop breaks and this check stops the
        // outer loop; the later mask loops then stop at their first check.
        for (int i = 0; i < maskArray.getLength(); ++i)
        {
            if (!continueAdd)
            {
                break;
            }

            Element values = (Element) maskArray.item(i);
            masks = values.getElementsByTagName("mask");

            for (int j = 0; j < masks.getLength(); ++j)
            {
                Element maskItem = (Element) masks.item(j);
                String src = maskItem.getAttribute("src");
                String srcxAlter = resolvePath(src);
                String imagesrc = maskItem.getAttribute("imagesrc");
                String imagesrcxAlter = resolvePath(imagesrc);
                String obbPath = resolvePath(maskItem.getAttribute("obb_path"));
                String occluderPath = resolvePath(maskItem.getAttribute("occluder_path"));
                int hidden = PatternPosition.fromLabel(maskItem.getAttribute("position")).getBit();
                comprehensiveHidden |= hidden;

                // A missing mask image does not reject the pattern; the raw src is placed under
                // the download folder instead.
                if (!TextUtils.isEmpty(src) && !TemplateHelper.fileExists(srcxAlter))
                {
                    srcxAlter = DownloadFolderHelper.getDownloadDir() + src;
                }

                // A missing image source rejects the whole pattern.
                if (!TextUtils.isEmpty(imagesrc) && !TemplateHelper.fileExists(imagesrcxAlter))
                {
                    continueAdd = false;
                    break;
                }

                // Overwritten by every mask, so the default color and its guid come from the last
                // mask read.
                defualtColorStr = maskItem.getAttribute("defaultcolor");
                defaultColorGuid = maskItem.getAttribute("defaultcolorguid");

                int hairWarpingStrength = TemplateConsts.parseInt(maskItem.getAttribute("hair_warping_strength"));

                // Path attributes are resolved against baseDir, and several are wrapped as JSON
                // arrays; all other attributes are copied as raw strings, "" when absent.
                maskExtraParams = new JSONObject();
                maskExtraParams.put("position", maskItem.getAttribute("position"));
                maskExtraParams.put("eyeleft", maskItem.getAttribute("eyeleft"));
                maskExtraParams.put("eyetop", maskItem.getAttribute("eyetop"));
                maskExtraParams.put("eyeright", maskItem.getAttribute("eyeright"));
                maskExtraParams.put("eyebottom", maskItem.getAttribute("eyebottom"));
                maskExtraParams.put("eyeshadowside", maskItem.getAttribute("eyeshadowside"));
                maskExtraParams.put("shapesrc", TemplatePaths.toJsonArray(resolvePath(maskItem.getAttribute("shapesrc"))));

                maskExtraParams.put("browhead", maskItem.getAttribute("browhead"));
                maskExtraParams.put("browtop", maskItem.getAttribute("browtop"));
                maskExtraParams.put("browtail", maskItem.getAttribute("browtail"));
                maskExtraParams.put("basicbrowhead", maskItem.getAttribute("basicbrowhead"));
                maskExtraParams.put("basicbrowtop", maskItem.getAttribute("basicbrowtop"));
                maskExtraParams.put("basicbrowtail", maskItem.getAttribute("basicbrowtail"));
                maskExtraParams.put("basiceyehead", maskItem.getAttribute("basiceyehead"));
                maskExtraParams.put("basiceyetop", maskItem.getAttribute("basiceyetop"));
                maskExtraParams.put("basiceyetail", maskItem.getAttribute("basiceyetail"));
                maskExtraParams.put("shapesrc3d", TemplatePaths.toJsonArray(resolvePath(maskItem.getAttribute("shapesrc3d"))));

                maskExtraParams.put("browhead3d", maskItem.getAttribute("browhead3d"));
                maskExtraParams.put("browtop3d", maskItem.getAttribute("browtop3d"));
                maskExtraParams.put("browtail3d", maskItem.getAttribute("browtail3d"));
                maskExtraParams.put("browcurvature", maskItem.getAttribute("browcurvature"));
                maskExtraParams.put("browthickness", maskItem.getAttribute("browthickness"));
                maskExtraParams.put("browpositionx", maskItem.getAttribute("browpositionx"));
                maskExtraParams.put("browpositiony", maskItem.getAttribute("browpositiony"));

                maskExtraParams.put("browdefinition", maskItem.getAttribute("browdefinition"));
                maskExtraParams.put("oversizedratio", maskItem.getAttribute("oversizedratio"));

                maskExtraParams.put("upperhead3d", maskItem.getAttribute("upperhead3d"));
                maskExtraParams.put("uppermiddle3d", maskItem.getAttribute("uppermiddle3d"));
                maskExtraParams.put("uppertail3d", maskItem.getAttribute("uppertail3d"));
                maskExtraParams.put("lowerhead3d", maskItem.getAttribute("lowerhead3d"));
                maskExtraParams.put("lowermiddle3d", maskItem.getAttribute("lowermiddle3d"));
                maskExtraParams.put("lowertail3d", maskItem.getAttribute("lowertail3d"));
                maskExtraParams.put("feathersrc3d", resolvePath(maskItem.getAttribute("feathersrc3d")));
                maskExtraParams.put("browgoldenratio", maskItem.getAttribute("browgoldenratio"));
                maskExtraParams.put("browmatchthickness", maskItem.getAttribute("browmatchthickness"));

                maskExtraParams.put("browheadlocation", maskItem.getAttribute("browheadlocation"));

                maskExtraParams.put("browtaillocation", maskItem.getAttribute("browtaillocation"));
                maskExtraParams.put("imagesrc", TemplatePaths.toJsonArray(imagesrcxAlter));

                maskExtraParams.put("modelanchorleft", maskItem.getAttribute("modelanchorleft"));
                maskExtraParams.put("modelanchorright", maskItem.getAttribute("modelanchorright"));
                maskExtraParams.put("modelanchorlefttop", maskItem.getAttribute("modelanchorlefttop"));
                maskExtraParams.put("modelanchorleftbottom", maskItem.getAttribute("modelanchorleftbottom"));
                maskExtraParams.put("modelanchorrighttop", maskItem.getAttribute("modelanchorrighttop"));
                maskExtraParams.put("modelanchorrightbottom", maskItem.getAttribute("modelanchorrightbottom"));
                maskExtraParams.put("eyewearwidth", maskItem.getAttribute("eyewearwidth"));
                maskExtraParams.put("secondsrc", TemplatePaths.toJsonArray(resolvePath(maskItem.getAttribute("secondsrc"))));
                maskExtraParams.put("left_obb_path", resolvePath(maskItem.getAttribute("left_obb_path")));
                maskExtraParams.put("right_obb_path", resolvePath(maskItem.getAttribute("right_obb_path")));
                maskExtraParams.put("modelanchorlefteye", maskItem.getAttribute("modelanchorlefteye"));
                maskExtraParams.put("modelanchorrighteye", maskItem.getAttribute("modelanchorrighteye"));
                maskExtraParams.put("modelanchorleftface", maskItem.getAttribute("modelanchorleftface"));
                maskExtraParams.put("modelanchorrightface", maskItem.getAttribute("modelanchorrightface"));

                maskExtraParams.put("wigshadowstrength", maskItem.getAttribute("wigshadowstrength"));
                maskExtraParams.put("object_distance_ratio", maskItem.getAttribute("object_distance_ratio"));
                maskExtraParams.put("is_rigid_body", maskItem.getAttribute("is_rigid_body"));
                maskExtraParams.put("object_distance_ratio_back", maskItem.getAttribute("object_distance_ratio_back"));
                maskExtraParams.put("object_distance_ratio_palm", maskItem.getAttribute("object_distance_ratio_palm"));

                String extraStr = maskExtraParams.toString();
                // The mask index restarts at 1 within each pattern_mask element, so two
                // pattern_mask elements with one mask each both give index "1".
                maskInfo = new MaskInfo(patternGuid, String.valueOf(j + 1), Collections.singletonList(srcxAlter), extraStr, Collections.singletonList(""), "", Collections.singletonList(obbPath), Collections.singletonList(occluderPath), hairWarpingStrength);
                maskParams.add(maskInfo);
            }
        }

        // For real-3D masks, every attribute except the two resolved paths is copied into the
        // extra JSON. No file check is made, the source list is empty and the hair warping
        // strength is -1.
        for (int i = 0; i < maskArray_real3D.getLength(); ++i)
        {
            if (!continueAdd)
            {
                break;
            }

            Element values = (Element) maskArray_real3D.item(i);
            masks = values.getElementsByTagName("mask");

            for (int j = 0; j < masks.getLength(); ++j)
            {
                Element maskItem = (Element) masks.item(j);
                String obbPath = resolvePath(maskItem.getAttribute("obb_path"));
                String occluderPath = resolvePath(maskItem.getAttribute("occluder_path"));

                NamedNodeMap attrs = maskItem.getAttributes();
                JsonObject json = new JsonObject();
                for (int k = 0; k < attrs.getLength(); k++)
                {
                    Node attr = attrs.item(k);
                    String name = attr.getNodeName();
                    if ("obb_path".equals(name) || "occluder_path".equals(name))
                    {
                        continue;
                    }
                    json.addProperty(name, attr.getNodeValue());
                }
                String extraStr = GsonHelper.gson.toJson(json);
                maskInfo = new MaskInfo(patternGuid, String.valueOf(j + 1), Collections.<String>emptyList(), extraStr, Collections.singletonList(""), "", Collections.singletonList(obbPath), Collections.singletonList(occluderPath), -1);
                maskParams.add(maskInfo);
            }
        }

        // Each tattoo mask's resolved src must exist as a file; otherwise the whole pattern is
        // rejected. The extra JSON is built before the check.
        for (int i = 0; i < tattooArray.getLength(); ++i)
        {
            if (!continueAdd)
            {
                break;
            }

            Element values = (Element) tattooArray.item(i);
            masks = values.getElementsByTagName("mask");

            for (int j = 0; j < masks.getLength(); ++j)
            {
                Element maskItem = (Element) masks.item(j);
                tattooGuid = resolvePath(maskItem.getAttribute("src"));

                tattooExtraParams = new JSONObject();
                tattooExtraParams.put("eyeleft", maskItem.getAttribute("eyeleft"));
                tattooExtraParams.put("eyetop", maskItem.getAttribute("eyetop"));
                tattooExtraParams.put("eyeright", maskItem.getAttribute("eyeright"));
                tattooExtraParams.put("eyebottom", maskItem.getAttribute("eyebottom"));
                tattooExtraParams.put("browhead", maskItem.getAttribute("browhead"));
                tattooExtraParams.put("browtop", maskItem.getAttribute("browtop"));
                tattooExtraParams.put("browtail", maskItem.getAttribute("browtail"));
                tattooExtraParams.put("side", maskItem.getAttribute("side"));
                tattooExtraParams.put("position", maskItem.getAttribute("position"));
                tattooExtraParams.put("blend_mode", maskItem.getAttribute("blend_mode"));
                tattooExtraParams.put("intensity", maskItem.getAttribute("intensity"));
                String tattooExtra = tattooExtraParams.toString();

                if (!TemplateHelper.fileExists(tattooGuid)) {
                    continueAdd = false;
                    break;
                }

                TattooMaskEntry tatooEntry = new TattooMaskEntry(patternGuid, String.valueOf(j + 1),
                        Collections.singletonList(tattooGuid), tattooExtra, "", "");
                tattoParams.add(tatooEntry);
            }
        }

        // A colored mask needs its src file, and its secondsrc file when one is given. Each mask
        // gets a new style guid that links its color children, which are added to data.colors at
        // once.
        for (int i = 0; i < colorMaskArray.getLength(); ++i)
        {
            if (!continueAdd)
            {
                break;
            }

            Element values = (Element) colorMaskArray.item(i);
            masks = values.getElementsByTagName("mask");

            for (int j = 0; j < masks.getLength(); ++j)
            {
                Element maskItem = (Element) masks.item(j);
                String src = maskItem.getAttribute("src");
                String srcxAlter = resolvePath(src);
                String secondsrc = maskItem.getAttribute("secondsrc");
                String thumb = maskItem.getAttribute("thumbnail");
                String thumbxAlter = resolvePath(thumb);
                String secondsrcxAlter = resolvePath(secondsrc);
                int hair_warping_strength = TemplateConsts.parseInt(maskItem.getAttribute("hair_warping_strength"));

                if (!TemplateHelper.fileExists(srcxAlter) || (!TextUtils.isEmpty(secondsrc) && !TemplateHelper.fileExists(secondsrcxAlter)))
                {
                    continueAdd = false;
                    break;
                }

                colorMaskExtra = new JSONObject();
                colorMaskExtra.put("modelanchorleft", maskItem.getAttribute("modelanchorleft"));
                colorMaskExtra.put("modelanchorright", maskItem.getAttribute("modelanchorright"));
                colorMaskExtra.put("modelanchorlefttop", maskItem.getAttribute("modelanchorlefttop"));
                colorMaskExtra.put("modelanchorleftbottom", maskItem.getAttribute("modelanchorleftbottom"));
                colorMaskExtra.put("modelanchorrighttop", maskItem.getAttribute("modelanchorrighttop"));
                colorMaskExtra.put("modelanchorrightbottom", maskItem.getAttribute("modelanchorrightbottom"));
                colorMaskExtra.put("eyewearwidth", maskItem.getAttribute("eyewearwidth"));
                colorMaskExtra.put("secondsrc", TemplatePaths.toJsonArray(TextUtils.isEmpty(secondsrc) ? "" : secondsrcxAlter));
                String extraStr = colorMaskExtra.toString();

                String styleGuid = TemplateHelper.generateId();
                NodeList coloredMaskMarkArray = maskItem.getElementsByTagName("color");
                for (int k = 0; k < coloredMaskMarkArray.getLength(); ++k)
                {
                    ColorInfo ci = createColorInfo(styleGuid, coloredMaskMarkArray.item(k), -1, false, -1, -1, sectionName, null, null, sourceType.name());
                    data.colors.add(ci);
                }
                maskInfo = new MaskInfo(patternGuid, String.valueOf(j + 1), Collections.singletonList(srcxAlter), extraStr, Collections.singletonList(thumbxAlter), styleGuid, Collections.singletonList(""), Collections.singletonList(""), hair_warping_strength);
                maskParams.add(maskInfo);
            }
        }

        // When several lipstick_profile elements exist, the last one's type is kept; the two
        // eyebrow mode loops below follow the same rule.
        for (int i = 0; i < tattooModes.getLength(); ++i)
        {
            Element node = (Element) tattooModes.item(i);
            faceType = node.getAttribute("type");
        }

        for (int i = 0; i < eyebrowModes.getLength(); ++i)
        {
            Node modeNode = eyebrowModes.item(i);
            Element node = (Element) modeNode;
            shorteyebrowMode = node.getAttribute("type");
        }
        for (int i = 0; i < eyebrowModes3d.getLength(); ++i)
        {
            Node modeNode = eyebrowModes3d.item(i);
            Element node = (Element) modeNode;
            shorteyebrow3dMode = node.getAttribute("type");
        }

        // Starts a new palette list for this pattern, replacing any list stored earlier under the
        // same guid.
        data.patternPalettes.put(patternGuid, new ArrayList<PatternPaletteInfo>());
        // Each color element with a guid links this pattern to that palette, with a color count of
        // 1 and no intensities.
        for (int j = 0; j < markArray.getLength(); ++j)
        {
            Element ele = (Element) markArray.item(j);
            String paletteGuid = ele.getAttribute("guid");
            if (!TextUtils.isEmpty(paletteGuid))
            {
                PatternPaletteInfo paletteItem = new PatternPaletteInfo(patternGuid, paletteGuid, sourceType.name(), 1, null, "", "", PatternPaletteInfo.EMPTY_EXTRA);
                data.patternPalettes.get(patternGuid).add(paletteItem);
            }
        }

        if (patternArray.getLength() > 0)
        {
            NodeList patternNodes = ((Element) patternArray.item(0)).getElementsByTagName("palette_guid");
            for (int idx = 0; idx < patternNodes.getLength(); ++idx)
            {
                Element patternNode = (Element) patternNodes.item(idx);
                String textContent = patternNode.getTextContent().trim();
                String fl = patternNode.getAttribute("color_intensities");
                // The color count is the number of comma-separated intensities: "80,60,40" gives
                // 3, and an empty attribute gives 0.
                String[] intensities = fl.isEmpty() ? new String[0] : fl.split(",");
                int refVal = intensities != null ? intensities.length : 0;
                String radius = patternNode.getAttribute("radius");
                PatternPaletteInfo paletteItem = new PatternPaletteInfo(patternGuid, textContent, sourceType.name(), refVal, fl, radius, "", PatternPaletteInfo.EMPTY_EXTRA);
                data.patternPalettes.get(patternGuid).add(paletteItem);
            }
        }

        PatternTemplate.LookTemplateParts.LookTemplateBuilder extras = new PatternTemplate.LookTemplateParts.LookTemplateBuilder().setLipstickType(faceType).setEyebrowMode(shorteyebrowMode)
                .setEyebrowMode3D(shorteyebrow3dMode).setWigColoringMode(wig_coloring_mode).setFaceArtLayer2(faceArtLayer2)
                .setHairDyePatternType(patternType).setOmbreRange(ombre_range).setOmbreLineOffset(ombre_line_offset).setWigModelMode(wig_use_scaleover)
                .setWidthEnlarge(widthEnlarge).setUpperEnlarge(upperEnlarge).setLowerEnlarge(lowerEnlarge);
        // When the thumbnail is empty, the thumbnail list holds "-_-" instead of a path.
        PatternTemplate pattern = new PatternTemplate(patternGuid, sectionName, title,
                Collections.singletonList(!TextUtils.isEmpty(patternThumb) ? baseDir + patternThumb : "-_-"), sourceType.name(),
                _supported_mode, version, sourceType == SourceType.DOWNLOAD, sku_guid, extras.build(),
                !TextUtils.isEmpty(defualtColorStr) ? TemplateHelper.normalizeColor(defualtColorStr) : "", defaultColorGuid,
                texture_supported_mode = TextUtils.isEmpty(texture_supported_mode) ? "" : texture_supported_mode,
                hidden_in_room = TextUtils.isEmpty(hidden_in_room) ? "" : hidden_in_room,
                comprehensiveHidden);
        // Clears continueAdd when the template's thumbnail path is non-empty and no file exists
        // there; otherwise the flag keeps its value.
        continueAdd &= !TextUtils.isEmpty(pattern.getThumbPath()) && !TemplateHelper.fileExists(pattern.getThumbPath()) ? false : true;

        // Masks, tattoo masks and the pattern are stored together, or not at all.
        if (continueAdd)
        {
            for (MaskInfo entry : maskParams)
            {
                data.masks.add(entry);
            }
            for (TattooMaskEntry entry : tattoParams)
            {
                data.tattooMasks.add(entry);
            }
            data.patterns.add(pattern);
        }
    }

    /**
     * Every LocaleEnum key is present, with "" for a locale the element lacks. EnumMap keeps
     * declaration order, so callers add entries in a fixed locale order.
     */
    private static Map<LocaleEnum, String> getLocaleNames(Node textNode) {
        LocaleEnum[] langEnums = LocaleEnum.values();
        Map<LocaleEnum, String> nameMap = new EnumMap<LocaleEnum, String>(LocaleEnum.class);
        Element nameElement = (Element) textNode;
        for (LocaleEnum loc : langEnums) {
            NodeList names = nameElement.getElementsByTagName(loc.name());
            if (names.getLength() > 0) {
                nameMap.put(loc, names.item(0).getTextContent().trim());
            } else {
                nameMap.put(loc, "");
            }
        }
        return nameMap;
    }

    /**
     * Each Translation element adds one LocalizationEntry per locale, keyed by its default-locale
     * text. A default of "Natural" adds a def entry of "Natural" and, for each other locale,
     * either its translation or "".
     */
    private void parseTranslation(NodeList translations)
    {
        for (int ci = 0; ci < translations.getLength(); ++ci)
        {
            Map<LocaleEnum, String> nameMap = getLocaleNames(translations.item(ci));
            Iterator<LocaleEnum> itr = nameMap.keySet().iterator();
            while (itr.hasNext())
            {
                LocaleEnum loc = itr.next();
                data.localizationEntries.add(new LocalizationEntry(loc.name(), nameMap.get(LocaleEnum.def), nameMap.get(loc)));
            }
        }
    }
}
