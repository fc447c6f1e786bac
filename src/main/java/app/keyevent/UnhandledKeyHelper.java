/*
 * Below API 28, sends a key event to the view stored in keyViews under the same key code by
 * UnhandledKeyEventManager. Each KeyEvent object is handled at most once, tracked through
 * lastKeyEvent. The call returns true whenever a stored reference exists for the key, whether or
 * not a listener consumes the event.
 */
package app.keyevent;

import android.os.Build;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;

import app.keyevent.UnhandledKeyEventManager.UnhandledKeyState;

import com.rgp.boostplayer.R;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

public final class UnhandledKeyHelper {
    public static boolean sFlag = false;
    public static Method sDispatchMethod;

    public static boolean dispatchUnhandledKeyEventLegacy(View view, KeyEvent keyEvent) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            UnhandledKeyState unhandledKeyState = (UnhandledKeyState) view.getTag(R.id.tag_unhandled_key_event_manager);
            if (unhandledKeyState == null) {
                unhandledKeyState = new UnhandledKeyState();
                view.setTag(R.id.tag_unhandled_key_event_manager, unhandledKeyState);
            }
            WeakReference<KeyEvent> lastKeyEvent = unhandledKeyState.lastKeyEvent;
            // The comparison is by identity, so the same event object delivered again returns
            // false the second time.
            if (lastKeyEvent == null || lastKeyEvent.get() != keyEvent) {
                unhandledKeyState.lastKeyEvent = new WeakReference<>(keyEvent);
                WeakReference<View> viewReference = null;
                if (unhandledKeyState.keyViews == null) {
                    unhandledKeyState.keyViews = new SparseArray<>();
                }
                SparseArray<WeakReference<View>> keyViews = unhandledKeyState.keyViews;
                // On ACTION_UP the recorded view is removed, so the mapping ends with the key's up
                // event.
                if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    int indexOfKey = keyViews.indexOfKey(keyEvent.getKeyCode());
                    if (indexOfKey >= 0) {
                        viewReference = keyViews.valueAt(indexOfKey);
                        keyViews.removeAt(indexOfKey);
                    }
                }
                // For actions other than ACTION_UP, the mapping is read and kept.
                if (viewReference == null) {
                    viewReference = keyViews.get(keyEvent.getKeyCode());
                }
                if (viewReference != null) {
                    View targetView = viewReference.get();
                    // A collected or detached view gets no listener call, yet the event still
                    // counts as handled. Example: a key-down of code 66 handled by V records 66 to
                    // V. Its up event removes the mapping and runs V's listeners, and a second up
                    // for 66 finds nothing and returns false.
                    if (targetView != null && targetView.isAttachedToWindow()) {
                        unhandledKeyState.invokeListeners(targetView, keyEvent);
                    }
                    return true;
                }
            }
        }
        return false;
    }
}
