/*
 * Carries the outcome of a component download as a map from component key to DownloadTaskSpec.
 * TemplateComponents adds the pattern, texture and palette templates that those specs were
 * gathered for. Both types are plain holders: their fields are final, set once in the constructor,
 * and no method here reads or changes them afterward.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.perfectlib.ph.template.idc.MakeupItemTemplate;
import com.renvivel.perfectlib.ph.template.idc.PaletteTemplate;
import com.renvivel.perfectlib.ph.template.idc.ThumbnailTemplate;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public class ComponentMap {
    /**
     * Shared instance backed by an immutable empty map, so trying to add to its components throws
     * UnsupportedOperationException.
     */
    public static final ComponentMap EMPTY = new ComponentMap();
    public static class TemplateComponents extends ComponentMap {
        public static final TemplateComponents EMPTY2 = new TemplateComponents();
        public final Collection<MakeupItemTemplate> patterns;
        public final Collection<ThumbnailTemplate> textures;
        public final Collection<PaletteTemplate> palettes;
        TemplateComponents(final Collection<MakeupItemTemplate> patterns,
                           final Collection<ThumbnailTemplate> textures,
                           final Collection<PaletteTemplate> palettes,
                           final Map<String, DownloadTaskSpec> components) {
            super(components);
            this.patterns = patterns;
            this.textures = textures;
            this.palettes = palettes;
        }

        /**
         * Private, so it is reached only through EMPTY2, which holds empty immutable collections
         * and an empty map.
         */
        private TemplateComponents() {
            this(Collections.emptyList(),
                 Collections.emptyList(),
                 Collections.emptyList(),
                 Collections.emptyMap());
        }
    }

    public final Map<String, DownloadTaskSpec> components;

    private ComponentMap() {
        this(Collections.emptyMap());
    }

    public ComponentMap(final Map<String, DownloadTaskSpec> components) {
        this.components = components;
    }

}
