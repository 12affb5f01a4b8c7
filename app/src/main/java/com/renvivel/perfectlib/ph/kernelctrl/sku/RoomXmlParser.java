/*
 * Reads room.xml from an unpacked SKU content folder and pulls out the image paths listed for one
 * SKU, matched by its guid. Parsing happens once, in the constructor, and fills a RoomXmlData
 * whose getters serve the results, each path joined to the content folder. Any failure while
 * opening or parsing is logged and rethrown unchecked, so a constructed parser always holds the
 * finished data. Images the XML never lists stay as empty strings.
 */
package com.renvivel.perfectlib.ph.kernelctrl.sku;

import com.renvivel.common.io.IO;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuRecord;

import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class RoomXmlParser {
    /**
     * Filled once by the constructor and never changed afterwards.
     */
    private final RoomXmlData data;

    public RoomXmlParser(SkuRecord skuRecord, String contentDir) {
        data = parseRoomXml(skuRecord, contentDir);
    }

    /**
     * Walks every skus element, then its sku children whose guid attribute equals the record's
     * guid, then their image children, routing each image by its name attribute.
     */
    private static RoomXmlData parseRoomXml(SkuRecord skuRecord,
            String contentDir) {
        FileInputStream in = null;
        RoomXmlData roomXmlData = new RoomXmlData();
        try {
            in = new FileInputStream(resolvePath(contentDir, "room.xml"));

            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            try {
                // Turning off external entities stops the parser from loading content referenced
                // outside room.xml; a parser that rejects these features still proceeds.
                dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException ignored) {
                // Not every platform parser supports these features.
            }
            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
            Document doc = dBuilder.parse(in);

            // Merges adjacent text nodes so the child walk below sees a tidy tree.
            doc.getDocumentElement().normalize();

            NodeList skusList = doc.getElementsByTagName("skus");
            for (int skusIndex = 0, skusLength = skusList.getLength(); skusIndex < skusLength;
                 skusIndex++) {
                NodeList skuList = skusList.item(skusIndex).getChildNodes();
                for (int skuIndex = 0, skuLength = skuList.getLength(); skuIndex < skuLength;
                     skuIndex++) {
                    Node skuNode = skuList.item(skuIndex);
                    // Whitespace between tags appears as text nodes; only elements can carry a
                    // guid attribute.
                    if (skuNode.getNodeType() != Node.ELEMENT_NODE) {
                        continue;
                    }
                    if (!skuNode.getNodeName().equals("sku")) {
                        continue;
                    }
                    Element skuElement = (Element) skuNode;
                    if (!skuElement.getAttribute("guid").equals(skuRecord.getSkuGuid())) {
                        continue;
                    }
                    NodeList imageList = skuElement.getChildNodes();
                    for (int imageIndex = 0, imageLength = imageList.getLength();
                         imageIndex < imageLength; imageIndex++) {
                        Node imageNode = imageList.item(imageIndex);
                        // Text nodes report the name #text, so this name check is also what makes
                        // the Element cast below hold.
                        if (!imageNode.getNodeName().equals("image")) {
                            continue;
                        }
                        Element imageElement = (Element) imageNode;
                        String imageName = imageElement.getAttribute("name");
                        String imagePath = resolvePath(contentDir,
                                imageElement.getAttribute("path"));
                        // Unknown image names are ignored, and a repeated name overwrites the
                        // earlier path, so the last matching entry wins.
                        switch (imageName) {
                            case "menu":
                                roomXmlData.menuPath = imagePath;
                                break;
                            case "menu_popup_n":
                                roomXmlData.menuPopupPath = imagePath;
                                break;
                            case "sku_thumbnail":
                                roomXmlData.skuThumbnailPath = imagePath;
                                break;
                            case "item_thumbnail":
                                // A missing item_guid attribute gives an empty-string key, since
                                // DOM getAttribute returns an empty string when the attribute is
                                // absent.
                                String itemGuid = imageElement.getAttribute("item_guid");
                                roomXmlData.itemThumbnails.put(itemGuid, imagePath);
                                break;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            Log.exception("RoomXmlParer", "parseFeatureRoomXml failed", e);
            // Wraps checked parser and IO exceptions so the constructor can throw without
            // declaring them.
            throw Unchecked.asRuntime(e);
        } finally {
            // Runs on both success and failure so the input stream is released either way.
            IO.closeQuietly(in);
        }
        return roomXmlData;
    }

    private static String resolvePath(String base, String path) {
        return IO.withTrailingSlash(base) + path;
    }

    public String getMenuPath() {
        return data.menuPath;
    }

    /**
     * Returns an empty string, not null, for an item guid with no thumbnail entry, matching the
     * defaults of the other getters.
     */
    public String getItemThumbnailPath(String itemGuid) {
        if (data.itemThumbnails.containsKey(itemGuid)) {
            return data.itemThumbnails.get(itemGuid);
        }
        return "";
    }

    public String getMenuPopupPath() {
        return data.menuPopupPath;
    }

    public String getSkuThumbnailPath() {
        return data.skuThumbnailPath;
    }

    /**
     * Empty strings are the defaults for any image the XML does not list.
     */
    private static final class RoomXmlData {
        private String menuPath = "";
        private String menuPopupPath = "";
        private String skuThumbnailPath = "";
        private final Map<String, String> itemThumbnails = new HashMap<>();
    }
}
