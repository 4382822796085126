// Stand-in for the Tapjoy ad SDK, which can't be had here: one shared instance; a featured app is
// always found, and each show or set-up is logged.
package com.tapjoy;

import android.util.Log;

public class TapjoyConnect
{
	private static final String TAG = "Tapjoy";
	private static TapjoyConnect instance;
	
	public static TapjoyConnect getTapjoyConnectInstance()
	{
		if (instance == null)
			instance = new TapjoyConnect();
		return instance;
	}
	
	/**
	 * Replies before returning, unlike the real SDK, which answers after a network request.
	 */
	public void getFeaturedApp(TapjoyFeaturedAppNotifier notifier)
	{
		Log.i(TAG, "get featured app");
		notifier.getFeaturedAppResponse(new TapjoyFeaturedAppObject());
	}
	
	public void showFeaturedAppFullScreenAd()
	{
		Log.i(TAG, "show featured app full screen");
	}
	
	public void initVideoAd(TapjoyVideoNotifier notifier)
	{
		Log.i(TAG, "init video ads");
	}
	
	public void showOffers()
	{
		Log.i(TAG, "show offer wall");
	}
}
