/*
 * Stand-in for ResponseInfo of the Google Mobile Ads SDK, which no registry here serves. The
 * checkout's m (LoadAdError) holds it under this short name and reads its JSON.
 */
package com.google.android.gms.ads;

import org.json.JSONException;
import org.json.JSONObject;

public class u {

    /**
     * No ad network answers here, so there is nothing to report.
     */
    public JSONObject c() throws JSONException {
        return new JSONObject();
    }
}
