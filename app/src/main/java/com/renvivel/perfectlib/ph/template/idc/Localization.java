/*
 * Holds per-language label lists read from template JSON and flattens them into one JSONObject of
 * locale name to label. toJson walks every LocaleEnum constant, picks a language list by the
 * constant's ordinal, takes that list's first token trimmed through
 * extractLabelStringFromTokenList, and adds it only when non-empty. toJsonString is a thin wrapper
 * over toJson. The lists are never changed after construction, so the same instance gives the same
 * labels each time it is converted.
 */
package com.renvivel.perfectlib.ph.template.idc;

import android.text.TextUtils;

import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.perfectlib.ph.template.PanelDataCenter;
import com.renvivel.perfectlib.ymk.template.TemplateConsts;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * Per-language label lists keyed by language code. toJson uses only the first entry of each list.
 */
@Gsonlizable
public class Localization
{

    /**
     * def is read only by the switch's default branch, for ordinals past 19; no numbered case
     * reaches it.
     */
    public final List<String> def;
    public final List<String> enu;
    public final List<String> cht;
    public final List<String> chs;
    public final List<String> jpn;
    public final List<String> kor;
    public final List<String> deu;
    public final List<String> esp;
    public final List<String> fra;
    public final List<String> ita;
    public final List<String> plk;
    public final List<String> ptb;
    public final List<String> ptg;
    public final List<String> prt;
    public final List<String> rus;
    public final List<String> nld;
    public final List<String> idn;
    public final List<String> mys;
    public final List<String> tha;
    public final List<String> tur;
    public final List<String> fas;

    /**
     * The private no-arg constructor sets the defaults, so a language key missing from the JSON
     * keeps an empty list and yields an empty label instead of failing in
     * extractLabelStringFromTokenList.
     */
    private Localization()
    {
        this.def = Collections.emptyList();
        this.enu = Collections.emptyList();
        this.cht = Collections.emptyList();
        this.chs = Collections.emptyList();
        this.jpn = Collections.emptyList();
        this.kor = Collections.emptyList();
        this.deu = Collections.emptyList();
        this.esp = Collections.emptyList();
        this.fra = Collections.emptyList();
        this.ita = Collections.emptyList();
        this.plk = Collections.emptyList();
        this.ptb = Collections.emptyList();
        this.ptg = Collections.emptyList();
        this.prt = Collections.emptyList();
        this.rus = Collections.emptyList();
        this.nld = Collections.emptyList();
        this.idn = Collections.emptyList();
        this.mys = Collections.emptyList();
        this.tha = Collections.emptyList();
        this.tur = Collections.emptyList();
        this.fas = Collections.emptyList();
    }

    /**
     * Writes one key per locale name, and only when that locale's label is non-empty. Languages
     * with no label are left out of the object, not written as "".
     */
    public static JSONObject toJson(Localization localText)
    {
        TemplateConsts.LocaleEnum[] localeEnums = TemplateConsts.LocaleEnum.values();
        // Labels are added on top of the object this holder returns, and JSONObject.put replaces
        // any key that already has the same locale name.
        JSONObject jsonObject = new PanelDataCenter.DeprecatedLocalizedHolderB().toJsonObject();

        // Each locale is read inside its own try. A failure is logged and the remaining locales
        // are still written.
        for (TemplateConsts.LocaleEnum localeEnum : localeEnums)
        {
            // If localText itself is null, each case throws inside this try, so every locale logs
            // an error and the holder's object is returned with no labels added.
            try
            {
                // Reset for each locale so a label from the previous iteration can never be
                // written under this locale's name.
                String label = "";

                // Locale ordinals map to the language lists in declaration order.
                switch (localeEnum.ordinal())
                {
                    case 0:
                        // Ordinal 0 reads enu, not def, so the case numbers run one behind the
                        // field order, where def comes first.
                        label = Localization.extractLabelStringFromTokenList(localText.enu);
                        break;

                    case 1:
                        label = Localization.extractLabelStringFromTokenList(localText.cht);
                        break;

                    case 2:
                        label = Localization.extractLabelStringFromTokenList(localText.chs);
                        break;

                    case 3:
                        label = Localization.extractLabelStringFromTokenList(localText.jpn);
                        break;

                    case 4:
                        label = Localization.extractLabelStringFromTokenList(localText.kor);
                        break;

                    case 5:
                        label = Localization.extractLabelStringFromTokenList(localText.deu);
                        break;

                    case 6:
                        label = Localization.extractLabelStringFromTokenList(localText.esp);
                        break;

                    case 7:
                        label = Localization.extractLabelStringFromTokenList(localText.fra);
                        break;

                    case 8:
                        label = Localization.extractLabelStringFromTokenList(localText.ita);
                        break;

                    case 9:
                        label = Localization.extractLabelStringFromTokenList(localText.plk);
                        break;

                    case 10:
                        label = Localization.extractLabelStringFromTokenList(localText.ptb);
                        break;

                    case 11:
                        label = Localization.extractLabelStringFromTokenList(localText.ptg);
                        break;

                    case 12:
                        label = Localization.extractLabelStringFromTokenList(localText.prt);
                        break;

                    case 13:
                        // For example, a locale with ordinal 13 and rus = [" Rose ", "Red"] gives
                        // the label "Rose", and only the first token is used.
                        label = Localization.extractLabelStringFromTokenList(localText.rus);
                        break;

                    case 14:
                        label = Localization.extractLabelStringFromTokenList(localText.nld);
                        break;

                    case 15:
                        label = Localization.extractLabelStringFromTokenList(localText.idn);
                        break;

                    case 16:
                        label = Localization.extractLabelStringFromTokenList(localText.mys);
                        break;

                    case 17:
                        label = Localization.extractLabelStringFromTokenList(localText.tha);
                        break;

                    case 18:
                        label = Localization.extractLabelStringFromTokenList(localText.tur);
                        break;

                    case 19:
                        label = Localization.extractLabelStringFromTokenList(localText.fas);
                        break;

                    // Any ordinal past 19 reads from def, so a locale added later gets the default
                    // label.
                    default:
                        label = Localization.extractLabelStringFromTokenList(localText.def);
                        break;
                }

                // This is where the empty labels from extractLabelStringFromTokenList, including
                // ones that were only whitespace before trimming, are dropped.
                if (!TextUtils.isEmpty(label))
                {
                    // The key is the enum constant's name, not the field name, so renaming a
                    // LocaleEnum constant changes the JSON key while the same list is still read.
                    jsonObject.put(localeEnum.name(), label);
                }
            }
            catch (Throwable t)
            {
                // Also catches a null first token, which makes trim throw; only that locale is
                // lost and the loop goes on.
                Log.error("IDC-MultiLangText",
                      "[extractLookNameToJSON] error occur on assign a name to JSON from a field: " +
                      localeEnum.name() + ", exception: " + t.getMessage(),
                      t);
            }
        }

        return jsonObject;
    }

    public String toJsonString()
    {
        // Builds a new object through toJson on every call; nothing is cached between calls.
        return toJson(this).toString();
    }

    /**
     * Returns the first token trimmed, or "" for a null or empty list. For example, [" Rose ",
     * "Red"] gives "Rose", and ["  "] gives "", which toJson then omits.
     */
    private static String extractLabelStringFromTokenList(List<String> tokenList)
    {
        // A null list, such as one set by an explicit JSON null, takes this branch as well, so no
        // token is read.
        if (MoreCollections.isCollectionNullOrEmpty(tokenList))
        {
            return "";
        }

        // Only the first token counts, and a null first element throws here; toJson's per-locale
        // catch logs that failure.
        return tokenList.get(0).trim();
    }
}
