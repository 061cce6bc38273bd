/*
 * Stand-in for ResponseInfo of the Google Mobile Ads SDK, which no registry here serves. The
 * checkout's LoadAdError holds it and reads its JSON.
 */
package com.google.android.gms.ads;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseInfo {

    /**
     * No ad network answers here, so there is nothing to report.
     */
    public JSONObject c() throws JSONException {
        return new JSONObject();
    }
}
