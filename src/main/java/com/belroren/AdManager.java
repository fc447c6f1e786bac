/*
 * Base for ad managers that hold one ad of type Ad, judge its freshness, retry failed loads with a
 * linear, clamped delay, and report request, load, failure, click, impression and show events
 * named after a per-manager prefix. A subclass's load2 calls onRequested when a request starts,
 * then onLoaded or onLoadFailed when it ends. onLoadFailed posts load2 back to the main handler
 * while retryCount is within RETRY_MAX_COUNT. The click and request limiters store their state
 * under keys built from the same prefix.
 */
package com.belroren;

import android.util.Log;

import app.ads.EventLimiter;
import app.ads.AdsApplication;
import util.Keys;
import util.UniqueNames;

import com.yandex.metrica.YandexMetrica;

import java.util.Date;
import java.util.HashSet;

public abstract class AdManager<Ad> {
	public final String eventPrefix;
	public AdsApplication application;
	public EventLimiter clickLimiter;
	public EventLimiter requestLimiter;
	public long retryDelayMs;
	public long retryCount;
	public int requestNum;
	public AdStack<Ad> adStack = new AdStack<>();
	/**
	 * True from the start of a request until onLoaded or onLoadFailed; the subclasses' load2
	 * guards check it so only one request runs at a time.
	 */
	public boolean loading = false;
	public boolean shown = false;
	/**
	 * Epoch milliseconds of the last successful load; the initial 0 keeps isFresh false until a
	 * load succeeds.
	 */
	public long loadedAt = 0;
	public Ad ad;
	public String adUnitId = "";
	public int showCount = 0;
	public int requestCount = 0;
	public double revenue = 0;

	public HashSet usedNames = new HashSet();

	public abstract String getManagerName();

	public abstract boolean isLoaded();

	public final boolean hasAdUnitId() {
		return !adUnitId.isEmpty();
	}

	public AdManager(AdsApplication application) {
		{
			// Tries the bare manager name first, then UniqueNames.withIndex with index 1, 2 and so
			// on, and keeps the first name not already in usedNames as the event prefix.
			int i = 0;
			while (true) {
				if (i == Integer.MAX_VALUE)
					throw new RuntimeException("Can't genName");
				// Called from the constructor before subclass fields are initialized, so overrides
				// must not depend on them.
				String s = getManagerName();
				if (i > 0)
					s = UniqueNames.withIndex(s, i);
				if (!usedNames.contains(s)) {
					usedNames.add(s);
					eventPrefix = s;
					break;
				}
				i++;
			}
		}
		retryDelayMs = RemoteConfig.Vars.RETRY_MIN_TIMEOUT_MS;
		retryCount = 0;
		requestNum = 0;
		this.application = application;
		clickLimiter = new EventLimiter(application, Keys.keyFor(eventPrefix, ".ClickLimit"));
		requestLimiter = new EventLimiter(application, Keys.keyFor(eventPrefix, ".ReqLimit"));
	}

	public abstract void load2();

	public final String buildEventName(String ... parts) {
		StringBuilder s = new StringBuilder(eventPrefix);
		for (String part : parts)
			s.append(".").append(part);
		return s.toString();
	}

	public final void reportClick() {
		YandexMetrica.reportEvent(buildEventName("click"));
	}

	public final void reportImpression() {
		YandexMetrica.reportEvent(buildEventName("impression"));
	}

	public final void reportShow() {
		YandexMetrica.reportEvent(buildEventName("show"));
	}

	/**
	 * 檢查廣告是否新鮮
	 * 當廣告距離加載成功時超過 4 小時，則返回 false
	 */
	public final boolean isFresh() {
		// The comparison is strict: an ad loaded 14,399,999 ms ago is fresh, and one loaded
		// 14,400,000 ms ago is not.
		return new Date().getTime() - loadedAt < 4 * 60 * 60 * 1000;
	}

	public final void onRequested(AdRequest request) {
		requestNum += 1;
		requestCount += 1;
		EventReporter.Event event = new EventReporter.Event(buildEventName("adRequested"));
		event.put("number", request.number);
		event.put("requestNum", requestNum);
		event.put("loadRetryNum", retryCount);
		event.put("startTime", request.getStartTimeSeconds());
		event.send();
	}

	public final void onLoaded(AdRequest request) {
		loading = false;
		long now = new Date().getTime();
		loadedAt = now;
		int finishTime = (int) (now / 1000);
		// A null request produces only a bare adLoaded event without timing fields.
		if (request != null) {
			int loadTimeSeconds = (int) ((new Date().getTime() - request.startTime) / 1000);
			EventReporter.Event event = new EventReporter.Event(buildEventName("adLoaded"));
			event.put("number", request.number);
			event.put("startTime", request.getStartTimeSeconds());
			event.put("finishTime", finishTime);
			event.put("loadTime", loadTimeSeconds);
			event.send();
		} else {
			YandexMetrica.reportEvent(buildEventName("adLoaded"));
		}
		// A success resets the backoff, so the next failure starts again from the minimum delay.
		retryDelayMs = RemoteConfig.Vars.RETRY_MIN_TIMEOUT_MS;
		retryCount = 0;
	}

	public final void onLoadFailed(String msg) {
		loading = false;
		retryCount += 1;
		// retryCount is not reset here, so every later failure also skips the retry until a load
		// succeeds.
		if (retryCount > RemoteConfig.Vars.RETRY_MAX_COUNT) {
			Log.d("lama.CommonAdManager",
					new StringBuilder("RETRY_MAX_COUNT (").append(RemoteConfig.Vars.RETRY_MAX_COUNT).append(") exceeded").toString());
		} else {
			// Linear backoff clamped to the configured range: with a 1,000 ms minimum, a 500 ms
			// increment and a 3,000 ms maximum, failures 1 to 5 wait 1,000, 1,500, 2,000, 2,500
			// and 3,000 ms.
			retryDelayMs = RemoteConfig.Vars.RETRY_MIN_TIMEOUT_MS + (retryCount - 1) * RemoteConfig.Vars.RETRY_TIMEOUT_INC_MS;
			retryDelayMs = Math.min(retryDelayMs, RemoteConfig.Vars.RETRY_MAX_TIMEOUT_MS);
			retryDelayMs = Math.max(retryDelayMs, RemoteConfig.Vars.RETRY_MIN_TIMEOUT_MS);
			Log.d("lama.CommonAdManager", new StringBuilder("loadRetryWhenFail: ").append(retryDelayMs).append("ms").toString());
			long delayMs = retryDelayMs;
			Log.d("lama.CommonAdManager", "loadRetry: " + delayMs + "ms");
			delayMs = Math.min(delayMs, RemoteConfig.Vars.RETRY_MAX_TIMEOUT_MS);
			delayMs = Math.max(delayMs, RemoteConfig.Vars.RETRY_MIN_TIMEOUT_MS);
			// load2 rechecks its own guards when the delay ends, so it does nothing if an ad
			// arrived meanwhile.
			application.mainHandler.postDelayed(this::load2, delayMs);
		}
		EventReporter.report(buildEventName("adFailedToLoad"), "msg", msg);
	}
}
