// Stand-in for the LeadBolt notification SDK, which can't be had here: logs the notification it
// was asked to load.
package com.pad.android.xappad;

import android.content.Context;
import android.util.Log;

public class AdController
{
	private final String sectionId;
	
	public AdController(Context context, String sectionId)
	{
		this.sectionId = sectionId;
	}
	
	public void loadNotification()
	{
		Log.i("LeadBolt", "load notification for section " + sectionId);
	}
}
