package com.renvivel.perfectlib.ymk.model;

/**
 * Sub-type of a makeup item, for the modes whose SKUs come in several kinds (eyelashes or
 * mascara, cube or 3D eyewear, highlight and/or contour).
 */
public enum ItemSubType {
    NONE(""),
    EYELASHES("eyelashes"),
    MASCARA("mascara"),
    EYEWEAR_CUBE("cube_eyewear"),
    EYEWEAR_3D("3D"),
    HIGHLIGHT("highlight"),
    CONTOUR("contour"),
    HIGHLIGHT_CONTOUR("highlight_contour");

    private final String name;

    ItemSubType(String name) {
        this.name = name;
    }

    /** The sub-type name the SKU data uses. */
    public String getName() {
        return name;
    }

    /**
     * The feature sub-type values SKUs of this sub-type are stored with.
     */
    public java.util.List<String> getFeatureSubtypes() {
        return java.util.Collections.singletonList(name);
    }

    /**
     * The sub-type named by a SKU of the given mode; NONE when the name is empty or unknown.
     */
    public static ItemSubType of(BeautyMode mode, String subType) {
        if (subType == null || subType.isEmpty()) {
            return NONE;
        }
        for (ItemSubType type : values()) {
            if (type.name.equalsIgnoreCase(subType)) {
                return type;
            }
        }
        return NONE;
    }
}
