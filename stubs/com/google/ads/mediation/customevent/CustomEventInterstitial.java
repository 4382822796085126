// Stand-in for the ad-mediation SDK, which can't be had here: the type the mediation host loads a
// custom interstitial event as.
package com.google.ads.mediation.customevent;

import android.app.Activity;

import com.google.ads.mediation.MediationAdRequest;

public interface CustomEventInterstitial
{
	void requestInterstitialAd(CustomEventInterstitialListener listener, Activity activity, String label, String serverParameter, MediationAdRequest mediationAdRequest);
	
	void showInterstitial();
}
