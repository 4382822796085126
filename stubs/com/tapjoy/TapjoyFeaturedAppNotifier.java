// Stand-in for the Tapjoy ad SDK, which can't be had here: the answer to a featured-app lookup.
package com.tapjoy;

public interface TapjoyFeaturedAppNotifier
{
	void getFeaturedAppResponse(TapjoyFeaturedAppObject featuredAppObject);
	
	void getFeaturedAppResponseFailed(String error);
}
