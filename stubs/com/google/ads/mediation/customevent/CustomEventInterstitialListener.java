// Stand-in for the ad-mediation SDK, which can't be had here: how a custom event reports back to
// the mediation host.
package com.google.ads.mediation.customevent;

public interface CustomEventInterstitialListener
{
	void onReceivedAd();
	
	void onFailedToReceiveAd();
	
	void onPresentScreen();
	
	void onDismissScreen();
}
