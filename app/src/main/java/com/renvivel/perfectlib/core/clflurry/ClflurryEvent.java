/*
 * Collects key/value parameters for a named usage event, built with a fixed second argument "8" to
 * the base class. While a feature is set, put prefixes each key with that feature's lowercased
 * name, so one event can hold values for several features side by side. The static helpers copy
 * fields from hand, AR and makeup-edit objects through put. sendUnitEvent sets the feature, writes
 * a unit's fields and then clears the feature, so later puts are unprefixed. prepare passes the
 * collected map to the base class.
 */
package com.renvivel.perfectlib.core.clflurry;

import com.renvivel.perfectlib.makeupcam.camera.EarringsPayload;
import com.renvivel.perfectlib.ph.kernelctrl.dataeditcenter.MakeupEditState;
import com.renvivel.perfectlib.ph.utility.HandParameter;
import com.renvivel.perfectlib.ymk.clflurry.BaseEvent;
import com.renvivel.perfectlib.ymk.model.YMKFeatures;
import com.torletro.clgpuimage.CLHandARFilter;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * A usage event: parameters are written under the feature currently set, so one event can carry
 * several features, and null values are dropped before it is sent.
 */
public class ClflurryEvent extends BaseEvent {

    /**
     * Supplies the key prefix for put and the value of the "feature" parameter; while null, keys
     * are stored exactly as given.
     */
    private YMKFeatures.EventFeature feature;

    public ClflurryEvent(String eventName) {
        super(eventName, "8");
        params = new HashMap<>();
    }

    /**
     * The feature is assigned before addVersion runs, so an override already sees it. Because
     * addVersion is called from the constructor, an override runs before the subclass's own field
     * initializers.
     */
    public ClflurryEvent(String eventName, YMKFeatures.EventFeature feature) {
        this(eventName);
        this.feature = feature;
        addVersion();
    }

    /** Subclasses put their version (and common parameters) here. */
    void addVersion() {
    }

    /**
     * Writes "feature" straight into params without the prefix, and writes nothing when no feature
     * is set.
     */
    void putCommonParameters() {
        if (feature != null) {
            params.put("feature", feature.name());
        }
    }

    public void setFeature(YMKFeatures.EventFeature feature) {
        this.feature = feature;
    }

    /** The value of the current feature. */
    public void setValue(String value) {
        put("value", value);
    }

    /**
     * With a feature named, say, LIPSTICK, the key "value" is stored as "lipstick_value".
     * Locale.US keeps the lowercasing independent of the device language.
     */
    final void put(String key, String value) {
        params.put(feature == null ? key : feature.name().toLowerCase(Locale.US) + "_" + key, value);
    }

    /** Drops the parameters that have no value; returns this event for sending. */
    public ClflurryEvent prepare() {
        setParams(params);
        return this;
    }

    public static void putHandArParameters(CLHandARFilter.HandARParameters parameters, ClflurryEvent event) {
        if (parameters == null) {
            return;
        }
        event.put("look_guid", parameters.lookGuid);
        event.put("replace_polish", String.valueOf(parameters.is_replace_user_polish));
    }

    public static void putHandParameters(HandParameter parameter, ClflurryEvent event) {
        if (parameter == null) {
            return;
        }
        event.put("product_guid", parameter.productId);
        event.put("sku_guid", parameter.skuGuid);
    }

    /**
     * A null sku gives a null sku_guid entry, and strength is stored in its text form.
     */
    public static void putDataEditParameters(YMKFeatures.EventFeature feature, MakeupEditState.MakeupUnit unit, ClflurryEvent event) {
        if (unit == null) {
            return;
        }
        event.put("sku_guid", unit.getSku() != null ? unit.getSku().getSkuGuid() : null);
        event.put("palette_guid", unit.getPaletteId());
        event.put("pattern_guid", unit.getPatternId());
        event.put("strength", String.valueOf(unit.getStrength()));
    }

    /**
     * Leaves the feature null afterwards, even if one was set before the call.
     */
    public static void sendUnitEvent(YMKFeatures.EventFeature feature, MakeupEditState.MakeupUnit unit, ClflurryEvent event) {
        event.setFeature(feature);
        putDataEditParameters(feature, unit, event);
        event.setFeature(null);
    }

    /**
     * Every unit writes the same prefixed keys into one map, so where keys repeat, only the last
     * unit's values remain.
     */
    public static void sendMultiUnitEvent(YMKFeatures.EventFeature feature, List<MakeupEditState.MakeupUnit> units, ClflurryEvent event) {
        for (MakeupEditState.MakeupUnit unit : units) {
            sendUnitEvent(feature, unit, event);
        }
    }

    public static String getPatternKey(EarringsPayload.Pattern pattern) {
        return pattern.patternId;
    }

    public static String getPatternName(EarringsPayload.Pattern pattern) {
        return pattern.paletteId;
    }

    public static String getPatternType(EarringsPayload.Pattern pattern) {
        return pattern.subPaletteId;
    }
}
