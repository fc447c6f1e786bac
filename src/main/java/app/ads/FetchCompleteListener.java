package app.ads;

import com.belroren.RemoteConfig;
import com.belroren.RemoteConfigListener;

public final class FetchCompleteListener implements m2.d_2 {
    public final RemoteConfigListener config;
    public final Runnable callback;

    public FetchCompleteListener(RemoteConfigListener config, Runnable callback) {
        this.config = config;
        this.callback = callback;
    }

    @Override
    public final void d(m2.i task) {
        RemoteConfigListener configListener = config;
        Runnable configCallback = callback;
        RemoteConfig remoteConfig = configListener.remoteConfig;
        RemoteConfig.Vars.update(remoteConfig, remoteConfig.values);
        configCallback.run();
    }
}
