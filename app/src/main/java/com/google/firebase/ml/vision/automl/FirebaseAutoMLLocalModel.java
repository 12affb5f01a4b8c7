package com.google.firebase.ml.vision.automl;

import com.google.firebase.ml.common.modeldownload.FirebaseLocalModel;

/** AutoML model that is stored on the device. */
@Deprecated
public class FirebaseAutoMLLocalModel extends FirebaseLocalModel {
  /**
   * Builder has no members here, so it offers nothing to configure or build.
   */
  public static class Builder {}
}
