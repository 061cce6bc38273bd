/*
 * Stand-in for the AdMob mediation adapter of the Google Mobile Ads SDK, which no registry here
 * serves. The checkout's AdRequest only compares a class with AdMobAdapter.class.
 */
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
