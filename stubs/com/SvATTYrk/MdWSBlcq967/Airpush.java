// Stand-in for the Airpush ad SDK, which can't be had here: each call logs what it was asked for.
package com.SvATTYrk.MdWSBlcq967;

import android.content.Context;
import android.util.Log;

public class Airpush
{
	private static final String TAG = "Airpush";
	private final Context context;
	
	public Airpush(Context context)
	{
		this.context = context;
		Log.i(TAG, "set up for " + context.getPackageName());
	}
	
	public void startSmartWallAd()
	{
		Log.i(TAG, "show SmartWall for " + context.getPackageName());
	}
	
	public void startPushNotification(boolean test)
	{
		Log.i(TAG, "start push notifications for " + context.getPackageName() + ", test " + test);
	}
}
