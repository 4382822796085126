/*
 * Adapter that stores the activity and reports the cascade result at once. When shown, it builds
 * and shows a SendDroid dialog ad.
 */
package com.bb.ads;

import android.app.Activity;

import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;
import com.senddroid.DialogAd;

public class CustomAdSendDroidAlertDialog extends CustomAd implements CustomEventInterstitial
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
		// A new dialog is built on every show. It needs the activity from the request, because a
		// dialog cannot use the application context.
		DialogAd alertDialogAd = new DialogAd(context, "YOUR_SENDDROID_APP_ID");
		alertDialogAd.showDialog();
	}
}
