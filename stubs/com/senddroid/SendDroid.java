// Stand-in for the SendDroid ad SDK, which can't be had here: logs the notification ads it was
// asked to set up.
package com.senddroid;

import android.content.Context;
import android.util.Log;

public class SendDroid
{
	public SendDroid(Context context, String appId, String packageName, boolean test)
	{
		Log.i("SendDroid", "set up notifications for app " + appId + ", package " + packageName + ", test " + test);
	}
}
