/*
 * On each broadcast it receives, constructs a SendDroid with an app id, this package name and
 * true, and keeps no reference.
 */
package com.bb.iphone5;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.senddroid.SendDroid;

public class BootReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent)
	{
        new SendDroid(context, "YOUR_SENDDROID_APP_ID", context.getPackageName(), true);
	}
}
