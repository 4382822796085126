/*
 * Starts the launcher the way a device would. It resolves this package's MAIN/LAUNCHER activity
 * from the manifest and builds and sets it up with Robolectric. It then waits for background icon
 * loading to reach this app's own tile and drains the main looper. The start test draws the decor
 * view over a solid backdrop into a bitmap, writes it as a PNG under target and prints the tile
 * names of each page and of the dock. HomeScreenTest reuses startFromManifest.
 */
package com.bb.iphone5;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, with Robolectric as the Android host: `mvn -q test -Dtest=LauncherStart`.
 * Starts the launcher activity that the manifest names, draws its window to target/launcher.png
 * and prints the tiles of each page and of the dock.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LauncherStart
{
	@Test
	public void start() throws Exception
	{
		Activity launcher = startFromManifest();
		
		View window = launcher.getWindow().getDecorView();
		// Relies on setup having laid out the window; a zero width or height would make
		// createBitmap throw.
		Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(screen);
		// No wallpaper here: a dark one stands in behind the window.
		canvas.drawColor(Color.rgb(30, 40, 60));
		window.draw(canvas);
		// The target directory must already exist; try-with-resources closes the stream even if
		// compress throws.
		try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		
		ViewGroup pager = launcher.findViewById(R.id.pager);
		for (int i = 0; i < pager.getChildCount(); i++)
			System.out.println("Page " + (i + 1) + ": " + titles((ViewGroup) pager.getChildAt(i)));
		System.out.println("Dock: " + titles(launcher.findViewById(R.id.dock)));
		System.out.println("Screen written to target/launcher.png");
	}
	
	/**
	 * The activity that the manifest names for the launcher intent, started and drawn, with the
	 * installed apps' icons loaded.
	 */
	static Activity startFromManifest() throws Exception
	{
		String packageName = RuntimeEnvironment.getApplication().getPackageName();
		// setPackage limits resolution to this app, so other launchable activities registered by a
		// test are never chosen.
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
		// asSubclass throws ClassCastException at once if the manifest names a class that is not
		// an Activity.
		Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
		Activity launcher = Robolectric.buildActivity(type, main).setup().get();
		// This app's own tile is the last one whose icon loads in the background.
		for (int i = 0; i < 100 && !GlobalCache.iconCache.containsKey(packageName); i++)
			Thread.sleep(50);
		// Runs work queued on the main thread, such as icon updates, before callers inspect the
		// views.
		shadowOf(Looper.getMainLooper()).idle();
		return launcher;
	}
	
	private static String titles(ViewGroup grid)
	{
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < grid.getChildCount(); i++)
			names.append(i == 0 ? "" : ", ").append(((Icon) grid.getChildAt(i)).getAppInfo().name);
		return names.toString();
	}
}
