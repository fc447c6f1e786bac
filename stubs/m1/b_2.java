// Stand-in for Play services' AppSetIdInfo: the id and its scope (1 app, 2 developer).
package m1;

public final class b_2 {
    public final String a;
    public final int b;

    public b_2(String a, int b) {
        this.a = a;
        this.b = b;
    }
}
