// Stand-in for the mobile ads SDK's internal load listener (not served here).
package b2;

public interface tp2 extends adsdk.AdNetwork.Delivery {
}
