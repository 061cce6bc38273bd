package com.google.android.gms.ads;

import androidx.annotation.RecentlyNonNull;

/**
 * Every callback is empty, so subclasses override only the ones they need.
 */
public abstract class c_2 {

    public void o(@RecentlyNonNull m error) {
    }


    public void onAdClicked() {
    }

    public void p() {
    }

    public void q() {
    }

    public void j() {
    }

    public void t() {
    }
}
