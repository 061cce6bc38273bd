/*
 * The error reported when an ad fails to load: an AdError plus an optional ResponseInfo. e() adds
 * a Response Info entry to the parent's JSON, and toString prints that JSON indented by two
 * spaces. Whether the response info can be seen depends on a flag read each time getResponseInfo
 * runs.
 */
package com.google.android.gms.ads;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.internal.ads.dz;
import com.google.android.gms.internal.ads.nu;
import com.google.android.gms.internal.ads.vy;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoadAdError
        extends AdError {
    /**
     * Kept even while getResponseInfo hides it; only getResponseInfo reads it.
     */
    private final ResponseInfo e;

    public LoadAdError(int code, @RecentlyNonNull String domain, @RecentlyNonNull String message, AdError cause, ResponseInfo responseInfo) {
        super(code, domain, message, cause);
        this.e = responseInfo;
    }

    @RecentlyNonNull
    public final JSONObject e() throws JSONException {
        // Starts from the parent AdError's JSON and adds one key to it.
        JSONObject json = super.e();
        ResponseInfo responseInfo = getResponseInfo();
        // When getResponseInfo gives null, "Response Info" holds the string "null", so the key is
        // always present.
        if (responseInfo == null) {
            json.put("Response Info", "null");
        } else {
            json.put("Response Info", responseInfo.c());
        }
        return json;
    }

    /**
     * Returns the stored response info only while the dz.X5 flag reads true, otherwise null even
     * if one was passed in.
     */
    @RecentlyNullable
    public ResponseInfo getResponseInfo() {
        vy<Boolean> flag = dz.X5;
        // The flag is read on every call, so the same error can return its info at one moment and
        // null at another.
        if (nu.c().c(flag).booleanValue()) {
            return e;
        }
        return null;
    }

    @RecentlyNonNull
    public String toString() {
        try {
            // A JSONException falls back to the fixed message below.
            return e().toString(2);
        } catch (JSONException e) {
        }
        return "Error forming toString output.";
    }
}
