package com.renvivel.perfectlib.ymk.model;

/**
 * Sub-type of a makeup item, for the modes whose SKUs come in several kinds (eyelashes or
 * mascara, cube or 3D eyewear, highlight and/or contour).
 */
public enum ItemSubType {
    NONE("", BeautyMode.UNDEFINED),
    EYELASHES("eyelashes", BeautyMode.EYE_LASHES),
    MASCARA("mascara", BeautyMode.EYE_LASHES),
    EYEWEAR_CUBE("cube_eyewear", BeautyMode.EYE_WEAR),
    EYEWEAR_3D("3D", BeautyMode.EYE_WEAR),
    HIGHLIGHT("highlight", BeautyMode.FACE_CONTOUR),
    CONTOUR("contour", BeautyMode.FACE_CONTOUR),
    HIGHLIGHT_CONTOUR("highlight_contour", BeautyMode.FACE_CONTOUR);

    private final String name;

    /** The mode whose SKUs come in this sub-type. */
    public final BeautyMode primaryType;

    ItemSubType(String name, BeautyMode primaryType) {
        this.name = name;
        this.primaryType = primaryType;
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
