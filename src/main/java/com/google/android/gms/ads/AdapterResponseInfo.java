/*
 * Wraps one adapter response of type pt and turns it into JSON. The static a() is the only way to
 * make one, since the constructor is private. The constructor reads the response's error once. b()
 * builds a JSON object from the adapter, the latency, the credential map and that error, and
 * toString prints it indented.
 */
package com.google.android.gms.ads;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.internal.ads.pt;
import com.google.android.gms.internal.ads.ys;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdapterResponseInfo {
    private final pt a;
    private final AdError b;

    /**
     * Returns null for a null response instead of throwing.
     */
    public static AdapterResponseInfo a(pt response) {
        if (response != null) {
            return new AdapterResponseInfo(response);
        }
        return null;
    }

    private AdapterResponseInfo(pt response) {
        this.a = response;
        ys error = response.e;
        // The error stays null when the response carries no error.
        this.b = (error == null ? null : error.c());
    }

    @RecentlyNonNull
    public final JSONObject b() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("Adapter", a.c);
        json.put("Latency", a.d);

        JSONObject mediationJson = new JSONObject();
        // Every entry of the response's f map is copied, so an empty map gives an empty
        // Credentials object.
        for (String key : a.f.keySet()) {
            mediationJson.put(key, a.f.get(key));
        }
        json.put("Credentials", mediationJson);

        // The "Ad Error" key is always present and holds the string "null" when there is no error.
        if (b == null) {
            json.put("Ad Error", "null");
        } else {
            // AdError.e() gives the error's own JSON object, nested here under Ad Error.
            json.put("Ad Error", b.e());
        }


        return json;
    }

    @RecentlyNonNull
    public String toString() {
        try {
            // Indents by two spaces; a JSONException falls back to the fixed message below.
            return b().toString(2);
        } catch (JSONException e) {
        }
        return "Error forming toString output.";
    }
}
