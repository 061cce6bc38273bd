/*
 * Stand-in for the hidden singletons of the Google Mobile Ads SDK
 * (com.google.android.gms.internal.ads), which no registry here serves: LoadAdError reads a flag
 * with nu.c().c(flag). Here the flag reader is nu itself.
 */
package com.google.android.gms.internal.ads;

public class nu {
    private static final nu instance = new nu();

    private nu() {
    }

    public static nu c() {
        return instance;
    }

    /**
     * The flag's value; flags here never change.
     */
    public <T> T c(vy<T> flag) {
        return flag.value;
    }
}
