// Stand-in for the mobile ads SDK's internal request (not served here): the stand-in network reads none.
package b2;

public final class np2 {
}
