// Stand-in for the Remote Config component: makes the app's one client when first asked.
package app.config;

import android.content.Context;

public final class ConfigComponent {
    public final Context context;
    private ConfigClient client;

    public ConfigComponent(Context context) {
        this.context = context;
    }

    public synchronized ConfigClient getDefault() {
        if (client == null) {
            client = new ConfigClient(context);
        }
        return client;
    }
}
