package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.common.java7.Objects;
import com.renvivel.thirdparty.com.google.common.base.MoreObjects;

@Keep
@KeepPublicClassMembers
public final class Configuration {

    /**
     * Create a new {@link Configuration#builder}.
     *
     * @return The builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Image source type of preset, sticker, and back ground.
     */
    @Keep
    @KeepPublicClassMembers
    public enum ImageSource {
        /**
         * File path
         */
        FILE,
        /**
         * Http or Https URL
         */
        URL,
    }

    /**
     * FunSticker file quality
     */
    @Keep
    @KeepPublicClassMembers
    public enum FunStickerQuality {
        SD,
        HD
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper("Configuration")
                .add("modelPath", modelPath)
                .add("preloadPath", preloadPath)
                .add("configurationFile", configurationFile)
                .add("imageSource", imageSource)
                .add("funStickerQuality", funStickerQuality)
                .add("userId", userId)
                .add("isDeveloperMode", isDeveloperMode)
                .add("isMappingMode", isMappingMode)
                .add("isPreviewMode", isPreviewMode)
                .add("isAdvancedFaceTrackingMode", isAdvancedFaceTrackingMode)
                .add("skinCareSurveyId", skinCareSurveyId)
                .add("skinCareSettingId", skinCareSettingId)
                .toString();
    }

    /**
     * Built from an empty assets model path; every other field keeps the builder defaults.
     */
    static final Configuration DEFAULT = Configuration.builder().setModelPath(PerfectLib.ModelPath.assets("")).build();

    final PerfectLib.ModelPath modelPath;

    final Path preloadPath;

    final Path configurationFile;

    final ImageSource imageSource;

    final Configuration.FunStickerQuality funStickerQuality;

    final String userId;

    final boolean isDeveloperMode;

    final boolean isMappingMode;

    final boolean isPreviewMode;

    final boolean isAdvancedFaceTrackingMode;

    final String skinCareSurveyId;

    final String skinCareSettingId;

    private Configuration(Builder builder) {
        // modelPath is the only required field; building without it throws NullPointerException.
        modelPath = Objects.requireNonNullWithMessage(builder.modelPath, "modelPath can't be null");
        // The optional values below may be null; no check is made here.
        preloadPath = builder.preloadPath;
        configurationFile = builder.configFile;
        imageSource = builder.imageSource;
        funStickerQuality = builder.funStickerQuality;
        userId = builder.userId;
        isDeveloperMode = builder.developerMode;
        isMappingMode = builder.mappingMode;
        isPreviewMode = builder.previewMode;
        isAdvancedFaceTrackingMode = builder.advancedFaceTrackingMode;
        skinCareSurveyId = builder.skinCareSurveyId;
        skinCareSettingId = builder.skinCareSettingId;
    }

    @Keep
    @KeepPublicClassMembers
    public static final class Builder {
        private PerfectLib.ModelPath modelPath;
        private Path preloadPath;
        private Path configFile;
        /**
         * Defaults used when a setter is not called: FILE source, SD quality, advanced face
         * tracking on, other flags off.
         */
        private ImageSource imageSource = ImageSource.FILE;
        private FunStickerQuality funStickerQuality = FunStickerQuality.SD;
        private String userId;
        private boolean developerMode;
        private boolean mappingMode;
        private boolean previewMode;
        private boolean advancedFaceTrackingMode = true;
        private String skinCareSurveyId;
        private String skinCareSettingId;

        /**
         * Set the model path.
         *
         * @param modelPath {@link PerfectLib.ModelPath#fileSystem(String)} or {@link PerfectLib.ModelPath#assets(String)}.
         * @return The builder.
         * @see PerfectLib.ModelPath#fileSystem(String)
         * @see PerfectLib.ModelPath#assets(String)
         */
        public Builder setModelPath(PerfectLib.ModelPath modelPath) {
            // Rejects null here so the error shows where the bad value was passed rather than at
            // build time.
            this.modelPath = Objects.requireNonNullWithMessage(modelPath, "modelPath can't be null");
            return this;
        }

        /**
         * Set preload path.
         *
         * @param preloadPath Absolute path in file system.
         * @return The builder.
         */
        public Builder setPreloadPath(Path preloadPath) {
            this.preloadPath = preloadPath;
            return this;
        }

        /**
         * Set config file using the given file path.
         *
         * @param configFile Absolute path in file system.
         * @return The builder.
         */
        public Builder setConfigFile(Path configFile) {
            this.configFile = configFile;
            return this;
        }

        /**
         * Set image source type of preset, sticker, and back ground.
         *
         * @param imageSource {@link ImageSource}
         * @return The builder.
         */
        public Builder setImageSource(ImageSource imageSource) {
            // Null is refused so the FILE default can only be replaced by another real value.
            this.imageSource = Objects.requireNonNullWithMessage(imageSource, "imageSource can't be null");
            return this;
        }

        /**
         * Set the quality of FunSticker file in cache folder.
         *
         * @param funStickerQuality {@link FunStickerQuality}
         * @return The builder.
         */
        public Builder setFunStickerQuality(FunStickerQuality funStickerQuality) {
            // Null is refused so the SD default can only be replaced by another real value.
            this.funStickerQuality = Objects.requireNonNullWithMessage(funStickerQuality, "funStickerQuality can't be null");
            return this;
        }

        /**
         * Set the user ID
         *
         * @param userId user ID
         * @return The builder.
         */
        public Builder setUserId(String userId) {
            // Null is accepted and leaves the user ID unset.
            this.userId = userId;
            return this;
        }

        /**
         * Set if developer mode is enabled.
         *
         * @param developerMode Set true to enable developer mode.
         * @return The builder.
         */
        public Builder setDeveloperMode(boolean developerMode) {
            this.developerMode = developerMode;
            return this;
        }

        /**
         * Set if mapping mode is enabled.
         *
         * @param mappingMode Set true to enable mapping mode.
         * @return The builder.
         */
        public Builder setMappingMode(boolean mappingMode) {
            this.mappingMode = mappingMode;
            return this;
        }

        /**
         * Set if preview mode is enabled.
         *
         * @param previewMode Set true to enable preview mode.
         * @return The builder.
         */
        public Builder setPreviewMode(boolean previewMode) {
            this.previewMode = previewMode;
            return this;
        }

        /**
         * Set if advanced face tracking mode is enabled.
         *
         * @param advancedFaceTrackingMode Set true to enable advanced face tracking mode. Default is true.
         * @return The builder.
         */
        public Builder setAdvancedFaceTrackingMode(boolean advancedFaceTrackingMode) {
            this.advancedFaceTrackingMode = advancedFaceTrackingMode;
            return this;
        }

        /**
         * Both IDs are set together and neither may be null; leaving this uncalled keeps both
         * null.
         */
        public Builder setSkinCareRecommendationId(String skinCareSurveyId, String skinCareSettingId) {
            this.skinCareSurveyId = Objects.requireNonNull(skinCareSurveyId);
            this.skinCareSettingId = Objects.requireNonNull(skinCareSettingId);
            return this;
        }

        /**
         * Build the configuration.
         *
         * @return The instance of {@link Configuration}
         * @throws NullPointerException If {@link Configuration#builder}.modelPath is missed.
         */
        public Configuration build() {
            // Copies the current builder values, so the builder can be changed and reused without
            // affecting this result.
            return new Configuration(this);
        }
    }
}
