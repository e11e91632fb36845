/*
 * Starts the AdSdk singleton once per process, before MainActivity configures it.
 */
package com.norvolio.games.aemotor3d.ninegame.app;

import android.app.Application;

import com.iinmobi.adsdk.AdSdk;

public class MyApp extends Application{
	@Override
    public void onCreate() {
        super.onCreate();
        
        AdSdk.getInstance().start(this);
    }
}
