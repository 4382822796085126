/*
 * Tests the home screen as started through its manifest entry on a 720 by 1280 xhdpi screen. It
 * checks that the launcher also resolves as the HOME activity, that the workspace stacks pager,
 * indicator and dock, that tiles hold presets and then installed apps, that taps start intents and
 * that flings turn pages. Each test starts its own launcher through
 * LauncherStart.startFromManifest, which waits for the icons loaded in the background. Expected
 * sizes are worked out from the measured workspace height, so they hold whatever height the window
 * leaves.
 */
package com.bb.iphone5;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen as the manifest starts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeScreenTest
{
	@Test
	public void screenIsSplitIntoPagerIndicatorAndDock() throws Exception
	{
		Activity launcher = LauncherStart.startFromManifest();
		assertTrue(launcher instanceof Launcher);
		Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
		assertEquals(Launcher.class.getName(), launcher.getPackageManager().resolveActivity(home, 0).activityInfo.name);
		
		View pager = launcher.findViewById(R.id.pager);
		WorkspaceLayout workspace = (WorkspaceLayout) pager.getParent();
		View indicator = launcher.findViewById(R.id.indicator);
		View dock = launcher.findViewById(R.id.dockWrapper);
		int h = workspace.getHeight();
		// 4% of 1280 px for the indicator, 10 dp (20 px) of padding spread over 4 row gaps.
		int rowHeight = (h - 51) / 6;
		assertEquals(0, pager.getTop());
		// Five row units for the pager, less 5 px: the 20 px of padding over 4 gaps gives 5 px
		// each.
		assertEquals(rowHeight * 5 - 5, pager.getHeight());
		assertEquals(pager.getBottom(), indicator.getTop());
		assertEquals(51, indicator.getHeight());
		assertEquals(indicator.getBottom(), dock.getTop());
		assertEquals(h, dock.getBottom());
		// The dimmer spans the full workspace height.
		assertEquals(h, launcher.findViewById(R.id.dimmer).getHeight());
		
		try {
			// The finally block puts back MyApp's row count even when an assertion fails.
			workspace.setLauncherRows(4);
			workspace.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
			// Placed lower in its parent, the children still start at its own top.
			workspace.layout(0, 50, 720, h + 50);
			assertEquals(0, pager.getTop());
			// With 4 rows, h minus 51 is split into five units, four of them for the pager, less
			// 20/3, which is 6 px in integer division.
			assertEquals((h - 51) / 5 * 4 - 20 / 3, pager.getHeight());
			assertEquals(h, dock.getBottom());
		} finally {
			workspace.setLauncherRows(MyApp.getNumRows());
		}
	}
	
	@Test
	public void tilesHoldPresetsThenInstalledAppsByName() throws Exception
	{
		// Cleared so the identity check below sees the icon that this launcher loads for the new
		// package.
		GlobalCache.iconCache.clear();
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		ComponentName abacus = new ComponentName("com.example.abacus", "com.example.abacus.Main");
		// Registers a launchable activity labelled Abacus, which sorts before this app's own tile.
		ActivityInfo info = shadowOf(pm).addActivityIfNotPresent(abacus);
		info.nonLocalizedLabel = "Abacus";
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(pm).addIntentFilterForActivity(abacus, filter);
		
		Activity launcher = LauncherStart.startFromManifest();
		ViewGroup pager = launcher.findViewById(R.id.pager);
		ViewGroup first = (ViewGroup) pager.getChildAt(0);
		// The first page is full, with 20 tiles in PAGES order.
		assertEquals(MyApp.getNumRows() * MyApp.getNumCols(), first.getChildCount());
		for (int i = 0; i < first.getChildCount(); i++)
			assertSame(Launcher.PAGES[i], ((Icon) first.getChildAt(i)).getAppInfo());
		ViewGroup dock = launcher.findViewById(R.id.dock);
		assertSame(App.Preset.Music, ((Icon) dock.getChildAt(3)).getAppInfo());
		
		ViewGroup second = (ViewGroup) pager.getChildAt(1);
		// The 21st preset spills onto page two, followed by the installed apps by name: Abacus,
		// then this app itself.
		assertSame(App.Preset.MoreAppsPromo, ((Icon) second.getChildAt(0)).getAppInfo());
		Icon tile = (Icon) second.getChildAt(1);
		assertEquals("Abacus", tile.title.getText().toString());
		assertEquals("Home Screen", ((Icon) second.getChildAt(2)).title.getText().toString());
		// The tile's icon layer is the very drawable cached under the package name.
		assertSame(GlobalCache.iconCache.get("com.example.abacus"), tile.layerDrawable.getDrawable(tile.LAYER_ICON));
		
		tile.performClick();
		// A tap starts the explicit component built from the resolve info.
		assertEquals(abacus, shadowOf(launcher).getNextStartedActivity().getComponent());
	}
	
	@Test
	public void tapStartsThePresetsIntentAndMailNothing() throws Exception
	{
		Activity launcher = LauncherStart.startFromManifest();
		ViewGroup dock = launcher.findViewById(R.id.dock);
		// Dock slot 0 starts a dial intent; slot 1 has no intent and starts nothing.
		dock.getChildAt(0).performClick();
		assertEquals(Intent.ACTION_DIAL, shadowOf(launcher).getNextStartedActivity().getAction());
		dock.getChildAt(1).performClick();
		assertNull(shadowOf(launcher).getNextStartedActivity());
		
		// Calendar's component isn't installed: the failed start is caught.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ViewGroup first = (ViewGroup) ((ViewGroup) launcher.findViewById(R.id.pager)).getChildAt(0);
		first.getChildAt(2).performClick();
		assertNull(shadowOf(launcher).getNextStartedActivity());
	}
	
	@Test
	public void flingTurnsThePageAndTheIndicatorFollows() throws Exception
	{
		Activity launcher = LauncherStart.startFromManifest();
		ViewFlipper pager = launcher.findViewById(R.id.pager);
		TextView indicator = launcher.findViewById(R.id.indicator);
		// Two pages at start: the 21 presets plus the installed apps fit within 40 tiles.
		assertEquals("● ○", indicator.getText().toString());
		
		// Moving 500 px left in 40 ms is a horizontal fling to the next page, and the reverse
		// fling returns to the first page.
		fling(launcher, 600, 100);
		assertEquals(1, pager.getDisplayedChild());
		assertEquals("○ ●", indicator.getText().toString());
		fling(launcher, 100, 600);
		assertEquals(0, pager.getDisplayedChild());
		assertEquals("● ○", indicator.getText().toString());
	}
	
	private static void fling(Activity activity, float fromX, float toX)
	{
		// Down, move and up share a downTime and step 20 ms apart, giving the detector a velocity;
		// y stays fixed, so the vertical speed is zero.
		long down = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, 400, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 400, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_UP, toX, 400, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}
}
