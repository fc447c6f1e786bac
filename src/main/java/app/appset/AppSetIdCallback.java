/*
 * Callback for an app set id lookup: the id with its scope, or the failure.
 */
package app.appset;

public interface AppSetIdCallback {
    void onSuccess(String id, AppSetIdScope scope);

    void onFailure(Exception exception);
}
