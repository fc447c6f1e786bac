// Stand-in for the mobile ads SDK's string helper (not served here).
package b2;

public final class t21 {
    public static String c(String a, String b, String c) {
        return a + b + c;
    }
}
