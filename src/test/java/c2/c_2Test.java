/*
 * Checks client c_2 against a fake binder that answers codes 1, 2 and 6 and replies to any other
 * code with an IllegalStateException, which must surface from the client as that same exception
 * type.
 */
package c2;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class c_2Test {
    private final Binder service = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // The transaction fails unless the client wrote this interface token before its
            // arguments.
            data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            if (code == 1 || code == 2 || code == 6) {
                // Answered codes write the no-exception status before their value, the order in
                // which a Parcel reply is read back.
                reply.writeNoException();
            }
            if (code == 1) {
                reply.writeString("ad-id-1");
            } else if (code == 2) {
                reply.writeInt(data.readInt() == 1 ? 7 : 0);
            } else if (code == 6) {
                reply.writeInt(0);
            } else {
                reply.writeException(new IllegalStateException("no such call"));
            }
            return true;
        }
    };

    @Test
    public void readsTheServiceAnswers() throws Exception {
        c_2 client = new c_2(service);
        assertEquals("ad-id-1", client.g());
        assertTrue(client.h());
        assertFalse(client.l());
        assertThrows(IllegalStateException.class, () -> client.p0(9, client.J()));
    }
}
