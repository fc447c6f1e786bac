// Stand-in for kotlin.io.CloseableKt under its shrunk name; hands on to kotlin-stdlib.
package b1;

import java.io.Closeable;

import kotlin.io.CloseableKt;

public final class i0_2 {
    // Closes, adding a close failure to cause (when there is one) as suppressed.
    public static void a(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
