// Stand-in for the mobile ads SDK's client registry and its flag reader (not served here).
package z0;

public final class r_2 {
    public static final r_2 d = new r_2();
    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(b2.yl flag) {
            return flag.e();
        }
    }
}
