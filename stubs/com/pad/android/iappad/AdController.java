// Stand-in for the LeadBolt ad SDK, which can't be had here: a load always finds an ad and tells
// the listener on the main thread, as an answer from the network would.
package com.pad.android.iappad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.pad.android.listener.AdListener;

public class AdController
{
	private final String sectionId;
	private final AdListener listener;
	
	public AdController(Activity activity, String sectionId, AdListener listener)
	{
		this.sectionId = sectionId;
		this.listener = listener;
	}
	
	public void loadAd()
	{
		Log.i("LeadBolt", "load ad for section " + sectionId);
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			public void run()
			{
				listener.onAdLoaded();
			}
		});
	}
}
