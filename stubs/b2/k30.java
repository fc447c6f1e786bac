// Stand-in for the mobile ads SDK's executors (not served here).
package b2;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class k30 {
    public static final Executor a = Executors.newCachedThreadPool();
    public static final Executor b = Executors.newCachedThreadPool();
}
