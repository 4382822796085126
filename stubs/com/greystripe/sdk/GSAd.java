// Stand-in for the Greystripe ad SDK, which can't be had here: the ad its listeners are told of.
package com.greystripe.sdk;

public interface GSAd
{
}
