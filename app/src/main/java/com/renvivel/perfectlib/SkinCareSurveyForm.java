/*
 * Turns a survey page read by Gson into a read-only form whose texts are resolved for one
 * language. The constructor rewrites the locale string with hyphens, picks the page-level language
 * entry, and builds one Question per page element. Each Question then builds one Option per
 * element option, and every pick uses the same requested code and page default. All language
 * choices are made once at construction, so the getters only read the chosen entries and turn null
 * strings into empty ones. A missing default-language entry at any level makes construction throw.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.common.java7.Objects;
import com.renvivel.perfectlib.ymk.utility.Nulls;
import com.renvivel.thirdparty.com.google.gson.JsonElement;
import com.renvivel.thirdparty.com.google.gson.JsonNull;
import com.renvivel.thirdparty.io.reactivex.Observable;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Survey form built from a survey page, with its texts picked for one language
 * (falling back to the page's default language). */
@Keep
@KeepPublicClassMembers
public final class SkinCareSurveyForm implements SurveyForm
{
    /**
     * JSON shape of the survey page. Gson calls the no-arg constructor and then overwrites the
     * final fields by reflection, so the constructor values remain only for keys absent from the
     * JSON.
     */
    @Gsonlizable
    static final class Page
    {
        final long surveyId;
        final String defLang;
        final String title;
        final String description;
        final JsonElement setting;
        final List<String> allLangs;
        /**
         * Keyed by language code and looked up by pickLang with the hyphenated code, with the
         * entry for defLang as the fallback.
         */
        final Map<String, Lang> langs;
        final List<Element> elements;
        final JsonElement fontMapping;

        /** only for Gson */
        Page()
        {
            this.surveyId = 0;
            this.title = "";
            this.allLangs = Collections.emptyList();
            this.defLang = "";
            this.description = "";
            this.langs = Collections.emptyMap();
            this.setting = JsonNull.INSTANCE;
            this.elements = Collections.emptyList();
            this.fontMapping = JsonNull.INSTANCE;
        }

        @Gsonlizable
        static final class Lang
        {
            final String title;
            final String prevBtn;
            final String nextBtn;
            final String doneBtn;
            final String question;

            /** only for Gson */
            Lang()
            {
                this.title = "";
                this.prevBtn = "";
                this.nextBtn = "";
                this.doneBtn = "";
                this.question = "";
            }
        }

        @Gsonlizable
        static final class Element
        {
            final long id;
            final String type;
            final String title;
            final Map<String, Lang> langs;
            final boolean isRequired;
            final JsonElement minOptions;
            final JsonElement maxOptions;
            final List<Option> options;

            /** only for Gson */
            Element()
            {
                // An element without an id in the JSON keeps -1.
                this.id = -1;
                this.type = "";
                this.title = "";
                this.langs = Collections.emptyMap();
                this.isRequired = false;
                this.minOptions = JsonNull.INSTANCE;
                // When the JSON has neither key, maxOptions starts as the same JsonNull instance
                // as minOptions.
                this.maxOptions = this.minOptions;
                this.options = Collections.emptyList();
            }

            @Gsonlizable
            static final class Lang
            {
                final String title;
                final String description;

                /** only for Gson */
                Lang()
                {
                    this.title = "";
                    this.description = "";
                }
            }

            @Gsonlizable
            static final class Option
            {
                final long id;
                final String title;
                final Map<String, Lang> langs;
                final boolean isFreeText;

                /** only for Gson */
                Option()
                {
                    // An option without an id keeps -1, which the public Option exposes as the
                    // text "-1".
                    this.id = -1;
                    this.title = "";
                    this.langs = Collections.emptyMap();
                    this.isFreeText = false;
                }

                @Gsonlizable
                static final class Lang
                {
                    final String title;

                    /** only for Gson */
                    Lang()
                    {
                        this.title = "";
                    }
                }
            }
        }
    }

    @Keep
    @KeepPublicClassMembers
    public static final class Question
    {
        private final Page.Element element;
        private final List<Option> options;
        private final Page.Element.Lang lang;

