/*
 * Stand-in for a hidden feature flag of the Google Mobile Ads SDK
 * (com.google.android.gms.internal.ads), which no registry here serves: a flag with a fixed value,
 * read through nu.
 */
package com.google.android.gms.internal.ads;

public class vy<T> {
    final T value;

    public vy(T value) {
        this.value = value;
    }
}
