// Stand-in for Play services' app set ID client: an id made once and kept in the app's
// SharedPreferences, so its scope is the app (1). The task completes on the main looper.
package d2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import app.tasks.ResultTask;
import app.tasks.Task;

import java.util.UUID;

public final class k_2 {
    public final Context context;

    public k_2(Context context) {
        this.context = context;
    }

    public Task<m1.b_2> a() {
        ResultTask<m1.b_2> task = new ResultTask<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                SharedPreferences prefs = context.getSharedPreferences("app_set_id", Context.MODE_PRIVATE);
                String id = prefs.getString("id", null);
                if (id == null) {
                    id = UUID.randomUUID().toString();
                    prefs.edit().putString("id", id).apply();
                }
                task.setResult(new m1.b_2(id, 1));
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }
}
