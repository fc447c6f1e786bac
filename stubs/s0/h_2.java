// Stand-in for the mobile ads SDK's adapter response info (not served here): the stand-in network
// serves without mediation adapters, so it carries nothing.
package s0;

public final class h_2 {
}
