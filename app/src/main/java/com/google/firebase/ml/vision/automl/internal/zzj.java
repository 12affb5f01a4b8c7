/*
 * Service side of IOnDeviceAutoMLImageLabelerCreator. Subclasses supply r, and dispatchTransaction
 * unpacks transaction 1 into a call to it. The static j1 gives callers an interface for a binder,
 * the same way zzi resolves labeler binders.
 */
package com.google.firebase.ml.vision.automl.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Service-side binder stub for {@link IOnDeviceAutoMLImageLabelerCreator}. */
public abstract class zzj extends com.google.android.gms.internal.firebase_ml.zza
    implements IOnDeviceAutoMLImageLabelerCreator {

  public zzj() {
    super("com.google.firebase.ml.vision.automl.internal.IOnDeviceAutoMLImageLabelerCreator");
  }

  /**
   * Returns null for a null binder, the local object when it is in this process, and a zzi proxy
   * otherwise.
   */
  public static IOnDeviceAutoMLImageLabelerCreator j1(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface iInterface =
        binder.queryLocalInterface(
            "com.google.firebase.ml.vision.automl.internal.IOnDeviceAutoMLImageLabelerCreator");
    if (iInterface instanceof IOnDeviceAutoMLImageLabelerCreator) {
      return (IOnDeviceAutoMLImageLabelerCreator) iInterface;
    }
    return new zzi(binder);
  }

  @Override
  protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    switch (code) {
      case 1:
        IOnDeviceAutoMLImageLabeler labeler =
            r(
                IObjectWrapper.Stub.asInterface(data.readStrongBinder()),
                com.google.android.gms.internal.firebase_ml.zzd.zza(
                    data, OnDeviceAutoMLImageLabelerOptionsParcel.CREATOR));
        // The no-exception marker goes before the labeler binder, so the reply holds the status
        // and then the result.
        reply.writeNoException();
        com.google.android.gms.internal.firebase_ml.zzd.zza(reply, labeler);
        return true;
      default:
        return false;
    }
  }
}
