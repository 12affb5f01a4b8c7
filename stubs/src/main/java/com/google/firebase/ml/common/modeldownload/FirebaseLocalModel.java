/* Stand-in for firebase-ml-common's FirebaseLocalModel (a model stored on the device), which is not served here. */
package com.google.firebase.ml.common.modeldownload;

public class FirebaseLocalModel {
}
