package com.bb.ads;

import android.app.Activity;
import android.app.ProgressDialog;

import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;
import com.pad.android.iappad.AdController;
import com.pad.android.listener.AdListener;

/**
 * The LeadBolt listener is used only to close the progress dialog. The result sent to mediation
 * still comes from the cascade flag, not from loading.
 */
public class CustomAdLeadBolt extends CustomAd implements CustomEventInterstitial, AdListener
{
	// Properties
	private Activity activity;
	private AdController myController;
	private ProgressDialog progress;
	private CustomEventInterstitialListener listener;
	private Boolean useProgress = true;
	
	// Interface Methods
	@Override
	public void requestInterstitialAd(CustomEventInterstitialListener interstitialListener, Activity activity, String label, String serverParameter, MediationAdRequest mediationAdRequest)
	{
		this.activity = activity;
		this.listener = interstitialListener;
		
		String sectionId = getStringFromJson(serverParameter, "sectionId");
		if (sectionId==null)
			sectionId = "YOUR_LEADBOLT_SECTION_ID";
		
		// An absent or unreadable "showProgress" defaults to true.
		useProgress = getBooleanFromJson(serverParameter, "showProgress");
		if (useProgress==null)
			useProgress = true;
			
		// Created at request time, but it loads only when the ad is shown.
		myController = new AdController(activity, sectionId, this);
		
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
		// With "showProgress", a new dialog is made on each show and dismissed by the load or
		// failure callback. It is cancelable, so the user can close it if neither callback arrives.
		if (useProgress)
		{
			progress = new ProgressDialog(activity);
			progress.setMessage("Loading...");
			progress.setCancelable(true);
			progress.show();
		}
		myController.loadAd();
	}
	
	/***** LeadBolt Listener Methods *****/
	@Override public void onAdAlreadyCompleted() {}

	@Override
	public void onAdClicked() {}

	@Override
	public void onAdClosed() {}

	@Override
	public void onAdCompleted() {}

	@Override
	public void onAdFailed()
	{
		// No dialog was made when the ad was shown without "showProgress".
		if (progress != null)
			progress.dismiss();
	}

	@Override
	public void onAdHidden() {}

	@Override
	public void onAdLoaded()
	{
		if (progress != null)
			progress.dismiss();
	}

	@Override
	public void onAdPaused() {}

	@Override
	public void onAdProgress() {}

	@Override
	public void onAdResumed() {}
}
