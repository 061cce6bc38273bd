/*
 * Stand-in for the hidden ad request of the Google Mobile Ads SDK
 * (com.google.android.gms.internal.ads), which no registry here serves: AdRequest builds one from
 * its ex builder. The second argument is always null there; its type is not known, so it is taken
 * as Object.
 */
package com.google.android.gms.internal.ads;

public class fx {
    public fx(ex builder, Object other) {
    }
}
