// Stand-in for the Greystripe ad SDK, which can't be had here: a fetch always finds an ad, and a
// display is logged.
package com.greystripe.sdk;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class GSFullscreenAd implements GSAd
{
	private static final String TAG = "Greystripe";
	private final String sectionId;
	private final List<GSAdListener> listeners = new ArrayList<GSAdListener>();
	
	public GSFullscreenAd(Context context, String sectionId)
	{
		this.sectionId = sectionId;
	}
	
	public void addListener(GSAdListener listener)
	{
		listeners.add(listener);
	}
	
	/**
	 * Listeners hear onFetchedAd before fetch returns, whereas the real SDK answers after a
	 * network fetch.
	 */
	public void fetch()
	{
		Log.i(TAG, "fetch fullscreen ad for section " + sectionId);
		for (GSAdListener listener : listeners)
			listener.onFetchedAd(this);
	}
	
	public void display()
	{
		Log.i(TAG, "display fullscreen ad for section " + sectionId);
	}
}
