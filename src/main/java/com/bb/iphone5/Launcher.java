/*
 * Builds the home screen activity. onCreate fills the dock with fixed presets, then places the
 * page presets followed by the sorted launchable installed apps into grid pages inside a
 * ViewFlipper, starting a new page every rows times columns icons. Every Icon shares this activity
 * as its click listener, and the listener starts the tile's intent. Every touch passes through
 * dispatchTouchEvent to a GestureDetector, so a mostly horizontal fling anywhere flips pages, and
 * the dot indicator is rebuilt after each flip. The pager, indicator and detector fields are set
 * once in onCreate and read by the later callbacks.
 */
package com.bb.iphone5;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The home screen: presets and installed apps on pages of Icons, the dock below. A fling turns
 * the page and a tap starts the tile's app.
 */
public class Launcher extends Activity implements View.OnClickListener
{
	static final App[] DOCK = { App.Preset.Phone, App.Preset.Mail, App.Preset.Safari, App.Preset.Music };
	/**
	 * Twenty-one presets: with 20 icons per page, the last preset opens the second page, ahead of
	 * the installed apps.
	 */
	static final App[] PAGES = { App.Preset.iPod, App.Preset.Camera, App.Preset.Calendar, App.Preset.Photos,
		App.Preset.Maps, App.Preset.AppStore, App.Preset.Clock, App.Preset.Contacts, App.Preset.Messages,
		App.Preset.YouTube, App.Preset.Videos, App.Preset.Stocks, App.Preset.Passbook, App.Preset.Weather,
		App.Preset.Notes, App.Preset.VoiceMemos, App.Preset.iTunes, App.Preset.Settings, App.Preset.Calculator,
		App.Preset.Downloads, App.Preset.MoreAppsPromo };
	
	private ViewFlipper pager;
	private TextView indicator;
	private GestureDetector gestures;
	
	@Override
	public void onCreate(Bundle icicle)
	{
		super.onCreate(icicle);
		setContentView(R.layout.main);
		pager = findViewById(R.id.pager);
		indicator = findViewById(R.id.indicator);
		
		ViewGroup dock = findViewById(R.id.dock);
		for (App app : DOCK)
			dock.addView(newIcon(app));
		
		List<App> apps = new ArrayList<App>(Arrays.asList(PAGES));
		apps.addAll(getInstalledApps());
		// 5 rows by 4 columns gives 20, so indexes 0, 20, 40 and so on each start a new page.
		int iconsPerPage = MyApp.getNumRows() * MyApp.getNumCols();
		ViewGroup page = null;
		for (int i = 0; i < apps.size(); i++)
		{
			// page is null until i reaches 0, which always opens the first page; for example, 41
			// apps give pages of 20, 20 and 1.
			if (i % iconsPerPage == 0)
			{
				page = new GridDashboardLayout(this);
				pager.addView(page);
			}
			page.addView(newIcon(apps.get(i)));
		}
		// Run after every page is added, so the dots count all of them.
		showPageIndicator();
		
		gestures = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener()
		{
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
			{
				// Only flings that are faster sideways than vertically turn a page; returning
				// false leaves the others unconsumed.
				if (Math.abs(velocityX) <= Math.abs(velocityY))
					return false;
				// A leftward fling has negative velocity and moves to the next page; ViewFlipper
				// wraps past either end.
				if (velocityX < 0)
					pager.showNext();
				else
					pager.showPrevious();
				showPageIndicator();
				return true;
			}
		});
	}
	
	/**
	 * Each launchable installed app, sorted by name.
	 */
	private List<App> getInstalledApps()
	{
		PackageManager pm = getPackageManager();
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		List<App> apps = new ArrayList<App>();
		for (ResolveInfo info : pm.queryIntentActivities(launch, 0))
		{
			String packageName = info.activityInfo.packageName;
			// The shared query intent is copied for each app, so one app's explicit class name
			// never leaks into the next app's intent.
			App app = new App(info.loadLabel(pm).toString(), new Intent(launch).setClassName(packageName, info.activityInfo.name), packageName);
			app.resolveInfo = info;
			apps.add(app);
		}
		// Uses App's natural order, which is case-sensitive by name, so "Zoom" sorts before
		// "calc".
		Collections.sort(apps);
		return apps;
	}
	
	private Icon newIcon(App app)
	{
		Icon icon = new Icon(this);
		icon.setAppInfo(app);
		icon.setOnClickListener(this);
		return icon;
	}
	
	private void showPageIndicator()
	{
		StringBuilder dots = new StringBuilder();
		for (int i = 0; i < pager.getChildCount(); i++)
			dots.append(i == pager.getDisplayedChild() ? "● " : "○ ");
		indicator.setText(dots.toString().trim());
	}
	
	public void onClick(View v)
	{
		// Only newIcon registers this listener, so every view that arrives here is an Icon.
		Intent intent = ((Icon) v).getAppInfo().getIntent();
		// Presets such as Mail have no intent; a failed start is only printed.
		if (intent != null)
		{
			try {
				startActivity(intent);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event)
	{
		// Flings are seen over the whole screen, tiles included.
		gestures.onTouchEvent(event);
		// The detector's result is ignored, so a fling never stops the event from reaching the
		// tiles beneath.
		return super.dispatchTouchEvent(event);
	}
}
