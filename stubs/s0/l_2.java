// Stand-in for the mobile ads SDK's paid event listener (not served here): the stand-in network
// reports no paid events.
package s0;

public interface l_2 {
}
