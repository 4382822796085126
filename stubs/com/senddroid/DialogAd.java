// Stand-in for the SendDroid ad SDK, which can't be had here: logs the dialog ad it was asked to
// show.
package com.senddroid;

import android.content.Context;
import android.util.Log;

public class DialogAd
{
	private final String appId;
	
	public DialogAd(Context context, String appId)
	{
		this.appId = appId;
	}
	
	public void showDialog()
	{
		Log.i("SendDroid", "show dialog ad for app " + appId);
	}
}
