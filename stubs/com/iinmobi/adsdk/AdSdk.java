// Stand-in for the app-wall ad SDK's AdSdk (an ad service, not rebuilt): a singleton that logs
// each call.
package com.iinmobi.adsdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class AdSdk {
    private static final String TAG = "AdSdk";
    private static final AdSdk INSTANCE = new AdSdk();

    public static AdSdk getInstance() {
        return INSTANCE;
    }

    public void start(Context context) {
        Log.i(TAG, "start(" + context.getClass().getSimpleName() + ")");
    }

    public void setLocationQuantity(int quantity) {
        Log.i(TAG, "setLocationQuantity(" + quantity + ")");
    }

    public void notWhetherStartSilentDownload() {
        Log.i(TAG, "notWhetherStartSilentDownload()");
    }

    public void activityStart(Activity activity) {
        Log.i(TAG, "activityStart(" + activity.getClass().getSimpleName() + ")");
    }

    public void setTimeChestAnimation(boolean on) {
        Log.i(TAG, "setTimeChestAnimation(" + on + ")");
    }

    public void activityStop(Activity activity) {
        Log.i(TAG, "activityStop(" + activity.getClass().getSimpleName() + ")");
    }
}
