/*
 * Handles remote config updates by recording the changed keys and activating the fetched values,
 * then hands the activation task to FetchCompleteListener together with the onUpdated runnable.
 * Update errors are only logged.
 */
package com.belroren;

import android.util.Log;

import app.ads.FetchCompleteListener;

import remoteconfig.ConfigChange;
import remoteconfig.ConfigChangeImpl;
import remoteconfig.ConfigUpdateError;
import remoteconfig.ErrorCodes;
import remoteconfig.UpdateListener;

import app.tasks.Task;

public final class RemoteConfigListener implements UpdateListener {
	public final RemoteConfig remoteConfig;
	public final Runnable onUpdated;

	public RemoteConfigListener(RemoteConfig remoteConfig, Runnable onUpdated) {
		this.remoteConfig = remoteConfig;
		this.onUpdated = onUpdated;
	}

	@Override
	public final void onUpdate(ConfigChange configUpdate) {
		// Expects the SDK's ConfigChangeImpl; any other implementation throws ClassCastException.
		ConfigChangeImpl updatedConfig = (ConfigChangeImpl) configUpdate;
		// Replaces, rather than merges, the known key set with this update's keys.
		remoteConfig.knownKeys = updatedConfig.updatedKeys;
		Log.d("lama.RemoteConfig", new StringBuilder("Updated keys: ").append(remoteConfig.knownKeys).toString());
		Task task = remoteConfig.configSource.activate();
		task.addOnCompleteListener(new FetchCompleteListener(this, onUpdated));
	}

	@Override
	public final void onError(ConfigUpdateError error) {
		Log.w("lama.RemoteConfig", new StringBuilder("Config update error with code: ").append(ErrorCodes.describe(error.code)).toString(), error);
	}

}
