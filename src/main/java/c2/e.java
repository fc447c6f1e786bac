/*
 * Binder interface whose three remote calls return one string and two booleans.
 */
package c2;

import android.os.IInterface;
import android.os.RemoteException;

public interface e extends IInterface {
    String g() throws RemoteException;

    boolean h() throws RemoteException;

    boolean l() throws RemoteException;
}
