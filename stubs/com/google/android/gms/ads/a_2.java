/*
 * Stand-in for AdError of the Google Mobile Ads SDK, which no registry here serves. The checkout's
 * m (LoadAdError) extends it and j calls it under this short name, so AdMobAds uses this name too.
 */
package com.google.android.gms.ads;

import org.json.JSONException;
import org.json.JSONObject;

public class a_2 {
    private final int code;
    private final String message;
    private final String domain;
    private final a_2 cause;

    public a_2(int code, String message, String domain, a_2 cause) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }

    /**
     * The error as JSON. m adds its response info to this.
     */
    public JSONObject e() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("Code", code);
        json.put("Message", message);
        json.put("Domain", domain);
        // Like m's "Response Info", the key is always present and holds "null" when empty.
        if (cause == null) {
            json.put("Cause", "null");
        } else {
            json.put("Cause", cause.e());
        }
        return json;
    }
}
