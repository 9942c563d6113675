// Stand-in for Google Mobile Ads' AdListener: no ad network here, so no callback is ever fired by it.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
