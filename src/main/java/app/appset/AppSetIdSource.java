/*
 * Looks up the app set id for a context and reports it to the callback.
 */
package app.appset;

import android.content.Context;

public interface AppSetIdSource {
    void getAppSetId(Context context, AppSetIdCallback callback);
}
