/*
 * Adapter whose ad opens a store search for one publisher's apps through an ACTION_VIEW intent on
 * the activity saved at request time. Whether the request succeeds or cascades depends on the
 * server parameter alone.
 */
package com.bb.ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;

public class CustomAdDeveloperProfile extends CustomAd implements CustomEventInterstitial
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
			// If no app handles the market: URI, startActivity throws; the exception is printed
			// and the listener is not told.
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:\"Example Publisher\"")));
	    } 
		catch(Exception e)
	    {
			e.printStackTrace();
	    }
	}
}
