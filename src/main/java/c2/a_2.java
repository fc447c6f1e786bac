/*
 * Client-side binder proxy base. J starts a request parcel stamped with the interface token, and
 * p0 sends it under a transaction code and returns the reply for the caller to read and recycle.
 */
package c2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class a_2 implements IInterface {
    public final IBinder a;

    public a_2(IBinder remote) {
        this.a = remote;
    }

    public final Parcel J() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        return parcel;
    }

    @Override
    public final IBinder asBinder() {
        return a;
    }

    /**
     * The request is always recycled. The reply is recycled only on a RuntimeException, including
     * one that readException rethrows from the remote side.
     */
    public final Parcel p0(int code, Parcel request) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            a.transact(code, request, reply, 0);
            reply.readException();
        } catch (RuntimeException ex) {
            reply.recycle();
            throw ex;
        } finally {
            request.recycle();
        }
        return reply;
    }
}
