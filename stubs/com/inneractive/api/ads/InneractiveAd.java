// Stand-in for the Inneractive ad SDK, which can't be had here: logs the interstitial it was asked
// to display.
package com.inneractive.api.ads;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import java.util.Map;

public class InneractiveAd
{
	public static void displayInterstitialAd(Context context, ViewGroup parent, String appId, Map<String, String> options)
	{
		Log.i("Inneractive", "display interstitial for app " + appId);
	}
}
