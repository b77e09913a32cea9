// Stand-in for the ads SDK's interstitial ad: an ad is at hand as soon as it is loaded, and showing
// it (show()) shows nothing, unloads it and reports it closed at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private AdListener listener = new AdListener();
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        listener.onAdLoaded();
    }

    /** Whether an ad is loaded and can be shown. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad. */
    public void show() {
        // Runs even when nothing is loaded; the SDK's show() then shows nothing and reports no
        // close.
        loaded = false;
        listener.onAdClosed();
    }
}
