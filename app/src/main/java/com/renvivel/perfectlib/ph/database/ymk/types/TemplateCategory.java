package com.renvivel.perfectlib.ph.database.ymk.types;

/**
 * The kind of content an unzipped template folder holds (the TemplateType column).
 */
public enum TemplateCategory {
    LOOKS(1);

    public final int value;

    TemplateCategory(int value) {
        this.value = value;
    }
}
