// Stand-in for the mobile ads SDK's mediation adapter source (not served here): the stand-in
// network has no adapters.
package b2;

public final class ku {
}
