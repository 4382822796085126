// Stand-in for the Greystripe ad SDK, which can't be had here: what a fullscreen ad tells its
// listeners.
package com.greystripe.sdk;

public interface GSAdListener
{
	void onAdClickthrough(GSAd ad);
	
	void onAdDismissal(GSAd ad);
	
	void onFailedToFetchAd(GSAd ad, GSAdErrorCode errorCode);
	
	void onFetchedAd(GSAd ad);
}
