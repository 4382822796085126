// Stand-in for the AppBrain ad SDK, which can't be had here: one shared instance that logs what it
// was asked to show.
package com.appbrain;

import android.content.Context;
import android.util.Log;

public class AppBrain
{
	private static final AppBrain ads = new AppBrain();
	
	public static AppBrain getAds()
	{
		return ads;
	}
	
	public void showInterstitial(Context context)
	{
		Log.i("AppBrain", "show interstitial for " + context.getPackageName());
	}
}
