// Stand-in for the ads SDK's listener: a() is called when an ad is loaded, c() when it is closed.
package com.google.android.gms.ads;

public class AdListener {

    public void a() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void c() {
    }
}
