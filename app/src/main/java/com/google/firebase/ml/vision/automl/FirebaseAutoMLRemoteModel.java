package com.google.firebase.ml.vision.automl;

import com.google.firebase.ml.common.modeldownload.FirebaseRemoteModel;

/** AutoML model that is hosted remotely. */
@Deprecated
public class FirebaseAutoMLRemoteModel extends FirebaseRemoteModel {
  /**
   * Builder has no members here, so it offers nothing to configure or build.
   */
  public static class Builder {}
}
