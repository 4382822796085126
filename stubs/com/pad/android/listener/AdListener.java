// Stand-in for the LeadBolt ad SDK, which can't be had here: what an ad controller tells its
// listener.
package com.pad.android.listener;

public interface AdListener
{
	void onAdAlreadyCompleted();
	
	void onAdClicked();
	
	void onAdClosed();
	
	void onAdCompleted();
	
	void onAdFailed();
	
	void onAdHidden();
	
	void onAdLoaded();
	
	void onAdPaused();
	
	void onAdProgress();
	
	void onAdResumed();
}
