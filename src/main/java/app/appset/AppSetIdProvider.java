/*
 * Fetches an app set ID asynchronously and reports it through an AppSetIdCallback. A Task comes
 * from new k_2(context).a(), and an anonymous CompleteListener is attached to it. When the task
 * completes, the listener removes itself from pendingCallbacks under lock. It then calls onSuccess
 * with result.a and a mapped AppSetIdScope, or onFailure with the task's exception.
 */
package app.appset;

import android.content.Context;

import d2.k_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.tasks.CompleteListener;
import app.tasks.Task;

public final class AppSetIdProvider implements AppSetIdSource {
    public final Object lock = new Object();
    /**
     * Holds each listener from the moment it is registered until its onComplete runs, guarded by
     * lock.
     */
    public final ArrayList pendingCallbacks = new ArrayList();

    @Override
    public final void getAppSetId(Context context, final AppSetIdCallback appSetIdCallback) {
        Task<m1.b_2> appSetIdTask = new k_2(context).a();
        Intrinsics.checkNotNullExpressionValue(appSetIdTask, "client.appSetIdInfo");
        CompleteListener<m1.b_2> taskCallback = new CompleteListener<m1.b_2>() {
            @Override
            public final void onComplete(Task<m1.b_2> task) {
                synchronized (AppSetIdProvider.this.lock) {
                    AppSetIdProvider.this.pendingCallbacks.remove(this);
                }
                if (task.isSuccessful()) {
                    m1.b_2 result = task.getResult();
                    Intrinsics.checkNotNullExpressionValue(result, "completedTask.result");
                    int scope = result.b;
                    // Scope code 1 maps to APP, 2 to DEVELOPER, and any other value, for example 0
                    // or 3, to UNKNOWN.
                    appSetIdCallback.onSuccess(result.a, scope != 1 ? scope != 2 ? AppSetIdScope.UNKNOWN : AppSetIdScope.DEVELOPER : AppSetIdScope.APP);
                    return;
                }
                appSetIdCallback.onFailure(task.getException());
            }
        };
        // The listener is added before it is registered, so its removal in onComplete can never
        // run ahead of the add.
        synchronized (this.lock) {
            this.pendingCallbacks.add(taskCallback);
        }
        appSetIdTask.addOnCompleteListener(taskCallback);
    }
}
