/*
 * Sends named analytics events whose parameters are serialized as a JSON map.
 */
package com.belroren;

import app.ads.JsonMap;

import com.yandex.metrica.YandexMetrica;

public final class EventReporter {
	public static void report(String name, String ... params) {
		Event event = new Event(name);
		// Reads params as key and value pairs; an odd trailing key is dropped, so three params
		// give one pair.
		for (int i = 0; i < params.length / 2; i++)
			event.put(params[i * 2], params[i * 2 + 1]);
		event.send();
	}

	public static final class Event extends JsonMap {

		public final String eventName;

		public Event(String eventName) {
			this.eventName = eventName;
		}

		public final void send() {
			String json = toString();
			YandexMetrica.reportEvent(eventName, json);
		}
	}
}
