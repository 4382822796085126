/*
 * Adapter that registers itself as Tapjoy's video notifier, reports the cascade result at once
 * and, when shown, opens the Tapjoy offer wall. The video callbacks are empty, so video state
 * never changes the result.
 */
package com.bb.ads;

import android.app.Activity;

import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyVideoNotifier;

public class CustomAdTapjoyOfferwall extends CustomAd implements CustomEventInterstitial, TapjoyVideoNotifier
{	
	// Properties
	private Activity context;
	
	// Interface Methods
	@Override
	public void requestInterstitialAd(CustomEventInterstitialListener interstitialListener, Activity activity, String label, String serverParameter, MediationAdRequest mediationAdRequest)
	{
		context = activity;
		
		// Registration happens on every request, but the result is still set only by the server
		// parameter.
		TapjoyConnect.getTapjoyConnectInstance().initVideoAd(this);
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
		// Uses the shared Tapjoy instance; the stored activity is not passed.
		TapjoyConnect.getTapjoyConnectInstance().showOffers();
	}

	// Tapjoy Video Notifications
	@Override public void videoComplete() {}
	/**
	 * The status code is ignored, so a video error reaches neither the log nor the listener.
	 */
	@Override public void videoError(int statusCode) {}
	@Override public void videoReady() {}
}
