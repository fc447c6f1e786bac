/*
 * Checks unhandled key dispatch below API 28 on a three-level view tree. Listeners sit in each
 * view's tag, and the static pendingViews list names inner. The legacy helper accepts a key-down
 * once and its key-up once, and at API 28 both entry points return false.
 */
package app.keyevent;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.Build;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import app.keyevent.UnhandledKeyEventManager.UnhandledKeyListener;
import app.keyevent.UnhandledKeyEventManager.UnhandledKeyState;
import com.rgp.boostplayer.R;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class UnhandledKeyHelperTest {
    /**
     * SDK_INT is a static field shared by all tests, so its real value is kept here and put back
     * in restore.
     */
    private final int sdk = Build.VERSION.SDK_INT;
    private int innerCalls;

    @After
    public void restore() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        // pendingViews is static too and would carry views into later tests.
        UnhandledKeyState.pendingViews.clear();
    }

    @Test
    public void deepestConsumerGetsTheReplayBelowApi28() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity), middle = new FrameLayout(activity), inner = new FrameLayout(activity);
        root.addView(middle);
        middle.addView(inner);
        activity.setContentView(root);
        listen(middle, () -> true);
        // Inner's listener counts its calls and always consumes.
        listen(inner, () -> ++innerCalls > 0);
        UnhandledKeyState.pendingViews.add(new WeakReference<>(inner));
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);

        assertTrue(UnhandledKeyEventManager.dispatchUnhandledKeyEvent(root, down));
        assertTrue(UnhandledKeyHelper.dispatchUnhandledKeyEventLegacy(root, down));
        // Two calls across the two dispatches show that inner's listener, the deepest consumer,
        // handled the key.
        assertEquals(2, innerCalls);
        // The same down event offered again is refused; the matching up passes once, and a copy of
        // it afterwards is refused.
        assertFalse(UnhandledKeyHelper.dispatchUnhandledKeyEventLegacy(root, down));
        assertTrue(UnhandledKeyHelper.dispatchUnhandledKeyEventLegacy(root, up));
        assertFalse(UnhandledKeyHelper.dispatchUnhandledKeyEventLegacy(root, new KeyEvent(up)));

        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        assertFalse(UnhandledKeyEventManager.dispatchUnhandledKeyEvent(root, down));
        assertFalse(UnhandledKeyHelper.dispatchUnhandledKeyEventLegacy(root, new KeyEvent(down)));
    }

    /**
     * Listeners are stored under tag_unhandled_key_listeners as a mutable ArrayList, one listener
     * per view here.
     */
    private static void listen(FrameLayout view, UnhandledKeyListener listener) {
        view.setTag(R.id.tag_unhandled_key_listeners, new ArrayList<>(List.of(listener)));
    }
}
