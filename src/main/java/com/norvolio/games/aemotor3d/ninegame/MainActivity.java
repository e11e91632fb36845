/*
 * Extends the Unity player activity with ads and analytics. onCreate configures the AdSdk
 * singleton and then builds a bottom banner and an interstitial in setupAds. The public methods
 * show, hide or load these ads, and each one posts its work to the UI thread. The lifecycle
 * callbacks forward resume and pause to MobclickAgent and stop AdSdk in onStop. mAdView and
 * mInterAd are only assigned in setupAds, so the public ad methods rely on onCreate having run.
 */
package com.norvolio.games.aemotor3d.ninegame;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.norvolio.games.aemotor3d.ninegame.utils.DensityUtil;
import com.norvolio.games.aemotor3d.ninegame.utils.NetWorkUtil;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.iinmobi.adsdk.AdSdk;
import com.umeng.analytics.MobclickAgent;
import com.unity3d.player.UnityPlayerActivity;

import java.util.Locale;

public class MainActivity extends UnityPlayerActivity {

    private Context  mContext = null;

    private AdView   mAdView = null;
    private InterstitialAd mInterAd = null;
    private AdRequest mInterAdRequest = null;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        
        // AdSdk was already started in MyApp.onCreate, because the Application is created before
        // any activity.
        AdSdk.getInstance().setLocationQuantity(2);
        AdSdk.getInstance().notWhetherStartSilentDownload();
        
        // addContentView inside setupAds layers the ad overlay above the content the activity
        // already holds.
        setupAds();
    }
    
    protected void onStart(){
    	super.onStart();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause so the analytics agent records each foreground period.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }    
    
    /**
     * Uses mContext, which is only assigned in onCreate.
     */
    public void UnlockEvent(String event){
    	MobclickAgent.onEvent(mContext, event);
    }

    public void showADSDK(){
		// runOnUiThread keeps the AdSdk calls on the main thread whatever thread calls this
		// method.
		this.runOnUiThread(new Runnable() {	
			@Override
			public void run() {
				AdSdk.getInstance().activityStart(MainActivity.this);		
				//开启动画 false 为关闭
				AdSdk.getInstance().setTimeChestAnimation(true);
			}
		});
    }
    
    public void HideADSDK(){
		this.runOnUiThread(new Runnable() {	
			@Override
			public void run() {
				AdSdk.getInstance().activityStop(MainActivity.this);				
			}
		});
	}
    
    protected void onStop(){
    	super.onStop();
        // Leaving the screen stops AdSdk for this activity, just as HideADSDK does.
        AdSdk.getInstance().activityStop(this);
    }
    
    public void ShowInterstitialAd(){
    	this.runOnUiThread(new Runnable() {
    		
    		@Override
    		public void run() {
    			
    			// An interstitial that isn't loaded yet is dropped here, not queued.
    			if(mInterAd.isLoaded()){
        			mInterAd.show();
        		}
    		}
    	});
    }
    
    public String GetLanguage(){
    	return Locale.getDefault().getLanguage();
    }
    
    public void LoadInterstitialAd(){
    	this.runOnUiThread(new Runnable() {
    		
    		@Override
    		public void run() {
    			
    			// A loaded interstitial is kept rather than replaced by a new request.
    			if(!mInterAd.isLoaded()){
        			AdRequest adRequest = new AdRequest.Builder().build();
                    mInterAd.loadAd(adRequest);
        		}
    		}
    	});
    }
    
    public void showAdmob(){
    	
    	this.runOnUiThread(new Runnable() {

			@Override
			public void run() {

				// isShown is false while the view is GONE. After hideAdmob the next call shows the
				// banner and requests a fresh ad, and repeated calls while it is visible do
				// nothing.
				if(!mAdView.isShown()){
	            	mAdView.setVisibility(View.VISIBLE);
	                AdRequest adRequest = new AdRequest.Builder().build();
	                mAdView.loadAd(adRequest);
	            }				
			}
    		
    	});
    }

    public void hideAdmob(){
    	
    	this.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// The AdView is only hidden, so showAdmob can reuse it.
				if(mAdView.isShown()){
					mAdView.setVisibility(View.GONE);
	            }				
			}
    		
    	});
    }
    
    private void setupAds()
    {
        RelativeLayout relativeLayout = new RelativeLayout(this);
        this.addContentView(relativeLayout, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        RelativeLayout.LayoutParams relativelayoutParams = new 
        		RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 50));
        // These rules pin the full-width, 50-dp strip to the bottom of the overlay.
        relativelayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativelayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        
        mAdView = new AdView(this);
        mAdView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_AD_UNIT_ID");
        mAdView.setAdSize(AdSize.SMART_BANNER);
        relativeLayout.addView(mAdView, relativelayoutParams);
        // The banner starts hidden, and no banner request is made until showAdmob.
        mAdView.setVisibility(View.GONE);
        
        mInterAd = new InterstitialAd(this);
        mInterAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_AD_UNIT_ID");

        // This one request is reused for the first load and for every reload in onAdClosed.
        mInterAdRequest = new AdRequest.Builder().build();
        // With no network at startup, neither the first load nor the listener is set up.
        // LoadInterstitialAd can still load an ad later, but closing it then triggers no reload.
        if(NetWorkUtil.isNetworkAvailable(mContext)){
        	 mInterAd.loadAd(mInterAdRequest);
             // Only onAdClosed acts; the other callbacks are empty.
             mInterAd.setAdListener(new AdListener() {
         		@Override
         		public void onAdLoaded() {
         		}
         		@Override
         		public void onAdFailedToLoad(int errorCode){
         		}
         		@Override
         		public void onAdOpened(){
         		}
         		@Override
         		public void onAdLeftApplication(){
         		}
         		@Override
         		public void onAdClosed(){
         			// preload the next interstitial once the current one is dismissed
         			mInterAd.loadAd(mInterAdRequest);
         		}
             });
        }
       
    }
}
