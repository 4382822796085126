/*
 * Adapter that asks Tapjoy for a featured app when a request arrives. The load is reported from
 * Tapjoy's response callbacks, not from the server parameter. The listener is stored for those
 * callbacks, and showInterstitial shows the featured app full screen.
 */
package com.bb.ads;

import android.app.Activity;

import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyFeaturedAppNotifier;
import com.tapjoy.TapjoyFeaturedAppObject;

public class CustomAdTapjoyFeatured extends CustomAd implements CustomEventInterstitial, TapjoyFeaturedAppNotifier
{	
	// Properties
	private Activity context;
	private CustomEventInterstitialListener listener;
	
	// Interface Methods
	@Override
	public void requestInterstitialAd(CustomEventInterstitialListener interstitialListener, Activity activity, String label, String serverParameter, MediationAdRequest mediationAdRequest)
	{
		this.context = activity;
		this.listener = interstitialListener;
		
		// sendResult is not called, so the cascade flag is ignored and the result waits for a
		// callback below.
		TapjoyConnect.getTapjoyConnectInstance().getFeaturedApp(this);
	}

	@Override
	public void showInterstitial()
	{
		showAd();
	}
	
	// Methods
	private void showAd()
	{
		TapjoyConnect.getTapjoyConnectInstance().showFeaturedAppFullScreenAd();
	}
	
	// Tapjoy Featured App Notifier
	@Override
	public void getFeaturedAppResponse(TapjoyFeaturedAppObject featuredAppObject)
	{
		// The returned app object is not kept; showAd asks the shared instance instead.
		listener.onReceivedAd();
	}

	@Override
	public void getFeaturedAppResponseFailed(String error)
	{
		// The error text is dropped, so the listener only learns that the load failed.
		listener.onFailedToReceiveAd();
	}
}
