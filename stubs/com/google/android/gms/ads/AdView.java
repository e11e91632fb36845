// Stand-in for Google Mobile Ads' banner AdView (an ad service, not rebuilt): a plain solid
// placeholder view whose loadAd logs its ad unit and size.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    private static final String TAG = "AdView";
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(255, 200, 0));
        Log.i(TAG, "new AdView(" + context.getClass().getSimpleName() + ")");
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        Log.i(TAG, "setAdUnitId(" + adUnitId + ")");
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        Log.i(TAG, "setAdSize(" + adSize + ")");
    }

    /**
     * Only logs; the real one fetches an ad, throwing if size or unit ID is unset.
     */
    public void loadAd(AdRequest request) {
        Log.i(TAG, "loadAd(" + adUnitId + ", " + adSize + ")");
    }
}
