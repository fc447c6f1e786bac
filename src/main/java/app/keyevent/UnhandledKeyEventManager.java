/*
 * Below API 28, offers key events that no view consumed to UnhandledKeyListener lists stored in
 * view tags. On each key-down, every live view in the static pendingViews, plus all its ancestors,
 * is marked as a candidate. The search from the given root then enters only candidate views,
 * children before the view itself and last child first, until a listener returns true. State is
 * kept per root view in a tag. The view that handled a key-down is stored under its key code in
 * keyViews, which UnhandledKeyHelper reads for later events of that key.
 */
package app.keyevent;

import android.annotation.SuppressLint;
import android.os.Build;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.rgp.boostplayer.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

@SuppressLint({"PrivateConstructorForUtilityClass"})
public final class UnhandledKeyEventManager {
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    // Per-root state: the candidate set, the key-code-to-view map and the last event seen by
    // UnhandledKeyHelper.
    public static final class UnhandledKeyState {
        /**
         * Shared by every state; the dispatch code locks on this list while it reads and prunes
         * it.
         */
        public static final ArrayList<WeakReference<View>> pendingViews = new ArrayList<>();
        /**
         * Weak keys let views that have been collected drop out of the candidate set.
         */
        public WeakHashMap<View, Boolean> focusableViews = null;
        public SparseArray<WeakReference<View>> keyViews = null;
        public WeakReference<KeyEvent> lastKeyEvent = null;

        /**
         * Example: root R has children A and B, and only B is registered, so the candidates are
         * {R, B}. B is tried first; A is skipped as a non-candidate, and R's own listeners are
         * asked only if B's all return false. The deepest match wins.
         */
        public final View findUnhandledView(View view, KeyEvent keyEvent) {
            if (this.focusableViews != null && this.focusableViews.containsKey(view)) {
                if (view instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) view;
                    for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
                        View unhandledView = findUnhandledView(viewGroup.getChildAt(i), keyEvent);
                        if (unhandledView != null) {
                            return unhandledView;
                        }
                    }
                }
                if (invokeListeners(view, keyEvent)) {
                    return view;
                }
                return null;
            }
            return null;
        }

        public final boolean invokeListeners(View view, KeyEvent keyEvent) {
            ArrayList listeners = (ArrayList) view.getTag(R.id.tag_unhandled_key_listeners);
            if (listeners != null) {
                // The last-added listener is asked first, and the first true stops the loop.
                for (int i = listeners.size() - 1; i >= 0; i--) {
                    if (((UnhandledKeyListener) listeners.get(i)).onUnhandledKey()) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        }
    }

    public interface UnhandledKeyListener {
        boolean onUnhandledKey();
    }

    // Returns false at once on API 28 and above. A key-down rebuilds the candidate set
    // before searching; other actions reuse the set from the last key-down.
    public static boolean dispatchUnhandledKeyEvent(View view, KeyEvent keyEvent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return false;
        }
        UnhandledKeyState unhandledKeyState = (UnhandledKeyState) view.getTag(R.id.tag_unhandled_key_event_manager);
        if (unhandledKeyState == null) {
            unhandledKeyState = new UnhandledKeyState();
            view.setTag(R.id.tag_unhandled_key_event_manager, unhandledKeyState);
        }
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            if (unhandledKeyState.focusableViews != null) {
                // Cleared on each key-down, so candidates reflect the current hierarchy rather
                // than earlier ones.
                unhandledKeyState.focusableViews.clear();
            }
            ArrayList<WeakReference<View>> registeredViews = UnhandledKeyState.pendingViews;
            if (!registeredViews.isEmpty()) {
                synchronized (registeredViews) {
                    if (unhandledKeyState.focusableViews == null) {
                        unhandledKeyState.focusableViews = new WeakHashMap<>();
                    }
                    // Walking backwards lets remove(i) drop cleared references without shifting
                    // entries still to be visited.
                    for (int i = registeredViews.size() - 1; i >= 0; i--) {
                        View registeredView = registeredViews.get(i).get();
                        if (registeredView == null) {
                            registeredViews.remove(i);
                        } else {
                            // Mark the view and all of its ancestors as candidates
                            unhandledKeyState.focusableViews.put(registeredView, Boolean.TRUE);
                            ViewParent parent = registeredView.getParent();
                            // The climb stops at the first parent that is not a View, such as the
                            // window's root.
                            while (parent instanceof View) {
                                View parentView = (View) parent;
                                unhandledKeyState.focusableViews.put(parentView, Boolean.TRUE);
                                parent = parentView.getParent();
                            }
                        }
                    }
                }
            }
        }
        // Events other than a key-down search with the set built at the last key-down.
        View unhandledView = unhandledKeyState.findUnhandledView(view, keyEvent);
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = keyEvent.getKeyCode();
            // Modifier keys are never recorded, and a later key-down of the same code replaces the
            // stored view.
            if (unhandledView != null && !KeyEvent.isModifierKey(keyCode)) {
                if (unhandledKeyState.keyViews == null) {
                    unhandledKeyState.keyViews = new SparseArray<>();
                }
                unhandledKeyState.keyViews.put(keyCode, new WeakReference<>(unhandledView));
            }
        }
        return unhandledView != null;
    }
}
