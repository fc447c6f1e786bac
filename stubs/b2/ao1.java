// Stand-in for a Remote Config value: its text and its source (0 static, 1 default, 2 remote).
package b2;

public final class ao1 {
    public final String value;
    public final int source;

    public ao1(String value, int source) {
        this.value = value;
        this.source = source;
    }
}
