// Stand-in for the Tapjoy ad SDK, which can't be had here: what video set-up tells its notifier.
package com.tapjoy;

public interface TapjoyVideoNotifier
{
	void videoComplete();
	
	void videoError(int statusCode);
	
	void videoReady();
}
