/*
 * Wraps a remote IBinder and sends numbered transactions to it, with one send method for each way
 * of handling the reply. A caller first takes a fresh Parcel from c() or g(), which already holds
 * the interface token from field c. It then writes its arguments and passes that Parcel and a code
 * to a send method. Every send method recycles the data Parcel, so the caller must not touch it
 * afterward. Methods that return a reply Parcel leave recycling it to the caller, while the void
 * ones recycle it themselves.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class Abderian implements IInterface {
    /**
     * Version number given at construction; asBinder switches on it but returns b for every value.
     */
    public final int a;
    public final IBinder b;
    public final String c;

    public Abderian(IBinder remote, String descriptor, int version) {
        a = version;
        b = remote;
        c = descriptor;
    }

    /**
     * Two-way call whose reply only carries a possible exception: readException rethrows any
     * exception the remote side wrote, and finally recycles both Parcels either way.
     */
    public void a(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            b.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        switch (a) {
            case 0:
                return b;
            case 1:
                return b;
            case 2:
                return b;
            default:
                return b;
        }
    }

    /**
     * Two-way call that returns the reply positioned after its exception header, so the caller
     * reads results from it and must recycle it; on a RuntimeException the reply is recycled here
     * before rethrowing.
     */
    public Parcel b(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            b.transact(code, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    public Parcel c() {
        switch (a) {
            case 0:
                {
                    Parcel parcel = Parcel.obtain();
                    parcel.writeInterfaceToken(c);
                    return parcel;
                }
            default:
                {
                    Parcel parcel = Parcel.obtain();
                    parcel.writeInterfaceToken(c);
                    return parcel;
                }
        }
    }

    /**
     * Same steps as b, but a checked RemoteException from transact leaves through rethrowUnchecked
     * without being declared; h repeats this method exactly.
     */
    public Parcel d(Parcel data, int code) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                b.transact(code, data, reply, 0);
                reply.readException();
            } catch (RuntimeException e) {
                reply.recycle();
                throw e;
            } finally {
                data.recycle();
            }
            return reply;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Unchecked twin of a and i: the same transact, readException and double recycle, with checked
     * exceptions passed through rethrowUnchecked.
     */
    public void e(Parcel data, int code) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                b.transact(code, data, reply, 0);
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * One-way call: flag 1 makes transact return without waiting, so no reply Parcel is used and
     * remote exceptions never reach this side; j behaves the same.
     */
    public void f(Parcel data, int code) {
        try {
            try {
                b.transact(code, data, null, 1);
            } finally {
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public Parcel g() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(c);
        return parcel;
    }

    public Parcel h(Parcel data, int code) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                b.transact(code, data, reply, 0);
                reply.readException();
            } catch (RuntimeException e) {
                reply.recycle();
                throw e;
            } finally {
                data.recycle();
            }
            return reply;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public void i(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            b.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    public void j(Parcel data, int code) {
        try {
            try {
                b.transact(code, data, null, 1);
            } finally {
                data.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to the type variable is erased and unchecked, so the throwable leaves
        // unchanged; the RuntimeException return type only lets callers write throw
        // rethrowUnchecked(...) so the compiler sees the branch end.
        throw (T) thrown;
    }
}
