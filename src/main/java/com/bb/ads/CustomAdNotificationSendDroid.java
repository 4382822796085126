/*
 * Adapter that starts SendDroid during the request, using the application context and package
 * name, and then reports the cascade result. showInterstitial does nothing.
 */
package com.bb.ads;

import android.app.Activity;
import android.content.Context;

import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;
import com.senddroid.SendDroid;

public class CustomAdNotificationSendDroid extends CustomAd implements CustomEventInterstitial
{	
	// Properties
	private Context context;
	
	// Interface Methods
	@Override
	public void requestInterstitialAd(CustomEventInterstitialListener interstitialListener, Activity activity, String label, String serverParameter, MediationAdRequest mediationAdRequest)
	{
		context = activity.getApplicationContext();
		showAd();
		sendResult(interstitialListener, serverParameter);
	}

	@Override
	public void showInterstitial() {}
	
	// Methods
	private void showAd()
	{
		// The object is built only for its side effect and is not kept.
		new SendDroid(context, "YOUR_SENDDROID_APP_ID", context.getPackageName(), false);
	}
}
