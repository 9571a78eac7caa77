/*
 * Binder interface with three remote calls, each of which can throw RemoteException.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface a_2 extends IInterface {
  String getId() throws RemoteException;
  boolean s() throws RemoteException;
  boolean Y(boolean flag) throws RemoteException;
}
