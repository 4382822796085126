/*
 * Tests the wall activity and the boot receiver as their manifest entries start them. The wall
 * test calls the WebViewClient callbacks by hand. It checks that the loaded page is one of MyApp's
 * wall addresses and that a progress dialog shows until the page finishes. It also checks that web
 * links stay in the view while market links leave it, and that only an error arriving before the
 * page finishes closes the screen. The boot test checks that the boot broadcast alone sets up
 * notifications, in test mode.
 */
package com.bb.iphone5;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The LeadBolt wall screen and the boot receiver, as the manifest starts them.
 */
@RunWith(RobolectricTestRunner.class)
public class AdViewLBWallTest
{
	@Test
	public void wallLoadsAWallSendsOtherLinksOutAndClosesOnlyOnAnEarlyError()
	{
		AdViewLBWall wall = Robolectric.setupActivity(AdViewLBWall.class);
		WebView web = wall.findViewById(R.id.adWebView);
		// Whichever address the screen picks, it must be one of MyApp.AD_LEADBOLT_WALLS.
		assertTrue(Arrays.asList(MyApp.AD_LEADBOLT_WALLS).contains(shadowOf(web).getLastLoadedUrl()));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		WebViewClient client = shadowOf(web).getWebViewClient();
		// false means the WebView loads the link itself, so the screen stays open.
		assertFalse(client.shouldOverrideUrlLoading(web, "https://www.example.com/next"));
		assertFalse(wall.isFinishing());
		// A market link is handed to an outside activity with the same URI, and the wall then
		// finishes.
		assertTrue(client.shouldOverrideUrlLoading(web, "market://details?id=com.example"));
		assertEquals("market://details?id=com.example", shadowOf(wall).getNextStartedActivity().getDataString());
		assertTrue(wall.isFinishing());
		
		AdViewLBWall failed = Robolectric.setupActivity(AdViewLBWall.class);
		WebView failedWeb = failed.findViewById(R.id.adWebView);
		// An error before onPageFinished hides the view, dismisses the dialog and finishes the
		// screen.
		shadowOf(failedWeb).getWebViewClient().onReceivedError(failedWeb, -2, "offline", "https://www.example.com/");
		assertEquals(View.INVISIBLE, failedWeb.getVisibility());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(failed.isFinishing());
		
		AdViewLBWall loaded = Robolectric.setupActivity(AdViewLBWall.class);
		WebView loadedWeb = loaded.findViewById(R.id.adWebView);
		WebViewClient loadedClient = shadowOf(loadedWeb).getWebViewClient();
		// onPageFinished dismisses the dialog, and any later error leaves the screen open.
		loadedClient.onPageFinished(loadedWeb, "https://www.example.com/");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		loadedClient.onReceivedError(loadedWeb, -2, "offline", "https://www.example.com/");
		assertFalse(loaded.isFinishing());
	}
	
	@Test
	public void bootBroadcastStartsSendDroid()
	{
		Application app = RuntimeEnvironment.getApplication();
		// Sent through the application so the manifest-registered receiver gets it; idle runs the
		// delivery.
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ShadowLog.getLogsForTag("SendDroid").size());
		// The receiver sets up notifications with test set to true, while the event in
		// CustomAdTest passes false.
		assertEquals("set up notifications for app YOUR_SENDDROID_APP_ID, package com.bb.iphone5, test true", ShadowLog.getLogsForTag("SendDroid").get(0).msg);
		
		// A different action adds no second log line.
		app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ShadowLog.getLogsForTag("SendDroid").size());
	}
}
