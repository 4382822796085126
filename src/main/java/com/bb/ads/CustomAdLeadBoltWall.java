/*
 * Adapter that reports the cascade result at request time. When shown, it starts the AdViewLBWall
 * activity from the stored activity, and a failure to start it is only logged.
 */
package com.bb.ads;

import android.app.Activity;
import android.content.Intent;

import com.bb.iphone5.AdViewLBWall;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;

public class CustomAdLeadBoltWall extends CustomAd implements CustomEventInterstitial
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
		try
	    {
			// This is an explicit intent, so startActivity throws if the target activity is not
			// declared in the manifest. The catch only logs and never calls the listener.
			activity.startActivity(new Intent(activity, AdViewLBWall.class));
	    } 
		catch(Exception e)
	    {
			log("Failed to display LeadBolt App Wall.");
	    }
	}
}
