// Stand-in for the ads SDK's listener: the interstitial calls onAdLoaded when its ad is loaded and
// onAdClosed when it is closed.
package com.google.android.gms.ads;

/**
 * The SDK's AdListener is abstract and has more callbacks than these three.
 */
public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
