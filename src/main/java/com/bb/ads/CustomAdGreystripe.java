/*
 * Adapter that fetches a Greystripe full-screen ad and reports its outcome through GSAdListener
 * callbacks instead of the cascade flag. The request stores the listener, builds the ad from the
 * "sectionId" field and starts the fetch. onFetchedAd or onFailedToFetchAd then reports the load,
 * and showInterstitial displays the ad. Clickthrough and dismissal are passed on as present and
 * dismiss screen events.
 */
package com.bb.ads;

import android.app.Activity;

import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;
import com.greystripe.sdk.GSAd;
import com.greystripe.sdk.GSAdErrorCode;
import com.greystripe.sdk.GSAdListener;
import com.greystripe.sdk.GSFullscreenAd;

public class CustomAdGreystripe extends CustomAd implements CustomEventInterstitial, GSAdListener
{
	// Properties
	private GSFullscreenAd ad;
	private Activity activity;
	/**
	 * Must be set before the fetch, since every callback below uses it.
	 */
	private CustomEventInterstitialListener listener;
	
	// Interface Methods
	@Override
	public void requestInterstitialAd(CustomEventInterstitialListener interstitialListener, Activity activity, String label, String serverParameter, MediationAdRequest mediationAdRequest)
	{
		this.activity = activity;
		this.listener = interstitialListener;
		
		String sectionId = getStringFromJson(serverParameter, "sectionId");
		// A missing key or bad JSON falls back to the built-in section id string.
		if (sectionId==null)
			sectionId = "YOUR_GREYSTRIPE_SECTION_ID";
		
		// Create the ad
		ad = new GSFullscreenAd(this.activity, sectionId);
		// Registered before fetch so the fetch callbacks reach this adapter.
		ad.addListener(this);
		
		// Start fetching
		ad.fetch();
	}
	
	@Override
	public void showInterstitial()
	{
		showAd();
	}
	
	
	
	// Methods
	private void showAd()
	{
		ad.display();
	}

	/***** Listener Methods *****/
	@Override
	public void onAdClickthrough(GSAd ad)
	{
		listener.onPresentScreen();
	}

	@Override
	public void onAdDismissal(GSAd ad)
	{
		listener.onDismissScreen();
	}

	@Override
	public void onFailedToFetchAd(GSAd ad, GSAdErrorCode errorCode)
	{
		listener.onFailedToReceiveAd();
	}

	@Override
	public void onFetchedAd(GSAd ad)
	{
		listener.onReceivedAd();
	}
}
