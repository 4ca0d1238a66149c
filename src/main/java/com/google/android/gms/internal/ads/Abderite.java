/*
 * Local Binder endpoint that registers itself under a descriptor and hands incoming transactions
 * to the subclass's a(), after checking the interface token that senders such as Abderian.c()
 * write first.
 */
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class Abderite extends Binder implements IInterface {
    public Abderite(String descriptor) {
        attachInterface(this, descriptor);
    }

    public abstract boolean a(int code, Parcel data, Parcel reply) throws RemoteException;

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes above the last user transaction are handled by Binder first
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            // Throws if the Parcel does not begin with this object's descriptor token, so a() only
            // ever reads arguments from a matching sender.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        return a(i, parcel, parcel2);
    }
}
