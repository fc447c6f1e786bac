/*
 * FetchCallback subclass whose only added state is the remote config and an onComplete runnable.
 */
package com.belroren;

import app.ads.FetchCallback;

public final class RemoteConfigLoadTask extends FetchCallback<Void> {
	public final RemoteConfig remoteConfig;
	public final Runnable onComplete;

	public RemoteConfigLoadTask(RemoteConfig remoteConfig, Runnable onComplete) {
		super();
		this.remoteConfig = remoteConfig;
		this.onComplete = onComplete;
	}

}
