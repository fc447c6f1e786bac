/*
 * Proxy for interface e over a_2. Each method builds a request with J, sends it through p0 under
 * its own transaction code, reads one value from the reply and recycles it.
 */
package c2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class c_2 extends a_2 implements e {
    @Override
    public final boolean h() throws RemoteException {
        Parcel request = J();
        // Only h sends an argument, the int 1, after the token; g and l send only the token.
        request.writeInt(1);
        Parcel reply = p0(2, request);
        boolean flag = reply.readInt() != 0;
        reply.recycle();
        return flag;
    }

    @Override
    public final boolean l() throws RemoteException {
        Parcel reply = p0(6, J());
        boolean flag = reply.readInt() != 0;
        reply.recycle();
        return flag;
    }

    public c_2(IBinder binder) {
        super(binder);
    }

    @Override
    public final String g() throws RemoteException {
        Parcel reply = p0(1, J());
        String value = reply.readString();
        reply.recycle();
        return value;
    }
}