        /**
         * Resolves this element's language entry and wraps each page option with the same
         * requested and default codes. blockingGet collects synchronously here, because
         * fromIterable has no scheduler. The resulting list keeps the order of element.options.
         */
        Question(final Page.Element element, final String langCode, final String defLang)
        {
            this.element = element;
            this.lang = pickLang(element.langs, langCode, defLang);
            this.options = Observable.fromIterable(element.options)
                    .map(pageOption -> new Option(pageOption, langCode, defLang))
                    .toList()
                    .blockingGet();
        }

        public String getDescription()
        {
            return Nulls.emptyIfNull(lang.description);
        }

        public List<Option> getOptions()
        {
            return options;
        }

        public String getTitle()
        {
            return Nulls.emptyIfNull(lang.title);
        }

        public SurveyQuestionType getType()
        {
            // The type is not cached; the label is mapped again on every call.
            return SurveyQuestionType.fromLabel(element.type);
        }

        public boolean isRequired()
        {
            return element.isRequired;
        }
    }

    @Keep
    @KeepPublicClassMembers
    public static final class Option
    {
        private final String idText;
        private final Page.Element.Option.Lang lang;

        Option(final Page.Element.Option option, final String langCode, final String defLang)
        {
            // The id is kept as decimal text, so 42 becomes "42".
            this.idText = Long.toString(option.id);
            this.lang = pickLang(option.langs, langCode, defLang);
        }

        public String getId()
        {
            return Nulls.emptyIfNull(idText);
        }

        public String getTitle()
        {
            return Nulls.emptyIfNull(lang.title);
        }
    }

    /**
     * Chosen once in the constructor; all button, question and title getters read from this one
     * entry.
     */
    private final Page.Lang lang;
    private final List<Question> questions;

    SkinCareSurveyForm(final Page xwingPage, final String localeStr)
    {
        Objects.requireNonNull(xwingPage);
        Objects.requireNonNullWithMessage(localeStr, "languageCode can't be null");
        // Turns a Java-style locale string such as "zh_TW" into "zh-TW" before it is used as a map
        // key.
        final String langCode = localeStr.replace('_', '-');

        // Checked before any lookup because defLang is the fallback key for the page, for every
        // element and for every option.
        final String defLang = Objects.requireNonNullWithMessage(xwingPage.defLang, "default language code can't be null");
        lang = pickLang(xwingPage.langs, langCode, defLang);
        // One Question per element, in the page's element order; a failed language pick in any
        // element aborts the whole form.
        questions = Observable.fromIterable(xwingPage.elements)
                .<Question>map(argv -> new Question(argv, langCode, defLang))
                .toList()
                .blockingGet();
    }

    /** Returns the entry for the language code, else the one for the default language. */
    private static <V> V pickLang(final Map<String, V> langs, final String langCode, final String defLang)
    {
        // Only an exact key matches, so "en-US" does not fall back to "en" unless "en" is the
        // default. For example, with keys "en" and "fr", langCode "de" and defLang "en", the "en"
        // entry is returned.
        final V lang = langs.get(langCode);
        if (lang != null)
            return lang;

        // When neither code is present, the exception message includes the default code and the
        // whole map.
        return Objects.requireNonNullWithMessage(langs.get(defLang), "can not get default language '" + defLang + "' from " + langs);
    }

    @Override
    public String getDoneButtonText()
    {
        // Returns "" when the chosen entry has no value for this button.
        return Nulls.emptyIfNull(lang.doneBtn);
    }

    @Override
    public String getNextButtonText()
    {
        return Nulls.emptyIfNull(lang.nextBtn);
    }

    @Override
    public String getPreviousButtonText()
    {
        return Nulls.emptyIfNull(lang.prevBtn);
    }

    @Override
    public String getQuestionText()
    {
        return Nulls.emptyIfNull(lang.question);
    }

    @Override
    public List<Question> getQuestions()
    {
        return questions;
    }

    @Override
    public String getTitle()
    {
        return Nulls.emptyIfNull(lang.title);
    }
}
