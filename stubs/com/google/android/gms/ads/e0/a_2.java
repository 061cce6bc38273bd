/*
 * Stand-in for mediation.NetworkExtras of the Google Mobile Ads SDK, which no registry here
 * serves. The checkout's f.a_2.d takes it under this short name; it is a parameter type only.
 */
package com.google.android.gms.ads.e0;

public interface a_2 {
}
