/*
 * Plays the mediation host inside a Robolectric test. It reads an event class name and a JSON
 * parameter from system properties, builds that custom interstitial reflectively from com.bb.ads
 * and requests an ad against a bare activity. It shows the ad only if the listener reported
 * receipt, then drains the main looper so posted work runs. Finally it prints the listener
 * callbacks, the log lines under TAGS and the next started intent. Nothing is asserted; the
 * printed output is the result.
 */
package com.bb.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The mediation host's part, which the ad-mediation SDK does and can't be had here:
 * `mvn -q test -Dtest=AdMediationExample -Devent=CustomAdGreystripe -Dparameter='{"cascade":false}'`.
 * Loads com.bb.ads.<event> by name, requests an interstitial with the JSON parameter, shows it once
 * received, and prints the callbacks, the log lines and any activity that the show started.
 */
@RunWith(RobolectricTestRunner.class)
public class AdMediationExample
{
	/**
	 * The events' own log and the ad SDK stand-ins'.
	 */
	static final List<String> TAGS = Arrays.asList(CustomAd.TAG, "Airpush", "AppBrain", "Greystripe", "Inneractive", "LeadBolt", "SendDroid", "Tapjoy");
	
	@Test
	public void mediate() throws Exception
	{
		// The defaults let the test run without any -D flags.
		String event = System.getProperty("event", "CustomAdGreystripe");
		String parameter = System.getProperty("parameter", "{\"cascade\":false}");
		Activity activity = Robolectric.setupActivity(Activity.class);
		// Cleared after activity setup, so only lines logged by the event are printed.
		ShadowLog.clear();
		
		// The named class must be in com.bb.ads, implement CustomEventInterstitial and have a
		// no-arg constructor; otherwise this throws and the test fails.
		CustomEventInterstitial ad = (CustomEventInterstitial) Class.forName("com.bb.ads." + event).getDeclaredConstructor().newInstance();
		// A one-element array, because the anonymous listener cannot assign a captured local; a
		// receipt reported after requestInterstitialAd returns is missed by the check below.
		final boolean[] received = { false };
		ad.requestInterstitialAd(new CustomEventInterstitialListener()
		{
			public void onReceivedAd()
			{
				System.out.println("Listener: onReceivedAd");
				received[0] = true;
			}
			
			public void onFailedToReceiveAd()
			{
				System.out.println("Listener: onFailedToReceiveAd");
			}
			
			public void onPresentScreen()
			{
				System.out.println("Listener: onPresentScreen");
			}
			
			public void onDismissScreen()
			{
				System.out.println("Listener: onDismissScreen");
			}
		}, activity, event, parameter, new MediationAdRequest());
		if (received[0])
			ad.showInterstitial();
		// Runs work that the show posted to the main thread before the log and the started intents
		// are read.
		shadowOf(Looper.getMainLooper()).idle();
		
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			if (TAGS.contains(item.tag))
				System.out.println("Log " + item.tag + ": " + item.msg);
		Intent started = shadowOf(activity).getNextStartedActivity();
		if (started != null)
			System.out.println("Started: " + started.toUri(0));
	}
}
