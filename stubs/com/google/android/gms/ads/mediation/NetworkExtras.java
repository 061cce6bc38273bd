/*
 * Stand-in for NetworkExtras of the Google Mobile Ads SDK, which no registry here
 * serves. The checkout's AdRequest.Builder.addNetworkExtras takes it; it is a parameter type only.
 */
package com.google.android.gms.ads.mediation;

public interface NetworkExtras {
}
