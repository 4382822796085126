/*
 * Adapter that stores the requesting activity and reports the cascade result at once. Showing
 * hands that activity to AppBrain's interstitial, so the result depends only on the server
 * parameter.
 */
package com.bb.ads;

import android.app.Activity;

import com.appbrain.AppBrain;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;

public class CustomAdAppBrainWall extends CustomAd implements CustomEventInterstitial
{
	// Properties
	private Activity activity;
	
	// Interface Methods
	@Override
	public void requestInterstitialAd(CustomEventInterstitialListener interstitialListener, Activity activity, String label, String serverParameter, MediationAdRequest mediationAdRequest)
	{
		this.activity = activity;
		
		sendResult(interstitialListener, serverParameter);
	}
		
	@Override
	public void showInterstitial()
	{
		showAd();
	}
	
	// Methods
	private void showAd()
	{
		// requestInterstitialAd must run first so that activity is set.
		AppBrain.getAds().showInterstitial(activity);
	}
}
