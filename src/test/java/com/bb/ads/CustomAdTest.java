/*
 * Tests each custom interstitial event the way the mediation host drives it: a request with a JSON
 * parameter and a recording listener, then a show. Callbacks are recorded as short strings in
 * arrival order. Each event's effect is read from Robolectric's captured log and from the intents
 * the activity started. setUp gives every test a fresh activity and an empty log, and JUnit makes
 * a new instance per test, so the callback list starts empty each time.
 */
package com.bb.ads;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.bb.iphone5.AdViewLBWall;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;
import com.greystripe.sdk.GSAdErrorCode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The custom events as the mediation host runs them, against the ad SDK stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomAdTest
{
	private Activity activity;
	/**
	 * Assertions compare the whole list, so an extra, missing or duplicate callback fails them.
	 */
	private final List<String> callbacks = new ArrayList<String>();
	private final CustomEventInterstitialListener listener = new CustomEventInterstitialListener()
	{
		public void onReceivedAd() { callbacks.add("received"); }
		public void onFailedToReceiveAd() { callbacks.add("failed"); }
		public void onPresentScreen() { callbacks.add("present"); }
		public void onDismissScreen() { callbacks.add("dismiss"); }
	};
	
	@Before
	public void setUp()
	{
		activity = Robolectric.setupActivity(Activity.class);
		ShadowLog.clear();
	}
	
	/**
	 * Passes the fixed label and a null MediationAdRequest, and returns the ad with its own type
	 * so tests can call event-specific methods on it.
	 */
	private <T extends CustomEventInterstitial> T request(T ad, String parameter)
	{
		ad.requestInterstitialAd(listener, activity, "label", parameter, null);
		return ad;
	}
	
	private String log()
	{
		StringBuilder lines = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			lines.append(item.tag).append(": ").append(item.msg).append('\n');
		return lines.toString();
	}
	
	/**
	 * For this event, a cascade of true is the only value that fails the request; a missing key
	 * and unparsable JSON both end in receipt, and the failure is logged under CustomAd.TAG.
	 */
	@Test
	public void cascadeTrueFailsAndAnythingElseReceives()
	{
		request(new CustomAdAppBrainWall(), "{\"cascade\":true}");
		request(new CustomAdAppBrainWall(), "{\"cascade\":false}");
		request(new CustomAdAppBrainWall(), "{}");
		request(new CustomAdAppBrainWall(), "not json");
		assertEquals(List.of("failed", "received", "received", "received"), callbacks);
		assertTrue(log().contains(CustomAd.TAG + ": Cascade: True. Proceeding to next ad network."));
	}
	
	@Test
	public void sectionIdComesFromTheParameterOrFallsBack()
	{
		// The section id comes from the parameter when present, and from the event's built-in
		// default otherwise.
		request(new CustomAdGreystripe(), "{\"sectionId\":\"s-1\"}");
		request(new CustomAdGreystripe(), "{}");
		// Unparsable JSON still lets the show go ahead, and it loads with the default section.
		request(new CustomAdLeadBolt(), "not json").showInterstitial();
		String log = log();
		assertTrue(log, log.contains("Greystripe: fetch fullscreen ad for section s-1"));
		assertTrue(log, log.contains("Greystripe: fetch fullscreen ad for section YOUR_GREYSTRIPE_SECTION_ID"));
		assertTrue(log, log.contains("LeadBolt: load ad for section YOUR_LEADBOLT_SECTION_ID"));
	}
	
	@Test
	public void eachEventReachesItsSdkOnRequestAndShow()
	{
		// Each row pairs an event class name with text that its request or show must log; the text
		// is matched as a substring anywhere in the log.
		String[][] expected = {
			{ "CustomAdAppBrainWall", "AppBrain: show interstitial" },
			{ "CustomAdAirpushSmartWall", "Airpush: show SmartWall" },
			{ "CustomAdInneractiveInterstitial", "Inneractive: display interstitial for app YOUR_INNERACTIVE_APP_ID" },
			{ "CustomAdLeadBolt", "LeadBolt: load ad" },
			{ "CustomAdSendDroidAlertDialog", "SendDroid: show dialog ad for app YOUR_SENDDROID_APP_ID" },
			{ "CustomAdTapjoyOfferwall", "Tapjoy: show offer wall" },
			{ "CustomAdGreystripe", "Greystripe: display fullscreen ad" },
			{ "CustomAdTapjoyFeatured", "Tapjoy: show featured app full screen" },
			{ "CustomAdNotificationAirpush", "Airpush: start push notifications" },
			{ "CustomAdNotificationLeadBolt", "LeadBolt: load notification for section YOUR_LEADBOLT_NOTIFICATION_SECTION_ID" },
			{ "CustomAdNotificationSendDroid", "SendDroid: set up notifications for app YOUR_SENDDROID_APP_ID, package com.bb.iphone5, test false" },
		};
		for (String[] event : expected)
		{
			// Log and callbacks are reset per row, so one event's output cannot satisfy the next
			// row.
			ShadowLog.clear();
			callbacks.clear();
			try {
				CustomEventInterstitial ad = (CustomEventInterstitial) Class.forName("com.bb.ads." + event[0]).getDeclaredConstructor().newInstance();
				request(ad, "{\"cascade\":false}").showInterstitial();
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(e);
			}
			// Every event, the notification ones included, answers a non-cascading request with
			// exactly one receipt.
			assertEquals(event[0], List.of("received"), callbacks);
			assertTrue(event[0] + " logged:\n" + log(), log().contains(event[1]));
		}
		
		// These two events start activities instead of logging: one opens the wall screen, the
		// other a market search.
		request(new CustomAdLeadBoltWall(), "{}").showInterstitial();
		assertEquals(AdViewLBWall.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		request(new CustomAdDeveloperProfile(), "{}").showInterstitial();
		assertEquals("market://search?q=pub:\"Example Publisher\"", shadowOf(activity).getNextStartedActivity().getDataString());
	}
	
	@Test
	public void greystripeAndTapjoyFeaturedReportTheirSdksAnswers()
	{
		// Unlike the first event, this one reports receipt even when the request asks to cascade.
		CustomAdGreystripe greystripe = request(new CustomAdGreystripe(), "{\"cascade\":true}");
		// The SDK callbacks are invoked directly with null ads; failure, click-through and
		// dismissal map to failed, present and dismiss.
		greystripe.onFailedToFetchAd(null, GSAdErrorCode.NO_AD);
		greystripe.onAdClickthrough(null);
		greystripe.onAdDismissal(null);
		assertEquals(List.of("received", "failed", "present", "dismiss"), callbacks);
		
		callbacks.clear();
		CustomAdTapjoyFeatured tapjoy = request(new CustomAdTapjoyFeatured(), "{\"cascade\":true}");
		tapjoy.getFeaturedAppResponseFailed("no featured app");
		assertEquals(List.of("received", "failed"), callbacks);
	}
	
	@Test
	public void leadBoltShowsProgressOnlyWhenAskedAndTheLoadClosesIt()
	{
		// Without showProgress, no dialog appears, even after the queued work runs.
		request(new CustomAdLeadBolt(), "{\"showProgress\":false}").showInterstitial();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowDialog.getLatestDialog());
		
		request(new CustomAdLeadBolt(), "{\"showProgress\":true}").showInterstitial();
		// The dialog shows synchronously during the show, and work queued on the main looper, run
		// by idle, dismisses it.
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(progress.isShowing());
	}
}
