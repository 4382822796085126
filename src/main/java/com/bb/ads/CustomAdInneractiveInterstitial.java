/*
 * Adapter that stores the activity and reports the cascade result straight away. When shown, it
 * asks Inneractive to display an interstitial for a fixed app id string.
 */
package com.bb.ads;

import android.app.Activity;

import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;
import com.inneractive.api.ads.InneractiveAd;

public class CustomAdInneractiveInterstitial extends CustomAd implements CustomEventInterstitial
{	
	// Properties
	private Activity context;
	
	// Interface Methods
	@Override
	public void requestInterstitialAd(CustomEventInterstitialListener interstitialListener, Activity activity, String label, String serverParameter, MediationAdRequest mediationAdRequest)
	{
		context = activity;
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
		// Uses the activity stored at request time and passes null as the second and fourth
		// arguments.
		InneractiveAd.displayInterstitialAd(context, null, "YOUR_INNERACTIVE_APP_ID", null);
	}
}
