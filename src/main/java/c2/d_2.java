/*
 * Abstract binder stub type for e, with a static int constant fixed at 0.
 */
package c2;

import android.os.Binder;
import android.os.IInterface;

public abstract class d_2 extends Binder implements e, IInterface {
    public static final int a;

    static {
        a = 0;
    }
}
