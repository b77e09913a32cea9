/*
 * Both methods use the activity given to the constructor and send an empty AdRequest. The
 * interstitial starts loading before it is returned, so any listener the caller adds comes after
 * that load has begun.
 */
package status.attitudestatus.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.king.attitudestatus.R;

/**
 * Loads the ads of one screen: the banner in its layout and an interstitial shown on row clicks.
 */
public class AdManager {

    private Activity activity;

    public AdManager(Activity activity) {
        this.activity = activity;
    }

    public void loadBannerAd() {
        // This needs setContentView to have run with R.id.adView in that layout; otherwise the
        // lookup gives null and loadAd throws.
        AdView adView = activity.findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public InterstitialAd initMobileAds() {
        InterstitialAd interstitialAd = new InterstitialAd(activity);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        return interstitialAd;
    }
}
