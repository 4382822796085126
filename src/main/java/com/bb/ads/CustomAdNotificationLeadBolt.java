/*
 * Adapter that loads a LeadBolt notification during the request itself and then reports the
 * cascade result. showInterstitial is empty because nothing is left to display.
 */
package com.bb.ads;

import android.app.Activity;
import android.content.Context;

import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;
import com.pad.android.xappad.AdController;

public class CustomAdNotificationLeadBolt extends CustomAd implements CustomEventInterstitial
{	
	// Properties
	private Context context;
	private AdController myController;
	
	// Interface Methods
	@Override
	public void requestInterstitialAd(CustomEventInterstitialListener interstitialListener, Activity activity, String label, String serverParameter, MediationAdRequest mediationAdRequest)
	{
		context = activity.getApplicationContext();
		// This runs before sendResult, so the notification loads even when the result cascades.
		showAd();
		sendResult(interstitialListener, serverParameter);
	}

	@Override
	public void showInterstitial() {}
	
	// Methods
	private void showAd()
	{
		// A new controller is built on every request, with the application context and a fixed
		// section id string.
		myController = new AdController(context, "YOUR_LEADBOLT_NOTIFICATION_SECTION_ID");
		myController.loadNotification();
	}
}
