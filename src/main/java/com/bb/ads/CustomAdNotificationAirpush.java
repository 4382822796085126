/*
 * Adapter that starts Airpush push notifications as soon as a request arrives and then reports the
 * cascade result. showInterstitial does nothing, since the work is done during the request.
 */
package com.bb.ads;

import android.app.Activity;
import android.content.Context;

import com.SvATTYrk.MdWSBlcq967.Airpush;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;

public class CustomAdNotificationAirpush extends CustomAd implements CustomEventInterstitial
{	
	// Properties
	private Context context;
	private Airpush airpush;
	
	// Interface Methods
	@Override
	public void requestInterstitialAd(CustomEventInterstitialListener interstitialListener, Activity activity, String label, String serverParameter, MediationAdRequest mediationAdRequest)
	{
		context = activity.getApplicationContext();
		// This runs before sendResult, so notifications start whether the result is success or
		// cascade.
		showAd();
		sendResult(interstitialListener, serverParameter);
	}

	@Override
	public void showInterstitial() {}
	
	// Methods
	private void showAd()
	{
        airpush = new Airpush(context);
        airpush.startPushNotification(false);
	}
}
