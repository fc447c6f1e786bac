// Stand-in for the mobile ads SDK's request data (not served here): the stand-in network reads none.
package z0;

public final class l2_2 {
}
