package com.google.firebase.ml.vision.automl.internal;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.firebase_ml.zzsj;

/** Binder interface for the on-device AutoML image labeler. */
public interface IOnDeviceAutoMLImageLabeler extends IInterface {
  /** Service-side stub for {@link IOnDeviceAutoMLImageLabeler}. */
  abstract class zza extends com.google.android.gms.internal.firebase_ml.zza
      implements IOnDeviceAutoMLImageLabeler {
    public zza() {
      // The descriptor must match the one written by the client proxy, or incoming calls are
      // rejected.
      super("com.google.firebase.ml.vision.automl.internal.IOnDeviceAutoMLImageLabeler");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException {
      // Transaction codes 1 to 4 must stay in step with the proxy: 1 labels, 2 warms up, 3 closes,
      // 4 reports whether the model is loaded.
      switch (code) {
        case 1:
          // The argument order (bitmap wrapper first, then metadata) must match the order the
          // proxy writes them.
          zzl[] labels =
              y(IObjectWrapper.Stub.asInterface(data.readStrongBinder()),
                  com.google.android.gms.internal.firebase_ml.zzd.zza(data, zzsj.CREATOR));
          reply.writeNoException();
          // Flag 1 asks each element to be written as a return value.
          reply.writeTypedArray(labels, 1);
          return true;
        case 2:
          zzow();
          reply.writeNoException();
          return true;
        case 3:
          close();
          reply.writeNoException();
          return true;
        case 4:
          boolean isLoaded = C();
          reply.writeNoException();
          com.google.android.gms.internal.firebase_ml.zzd.writeBoolean(reply, isLoaded);
          return true;
        default:
          // Returning false for an unknown code lets the base binder handle it.
          return false;
      }
    }
  }

  /** Labels the wrapped image on the device. */
  zzl[] y(IObjectWrapper bitmapWrapper, zzsj firebaseVisionImageMetadataParcel)
      throws RemoteException;

  /** Warms up the on-device labeler. */
  void zzow() throws RemoteException;

  /**
   * Closes all the resources for the on-device model.
   *
   * @throws RemoteException in case of errors.
   */
  void close() throws RemoteException;

  /**
   * Flag indicating whether underlying ML model is loaded locally on device.
   *
   * @throws RemoteException in case of errors.
   */
  boolean C() throws RemoteException;
}
