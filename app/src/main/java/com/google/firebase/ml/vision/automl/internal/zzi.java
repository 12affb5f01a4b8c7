/*
 * Client side of IOnDeviceAutoMLImageLabelerCreator. r sends transaction 1 carrying the context
 * wrapper and the options parcel, in the order zzj's dispatchTransaction reads them, and turns the
 * binder in the reply into a labeler.
 */
package com.google.firebase.ml.vision.automl.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Client-side binder proxy for {@link IOnDeviceAutoMLImageLabelerCreator}. */
public final class zzi extends com.google.android.gms.internal.firebase_ml.zzb
    implements IOnDeviceAutoMLImageLabelerCreator {
  zzi(IBinder proxy) {
    super(proxy, "com.google.firebase.ml.vision.automl.internal.IOnDeviceAutoMLImageLabelerCreator");
  }

  @Override
  public final IOnDeviceAutoMLImageLabeler r(IObjectWrapper appContextWrapper,
      OnDeviceAutoMLImageLabelerOptionsParcel onDeviceAutoMLImageLabelerOptionsParcel)
      throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    com.google.android.gms.internal.firebase_ml.zzd.zza(data, appContextWrapper);
    com.google.android.gms.internal.firebase_ml.zzd.zza(data, onDeviceAutoMLImageLabelerOptionsParcel);
    Parcel output = zza(1, data);
    IOnDeviceAutoMLImageLabeler labeler;
    IBinder nativeBinder = output.readStrongBinder();
    // A null binder in the reply yields a null labeler rather than a proxy.
    if (nativeBinder == null) {
      labeler = null;
    } else {
      // When the labeler lives in this process, queryLocalInterface returns the object itself and
      // it is used directly. Otherwise calls go through a zzh proxy on the binder.
      IInterface iInterface = nativeBinder.queryLocalInterface(
          "com.google.firebase.ml.vision.automl.internal.IOnDeviceAutoMLImageLabeler");
      if (iInterface instanceof IOnDeviceAutoMLImageLabeler) {
        labeler = (IOnDeviceAutoMLImageLabeler) iInterface;
      } else {
        labeler = new zzh(nativeBinder);
      }
    }
    output.recycle();
    return labeler;
  }
}
