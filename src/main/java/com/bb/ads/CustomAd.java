/*
 * Base class for the ad adapters here. It reads named fields from the JSON server parameter and
 * turns the "cascade" flag into a result for an interstitial listener. sendResult reports a failed
 * load when the flag is true and a received ad in every other case.
 */
package com.bb.ads;

import android.util.Log;

import com.google.ads.mediation.customevent.CustomEventInterstitialListener;

import org.json.JSONObject;

public class CustomAd
{	
	// Constants
	public static final String TAG = "Ad Mediation";
	
	// Constructor
	public CustomAd()
	{		
		log("Initializing Custom Ad: " + getClass());
	}
	
	// Methods
	protected String getStringFromJson(String serverParameter, String name)
	{
		// Stays null if the parameter is not valid JSON or lacks the key; the exception is printed
		// and not rethrown.
		String value = null;
		try
		{
			JSONObject json = new JSONObject(serverParameter);
			value = json.getString(name);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return value;
	}
	
	protected Boolean getBooleanFromJson(String serverParameter, String name)
	{
		// Unlike the string reader, errors are swallowed silently. A missing key, bad JSON or a
		// value that is not a boolean all give null.
		Boolean value = null;
		try
		{
			JSONObject json = new JSONObject(serverParameter);
			value = json.getBoolean(name);
		}
		catch(Exception e)
		{
		}
		return value;
	}
	
	protected void sendResult(CustomEventInterstitialListener interstitialListener, String serverParameter)
	{
		Boolean cascade = getBooleanFromJson(serverParameter, "cascade");
		// A null flag counts as false, so a parameter without "cascade" reports the ad as
		// received.
		if (cascade!=null && cascade)
		{
			log("Cascade: True. Proceeding to next ad network.");
			interstitialListener.onFailedToReceiveAd();
		}
		else
		{
			log("Cascade: False. Finish processing ad networks.");
		    interstitialListener.onReceivedAd();
		}
	}
 	
	public void log(String message)
	{
		Log.i(TAG, message);
	}
}
