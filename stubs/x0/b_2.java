// Stand-in for the mobile ads SDK's initialisation listener (not served here).
package x0;

public interface b_2 {
    void a();
}
