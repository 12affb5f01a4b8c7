/*
 * Sends each IOnDeviceAutoMLImageLabeler call across a binder using transaction codes 1 to 4.
 * These are the codes the stub in IOnDeviceAutoMLImageLabeler switches on for y, zzow, close and
 * C. Arguments are written in the order the stub reads them.
 */
package com.google.firebase.ml.vision.automl.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.firebase_ml.zzsj;

/** Client-side binder proxy for {@link IOnDeviceAutoMLImageLabeler}. */
public final class zzh extends com.google.android.gms.internal.firebase_ml.zzb
    implements IOnDeviceAutoMLImageLabeler {
  zzh(IBinder proxy) {
    // This descriptor must equal the one the stub passes to its superclass.
    super(proxy, "com.google.firebase.ml.vision.automl.internal.IOnDeviceAutoMLImageLabeler");
  }

  @Override
  public final zzl[] y(IObjectWrapper bitmapWrapper,
      zzsj firebaseVisionImageMetadataParcel)
      throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    com.google.android.gms.internal.firebase_ml.zzd.zza(data, bitmapWrapper);
    com.google.android.gms.internal.firebase_ml.zzd.zza(data, firebaseVisionImageMetadataParcel);
    Parcel output = zza(1, data);
    zzl[] outputList = output.createTypedArray(zzl.CREATOR);
    // The reply parcel is recycled only after the array has been read out of it.
    output.recycle();
    return outputList;
  }

  @Override
  public final void zzow() throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    // No result is read for codes 2 and 3, because the stub writes only writeNoException for them.
    zzb(2, data);
  }

  @Override
  public final void close() throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    zzb(3, data);
  }

  @Override
  public final boolean C() throws RemoteException {
    Parcel data = obtainAndWriteInterfaceToken();
    Parcel output = zza(4, data);
    boolean isLoaded = com.google.android.gms.internal.firebase_ml.zzd.zza(output);
    output.recycle();
    return isLoaded;
  }
}
