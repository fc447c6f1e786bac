/*
 * Checks that AppSetIdProvider hands an app-scoped id to the callback, and that two separate
 * provider instances give the same id. It also checks that an exception thrown while opening
 * shared preferences reaches onFailure unchanged.
 */
package app.appset;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppSetIdProviderTest {
    /**
     * Success adds the scope then the id, and failure adds the exception, so list positions show
     * what ran.
     */
    private final List<Object> heard = new ArrayList<>();
    private final AppSetIdCallback callback = new AppSetIdCallback() {
        @Override
        public void onSuccess(String id, AppSetIdScope scope) {
            heard.add(scope);
            heard.add(id);
        }

        @Override
        public void onFailure(Exception exception) {
            heard.add(exception);
        }
    };

    @Test
    public void givesAStableAppScopedId() {
        for (int i = 0; i < 2; i++) {
            new AppSetIdProvider().getAppSetId(RuntimeEnvironment.getApplication(), callback);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(AppSetIdScope.APP, heard.get(0));
        assertNotNull(heard.get(1));
        // Equal scope and id from a second provider shows the id is kept between instances rather
        // than made per call.
        assertEquals(heard.subList(0, 2), heard.subList(2, 4));
    }

    @Test
    public void reportsTheClientFailure() {
        RuntimeException denied = new RuntimeException("denied");
        Context broken = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public SharedPreferences getSharedPreferences(String name, int mode) {
                // Every preferences lookup throws, and exactly this exception object must reach
                // onFailure with no success entry.
                throw denied;
            }
        };
        new AppSetIdProvider().getAppSetId(broken, callback);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(denied), heard);
    }
}
