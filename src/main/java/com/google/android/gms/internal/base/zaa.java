/*
 * Base binder stub that registers itself under a descriptor and returns itself from asBinder. It
 * routes incoming transactions to D1, which subclasses override and which returns false by
 * default.
 */
package com.google.android.gms.internal.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zaa extends Binder implements IInterface {
  @Override
  public boolean onTransact(int code, Parcel iInterface, Parcel parcel2, int i2) throws RemoteException {

    boolean dc;
    // Codes above the user range go to the framework; others only check the descriptor.
    if (code > 16777215) {
      dc = super.onTransact(code, iInterface, parcel2, i2);
    } else {
      // enforceInterface throws a SecurityException when the caller's interface token differs from
      // this descriptor.
      iInterface.enforceInterface(getInterfaceDescriptor());
      dc = false;
    }

    // Codes the framework handled return here without reaching D1.
    if (dc) {
      return true;
    }

    return D1(code, iInterface, parcel2, i2);
  }

  public boolean D1(int code, Parcel iInterface, Parcel parcel2, int i2) throws RemoteException {
    return false;
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  public zaa(String descriptor) {
    super();
    // attachInterface lets queryLocalInterface return this object to in-process callers that ask
    // for the same descriptor.
    attachInterface(this, descriptor);
  }

}
