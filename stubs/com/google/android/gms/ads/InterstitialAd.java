// Stand-in for Google Mobile Ads' InterstitialAd (an ad service, not rebuilt): an ad loads at
// once; show() of a loaded ad opens it, then it is used up and closed at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private static final String TAG = "InterstitialAd";
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        Log.i(TAG, "new InterstitialAd(" + context.getClass().getSimpleName() + ")");
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        Log.i(TAG, "setAdUnitId(" + adUnitId + ")");
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
        Log.i(TAG, "setAdListener()");
    }

    /**
     * Synchronous here; the real loadAd reports onAdLoaded later, asynchronously.
     */
    public void loadAd(AdRequest request) {
        Log.i(TAG, "loadAd(" + adUnitId + ")");
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        Log.i(TAG, "isLoaded() = " + loaded);
        return loaded;
    }

    public void show() {
        Log.i(TAG, "show()");
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            // The real ad closes only when the user dismisses it.
            listener.onAdOpened();
            listener.onAdClosed();
        }
    }
}
