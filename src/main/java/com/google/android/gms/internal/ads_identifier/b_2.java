/*
 * Each call builds a request with n0, sends it through v0 under a fixed transaction code, reads
 * one value from the reply and recycles the reply.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import parcels.ParcelUtil;

/**
 * Proxy to the advertising identifier service.
 */
public final class b_2 implements a_2, IInterface {
  /**
   * The remote binder passed to the constructor; every transaction goes through it.
   */
  public final IBinder a;

  @Override
  public final String getId() throws RemoteException {
    final Parcel requestParcel = n0();
    // Transaction code 1 returns the id as a string in the reply.
    final Parcel reply = v0(1, requestParcel);
    String id = reply.readString();
    reply.recycle();
    return id;
  }


  @Override
  public final boolean s() throws RemoteException {
    Parcel requestParcel = n0();
    final Parcel reply = v0(6, requestParcel);
    int ignored = ParcelUtil.marker;
    // The reply carries the flag as an int, and any nonzero value reads as true.
    boolean adTrackingLimited = reply.readInt() != 0;
    reply.recycle();
    return adTrackingLimited;
  }

  @Override
  public final boolean Y(boolean limitAdTracking) throws RemoteException {
    final Parcel requestParcel = n0();
    int ignored = ParcelUtil.marker;
    requestParcel.writeInt(1);
    final Parcel reply = v0(2, requestParcel);
    boolean result = reply.readInt() != 0;
    reply.recycle();
    return result;
  }


  public b_2(IBinder iBinder) {
    this.a = iBinder;
  }

  @Override
  public IBinder asBinder() {
    return this.a;
  }

  /**
   * The interface token must match the descriptor the remote side enforces, or the call is
   * rejected.
   */
  public final Parcel n0() {
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    return parcel;
  }

  /**
   * The request parcel is always recycled here. The caller owns the returned reply and must
   * recycle it. readException rethrows any exception the remote side wrote, and on a
   * RuntimeException the reply is recycled before rethrowing.
   */
  public final Parcel v0(int code, Parcel parcel) throws RemoteException {
    Parcel obtain = Parcel.obtain();
    try {
      this.a.transact(code, parcel, obtain, 0);
      obtain.readException();
      return obtain;
    } catch (RuntimeException e) {
      obtain.recycle();
      throw e;
    } finally {
      parcel.recycle();
    }
  }
}
