/*
 * Ad request that numbers itself from a static counter, records its creation time and reports an
 * AdRequest.make event when built through makeRequest.
 */
package com.belroren;

import android.util.Log;

import java.util.Date;

public final class AdRequest extends s0.e {
    public static int requestCounter;
    public int number = 0;
    public final long startTime = new Date().getTime();

    public AdRequest(s0.e.a_2 builder) {
        super(builder);
    }

    public static AdRequest makeRequest() {
        s0.e.a_2 builder = new s0.e.a_2();
        AdRequest request = new AdRequest(builder);
        // Pre-increment, so the first request is number 1; requests built with the constructor
        // directly keep number 0.
        requestCounter++;
        request.number = requestCounter;
        Log.d("lama.AdRequest", "make " + request);
        EventReporter.Event event = new EventReporter.Event("AdRequest.make");
        event.put("number", request.number);
        event.put("startTime", request.getStartTimeSeconds());
        event.send();
        return request;
    }

    @Override
    public final String toString() {
        return new StringBuilder("AdRequest{number=").append(this.number).append('}').toString();
    }

    public final int getStartTimeSeconds() {
        // Integer division truncates, e.g. a startTime of 5999 ms gives 5 seconds.
        return (int) (this.startTime / 1000);
    }
}
