package com.google.firebase.ml.vision.automl.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Binder interface which creates {@link IOnDeviceAutoMLImageLabeler} instances. */
public interface IOnDeviceAutoMLImageLabelerCreator extends IInterface {
  /** Creates an on-device labeler for the given options. */
  IOnDeviceAutoMLImageLabeler r(IObjectWrapper appContextWrapper,
      OnDeviceAutoMLImageLabelerOptionsParcel onDeviceAutoMLImageLabelerOptionsParcel)
      throws RemoteException;
}
