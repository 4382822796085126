/*
 * Interstitial adapter that creates an Airpush client on request and reports the cascade result at
 * once, with no fetch. The listener is kept so that a failure while showing the smart wall can
 * still be reported.
 */
package com.bb.ads;

import android.app.Activity;
import android.util.Log;

import com.SvATTYrk.MdWSBlcq967.Airpush;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;

public class CustomAdAirpushSmartWall extends CustomAd implements CustomEventInterstitial
{	
	// Properties
	private Airpush airpush;
	private CustomEventInterstitialListener interstitialListener;
	
	// Interface Methods
	@Override
	public void requestInterstitialAd(CustomEventInterstitialListener interstitialListener, Activity activity, String label, String serverParameter, MediationAdRequest mediationAdRequest)
	{
		this.interstitialListener = interstitialListener;
		
		// The application context is passed, so the client does not hold the activity.
		airpush = new Airpush(activity.getApplicationContext());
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
			Log.d(TAG, "Displaying Airpush SmartWall ad.");
			// Any exception from the SDK is logged and reported to the stored listener as a failed
			// load.
			airpush.startSmartWallAd();
		}
		catch(Exception e)
		{
			Log.e(TAG, "Failed to display Airpush SmartWall ad: " + e.getMessage());
			interstitialListener.onFailedToReceiveAd();
		}
	}
}
