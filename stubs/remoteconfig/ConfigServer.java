// Stand-in for the Remote Config server (not reached here): the published parameters, the fetches
// of them and the realtime channel announcing each publish. Answers come on the main looper. Its
// state belongs to the current Application, so each Robolectric test finds it empty and reachable.
package remoteconfig;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import app.fetch.ConfigListenerRegistry;
import app.tasks.ResultTask;
import app.tasks.Task;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ConfigServer {
    private static Application app;
    private static Map<String, String> parameters;
    private static List<Map<String, String>> requests;
    private static List<ConfigListenerRegistry> channels;
    private static boolean reachable;

    private static void bind() {
        Application current = ActivityThread.currentApplication();
        if (current != app) {
            app = current;
            parameters = new HashMap<>();
            requests = new ArrayList<>();
            channels = new ArrayList<>();
            reachable = true;
        }
    }

    // These become the published parameters (replacing the last ones); open channels hear of it.
    public static synchronized void publish(Map<String, String> published) {
        bind();
        parameters = new HashMap<>(published);
        for (ConfigListenerRegistry channel : channels) {
            post(channel::published);
        }
    }

    // An unreachable server fails fetches and drops its channels, whose listeners get onError.
    public static synchronized void setReachable(boolean value) {
        bind();
        reachable = value;
        if (!value) {
            for (ConfigListenerRegistry channel : channels) {
                post(channel::lost);
            }
            channels.clear();
        }
    }

    // The headers of each fetch the server answered, oldest first.
    public static synchronized List<Map<String, String>> requests() {
        bind();
        return new ArrayList<>(requests);
    }

    public static synchronized Task<Map<String, String>> fetch(Map<String, String> headers) {
        bind();
        ResultTask<Map<String, String>> answer = new ResultTask<>();
        if (reachable) {
            requests.add(new HashMap<>(headers));
            Map<String, String> values = new HashMap<>(parameters);
            post(() -> answer.setResult(values));
        } else {
            post(() -> answer.setException(new IOException("Remote Config server unreachable")));
        }
        return answer;
    }

    // Opens a realtime channel; false, and onError for its listeners, while unreachable.
    public static synchronized boolean connect(ConfigListenerRegistry channel) {
        bind();
        if (!reachable) {
            post(channel::lost);
            return false;
        }
        channels.add(channel);
        return true;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
