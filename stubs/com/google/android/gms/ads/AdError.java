/*
 * Stand-in for AdError of the Google Mobile Ads SDK, which no registry here serves. The checkout's
 * LoadAdError extends it and AdapterResponseInfo calls it.
 */
package com.google.android.gms.ads;

import org.json.JSONException;
import org.json.JSONObject;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;
    private final AdError cause;

    public AdError(int code, String message, String domain, AdError cause) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }

    /**
     * The error as JSON. LoadAdError adds its response info to this.
     */
    public JSONObject e() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("Code", code);
        json.put("Message", message);
        json.put("Domain", domain);
        // Like LoadAdError's "Response Info", the key is always present and holds "null" when
        // empty.
        if (cause == null) {
            json.put("Cause", "null");
        } else {
            json.put("Cause", cause.e());
        }
        return json;
    }
}
