// Stand-in for kotlin.jvm.internal.Intrinsics under its shrunk name; hands on to kotlin-stdlib.
package e4;

import kotlin.jvm.internal.Intrinsics;

public final class e {
    public static void g(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void f(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
